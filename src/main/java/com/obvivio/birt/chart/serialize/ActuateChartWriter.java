/*
 * Writes a chart model tree as nested entities and attributes through SimpleXmlWriter, with one
 * write method per model type. A public writer that accepts a supertype tests instanceof against
 * the subtypes and forwards to a private writer with bSubClass set, which tags the entity with
 * writeSubTypeMetaAttribute. Every writer takes the object and a default of the same type. A
 * non-null default sets the flag given to startEntity and endEntity, and its children become the
 * defaults for nested writers, while list elements mostly get null. Defaults come from the caller
 * or from ActuateChartSerializerValueProvider, and every attribute value passes through the shared
 * converter vc.
 */
package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.attribute.AccessibilityValue;
import org.eclipse.birt.chart.model.attribute.ActionValue;
import org.eclipse.birt.chart.model.attribute.Angle3D;
import org.eclipse.birt.chart.model.attribute.AxisOrigin;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.CallBackValue;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Cursor;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.EmbeddedImage;
import org.eclipse.birt.chart.model.attribute.ExtendedProperty;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.FontDefinition;
import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.FractionNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Gradient;
import org.eclipse.birt.chart.model.attribute.Image;
import org.eclipse.birt.chart.model.attribute.Insets;
import org.eclipse.birt.chart.model.attribute.Interactivity;
import org.eclipse.birt.chart.model.attribute.JavaDateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.Location3D;
import org.eclipse.birt.chart.model.attribute.Location;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.attribute.MultiURLValues;
import org.eclipse.birt.chart.model.attribute.MultipleFill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Palette;
import org.eclipse.birt.chart.model.attribute.PatternImage;
import org.eclipse.birt.chart.model.attribute.Rotation3D;
import org.eclipse.birt.chart.model.attribute.ScriptValue;
import org.eclipse.birt.chart.model.attribute.SeriesValue;
import org.eclipse.birt.chart.model.attribute.Size;
import org.eclipse.birt.chart.model.attribute.StringFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Style;
import org.eclipse.birt.chart.model.attribute.StyleMap;
import org.eclipse.birt.chart.model.attribute.Text;
import org.eclipse.birt.chart.model.attribute.TextAlignment;
import org.eclipse.birt.chart.model.attribute.TooltipValue;
import org.eclipse.birt.chart.model.attribute.URLValue;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.component.CurveFitting;
import org.eclipse.birt.chart.model.component.Dial;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.Grid;
import org.eclipse.birt.chart.model.component.Label;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.MarkerRange;
import org.eclipse.birt.chart.model.component.Needle;
import org.eclipse.birt.chart.model.component.Scale;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.data.Action;
import org.eclipse.birt.chart.model.data.BaseSampleData;
import org.eclipse.birt.chart.model.data.BigNumberDataElement;
import org.eclipse.birt.chart.model.data.BubbleDataSet;
import org.eclipse.birt.chart.model.data.DataElement;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.DateTimeDataElement;
import org.eclipse.birt.chart.model.data.DateTimeDataSet;
import org.eclipse.birt.chart.model.data.DifferenceDataSet;
import org.eclipse.birt.chart.model.data.GanttDataSet;
import org.eclipse.birt.chart.model.data.MultipleActions;
import org.eclipse.birt.chart.model.data.NullDataSet;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.OrthogonalSampleData;
import org.eclipse.birt.chart.model.data.Query;
import org.eclipse.birt.chart.model.data.Rule;
import org.eclipse.birt.chart.model.data.SampleData;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.SeriesGrouping;
import org.eclipse.birt.chart.model.data.StockDataSet;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.ClientArea;
import org.eclipse.birt.chart.model.layout.LabelBlock;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;
import org.eclipse.birt.chart.model.type.AreaSeries;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.BubbleSeries;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.birt.chart.model.type.DifferenceSeries;
import org.eclipse.birt.chart.model.type.GanttSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.PieSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.model.type.StockSeries;

/**
 * Holds no state beyond the output writer, the value converter and the extension writer, so one
 * instance writes into one stream. Nested write calls produce entities in the order they are made,
 * so the order of calls inside each method is the order of the output; moving a call moves the
 * entity.
 */
public class ActuateChartWriter {

	/**
	 * Entity name of the root element that write opens around the whole chart, with the version
	 * attribute set on it.
	 */
	public final static String FORMAT_NAME		  = "ActuateChart";
	/**
	 * Attribute name used only by write, for the version of the chart taken from the model.
	 */
	public final static String VERSION_ATTR_NAME  = "version";
	public final static String VERSION			  = "1.0";

	/**
	 * Attribute name under which compact values are written: bounds, insets and each aggregate
	 * parameter entity. The literal "_body" in the color and text alignment writers is the same
	 * string, so all compact values share this one name.
	 */
	public static final String BODY				  = "_body";
	public static final String TYPE				  = "_type";
	public static final String ID				  = "_id";
	public static final String NIL				  = "_nil";

	/**
	 * Assigned only in the constructors. Every entity, attribute and ordered list goes to this
	 * writer, and extWriter is created from it, so extension output lands in the same stream at
	 * the point where writeSeries hands it over.
	 */
	private SimpleXmlWriter xmlWriter;
	/**
	 * Turns each feature value into attribute text. Every attribute in this class goes through it,
	 * including the parts of compact body values, except the version attribute on the root entity,
	 * which write takes directly from the chart.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter();
	/**
	 * Receives the series that DynamicExtension reports as extended; writeSeries hands such a
	 * series to it instead of to any writer in this class.
	 */
	private final DynamicExtension.Writer extWriter;

	/**
	 * Wraps the given Writer in a new SimpleXmlWriter. The caller keeps the Writer; this class
	 * writes to it only through xmlWriter and never calls close on it.
	 */
	public ActuateChartWriter(Writer writer)
	{
		xmlWriter = new SimpleXmlWriter(writer);
		extWriter = DynamicExtension.createWriter(xmlWriter);
	}

	/**
	 * Writes into an existing SimpleXmlWriter, so the entities written here continue wherever that
	 * writer currently stands, for example inside an entity the caller has already opened.
	 */
	public ActuateChartWriter(SimpleXmlWriter writer)
	{
		xmlWriter = writer;
		extWriter = DynamicExtension.createWriter(xmlWriter);
	}

	/**
	 * Entry point for a whole chart. Opens the root entity with FORMAT_NAME, sets the version
	 * attribute from the chart and writes the chart as a child entity named by its EMF class name
	 * through the public writeChart. A null chart still yields the root entity, with no version
	 * attribute and no child.
	 */
	public void write(Chart eObj) throws IOException, ChartException
	{
		// Opened with true, matching the endEntity(true) that closes the root below, whether or
		// not a chart was written.
		xmlWriter.startEntity(FORMAT_NAME, true);
		if(eObj!=null)
		{
			xmlWriter.writeAttribute(VERSION_ATTR_NAME, eObj.getVersion());
			// bEmbedded is false at the top level; writeChart forwards it as the bSubClass flag of
			// the subtype writers, so the chart entity directly under the root carries no subtype
			// marker.
			writeChart(eObj.eClass().getName(), eObj, false);
		}
		xmlWriter.endEntity(true);
	}

	/**
	 * Chooses the writer by the chart's runtime type, testing DialChart first, then ChartWithAxes,
	 * then ChartWithoutAxes; the first match wins. Each match is written against the provider's
	 * default for its type, so the caller cannot pass a default here. A chart of no listed type,
	 * null included, goes to the private writer with a null default.
	 */
	public void writeChart(String name, Chart eObj, boolean bEmbedded) throws IOException, ChartException
	{
		if(eObj instanceof DialChart )
		{
			// bEmbedded becomes bSubClass here, so an embedded dial chart is tagged with the
			// DialChart subtype marker and a top-level one is not.
			writeDialChart(name, (DialChart)eObj, ActuateChartSerializerValueProvider.defDialChart( ), bEmbedded);
		}
		else if(eObj instanceof ChartWithAxes )
		{
			// Same rule as the dial branch: the default comes from defChartWithAxes and bEmbedded
			// decides whether the ChartWithAxes marker is written.
			writeChartWithAxes(name, (ChartWithAxes)eObj, ActuateChartSerializerValueProvider.defChartWithAxes( ), bEmbedded);
		}
		else if(eObj instanceof ChartWithoutAxes )
		{
			writeChartWithoutAxes(name, (ChartWithoutAxes)eObj, ActuateChartSerializerValueProvider.defChartWithoutAxes( ), bEmbedded);
		}
		else
		{
			// The fallback passes a null default, so the private writer takes its no-default
			// branch, writes every set feature and never calls writeNullEntity for a missing
			// child. A null chart on this path writes nothing at all.
			writeChart(name, eObj, null, false);
		}
	}

	/**
	 * Writes the features every chart has. With a default, each single-valued child is compared
	 * with the default's matching child; without one, every nested writer gets null. Both branches
	 * write the same attributes and children in the same order; only the defaults passed on and
	 * the endEntity flag differ. This writer takes bSubClass but writes no subtype marker.
	 */
	private void writeChart(String name, Chart eObj, Chart def, boolean bSubClass) throws IOException, ChartException
	{
		// A null chart against a non-null default is recorded through writeNullEntity; against a
		// null default nothing at all is written, not even an empty entity. Every writer in this
		// class starts with this same check.
		if(eObj==null)
		{
			if(def!=null)
			{
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		// The flag given to startEntity must equal the one given to endEntity in whichever branch
		// runs below: true exactly when a default exists. Changing one without the other pairs a
		// start and an end that disagree.
		xmlWriter.startEntity(name, def!=null);
		if(def!=null)
		{
			// Features with an isSet test are written only when set. type, subType, script and
			// units have no such test, so they are written whenever their getter returns non-null.
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			{
				// The braces only scope each step. From here on only nested entities follow, so
				// every attribute of the chart has already been written before the first child
				// entity opens.
				writeText("description", eObj.getDescription(), def.getDescription( ));
			}
			{
				writeBlock("block", eObj.getBlock( ), def.getBlock( ));
			}
			{
				// Extended properties and style maps are list elements with no per-element
				// default, so each element is written with null and therefore in full, even inside
				// this default branch.
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				// Sample data is compared with the default's sample data, but writeSampleData
				// itself writes every list element below it with a null default.
				writeSampleData("sampleData", eObj.getSampleData( ), def.getSampleData( ));
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), def.getInteractivity( ));
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), def.getEmptyMessage( ));
			}

		// Closes with true to match startEntity(name, true) above; the indentation differs but the
		// call belongs to the default branch.
		xmlWriter.endEntity(true);
		}
		else
		{
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			{
				// With no chart default every nested writer gets null, so nested objects are
				// written without defaults all the way down this subtree.
				writeText("description", eObj.getDescription(), null);
			}
			{
				writeBlock("block", eObj.getBlock( ), null);
			}
			{
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				writeSampleData("sampleData", eObj.getSampleData( ), null);
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), null);
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), null);
			}

			// Closes with false to match startEntity(name, false) at the top of the method.
			xmlWriter.endEntity(false);
		}
	}
	
	/**
	 * Public entry for a chart with axes that the caller supplies a default for; it always writes
	 * without a subtype marker.
	 */
	public void writeChartWithAxes(String name, ChartWithAxes eObj, ChartWithAxes def) throws IOException, ChartException
	{
		writeChartWithAxes(name, eObj, def, false);
	}
	
	/**
	 * Writes the chart features followed by those a chart with axes adds: orientation,
	 * unitSpacing, reverseCategory and studyLayout as attributes, then the axes, wall and floor
	 * fills and the rotation as children. When bSubClass is set the ChartWithAxes marker is
	 * written right after the entity opens, before any attribute.
	 */
	private void writeChartWithAxes(String name, ChartWithAxes eObj, ChartWithAxes def, boolean bSubClass) throws IOException, ChartException
	{
		if(eObj==null)
		{
			if(def!=null)
			{
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		xmlWriter.startEntity(name, def!=null);
		if(bSubClass)
		{
			xmlWriter.writeSubTypeMetaAttribute("ChartWithAxes");
		}
		if(def!=null)
		{
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			// The attributes added by ChartWithAxes follow the base chart attributes, so all
			// attributes still precede description, the first nested entity.
			if( eObj.isSetOrientation( ) )
			{
				xmlWriter.writeAttribute("orientation", vc.valueToString( eObj.getOrientation( ) ));
			}

			if( eObj.isSetUnitSpacing( ) )
			{
				xmlWriter.writeAttribute("unitSpacing", vc.valueToString( eObj.getUnitSpacing( ) ));
			}

			if( eObj.isSetReverseCategory( ) )
			{
				xmlWriter.writeAttribute("reverseCategory", vc.valueToString( eObj.isReverseCategory( ) ));
			}

			if( eObj.isSetStudyLayout( ) )
			{
				xmlWriter.writeAttribute("studyLayout", vc.valueToString( eObj.isStudyLayout( ) ));
			}
			{
				writeText("description", eObj.getDescription(), def.getDescription( ));
			}
			{
				writeBlock("block", eObj.getBlock( ), def.getBlock( ));
			}
			{
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				writeSampleData("sampleData", eObj.getSampleData( ), def.getSampleData( ));
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), def.getInteractivity( ));
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), def.getEmptyMessage( ));
			}
			{
				// Every top-level axis is compared with the same provider default from
				// defBaseAxis, whatever its position in the list, rather than with an axis taken
				// from def.
				for(Axis element : eObj.getAxes( ))
				{
					writeAxis("axes", element, ActuateChartSerializerValueProvider.defBaseAxis( ));
				}
			}
			{
				// Wall and floor fills go through writeFill, which picks the writer for each
				// fill's kind and keeps the default's fill only when it is of the same kind.
				writeFill("wallFill", eObj.getWallFill( ), def.getWallFill( ));
			}
			{
				writeFill("floorFill", eObj.getFloorFill( ), def.getFloorFill( ));
			}
			{
				// The rotation is compared with the default's rotation; writeRotation3D then
				// writes each angle with a null default.
				writeRotation3D("rotation", eObj.getRotation( ), def.getRotation( ));
			}

		xmlWriter.endEntity(true);
		}
		else
		{
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			if( eObj.isSetOrientation( ) )
			{
				xmlWriter.writeAttribute("orientation", vc.valueToString( eObj.getOrientation( ) ));
			}

			if( eObj.isSetUnitSpacing( ) )
			{
				xmlWriter.writeAttribute("unitSpacing", vc.valueToString( eObj.getUnitSpacing( ) ));
			}

			if( eObj.isSetReverseCategory( ) )
			{
				xmlWriter.writeAttribute("reverseCategory", vc.valueToString( eObj.isReverseCategory( ) ));
			}

			if( eObj.isSetStudyLayout( ) )
			{
				xmlWriter.writeAttribute("studyLayout", vc.valueToString( eObj.isStudyLayout( ) ));
			}
			{
				writeText("description", eObj.getDescription(), null);
			}
			{
				writeBlock("block", eObj.getBlock( ), null);
			}
			{
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				writeSampleData("sampleData", eObj.getSampleData( ), null);
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), null);
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), null);
			}
			{
				for(Axis element : eObj.getAxes( ))
				{
					// Without a chart default the axes get no default either, so writeAxis takes
					// its no-default branch and so do all writers below it.
					writeAxis("axes", element, null);
				}
			}
			{
				writeFill("wallFill", eObj.getWallFill( ), null);
			}
			{
				writeFill("floorFill", eObj.getFloorFill( ), null);
			}
			{
				writeRotation3D("rotation", eObj.getRotation( ), null);
			}

			xmlWriter.endEntity(false);
		}
	}
	
	/**
	 * Routes a DialChart to the dial writer with the provider's dial default, ignoring def. That
	 * path goes through the three-argument writeDialChart, which passes false, so no DialChart
	 * marker is written here.
	 */
	public void writeChartWithoutAxes(String name, ChartWithoutAxes eObj, ChartWithoutAxes def) throws IOException, ChartException
	{
		if(eObj instanceof DialChart )
		{
			writeDialChart(name, (DialChart)eObj, ActuateChartSerializerValueProvider.defDialChart( ));
		}
		else
		{
			// Any other chart without axes keeps the caller's def and is written without a subtype
			// marker.
			writeChartWithoutAxes(name, eObj, def, false);
		}
	}
	
	/**
	 * Writes the chart features plus those a chart without axes adds: minSlice, minSlicePercent,
	 * minSliceLabel and coverage as attributes, then its series definitions as the last children.
	 */
	private void writeChartWithoutAxes(String name, ChartWithoutAxes eObj, ChartWithoutAxes def, boolean bSubClass) throws IOException, ChartException
	{
		if(eObj==null)
		{
			if(def!=null)
			{
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		xmlWriter.startEntity(name, def!=null);
		if(bSubClass)
		{
			xmlWriter.writeSubTypeMetaAttribute("ChartWithoutAxes");
		}
		if(def!=null)
		{
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			// minSliceLabel has no isSet test and is written whenever non-null; minSlice,
			// minSlicePercent and coverage are written only when set.
			if( eObj.isSetMinSlice( ) )
			{
				xmlWriter.writeAttribute("minSlice", vc.valueToString( eObj.getMinSlice( ) ));
			}

			if( eObj.isSetMinSlicePercent( ) )
			{
				xmlWriter.writeAttribute("minSlicePercent", vc.valueToString( eObj.isMinSlicePercent( ) ));
			}

			if( eObj.getMinSliceLabel( ) != null)
			{
				xmlWriter.writeAttribute("minSliceLabel", vc.valueToString( eObj.getMinSliceLabel( ) ));
			}

			if( eObj.isSetCoverage( ) )
			{
				xmlWriter.writeAttribute("coverage", vc.valueToString( eObj.getCoverage( ) ));
			}
			{
				writeText("description", eObj.getDescription(), def.getDescription( ));
			}
			{
				writeBlock("block", eObj.getBlock( ), def.getBlock( ));
			}
			{
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				writeSampleData("sampleData", eObj.getSampleData( ), def.getSampleData( ));
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), def.getInteractivity( ));
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), def.getEmptyMessage( ));
			}
			{
				// each series definition is compared against the default for its position
				int id = 0;
				for(SeriesDefinition element : eObj.getSeriesDefinitions( ))
				{
					// id counts from 0 in list order, so the first definition meets
					// defSeriesDefinition(0), the second defSeriesDefinition(1) and so on.
					// Reordering the list changes which default each definition is compared with.
					writeSeriesDefinition("seriesDefinitions", element, ActuateChartSerializerValueProvider.defSeriesDefinition( id++ ));
				}
			}

		xmlWriter.endEntity(true);
		}
		else
		{
			if( eObj.isSetVersion( ) )
			{
				xmlWriter.writeAttribute("version", vc.valueToString( eObj.getVersion( ) ));
			}
			if( eObj.getType( ) != null)
			{
				xmlWriter.writeAttribute("type", vc.valueToString( eObj.getType( ) ));
			}
			if( eObj.getSubType( ) != null)
			{
				xmlWriter.writeAttribute("subType", vc.valueToString( eObj.getSubType( ) ));
			}
			if( eObj.isSetDimension( ) )
			{
				xmlWriter.writeAttribute("dimension", vc.valueToString( eObj.getDimension( ) ));
			}
			if( eObj.getScript( ) != null)
			{
				xmlWriter.writeAttribute("script", vc.valueToString( eObj.getScript( ) ));
			}
			if( eObj.getUnits( ) != null)
			{
				xmlWriter.writeAttribute("units", vc.valueToString( eObj.getUnits( ) ));
			}

			if( eObj.isSetSeriesThickness( ) )
			{
				xmlWriter.writeAttribute("seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ));
			}

			if( eObj.isSetGridColumnCount( ) )
			{
				xmlWriter.writeAttribute("gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ));
			}
			if( eObj.isSetMinSlice( ) )
			{
				xmlWriter.writeAttribute("minSlice", vc.valueToString( eObj.getMinSlice( ) ));
			}

			if( eObj.isSetMinSlicePercent( ) )
			{
				xmlWriter.writeAttribute("minSlicePercent", vc.valueToString( eObj.isMinSlicePercent( ) ));
			}

			if( eObj.getMinSliceLabel( ) != null)
			{
				xmlWriter.writeAttribute("minSliceLabel", vc.valueToString( eObj.getMinSliceLabel( ) ));
			}

			if( eObj.isSetCoverage( ) )
			{
				xmlWriter.writeAttribute("coverage", vc.valueToString( eObj.getCoverage( ) ));
			}
			{
				writeText("description", eObj.getDescription(), null);
			}
			{
				writeBlock("block", eObj.getBlock( ), null);
			}
			{
				for(ExtendedProperty element : eObj.getExtendedProperties( ))
				{
					writeExtendedProperty("extendedProperties", element, null);
				}
			}
			{
				writeSampleData("sampleData", eObj.getSampleData( ), null);
			}
			{
				for(StyleMap element : eObj.getStyles( ))
				{
					writeStyleMap("styles", element, null);
				}
			}
			{
				writeInteractivity("interactivity", eObj.getInteractivity( ), null);
			}
			{
				writeLabel("emptyMessage", eObj.getEmptyMessage( ), null);
			}
			{
				for(SeriesDefinition element : eObj.getSeriesDefinitions( ))
				{
					// Without a chart default the series definitions also get null and no position
					// counter is kept.
					writeSeriesDefinition("seriesDefinitions", element, null);
				}
			}

			xmlWriter.endEntity(false);
		}
	}
	
	/**
	 * Public entry for a dial chart; passes false, so no subtype marker is written.
	 */
	public void writeDialChart(String name, DialChart eObj, DialChart def) throws IOException, ChartException
	{
		writeDialChart(name, eObj, def, false);
	}

	/**
	 * Writes the series features shared by every series, then the dial and the needle. Only
	 * writeSeries calls it, always with bSubClass true, so every dial series written by this class
	 * carries the DialSeries marker.
	 */
	private void writeDialSeries( String name, DialSeries eObj,
			DialSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}

			return;
		}

		xmlWriter.startEntity( name, def != null );

		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DialSeries" );
		}

		if ( def != null )
		{
			// visible, labelPosition, stacked and translucent are written only when set and appear
			// in the same order in every series writer.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			// The identifier has no isSet test, so null means absent.
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			// All five attributes are written before label, the first nested entity.
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			// The label and the later single-valued children meet the default's matching children.
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );

			// Data definitions are written with a null default. The raw Iterator casts assume each
			// list holds only that element type; any other element would throw ClassCastException
			// here.
			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def
					.getDataPoint( ) );

			// Each data set map entry goes to writeEStringToDataSetMapEntry, which opens its
			// entity with false and writes the data set with no default, even inside this branch.
			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			// Triggers are list elements and, as everywhere in this class, are written with a null
			// default.
			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			// curveFitting and cursor end the run of children shared by all series; each series
			// type adds its own children after them.
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def
					.getCurveFitting( ) );

			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );
			
			// Dial and needle come last, after the children shared by every series.
			writeDial( "dial", eObj.getDial( ), def.getDial( ) );
			
			writeNeedle( "needle", eObj.getNeedle( ), def.getNeedle( ) );

			xmlWriter.endEntity( true );
		}
		else
		{
			// Same attributes and children in the same order as the default branch; only the
			// defaults passed on and the endEntity flag differ.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), null );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );

			writeCursor( "cursor", eObj.getCursor( ), null );
			
			writeDial( "dial", eObj.getDial( ), null );
			
			writeNeedle( "needle", eObj.getNeedle( ), null );
			
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a difference series; passes false, so no subtype marker is written.
	 */
	public void writeDifferenceSeries( String name, DifferenceSeries eObj,
			DifferenceSeries def ) throws IOException, ChartException
	{
		writeDifferenceSeries( name, eObj, def, false );
	}

	/**
	 * Writes a difference series: the line series attributes and children, then its negative
	 * markers and negative line attributes after shadowColor.
	 */
	private void writeDifferenceSeries( String name, DifferenceSeries eObj,
			DifferenceSeries def, boolean bSubClass ) throws IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}

			return;
		}

		xmlWriter.startEntity( name, def != null );

		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DifferenceSeries" );
		}

		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			// paletteLineColor, curve and connectMissingValue follow the five series attributes
			// and are each written only when set.
			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj
						.isCurve( ) ) );
			}

			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter
						.writeAttribute( "connectMissingValue", vc
								.valueToString( eObj.isConnectMissingValue( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def
					.getDataPoint( ) );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def
					.getCurveFitting( ) );

			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );

			// The markers list is written element by element with no default; then the single
			// marker is compared with the default's marker.
			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), def.getMarker( ) );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					def.getLineAttributes( ) );

			// The shadow color goes through the public writeColorDefinition, which packs the color
			// into one body value.
			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def
					.getShadowColor( ) );

			// Negative markers follow the same rule as markers: each element is written with no
			// default.
			for ( Iterator it = eObj.getNegativeMarkers( ).iterator( ); it
					.hasNext( ); )
			{
				writeMarker( "negativeMarkers", (Marker) it.next( ), null );
			}

			// Negative line attributes are the last child and meet the default's negative line
			// attributes.
			writeLineAttributes( "negativeLineAttributes", eObj
					.getNegativeLineAttributes( ), def
					.getNegativeLineAttributes( ) );

			xmlWriter.endEntity( true );
		}
		else
		{
			// No-default branch: the same sequence, with null passed to every nested writer.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj
						.isCurve( ) ) );
			}

			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter
						.writeAttribute( "connectMissingValue", vc
								.valueToString( eObj.isConnectMissingValue( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), null );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );

			writeCursor( "cursor", eObj.getCursor( ), null );

			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), null );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					null );

			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), null );

			for ( Iterator it = eObj.getNegativeMarkers( ).iterator( ); it
					.hasNext( ); )
			{
				writeMarker( "negativeMarkers", (Marker) it.next( ), null );
			}

			writeLineAttributes( "negativeLineAttributes", eObj
					.getNegativeLineAttributes( ), null );

			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a Gantt series; passes false, so no subtype marker is written.
	 */
	public void writeGanttSeries( String name, GanttSeries eObj,
			GanttSeries def ) throws IOException, ChartException
	{
		writeGanttSeries( name, eObj, def, false );
	}

	/**
	 * Writes the series features of a Gantt series, then its start and end markers, connection
	 * line, outline, outline fill and decoration label.
	 */
	private void writeGanttSeries( String name, GanttSeries eObj,
			GanttSeries def, boolean bSubClass ) throws IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}

			return;
		}

		xmlWriter.startEntity( name, def != null );

		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "GanttSeries" );
		}

		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			// The marker positions, the decoration label settings and paletteLineColor are each
			// written only when set, after the five series attributes.
			if ( eObj.isSetStartMarkerPosition( ) )
			{
				xmlWriter.writeAttribute( "startMarkerPosition", vc
						.valueToString( eObj.getStartMarkerPosition( ) ) );
			}

			if ( eObj.isSetEndMarkerPosition( ) )
			{
				xmlWriter.writeAttribute( "endMarkerPosition", vc
						.valueToString( eObj.getEndMarkerPosition( ) ) );
			}

			if ( eObj.isSetUseDecorationLabelValue( ) )
			{
				xmlWriter.writeAttribute( "useDecorationLabelValue", vc
						.valueToString( eObj.isUseDecorationLabelValue( ) ) );
			}

			if ( eObj.isSetDecorationLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "decorationLabelPosition", vc
						.valueToString( eObj.getDecorationLabelPosition( ) ) );
			}

			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def
					.getDataPoint( ) );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def
					.getCurveFitting( ) );

			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );

			// Start and end markers each meet the default's matching marker, and writeMarker
			// passes their fills and outlines on to the same pattern.
			writeMarker( "startMarker", eObj.getStartMarker( ), def
					.getStartMarker( ) );

			writeMarker( "endMarker", eObj.getEndMarker( ), def.getEndMarker( ) );

			writeLineAttributes( "connectionLine", eObj.getConnectionLine( ),
					def.getConnectionLine( ) );

			writeLineAttributes( "outline", eObj.getOutline( ), def
					.getOutline( ) );

			// outlineFill goes through writeFill, which chooses the writer by fill kind and keeps
			// the default only if it is the same kind.
			writeFill( "outlineFill", eObj.getOutlineFill( ), def
					.getOutlineFill( ) );

			// The decoration label is the last child and meets the default's decoration label.
			writeLabel( "decorationLabel", eObj.getDecorationLabel( ), def
					.getDecorationLabel( ) );

			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			if ( eObj.isSetStartMarkerPosition( ) )
			{
				xmlWriter.writeAttribute( "startMarkerPosition", vc
						.valueToString( eObj.getStartMarkerPosition( ) ) );
			}

			if ( eObj.isSetEndMarkerPosition( ) )
			{
				xmlWriter.writeAttribute( "endMarkerPosition", vc
						.valueToString( eObj.getEndMarkerPosition( ) ) );
			}

			if ( eObj.isSetUseDecorationLabelValue( ) )
			{
				xmlWriter.writeAttribute( "useDecorationLabelValue", vc
						.valueToString( eObj.isUseDecorationLabelValue( ) ) );
			}

			if ( eObj.isSetDecorationLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "decorationLabelPosition", vc
						.valueToString( eObj.getDecorationLabelPosition( ) ) );
			}

			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), null );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );

			writeCursor( "cursor", eObj.getCursor( ), null );

			writeMarker( "startMarker", eObj.getStartMarker( ), null );

			writeMarker( "endMarker", eObj.getEndMarker( ), null );

			writeLineAttributes( "connectionLine", eObj.getConnectionLine( ),
					null );

			writeLineAttributes( "outline", eObj.getOutline( ), null );

			writeFill( "outlineFill", eObj.getOutlineFill( ), null );

			writeLabel( "decorationLabel", eObj.getDecorationLabel( ), null );

			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Sends bubble, difference, area and scatter series to their own writers with the provider's
	 * default for the type and a subtype marker, ignoring def. The tests run in this order and the
	 * first match wins, so a series of one of these types never reaches the plain line branch.
	 */
	public void writeLineSeries( String name, LineSeries eObj, LineSeries def )
			throws IOException, ChartException
	{
		if ( eObj instanceof BubbleSeries )
		{
			writeBubbleSeries( name, (BubbleSeries) eObj,
					ActuateChartSerializerValueProvider.defBubbleSeries( ),
					true );
		}
		else if ( eObj instanceof DifferenceSeries )
		{
			writeDifferenceSeries( name, (DifferenceSeries) eObj,
					ActuateChartSerializerValueProvider.defDifferenceSeries( ),
					true );
		}
		else if ( eObj instanceof AreaSeries )
		{
			writeAreaSeries( name, (AreaSeries) eObj,
					ActuateChartSerializerValueProvider.defAreaSeries( ), true );
		}
		else if ( eObj instanceof ScatterSeries )
		{
			writeScatterSeries( name, (ScatterSeries) eObj,
					ActuateChartSerializerValueProvider.defScatterSeries( ),
					true );
		}
		else
		{
			// A plain line series keeps the caller's def and is written without a subtype marker
			// here, unlike the path through writeSeries, which passes true.
			writeLineSeries( name, eObj, def, false );
		}
	}

	/**
	 * Writes the series features, then the line flags as attributes, then markers, marker, line
	 * attributes and shadow color after the shared series children.
	 */
	private void writeLineSeries( String name, LineSeries eObj,
			LineSeries def, boolean bSubClass ) throws IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}

			return;
		}

		xmlWriter.startEntity( name, def != null );

		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "LineSeries" );
		}

		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj
						.isCurve( ) ) );
			}

			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter
						.writeAttribute( "connectMissingValue", vc
								.valueToString( eObj.isConnectMissingValue( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def
					.getDataPoint( ) );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def
					.getCurveFitting( ) );

			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );

			// Markers are written one by one with a null default, then the single marker is
			// compared with the default's.
			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), def.getMarker( ) );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					def.getLineAttributes( ) );

			// shadowColor is the last child of a line series; difference and bubble series add
			// theirs after it.
			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def
					.getShadowColor( ) );

			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( eObj.getSeriesIdentifier( ) ) );
			}

			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc
						.valueToString( eObj.getLabelPosition( ) ) );
			}

			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj
						.isStacked( ) ) );
			}

			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj
						.isTranslucent( ) ) );
			}

			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc
						.valueToString( eObj.isPaletteLineColor( ) ) );
			}

			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj
						.isCurve( ) ) );
			}

			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter
						.writeAttribute( "connectMissingValue", vc
								.valueToString( eObj.isConnectMissingValue( ) ) );
			}

			writeLabel( "label", eObj.getLabel( ), null );

			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				writeEStringToDataSetMapEntry( "dataSets",
						(Map.Entry<String, DataSet>) it.next( ) );
			}

			for ( Iterator it = eObj.getTriggers( ).iterator( ); it.hasNext( ); )
			{
				writeTrigger( "triggers", (Trigger) it.next( ), null );
			}

			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );

			writeCursor( "cursor", eObj.getCursor( ), null );

			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), null );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					null );

			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), null );

			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes a pie series: the five series attributes, then explosion, title, leader line and
	 * inner radius settings, then after the shared children its title, leader line attributes and
	 * slice outline.
	 */
	private void writePieSeries( String name, PieSeries eObj, PieSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "PieSeries" );
		}
		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			// Object-valued properties are tested for null rather than with an isSet check.
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			// explosionExpression has no isSet test and is written whenever non-null; explosion
			// and the other pie settings are written only when set.
			if ( eObj.isSetExplosion( ) )
			{
				xmlWriter.writeAttribute( "explosion", vc.valueToString( eObj.getExplosion( ) ) );
			}
			if ( eObj.getExplosionExpression( ) != null )
			{
				xmlWriter.writeAttribute( "explosionExpression", vc.valueToString( eObj.getExplosionExpression( ) ) );
			}
			if ( eObj.isSetTitlePosition( ) )
			{
				xmlWriter.writeAttribute( "titlePosition", vc.valueToString( eObj.getTitlePosition( ) ) );
			}
			if ( eObj.isSetLeaderLineStyle( ) )
			{
				xmlWriter.writeAttribute( "leaderLineStyle", vc.valueToString( eObj.getLeaderLineStyle( ) ) );
			}
			if ( eObj.isSetLeaderLineLength( ) )
			{
				xmlWriter.writeAttribute( "leaderLineLength", vc.valueToString( eObj.getLeaderLineLength( ) ) );
			}
			if ( eObj.isSetRatio( ) )
			{
				xmlWriter.writeAttribute( "ratio", vc.valueToString( eObj.getRatio( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			if ( eObj.isSetClockwise( ) )
			{
				xmlWriter.writeAttribute( "clockwise", vc.valueToString( eObj.isClockwise( ) ) );
			}
			if ( eObj.isSetInnerRadius( ) )
			{
				xmlWriter.writeAttribute( "innerRadius", vc.valueToString( eObj.getInnerRadius( ) ) );
			}
			if ( eObj.isSetInnerRadiusPercent( ) )
			{
				xmlWriter.writeAttribute( "innerRadiusPercent", vc.valueToString( eObj.isInnerRadiusPercent( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			// Typed for-each loops replace the raw iterators of the writers above; they call the
			// same writers with the same null defaults.
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def.getDataPoint( ) );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def.getCurveFitting( ) );
			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );
			// The pie's title label comes after the cursor and is compared with the default's
			// title.
			writeLabel( "title", eObj.getTitle( ), def.getTitle( ) );
			writeLineAttributes( "leaderLineAttributes", eObj.getLeaderLineAttributes( ), def.getLeaderLineAttributes( ) );
			// sliceOutline is a color written through the public writeColorDefinition as one
			// compact body value.
			writeColorDefinition( "sliceOutline", eObj.getSliceOutline( ), def.getSliceOutline( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			if ( eObj.isSetExplosion( ) )
			{
				xmlWriter.writeAttribute( "explosion", vc.valueToString( eObj.getExplosion( ) ) );
			}
			if ( eObj.getExplosionExpression( ) != null )
			{
				xmlWriter.writeAttribute( "explosionExpression", vc.valueToString( eObj.getExplosionExpression( ) ) );
			}
			if ( eObj.isSetTitlePosition( ) )
			{
				xmlWriter.writeAttribute( "titlePosition", vc.valueToString( eObj.getTitlePosition( ) ) );
			}
			if ( eObj.isSetLeaderLineStyle( ) )
			{
				xmlWriter.writeAttribute( "leaderLineStyle", vc.valueToString( eObj.getLeaderLineStyle( ) ) );
			}
			if ( eObj.isSetLeaderLineLength( ) )
			{
				xmlWriter.writeAttribute( "leaderLineLength", vc.valueToString( eObj.getLeaderLineLength( ) ) );
			}
			if ( eObj.isSetRatio( ) )
			{
				xmlWriter.writeAttribute( "ratio", vc.valueToString( eObj.getRatio( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			if ( eObj.isSetClockwise( ) )
			{
				xmlWriter.writeAttribute( "clockwise", vc.valueToString( eObj.isClockwise( ) ) );
			}
			if ( eObj.isSetInnerRadius( ) )
			{
				xmlWriter.writeAttribute( "innerRadius", vc.valueToString( eObj.getInnerRadius( ) ) );
			}
			if ( eObj.isSetInnerRadiusPercent( ) )
			{
				xmlWriter.writeAttribute( "innerRadiusPercent", vc.valueToString( eObj.isInnerRadiusPercent( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );
			writeCursor( "cursor", eObj.getCursor( ), null );
			writeLabel( "title", eObj.getTitle( ), null );
			writeLineAttributes( "leaderLineAttributes", eObj.getLeaderLineAttributes( ), null );
			writeColorDefinition( "sliceOutline", eObj.getSliceOutline( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes a scatter series with the same attributes and children, in the same order, as a line
	 * series; only the subtype marker name differs.
	 */
	private void writeScatterSeries( String name, ScatterSeries eObj, ScatterSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "ScatterSeries" );
		}
		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc.valueToString( eObj.isPaletteLineColor( ) ) );
			}
			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj.isCurve( ) ) );
			}
			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter.writeAttribute( "connectMissingValue", vc.valueToString( eObj.isConnectMissingValue( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def.getDataPoint( ) );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def.getCurveFitting( ) );
			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );
			for ( Marker element : eObj.getMarkers( ) )
			{
				writeMarker( "markers", element, null );
			}
			writeMarker( "marker", eObj.getMarker( ), def.getMarker( ) );
			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), def.getLineAttributes( ) );
			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def.getShadowColor( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			if ( eObj.isSetPaletteLineColor( ) )
			{
				xmlWriter.writeAttribute( "paletteLineColor", vc.valueToString( eObj.isPaletteLineColor( ) ) );
			}
			if ( eObj.isSetCurve( ) )
			{
				xmlWriter.writeAttribute( "curve", vc.valueToString( eObj.isCurve( ) ) );
			}
			if ( eObj.isSetConnectMissingValue( ) )
			{
				xmlWriter.writeAttribute( "connectMissingValue", vc.valueToString( eObj.isConnectMissingValue( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );
			writeCursor( "cursor", eObj.getCursor( ), null );
			for ( Marker element : eObj.getMarkers( ) )
			{
				writeMarker( "markers", element, null );
			}
			writeMarker( "marker", eObj.getMarker( ), null );
			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), null );
			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes a stock series: the five series attributes plus showAsBarStick and stickLength, then
	 * the shared children followed by its fill and line attributes.
	 */
	private void writeStockSeries( String name, StockSeries eObj, StockSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "StockSeries" );
		}
		if ( def != null )
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			if ( eObj.isSetShowAsBarStick( ) )
			{
				xmlWriter.writeAttribute( "showAsBarStick", vc.valueToString( eObj.isShowAsBarStick( ) ) );
			}
			if ( eObj.isSetStickLength( ) )
			{
				xmlWriter.writeAttribute( "stickLength", vc.valueToString( eObj.getStickLength( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def.getDataPoint( ) );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def.getCurveFitting( ) );
			writeCursor( "cursor", eObj.getCursor( ), def.getCursor( ) );
			// The fill is dispatched by writeFill to the writer for its kind; the default's fill
			// is kept only when of the same kind.
			writeFill( "fill", eObj.getFill( ), def.getFill( ) );
			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), def.getLineAttributes( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
			}
			if ( eObj.isSetLabelPosition( ) )
			{
				xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
			}
			if ( eObj.isSetStacked( ) )
			{
				xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
			}
			if ( eObj.isSetTranslucent( ) )
			{
				xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
			}
			if ( eObj.isSetShowAsBarStick( ) )
			{
				xmlWriter.writeAttribute( "showAsBarStick", vc.valueToString( eObj.isShowAsBarStick( ) ) );
			}
			if ( eObj.isSetStickLength( ) )
			{
				xmlWriter.writeAttribute( "stickLength", vc.valueToString( eObj.getStickLength( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), null );
			for ( Map.Entry<String,DataSet> element : eObj.getDataSets( ) )
			{
				writeEStringToDataSetMapEntry( "dataSets", element );
			}
			for ( Trigger element : eObj.getTriggers( ) )
			{
				writeTrigger( "triggers", element, null );
			}
			writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), null );
			writeCursor( "cursor", eObj.getCursor( ), null );
			writeFill( "fill", eObj.getFill( ), null );
			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a pie series; passes false, so no subtype marker is written.
	 */
	public void writePieSeries( String name, PieSeries eObj, PieSeries def )
			throws IOException, ChartException
	{
		writePieSeries( name, eObj, def, false );
	}

	/**
	 * Sends a bubble series to the bubble writer with the provider's bubble default and a subtype
	 * marker, ignoring def; any other scatter series keeps def and gets no marker.
	 */
	public void writeScatterSeries( String name, ScatterSeries eObj, ScatterSeries def )
			throws IOException, ChartException
	{
		if ( eObj instanceof BubbleSeries )
		{
			writeBubbleSeries( name, (BubbleSeries) eObj, ActuateChartSerializerValueProvider.defBubbleSeries( ), true );
		}
		else
		{
			writeScatterSeries( name, eObj, def, false );
		}
	}

	/**
	 * Public entry for a stock series; passes false, so no subtype marker is written.
	 */
	public void writeStockSeries( String name, StockSeries eObj, StockSeries def )
			throws IOException, ChartException
	{
		writeStockSeries( name, eObj, def, false );
	}

	/**
	 * Writes an axis and, recursively, its associated and ancillary axes. With a default, each
	 * nested axis is compared with the provider's orthogonal axis default and the series
	 * definitions with defSeriesDefinition by position; without one, everything below gets null.
	 * Marker lines, marker ranges and triggers always get null.
	 */
	public void writeAxis(String name, Axis eObj, Axis def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			// All axis attributes are written before title, the first nested entity; an attribute
			// added to the axis belongs in this block, not after the children.
			if(eObj.isSetType())
				xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType()));	
			if(eObj.isSetTitlePosition())
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));	
			if(eObj.isSetGapWidth())
				xmlWriter.writeAttribute("gapWidth", vc.valueToString(eObj.getGapWidth()));	
			if(eObj.isSetOrientation())
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));	
			if(eObj.isSetLabelPosition())
				xmlWriter.writeAttribute("labelPosition", vc.valueToString(eObj.getLabelPosition()));	
			if(eObj.isSetStaggered())
				xmlWriter.writeAttribute("staggered", vc.valueToString(eObj.isStaggered()));	
			if(eObj.isSetInterval())
				xmlWriter.writeAttribute("interval", vc.valueToString(eObj.getInterval()));	
			if(eObj.isSetPrimaryAxis())
				xmlWriter.writeAttribute("primaryAxis", vc.valueToString(eObj.isPrimaryAxis()));	
			if(eObj.isSetCategoryAxis())
				xmlWriter.writeAttribute("categoryAxis", vc.valueToString(eObj.isCategoryAxis()));	
			if(eObj.isSetPercent())
				xmlWriter.writeAttribute("percent", vc.valueToString(eObj.isPercent()));	
			if(eObj.isSetLabelWithinAxes())
				xmlWriter.writeAttribute("labelWithinAxes", vc.valueToString(eObj.isLabelWithinAxes()));	
			if(eObj.isSetAligned())
				xmlWriter.writeAttribute("aligned", vc.valueToString(eObj.isAligned()));	
			if(eObj.isSetSideBySide())
				xmlWriter.writeAttribute("sideBySide", vc.valueToString(eObj.isSideBySide()));	
			if(eObj.isSetLabelSpan())
				xmlWriter.writeAttribute("labelSpan", vc.valueToString(eObj.getLabelSpan()));	
			if(eObj.isSetAxisPercent())
				xmlWriter.writeAttribute("axisPercent", vc.valueToString(eObj.getAxisPercent()));
			// Title and subtitle meet the default's matching labels, and writeLabel passes the
			// caption, fill and outline defaults on in turn.
			writeLabel("title", eObj.getTitle(), def.getTitle());
			writeLabel("subTitle", eObj.getSubTitle(), def.getSubTitle());
			// Associated and ancillary axes are compared with defOrthogonalAxis, not with children
			// of this axis's default, and every one of them meets that same default.
			for(Axis element : eObj.getAssociatedAxes()){
				writeAxis("associatedAxes", element, ActuateChartSerializerValueProvider.defOrthogonalAxis());
			}
			for(Axis element : eObj.getAncillaryAxes()){
				writeAxis("ancillaryAxes", element, ActuateChartSerializerValueProvider.defOrthogonalAxis());
			}
			// id restarts at 0 for every axis. Example: an axis holding two series definitions
			// compares them with defSeriesDefinition(0) and defSeriesDefinition(1), and the next
			// axis starts again at 0.
			int id = 0;
			for(SeriesDefinition element : eObj.getSeriesDefinitions()){
				writeSeriesDefinition("seriesDefinitions", element, ActuateChartSerializerValueProvider.defSeriesDefinition(id++));
			}
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			// Marker lines and marker ranges get null; writeMarkerRange still dispatches a dial
			// region to its own writer.
			for(MarkerLine element : eObj.getMarkerLines()){
				writeMarkerLine("markerLines", element, null);
			}
			for(MarkerRange element : eObj.getMarkerRanges()){
				writeMarkerRange("markerRanges", element, null);
			}
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			// Grids, scale, origin and cursor are single-valued and meet the default's own
			// children.
			writeGrid("majorGrid", eObj.getMajorGrid(), def.getMajorGrid());
			writeGrid("minorGrid", eObj.getMinorGrid(), def.getMinorGrid());
			writeScale("scale", eObj.getScale(), def.getScale());
			writeAxisOrigin("origin", eObj.getOrigin(), def.getOrigin());
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetType())
				xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType()));	
			if(eObj.isSetTitlePosition())
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));	
			if(eObj.isSetGapWidth())
				xmlWriter.writeAttribute("gapWidth", vc.valueToString(eObj.getGapWidth()));	
			if(eObj.isSetOrientation())
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));	
			if(eObj.isSetLabelPosition())
				xmlWriter.writeAttribute("labelPosition", vc.valueToString(eObj.getLabelPosition()));	
			if(eObj.isSetStaggered())
				xmlWriter.writeAttribute("staggered", vc.valueToString(eObj.isStaggered()));	
			if(eObj.isSetInterval())
				xmlWriter.writeAttribute("interval", vc.valueToString(eObj.getInterval()));	
			if(eObj.isSetPrimaryAxis())
				xmlWriter.writeAttribute("primaryAxis", vc.valueToString(eObj.isPrimaryAxis()));	
			if(eObj.isSetCategoryAxis())
				xmlWriter.writeAttribute("categoryAxis", vc.valueToString(eObj.isCategoryAxis()));	
			if(eObj.isSetPercent())
				xmlWriter.writeAttribute("percent", vc.valueToString(eObj.isPercent()));	
			if(eObj.isSetLabelWithinAxes())
				xmlWriter.writeAttribute("labelWithinAxes", vc.valueToString(eObj.isLabelWithinAxes()));	
			if(eObj.isSetAligned())
				xmlWriter.writeAttribute("aligned", vc.valueToString(eObj.isAligned()));	
			if(eObj.isSetSideBySide())
				xmlWriter.writeAttribute("sideBySide", vc.valueToString(eObj.isSideBySide()));	
			if(eObj.isSetLabelSpan())
				xmlWriter.writeAttribute("labelSpan", vc.valueToString(eObj.getLabelSpan()));	
			if(eObj.isSetAxisPercent())
				xmlWriter.writeAttribute("axisPercent", vc.valueToString(eObj.getAxisPercent()));
			writeLabel("title", eObj.getTitle(), null);
			writeLabel("subTitle", eObj.getSubTitle(), null);
			for(Axis element : eObj.getAssociatedAxes()){
				// With no axis default the nested axes also get null, so the whole subtree below
				// is written without defaults.
				writeAxis("associatedAxes", element, null);
			}
			for(Axis element : eObj.getAncillaryAxes()){
				writeAxis("ancillaryAxes", element, null);
			}
			for(SeriesDefinition element : eObj.getSeriesDefinitions()){
				writeSeriesDefinition("seriesDefinitions", element, null);
			}
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(MarkerLine element : eObj.getMarkerLines()){
				writeMarkerLine("markerLines", element, null);
			}
			for(MarkerRange element : eObj.getMarkerRanges()){
				writeMarkerRange("markerRanges", element, null);
			}
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), null);
			writeGrid("minorGrid", eObj.getMinorGrid(), null);
			writeScale("scale", eObj.getScale(), null);
			writeAxisOrigin("origin", eObj.getOrigin(), null);
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes only the labels and blocks lists, each element with a null default, so both branches
	 * write the same children and differ only in the flag given to startEntity and endEntity.
	 */
	public void writeChartPreferences(String name, ChartPreferences eObj, ChartPreferences def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			for(Label element : eObj.getLabels()){
				writeLabel("labels", element, null);
			}
			for(Block element : eObj.getBlocks()){
				// writeBlock dispatches on each block's runtime type; title blocks, legends and
				// plots get provider defaults there even though null is passed here.
				writeBlock("blocks", element, null);
			}
			xmlWriter.endEntity(true);
		}else{
			for(Label element : eObj.getLabels()){
				writeLabel("labels", element, null);
			}
			for(Block element : eObj.getBlocks()){
				writeBlock("blocks", element, null);
			}
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes the label anchor when set, then the line attributes and label, each against the
	 * default's matching child when a default exists.
	 */
	public void writeCurveFitting(String name, CurveFitting eObj, CurveFitting def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLabel("label", eObj.getLabel(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes the start and stop angles, radius and inverseScale when set, then line attributes,
	 * fill, dial regions, grids, scale, label and format specifier.
	 */
	public void writeDial(String name, Dial eObj, Dial def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetStartAngle())
				xmlWriter.writeAttribute("startAngle", vc.valueToString(eObj.getStartAngle()));	
			if(eObj.isSetStopAngle())
				xmlWriter.writeAttribute("stopAngle", vc.valueToString(eObj.getStopAngle()));	
			if(eObj.isSetRadius())
				xmlWriter.writeAttribute("radius", vc.valueToString(eObj.getRadius()));	
			if(eObj.isSetInverseScale())
				xmlWriter.writeAttribute("inverseScale", vc.valueToString(eObj.isInverseScale()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeFill("fill", eObj.getFill(), def.getFill());
			// Dial regions are written one by one with a null default through the public
			// writeDialRegion, which passes false, so they carry no subtype marker.
			for(DialRegion element : eObj.getDialRegions()){
				writeDialRegion("dialRegions", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), def.getMajorGrid());
			writeGrid("minorGrid", eObj.getMinorGrid(), def.getMinorGrid());
			// The scale is compared with the default's scale; writeScale writes its min and max
			// through writeDataElement.
			writeScale("scale", eObj.getScale(), def.getScale());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetStartAngle())
				xmlWriter.writeAttribute("startAngle", vc.valueToString(eObj.getStartAngle()));	
			if(eObj.isSetStopAngle())
				xmlWriter.writeAttribute("stopAngle", vc.valueToString(eObj.getStopAngle()));	
			if(eObj.isSetRadius())
				xmlWriter.writeAttribute("radius", vc.valueToString(eObj.getRadius()));	
			if(eObj.isSetInverseScale())
				xmlWriter.writeAttribute("inverseScale", vc.valueToString(eObj.isInverseScale()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeFill("fill", eObj.getFill(), null);
			for(DialRegion element : eObj.getDialRegions()){
				writeDialRegion("dialRegions", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), null);
			writeGrid("minorGrid", eObj.getMinorGrid(), null);
			writeScale("scale", eObj.getScale(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Public entry for a dial region; passes false, so no subtype marker is written.
	 */
	public void writeDialRegion(String name, DialRegion eObj, DialRegion def) throws IOException, ChartException
	{
		writeDialRegion(name, eObj, def, false);
	}
	/**
	 * Writes a dial region: the label anchor, inner radius and outer radius attributes, then the
	 * same children as a marker range. writeMarkerRange calls it with bSubClass true, so a region
	 * found in a marker range list is tagged DialRegion.
	 */
	private void writeDialRegion(String name, DialRegion eObj, DialRegion def, boolean bSubClass) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(bSubClass)		    
			xmlWriter.writeSubTypeMetaAttribute("DialRegion");
				
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			if(eObj.isSetInnerRadius())
				xmlWriter.writeAttribute("innerRadius", vc.valueToString(eObj.getInnerRadius()));	
			if(eObj.isSetOuterRadius())
				xmlWriter.writeAttribute("outerRadius", vc.valueToString(eObj.getOuterRadius()));	
			writeLineAttributes("outline", eObj.getOutline(), def.getOutline());
			writeFill("fill", eObj.getFill(), def.getFill());
			// startValue and endValue go through writeDataElement, which chooses the writer by the
			// element's runtime type and drops a default of another type.
			writeDataElement("startValue", eObj.getStartValue(), def.getStartValue());
			writeDataElement("endValue", eObj.getEndValue(), def.getEndValue());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			if(eObj.isSetInnerRadius())
				xmlWriter.writeAttribute("innerRadius", vc.valueToString(eObj.getInnerRadius()));	
			if(eObj.isSetOuterRadius())
				xmlWriter.writeAttribute("outerRadius", vc.valueToString(eObj.getOuterRadius()));	
			writeLineAttributes("outline", eObj.getOutline(), null);
			writeFill("fill", eObj.getFill(), null);
			writeDataElement("startValue", eObj.getStartValue(), null);
			writeDataElement("endValue", eObj.getEndValue(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes one entry of a series' data set map as an entity holding the key attribute and the
	 * data set as a nested value entity. A null entry writes nothing; the entity always opens and
	 * closes with false, and the data set always gets a null default.
	 */
	public void writeEStringToDataSetMapEntry(String name, Map.Entry<String, DataSet> eObj) throws IOException, ChartException
	{
		if(eObj == null) {
			return;
		}		
		xmlWriter.startEntity(name, false);
		// A null key writes no key attribute, but the value entity is still written.
		if(eObj.getKey() != null)
		    xmlWriter.writeAttribute("key", vc.valueToString(eObj.getKey()));
		// writeDataSet dispatches the data set by its runtime type and tags it with its subtype.
		writeDataSet("value", eObj.getValue(), null);
		xmlWriter.endEntity(false);
	}
	/**
	 * Writes tick style, size and count when set, then the grid line attributes and the tick
	 * attributes, both compared with the default's when one exists.
	 */
	public void writeGrid(String name, Grid eObj, Grid def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetTickStyle())
				xmlWriter.writeAttribute("tickStyle", vc.valueToString(eObj.getTickStyle()));	
			if(eObj.isSetTickSize())
				xmlWriter.writeAttribute("tickSize", vc.valueToString(eObj.getTickSize()));	
			if(eObj.isSetTickCount())
				xmlWriter.writeAttribute("tickCount", vc.valueToString(eObj.getTickCount()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLineAttributes("tickAttributes", eObj.getTickAttributes(), def.getTickAttributes());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetTickStyle())
				xmlWriter.writeAttribute("tickStyle", vc.valueToString(eObj.getTickStyle()));	
			if(eObj.isSetTickSize())
				xmlWriter.writeAttribute("tickSize", vc.valueToString(eObj.getTickSize()));	
			if(eObj.isSetTickCount())
				xmlWriter.writeAttribute("tickCount", vc.valueToString(eObj.getTickCount()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLineAttributes("tickAttributes", eObj.getTickAttributes(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes a label's visible and ellipsis settings, then its caption, background, outline,
	 * shadow color and insets. Most writers in this class call it for their label children, so its
	 * output appears throughout the tree.
	 */
	public void writeLabel(String name, Label eObj, Label def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetVisible())
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));	
			if(eObj.isSetEllipsis())
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));	
			// The caption goes through writeText, which adds the value attribute and the font and
			// color children.
			writeText("caption", eObj.getCaption(), def.getCaption());
			writeFill("background", eObj.getBackground(), def.getBackground());
			writeLineAttributes("outline", eObj.getOutline(), def.getOutline());
			writeColorDefinition("shadowColor", eObj.getShadowColor(), def.getShadowColor());
			// Insets are written as one compact body value by writeInsets.
			writeInsets("insets", eObj.getInsets(), def.getInsets());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetVisible())
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));	
			if(eObj.isSetEllipsis())
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));	
			writeText("caption", eObj.getCaption(), null);
			writeFill("background", eObj.getBackground(), null);
			writeLineAttributes("outline", eObj.getOutline(), null);
			writeColorDefinition("shadowColor", eObj.getShadowColor(), null);
			writeInsets("insets", eObj.getInsets(), null);
			xmlWriter.endEntity(false);
		}
	}
	/**
	 * Writes a marker line: the label anchor when set, then line attributes, the value data
	 * element, label, format specifier, triggers and cursor.
	 */
	public void writeMarkerLine(String name, MarkerLine eObj, MarkerLine def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			// The value is a data element dispatched by its runtime type; the default's value is
			// kept only if of the same type.
			writeDataElement("value", eObj.getValue(), def.getValue());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeDataElement("value", eObj.getValue(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeMarkerRange(String name, MarkerRange eObj, MarkerRange def) throws IOException, ChartException
	{
		// a dial region is a marker range subtype and is written with a subtype marker
		if(eObj instanceof DialRegion)
		{
			// The default is kept only when it is also a DialRegion; otherwise null is passed and
			// the region is written with no default.
			writeDialRegion(name, (DialRegion)eObj, def instanceof DialRegion ? (DialRegion)def : null, true);
		} else {
			// A plain marker range, or null, goes to the private writer without a subtype marker.
			writeMarkerRange(name, eObj, def, false);
		}
	}

    /**
     * Writes an EObject belonging to MarkerRange.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeMarkerRange(String name, MarkerRange eObj,
            MarkerRange def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // Writes the same children as a dial region in the same order, but without the inner and
        // outer radius attributes.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetLabelAnchor()) {
                xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor())); //$NON-NLS-1$
            }
            // The outline and fill are compared with the default's; writeFill dispatches the fill
            // by kind.
            writeLineAttributes("outline", eObj.getOutline(), def //$NON-NLS-1$
                    .getOutline());
            writeFill("fill", eObj.getFill(), def.getFill()); //$NON-NLS-1$
            writeDataElement("startValue", eObj.getStartValue(), def //$NON-NLS-1$
                    .getStartValue());
            writeDataElement("endValue", eObj.getEndValue(), def.getEndValue()); //$NON-NLS-1$
            writeLabel("label", eObj.getLabel(), def.getLabel()); //$NON-NLS-1$
            writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def //$NON-NLS-1$
                    .getFormatSpecifier());
            // Triggers, as everywhere in this class, are written with a null default.
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCursor("cursor", eObj.getCursor(), def.getCursor()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetLabelAnchor()) {
                xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor())); //$NON-NLS-1$
            }
            writeLineAttributes("outline", eObj.getOutline(), null); //$NON-NLS-1$
            writeFill("fill", eObj.getFill(), null); //$NON-NLS-1$
            writeDataElement("startValue", eObj.getStartValue(), null); //$NON-NLS-1$
            writeDataElement("endValue", eObj.getEndValue(), null); //$NON-NLS-1$
            writeLabel("label", eObj.getLabel(), null); //$NON-NLS-1$
            writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), //$NON-NLS-1$
                    null);
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCursor("cursor", eObj.getCursor(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Needle.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeNeedle(String name, Needle eObj, Needle def)
            throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The decorator is the only attribute and is written only when set; the line attributes
        // follow as the needle's one nested entity.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetDecorator()) {
                xmlWriter.writeAttribute("decorator", vc.valueToString(eObj.getDecorator())); //$NON-NLS-1$
            }
            writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def //$NON-NLS-1$
                    .getLineAttributes());
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetDecorator()) {
                xmlWriter.writeAttribute("decorator", vc.valueToString(eObj.getDecorator())); //$NON-NLS-1$
            }
            writeLineAttributes("lineAttributes", eObj.getLineAttributes(), //$NON-NLS-1$
                    null);
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Scale.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeScale(String name, Scale eObj, Scale def)
            throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            // Nine isSet-guarded attributes come first in a fixed order, from step to factor, then
            // min and max as nested data elements.
            if (eObj.isSetStep()) {
                xmlWriter.writeAttribute("step", vc.valueToString(eObj.getStep())); //$NON-NLS-1$
            }
            if (eObj.isSetUnit()) {
                xmlWriter.writeAttribute("unit", vc.valueToString(eObj.getUnit())); //$NON-NLS-1$
            }
            if (eObj.isSetMinorGridsPerUnit()) {
                xmlWriter.writeAttribute("minorGridsPerUnit", vc.valueToString(eObj //$NON-NLS-1$
                        .getMinorGridsPerUnit()));
            }
            if (eObj.isSetStepNumber()) {
                xmlWriter.writeAttribute("stepNumber", vc.valueToString(eObj.getStepNumber())); //$NON-NLS-1$
            }
            if (eObj.isSetShowOutside()) {
                xmlWriter.writeAttribute("showOutside", vc.valueToString(eObj.isShowOutside())); //$NON-NLS-1$
            }
            if (eObj.isSetTickBetweenCategories()) {
                xmlWriter.writeAttribute("tickBetweenCategories", vc.valueToString(eObj //$NON-NLS-1$
                        .isTickBetweenCategories()));
            }
            if (eObj.isSetAutoExpand()) {
                xmlWriter.writeAttribute("autoExpand", vc.valueToString(eObj.isAutoExpand())); //$NON-NLS-1$
            }
            if (eObj.isSetMajorGridsStepNumber()) {
                xmlWriter.writeAttribute("majorGridsStepNumber", vc.valueToString(eObj //$NON-NLS-1$
                        .getMajorGridsStepNumber()));
            }
            if (eObj.isSetFactor()) {
                xmlWriter.writeAttribute("factor", vc.valueToString(eObj.getFactor())); //$NON-NLS-1$
            }
            // min and max are data elements; writeDataElement chooses the writer for their runtime
            // type and drops a default of a different type.
            writeDataElement("min", eObj.getMin(), def.getMin()); //$NON-NLS-1$
            writeDataElement("max", eObj.getMax(), def.getMax()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetStep()) {
                xmlWriter.writeAttribute("step", vc.valueToString(eObj.getStep())); //$NON-NLS-1$
            }
            if (eObj.isSetUnit()) {
                xmlWriter.writeAttribute("unit", vc.valueToString(eObj.getUnit())); //$NON-NLS-1$
            }
            if (eObj.isSetMinorGridsPerUnit()) {
                xmlWriter.writeAttribute("minorGridsPerUnit", vc.valueToString(eObj //$NON-NLS-1$
                        .getMinorGridsPerUnit()));
            }
            if (eObj.isSetStepNumber()) {
                xmlWriter.writeAttribute("stepNumber", vc.valueToString(eObj.getStepNumber())); //$NON-NLS-1$
            }
            if (eObj.isSetShowOutside()) {
                xmlWriter.writeAttribute("showOutside", vc.valueToString(eObj.isShowOutside())); //$NON-NLS-1$
            }
            if (eObj.isSetTickBetweenCategories()) {
                xmlWriter.writeAttribute("tickBetweenCategories", vc.valueToString(eObj //$NON-NLS-1$
                        .isTickBetweenCategories()));
            }
            if (eObj.isSetAutoExpand()) {
                xmlWriter.writeAttribute("autoExpand", vc.valueToString(eObj.isAutoExpand())); //$NON-NLS-1$
            }
            if (eObj.isSetMajorGridsStepNumber()) {
                xmlWriter.writeAttribute("majorGridsStepNumber", vc.valueToString(eObj //$NON-NLS-1$
                        .getMajorGridsStepNumber()));
            }
            if (eObj.isSetFactor()) {
                xmlWriter.writeAttribute("factor", vc.valueToString(eObj.getFactor())); //$NON-NLS-1$
            }
            writeDataElement("min", eObj.getMin(), null); //$NON-NLS-1$
            writeDataElement("max", eObj.getMax(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Series.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeSeries(String name, Series eObj, Series def)
            throws IOException, ChartException {
        // A series that DynamicExtension reports as extended bypasses every writer here and is
        // handed to extWriter with the Series EClass from ComponentPackage; def is not used on
        // that path.
        if (DynamicExtension.isExtended(eObj)) {
            extWriter.write(ComponentPackage.eINSTANCE.getSeries(), name, eObj);
        } else if (eObj instanceof BubbleSeries) {
            writeBubbleSeries(name, (BubbleSeries) eObj,
                    ActuateChartSerializerValueProvider.defBubbleSeries(), true);
        } else if (eObj instanceof DifferenceSeries) {
            writeDifferenceSeries(name, (DifferenceSeries) eObj,
                    ActuateChartSerializerValueProvider.defDifferenceSeries(),
                    true);
        } else if (eObj instanceof AreaSeries) {
            writeAreaSeries(name, (AreaSeries) eObj,
                    ActuateChartSerializerValueProvider.defAreaSeries(), true);
        } else if (eObj instanceof ScatterSeries) {
            writeScatterSeries(name, (ScatterSeries) eObj,
                    ActuateChartSerializerValueProvider.defScatterSeries(),
                    true);
        } else if (eObj instanceof BarSeries) {
            writeBarSeries(name, (BarSeries) eObj,
                    ActuateChartSerializerValueProvider.defBarSeries(), true);
        } else if (eObj instanceof DialSeries) {
            writeDialSeries(name, (DialSeries) eObj,
                    ActuateChartSerializerValueProvider.defDialSeries(), true);
        } else if (eObj instanceof GanttSeries) {
            writeGanttSeries(name, (GanttSeries) eObj,
                    ActuateChartSerializerValueProvider.defGanttSeries(), true);
        } else if (eObj instanceof LineSeries) {
            writeLineSeries(name, (LineSeries) eObj,
                    ActuateChartSerializerValueProvider.defLineSeries(), true);
        } else if (eObj instanceof PieSeries) {
            writePieSeries(name, (PieSeries) eObj,
                    ActuateChartSerializerValueProvider.defPieSeries(), true);
        } else if (eObj instanceof StockSeries) {
            writeStockSeries(name, (StockSeries) eObj,
                    ActuateChartSerializerValueProvider.defStockSeries(), true);
        } else {
            // A series of no listed type, null included, keeps the caller's def and is written
            // without a subtype marker.
            writeSeries(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to Series.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeSeries(String name, Series eObj, Series def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // Writes only the features every series has. Each subtype writer above repeats this
        // sequence, adds its own attributes after translucent and its own children after cursor.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetVisible()) {
                xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible())); //$NON-NLS-1$
            }
            // Unlike the isSet-guarded attributes, the identifier is written whenever it is
            // non-null.
            if (eObj.getSeriesIdentifier() != null) {
                xmlWriter.writeAttribute(
                        "seriesIdentifier", vc.valueToString(eObj.getSeriesIdentifier())); //$NON-NLS-1$
            }
            if (eObj.isSetLabelPosition()) {
                xmlWriter.writeAttribute(
                        "labelPosition", vc.valueToString(eObj.getLabelPosition())); //$NON-NLS-1$
            }
            if (eObj.isSetStacked()) {
                xmlWriter.writeAttribute("stacked", vc.valueToString(eObj.isStacked())); //$NON-NLS-1$
            }
            if (eObj.isSetTranslucent()) {
                xmlWriter.writeAttribute("translucent", vc.valueToString(eObj.isTranslucent())); //$NON-NLS-1$
            }
            writeLabel("label", eObj.getLabel(), def.getLabel()); //$NON-NLS-1$
            // Data definitions are written with a null default even in this branch, so each query
            // is written in full.
            for (Query element : eObj.getDataDefinition()) {
                writeQuery("dataDefinition", element, null); //$NON-NLS-1$
            }
            writeDataPoint("dataPoint", eObj.getDataPoint(), def.getDataPoint()); //$NON-NLS-1$
            // Each map entry is written through writeEStringToDataSetMapEntry, which ignores
            // defaults entirely.
            for (Map.Entry<String, DataSet> element : eObj.getDataSets()) {
                writeEStringToDataSetMapEntry("dataSets", element); //$NON-NLS-1$
            }
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCurveFitting(
                    "curveFitting", eObj.getCurveFitting(), def.getCurveFitting()); //$NON-NLS-1$
            writeCursor("cursor", eObj.getCursor(), def.getCursor()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetVisible()) {
                xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible())); //$NON-NLS-1$
            }
            if (eObj.getSeriesIdentifier() != null) {
                xmlWriter.writeAttribute(
                        "seriesIdentifier", vc.valueToString(eObj.getSeriesIdentifier())); //$NON-NLS-1$
            }
            if (eObj.isSetLabelPosition()) {
                xmlWriter.writeAttribute(
                        "labelPosition", vc.valueToString(eObj.getLabelPosition())); //$NON-NLS-1$
            }
            if (eObj.isSetStacked()) {
                xmlWriter.writeAttribute("stacked", vc.valueToString(eObj.isStacked())); //$NON-NLS-1$
            }
            if (eObj.isSetTranslucent()) {
                xmlWriter.writeAttribute("translucent", vc.valueToString(eObj.isTranslucent())); //$NON-NLS-1$
            }
            writeLabel("label", eObj.getLabel(), null); //$NON-NLS-1$
            for (Query element : eObj.getDataDefinition()) {
                writeQuery("dataDefinition", element, null); //$NON-NLS-1$
            }
            writeDataPoint("dataPoint", eObj.getDataPoint(), null); //$NON-NLS-1$
            for (Map.Entry<String, DataSet> element : eObj.getDataSets()) {
                writeEStringToDataSetMapEntry("dataSets", element); //$NON-NLS-1$
            }
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCurveFitting("curveFitting", eObj.getCurveFitting(), null); //$NON-NLS-1$
            writeCursor("cursor", eObj.getCursor(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Action.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeAction(String name, Action eObj, Action def)
            throws IOException, ChartException {
        // A MultipleActions keeps the default only when it is also a MultipleActions, and is
        // tagged with its subtype. Any other action, or null, goes to the private writer with def.
        if (eObj instanceof MultipleActions) {
            writeMultipleActions(name, (MultipleActions) eObj,
                    def instanceof MultipleActions ? (MultipleActions) def
                            : null, true);
        } else {
            writeAction(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to Action.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeAction(String name, Action eObj, Action def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // Writes the action type when set, then the action value, which writeActionValue
        // dispatches by its runtime type.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetType()) {
                xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType())); //$NON-NLS-1$
            }
            writeActionValue("value", eObj.getValue(), def.getValue()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetType()) {
                xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType())); //$NON-NLS-1$
            }
            writeActionValue("value", eObj.getValue(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BaseSampleData.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBaseSampleData(String name, BaseSampleData eObj,
            BaseSampleData def) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The dataSetRepresentation string is the only content; it has no isSet test and is
        // written whenever non-null.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.getDataSetRepresentation() != null) {
                xmlWriter.writeAttribute("dataSetRepresentation", vc.valueToString(eObj //$NON-NLS-1$
                        .getDataSetRepresentation()));
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getDataSetRepresentation() != null) {
                xmlWriter.writeAttribute("dataSetRepresentation", vc.valueToString(eObj //$NON-NLS-1$
                        .getDataSetRepresentation()));
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BigNumberDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBigNumberDataElement(String name, BigNumberDataElement eObj,
            BigNumberDataElement def) throws IOException, ChartException {
        // Public entry for a big number data element; passes false, so no subtype marker is
        // written.
        writeBigNumberDataElement(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to BigNumberDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeBigNumberDataElement(String name,
            BigNumberDataElement eObj, BigNumberDataElement def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The value has no isSet test, so a null value leaves the entity empty apart from any
        // subtype marker.
        xmlWriter.startEntity(name, def != null);
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("BigNumberDataElement");
        }
        if (def != null) {
            if (eObj.getValue() != null) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValue() != null) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BubbleDataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBubbleDataSet(String name, BubbleDataSet eObj,
            BubbleDataSet def) throws IOException, ChartException {
        // Public entry for a bubble data set; passes false, so no subtype marker is written.
        writeBubbleDataSet(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to BubbleDataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeBubbleDataSet(String name, BubbleDataSet eObj,
            BubbleDataSet def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The data set's values go out as a single attribute converted by vc; no entity is written
        // per value.
        xmlWriter.startEntity(name, def != null);
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("BubbleDataSet");
        }
        if (def != null) {
            if (eObj.getValues() != null) {
                // A null value list writes no attribute.
                xmlWriter.writeAttribute("values", vc.valueToString(eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValues() != null) {
                xmlWriter.writeAttribute("values", vc.valueToString(eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to DataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDataElement(String name, DataElement eObj, DataElement def)
            throws IOException, ChartException {
        // BigNumber, DateTime and Number data elements each go to their own writer with a subtype
        // marker, keeping the default only when it has the same type. Any other element fails
        // every test, null included, and reaches the private writer, which handles the null case.
        if (eObj instanceof BigNumberDataElement) {
            writeBigNumberDataElement(name, (BigNumberDataElement) eObj,
                    def instanceof BigNumberDataElement ? (BigNumberDataElement) def
                            : null, true);
        } else if (eObj instanceof DateTimeDataElement) {
            writeDateTimeDataElement(name, (DateTimeDataElement) eObj,
                    def instanceof DateTimeDataElement ? (DateTimeDataElement) def
                            : null, true);
        } else if (eObj instanceof NumberDataElement) {
            writeNumberDataElement(name, (NumberDataElement) eObj,
                    def instanceof NumberDataElement ? (NumberDataElement) def
                            : null, true);
        } else {
            writeDataElement(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to DataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDataElement(String name, DataElement eObj,
            DataElement def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The entity carries nothing but its name; the same def != null flag opens and closes it.
        xmlWriter.startEntity(name, def != null);
        xmlWriter.endEntity(def != null);
    }

    /**
     * Writes an EObject belonging to DataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDataSet(String name, DataSet eObj, DataSet def)
            throws IOException, ChartException {
        // Tries eight data set types in order and forwards the first match with a subtype marker;
        // a default survives only when it has the same type as the data set. A null data set
        // matches none and reaches the private writer.
        if (eObj instanceof BubbleDataSet) {
            writeBubbleDataSet(name, (BubbleDataSet) eObj,
                    def instanceof BubbleDataSet ? (BubbleDataSet) def
                            : null, true);
        } else if (eObj instanceof DateTimeDataSet) {
            writeDateTimeDataSet(name, (DateTimeDataSet) eObj,
                    def instanceof DateTimeDataSet ? (DateTimeDataSet) def
                            : null, true);
        } else if (eObj instanceof DifferenceDataSet) {
            writeDifferenceDataSet(name, (DifferenceDataSet) eObj,
                    def instanceof DifferenceDataSet ? (DifferenceDataSet) def
                            : null, true);
        } else if (eObj instanceof GanttDataSet) {
            writeGanttDataSet(name, (GanttDataSet) eObj,
                    def instanceof GanttDataSet ? (GanttDataSet) def : null,
                    true);
        } else if (eObj instanceof NullDataSet) {
            writeNullDataSet(name, (NullDataSet) eObj,
                    def instanceof NullDataSet ? (NullDataSet) def : null,
                    true);
        } else if (eObj instanceof NumberDataSet) {
            writeNumberDataSet(name, (NumberDataSet) eObj,
                    def instanceof NumberDataSet ? (NumberDataSet) def
                            : null, true);
        } else if (eObj instanceof StockDataSet) {
            writeStockDataSet(name, (StockDataSet) eObj,
                    def instanceof StockDataSet ? (StockDataSet) def : null,
                    true);
        } else if (eObj instanceof TextDataSet) {
            writeTextDataSet(
                    name, (TextDataSet) eObj, def instanceof TextDataSet ? (TextDataSet) def
                            : null, true);
        } else {
            writeDataSet(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to DataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDataSet(String name, DataSet eObj, DataSet def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // Writes the values attribute only, when non-null, and nothing nested.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.getValues() != null) {
                xmlWriter.writeAttribute("values", vc.valueToString(eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValues() != null) {
                xmlWriter.writeAttribute("values", vc.valueToString(eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to DateTimeDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDateTimeDataElement(String name, DateTimeDataElement eObj,
            DateTimeDataElement def) throws IOException, ChartException {
        // Public entry for a date-time data element; passes false, so no subtype marker is
        // written.
        writeDateTimeDataElement(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to DateTimeDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDateTimeDataElement(String name, DateTimeDataElement eObj,
            DateTimeDataElement def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("DateTimeDataElement");
        }
        if (def != null) {
            // Unlike the big number element, the date-time value has an isSet test and is written
            // only when set.
            if (eObj.isSetValue()) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetValue()) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

	/**
	 * Writes a trigger's condition and flow when set, then its action. The no-default case returns
	 * early instead of using an else branch; both paths write the same attributes in the same
	 * order.
	 */
	public void writeTrigger(String name, Trigger eObj, Trigger def)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if (def == null) {
			if (eObj.isSetCondition()) {
				xmlWriter.writeAttribute("condition", vc.valueToString(eObj.getCondition()));
			}

			if (eObj.isSetTriggerFlow()) {
				xmlWriter.writeAttribute("triggerFlow", vc.valueToString(eObj.getTriggerFlow()));
			}

			// With no default the action is written with null, so writeAction takes its no-default
			// branch.
			writeAction("action", eObj.getAction(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetCondition()) {
			xmlWriter.writeAttribute("condition", vc.valueToString(eObj.getCondition()));
		}

		if (eObj.isSetTriggerFlow()) {
			xmlWriter.writeAttribute("triggerFlow", vc.valueToString(eObj.getTriggerFlow()));
		}

		// The action is compared with the default trigger's action.
		writeAction("action", eObj.getAction(), def.getAction() );

		xmlWriter.endEntity(true);
	}
	
	/**
	 * Chooses the writer by block type. Title blocks, legends and plots ignore def and use the
	 * provider's default for their type; a label block keeps def only when def is a label block.
	 * TitleBlock is tested before LabelBlock, and writeLabelBlock repeats that test, so a title
	 * block reaches writeTitleBlock on either path.
	 */
	public void writeBlock(String name, Block eObj, Block def)
			throws java.io.IOException, ChartException {
		if (eObj instanceof TitleBlock) {
			writeTitleBlock(name, (TitleBlock) eObj, ActuateChartSerializerValueProvider.defTitleBlock(), true);
		} else if (eObj instanceof LabelBlock) {
			writeLabelBlock(name, (LabelBlock) eObj, (def instanceof LabelBlock)?(LabelBlock)def:null,  true);
		} else if (eObj instanceof Legend) {
			writeLegend( name, (Legend)eObj, ActuateChartSerializerValueProvider.defLegend(), true );
		} else  if (eObj instanceof Plot) {
			writePlot( name, (Plot) eObj, ActuateChartSerializerValueProvider.defPlot(), true );
		} else {
			// Any other block, or null, goes to the private writer with def and without a subtype
			// marker.
			writeBlock( name, eObj, def, false );
		}
	}
	
	/**
	 * Writes the nine layout attributes, then children, bounds, insets, minimum size, outline,
	 * background, triggers and cursor. Children go back through the public writeBlock, so each
	 * child is dispatched by its own type.
	 */
	private void writeBlock(String name, Block eObj, Block def, boolean bSubClass)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if (def == null) {
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			// Without a default each child gets null, and no ordered list is opened around them.
			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		{
			// Children are paired with the default's children while both have entries
			xmlWriter.startOrderedList(eObj.getChildren( ).size( ));
			// The list is opened with this block's child count, not the default's. Example: three
			// children against a default with one: the first meets the default's child, the other
			// two meet null, and default children beyond this block's count are never visited.
			Iterator<Block> it = eObj.getChildren( ).iterator( );
			Iterator<Block> itDef = def.getChildren( ).iterator( );
			while (it.hasNext( ) && itDef.hasNext( )) {
				Block element = it.next( );
				Block elementDef = itDef.next( );
				writeBlock("children", element, elementDef);
			}
			while (it.hasNext( )) {
				Block element = it.next( );
				writeBlock("children", element, null);
			}
			// Closes the ordered list opened above; the pair is used only in this default branch.
			xmlWriter.endOrderedList( );
		}

		// Bounds and insets are written as compact body values by writeBounds and writeInsets.
		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		// Triggers get null even here, unlike the children, which are paired with the default's.
		for (Trigger element : eObj.getTriggers( ) ) {
			writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		xmlWriter.endEntity(true);
	}

	/**
	 * Writes the visible flag when set, then background, outline, shadow color and insets. Legends
	 * and plots call it for their client area.
	 */
	public void writeClientArea(String name, ClientArea eObj, ClientArea def)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if (def == null) {
			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			writeFill("background", eObj.getBackground(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeColorDefinition("shadowColor", eObj.getShadowColor(), null);

			writeInsets("insets", eObj.getInsets(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		writeFill("background", eObj.getBackground(), def.getBackground());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeColorDefinition("shadowColor", eObj.getShadowColor(), def.getShadowColor());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		xmlWriter.endEntity(true);
	}
	
	/**
	 * A title block is sent to writeTitleBlock with the provider's title block default and a
	 * subtype marker, ignoring def; any other label block keeps def and gets no marker.
	 */
	public void writeLabelBlock(String name,
			LabelBlock eObj, LabelBlock def )
			throws java.io.IOException, ChartException {
		if (eObj instanceof TitleBlock) {
			writeTitleBlock(name, (TitleBlock) eObj, ActuateChartSerializerValueProvider.defTitleBlock(), true);
		} else  {
			writeLabelBlock( name, eObj, def, false );
		}
	}

	/**
	 * Writes the block features of a label block followed by its label. Unlike writeBlock, its
	 * children get null even when a default exists, and no ordered list is opened.
	 */
	private void writeLabelBlock(String name,
			LabelBlock eObj, LabelBlock def, boolean bSubClass )
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		
		xmlWriter.startEntity(name, def != null);
		
		// writeBlock calls this with bSubClass true, so a label block inside a block tree carries
		// the LabelBlock marker.
		if( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute("LabelBlock");
		}

		if (def == null) {
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			// The label is the last child, after the cursor.
			writeLabel("label", eObj.getLabel(), null);

			xmlWriter.endEntity(false);
			
			return;
		}
		
		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
		}

		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		// The label is compared with the default's label, whose caption then becomes the default
		// for the caption text.
		writeLabel("label", eObj.getLabel(), def.getLabel());

		xmlWriter.endEntity(true);
	}
	
	/**
	 * Public entry for a legend; passes false, so no subtype marker is written.
	 */
	public void writeLegend(String name, Legend eObj, Legend def)
			throws java.io.IOException, ChartException {

		writeLegend( name, eObj, def, false );
	}
	
	/**
	 * Writes the block features of a legend, then its legend settings, then the block children
	 * followed by client area, text, separator, title and format specifier. Children get null in
	 * both branches.
	 */
	private void writeLegend(String name, Legend eObj, Legend def, boolean bSubClass)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		// writeBlock calls this with bSubClass true, so a legend inside a block tree carries the
		// Legend marker.
		if( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute("Legend");
		}
		
		if (def == null) {
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			// The legend attributes, from horizontalSpacing to ellipsis, follow the block
			// attributes, so all of them precede the first child entity.
			if (eObj.isSetHorizontalSpacing()) {
				xmlWriter.writeAttribute("horizontalSpacing", vc.valueToString(eObj.getHorizontalSpacing()));
			}

			if (eObj.isSetVerticalSpacing()) {
				xmlWriter.writeAttribute("verticalSpacing", vc.valueToString(eObj.getVerticalSpacing()));
			}

			if (eObj.isSetOrientation()) {
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));
			}

			if (eObj.isSetDirection()) {
				xmlWriter.writeAttribute("direction", vc.valueToString(eObj.getDirection()));
			}

			if (eObj.isSetPosition()) {
				xmlWriter.writeAttribute("position", vc.valueToString(eObj.getPosition()));
			}

			if (eObj.isSetItemType()) {
				xmlWriter.writeAttribute("itemType", vc.valueToString(eObj.getItemType()));
			}

			if (eObj.isSetTitlePosition()) {
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));
			}

			if (eObj.isSetShowValue()) {
				xmlWriter.writeAttribute("showValue", vc.valueToString(eObj.isShowValue()));
			}

			if (eObj.isSetShowPercent()) {
				xmlWriter.writeAttribute("showPercent", vc.valueToString(eObj.isShowPercent()));
			}

			if (eObj.isSetShowTotal()) {
				xmlWriter.writeAttribute("showTotal", vc.valueToString(eObj.isShowTotal()));
			}

			if (eObj.isSetWrappingSize()) {
				xmlWriter.writeAttribute("wrappingSize", vc.valueToString(eObj.getWrappingSize()));
			}

			if (eObj.isSetMaxPercent()) {
				xmlWriter.writeAttribute("maxPercent", vc.valueToString(eObj.getMaxPercent()));
			}

			if (eObj.isSetTitlePercent()) {
				xmlWriter.writeAttribute("titlePercent", vc.valueToString(eObj.getTitlePercent()));
			}

			if (eObj.isSetEllipsis()) {
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));
			}

			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			// Client area, text, separator, title and format specifier follow the block children
			// in this order.
			writeClientArea("clientArea", eObj.getClientArea(), null);

			writeText("text", eObj.getText(), null);

			writeLineAttributes("separator", eObj.getSeparator(), null);

			writeLabel("title", eObj.getTitle(), null);

			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		if (eObj.isSetHorizontalSpacing()) {
			xmlWriter.writeAttribute("horizontalSpacing", vc.valueToString(eObj.getHorizontalSpacing()));
		}

		if (eObj.isSetVerticalSpacing()) {
			xmlWriter.writeAttribute("verticalSpacing", vc.valueToString(eObj.getVerticalSpacing()));
		}

		if (eObj.isSetOrientation()) {
			xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));
		}

		if (eObj.isSetDirection()) {
			xmlWriter.writeAttribute("direction", vc.valueToString(eObj.getDirection()));
		}

		if (eObj.isSetPosition()) {
			xmlWriter.writeAttribute("position", vc.valueToString(eObj.getPosition()));
		}

		if (eObj.isSetItemType()) {
			xmlWriter.writeAttribute("itemType", vc.valueToString(eObj.getItemType()));
		}

		if (eObj.isSetTitlePosition()) {
			xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));
		}

		if (eObj.isSetShowValue()) {
			xmlWriter.writeAttribute("showValue", vc.valueToString(eObj.isShowValue()));
		}

		if (eObj.isSetShowPercent()) {
			xmlWriter.writeAttribute("showPercent", vc.valueToString(eObj.isShowPercent()));
		}

		if (eObj.isSetShowTotal()) {
			xmlWriter.writeAttribute("showTotal", vc.valueToString(eObj.isShowTotal()));
		}

		if (eObj.isSetWrappingSize()) {
			xmlWriter.writeAttribute("wrappingSize", vc.valueToString(eObj.getWrappingSize()));
		}

		if (eObj.isSetMaxPercent()) {
			xmlWriter.writeAttribute("maxPercent", vc.valueToString(eObj.getMaxPercent()));
		}

		if (eObj.isSetTitlePercent()) {
			xmlWriter.writeAttribute("titlePercent", vc.valueToString(eObj.getTitlePercent()));
		}

		if (eObj.isSetEllipsis()) {
			xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));
		}

		for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
		}

		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		// Each legend child is compared with the default's matching child; writeFormatSpecifier
		// keeps that default only if it has the same kind.
		writeClientArea("clientArea", eObj.getClientArea(), def.getClientArea());

		writeText("text", eObj.getText(), def.getText());

		writeLineAttributes("separator", eObj.getSeparator(), def.getSeparator());

		writeLabel("title", eObj.getTitle(), def.getTitle());

		writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());

		xmlWriter.endEntity(true);
	}

	/**
	 * Packs type, transparency, red, green and blue into one _body attribute, in that order and
	 * separated by commas. An unset part leaves its slot empty but keeps its comma. Example: with
	 * only red and green set and rendered by vc as 255 and 0, the body is ,,255,0, with four
	 * commas. When no part is set the attribute is left out.
	 */
	private void writeColorDefinition( String name, ColorDefinition eObj, ColorDefinition def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			// Commas are appended whatever is set, so the string always holds four of them;
			// bNotEmpty alone decides whether it is written.
			StringBuffer sbCompact = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetType( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getType( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetTransparency( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getTransparency( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetRed( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getRed( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetGreen( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getGreen( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetBlue( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getBlue( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				// The literal _body is the same name as the BODY constant that writeBounds and
				// writeInsets use.
				xmlWriter.writeAttribute( "_body", sbCompact.toString( ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			StringBuffer sbCompact = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetType( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getType( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetTransparency( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getTransparency( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetRed( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getRed( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetGreen( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getGreen( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetBlue( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getBlue( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body", sbCompact.toString( ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes the cursor type when set, then each cursor image with a null default; writeImage
	 * sends embedded and pattern images to their own writers.
	 */
	public void writeCursor( String name, Cursor eObj, Cursor def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			for ( Iterator i = eObj.getImage( ).iterator( ); i.hasNext( ); )
			{
				writeImage( "image", (Image) i.next( ), null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			for ( Iterator i = eObj.getImage( ).iterator( ); i.hasNext( ); )
			{
				writeImage( "image", (Image) i.next( ), null );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes prefix, suffix and separator whenever non-null, then each component with a null
	 * default, so a component's format specifier is also written without a default.
	 */
	public void writeDataPoint( String name, DataPoint eObj, DataPoint def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.getSeparator( ) != null )
			{
				xmlWriter.writeAttribute( "separator", vc.valueToString( eObj.getSeparator( ) ) );
			}
			for ( Iterator i = eObj.getComponents( ).iterator( ); i.hasNext( ); )
			{
				writeDataPointComponent( "components",
										 (DataPointComponent) i.next( ),
										 null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.getSeparator( ) != null )
			{
				xmlWriter.writeAttribute( "separator", vc.valueToString( eObj.getSeparator( ) ) );
			}
			for ( Iterator i = eObj.getComponents( ).iterator( ); i.hasNext( ); )
			{
				writeDataPointComponent( "components",
										 (DataPointComponent) i.next( ),
										 null );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes the component type and orthogonal type, each only when set, then the component's
	 * format specifier.
	 */
	public void writeDataPointComponent( String name, DataPointComponent eObj,
			DataPointComponent def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetOrthogonalType( ) )
			{
				xmlWriter.writeAttribute( "orthogonalType", vc.valueToString( eObj.getOrthogonalType( ) ) );
			}
			// The format specifier is dispatched by kind; the default's specifier is kept only if
			// it has the same kind.
			writeFormatSpecifier( "formatSpecifier",
								  eObj.getFormatSpecifier( ),
								  def.getFormatSpecifier( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetOrthogonalType( ) )
			{
				xmlWriter.writeAttribute( "orthogonalType", vc.valueToString( eObj.getOrthogonalType( ) ) );
			}
			writeFormatSpecifier( "formatSpecifier",
								  eObj.getFormatSpecifier( ),
								  null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a date format specifier; passes false, so no subtype marker is written.
	 */
	public void writeDateFormatSpecifier( String name, DateFormatSpecifier eObj,
			DateFormatSpecifier def )
		throws IOException, ChartException
	{
		writeDateFormatSpecifier( name, eObj, def, false );
	}

	/**
	 * Writes the date format type and detail, each only when set. writeFormatSpecifier calls it
	 * with bSubClass true, so a date format reached that way carries the DateFormatSpecifier
	 * marker.
	 */
	private void writeDateFormatSpecifier( String name,
			DateFormatSpecifier eObj, DateFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DateFormatSpecifier" );
		}
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetDetail( ) )
			{
				xmlWriter.writeAttribute( "detail", vc.valueToString( eObj.getDetail( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetDetail( ) )
			{
				xmlWriter.writeAttribute( "detail", vc.valueToString( eObj.getDetail( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for an embedded image; passes false, so no subtype marker is written.
	 */
	public void writeEmbeddedImage( String name, EmbeddedImage eObj,
			EmbeddedImage def )
		throws IOException, ChartException
	{
		writeEmbeddedImage( name, eObj, def, false );
	}

	/**
	 * Writes type and source when set and uRL and data whenever non-null. writeFill and writeImage
	 * call it with bSubClass true, so an embedded image reached through either carries its marker.
	 */
	private void writeEmbeddedImage( String name, EmbeddedImage eObj,
			EmbeddedImage def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "EmbeddedImage" );
		}
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				// The URL attribute is spelled uRL here and in the other image writers.
				xmlWriter.writeAttribute( "uRL", vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source", vc.valueToString( eObj.getSource( ) ) );
			}
			// data goes through vc like every other attribute, so its text form depends entirely
			// on the converter.
			if ( eObj.getData( ) != null )
			{
				xmlWriter.writeAttribute( "data", vc.valueToString( eObj.getData( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL", vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source", vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.getData( ) != null )
			{
				xmlWriter.writeAttribute( "data", vc.valueToString( eObj.getData( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes one string-to-string map entry as an entity with optional key and value attributes. A
	 * null entry writes nothing; the entity always opens and closes with false. Used for the
	 * properties maps of multiple actions and multi-URL values.
	 */
	public void writeEStringToStringMapEntry( String name,
			Map.Entry<String, String> eObj )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			return;
		}
		xmlWriter.startEntity( name, false );
		if ( eObj.getKey( ) != null )
		{
			xmlWriter.writeAttribute( "key", vc.valueToString( eObj.getKey( ) ) );
		}
		if ( eObj.getValue( ) != null )
		{
			xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
		}
		xmlWriter.endEntity( false );
	}

	/**
	 * Writes the property's name and value, each whenever non-null; the chart writers call it for
	 * each extended property with a null default.
	 */
	public void writeExtendedProperty( String name, ExtendedProperty eObj,
			ExtendedProperty def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Chooses the writer by the fill's kind and tags it with that subtype. The default is passed
	 * on only when it is of the same kind; a mismatched default becomes null, so the nested writer
	 * takes its no-default branch. EmbeddedImage and PatternImage are tested before Image; any
	 * other fill, null included, goes to the private writer.
	 */
	public void writeFill( String name, Fill eObj, Fill def )
		throws IOException, ChartException
	{
		if ( eObj instanceof EmbeddedImage )
		{
			writeEmbeddedImage( name,
								(EmbeddedImage) eObj,
								( def instanceof EmbeddedImage ? (EmbeddedImage) def
										: null ),
								true );
		}
		else if ( eObj instanceof PatternImage )
		{
			writePatternImage( name,
							   (PatternImage) eObj,
							   ( def instanceof PatternImage ? (PatternImage) def
									   : null ),
							   true );
		}
		else if ( eObj instanceof ColorDefinition )
		{
			writeColorDefinition( name,
								  (ColorDefinition) eObj,
								  ( def instanceof ColorDefinition ? (ColorDefinition) def
										  : null ),
								  true );
		}
		else if ( eObj instanceof Gradient )
		{
			writeGradient( name,
						   (Gradient) eObj,
						   ( def instanceof Gradient ? (Gradient) def : null ),
						   true );
		}
		else if ( eObj instanceof Image )
		{
			writeImage( name,
						(Image) eObj,
						( def instanceof Image ? (Image) def : null ),
						true );
		}
		else if ( eObj instanceof MultipleFill )
		{
			writeMultipleFill( name,
							   (MultipleFill) eObj,
							   ( def instanceof MultipleFill ? (MultipleFill) def
									   : null ),
							   true );
		}
		else
		{
			writeFill( name, eObj, def, false );
		}
	}

	/**
	 * Writes only the fill type, when set, for a fill of no listed kind.
	 */
	private void writeFill( String name, Fill eObj, Fill def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes the font name when non-null and seven isSet-guarded settings, then the text alignment
	 * as the one nested entity.
	 */
	public void writeFontDefinition( String name, FontDefinition eObj,
			FontDefinition def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.isSetSize( ) )
			{
				xmlWriter.writeAttribute( "size", vc.valueToString( eObj.getSize( ) ) );
			}
			if ( eObj.isSetBold( ) )
			{
				xmlWriter.writeAttribute( "bold", vc.valueToString( eObj.isBold( ) ) );
			}
			if ( eObj.isSetItalic( ) )
			{
				xmlWriter.writeAttribute( "italic", vc.valueToString( eObj.isItalic( ) ) );
			}
			if ( eObj.isSetStrikethrough( ) )
			{
				xmlWriter.writeAttribute( "strikethrough", vc.valueToString( eObj.isStrikethrough( ) ) );
			}
			if ( eObj.isSetUnderline( ) )
			{
				xmlWriter.writeAttribute( "underline", vc.valueToString( eObj.isUnderline( ) ) );
			}
			if ( eObj.isSetWordWrap( ) )
			{
				xmlWriter.writeAttribute( "wordWrap", vc.valueToString( eObj.isWordWrap( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			// The alignment goes through writeTextAlignment, which packs both alignments into one
			// body value.
			writeTextAlignment( "alignment",
								eObj.getAlignment( ),
								def.getAlignment( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.isSetSize( ) )
			{
				xmlWriter.writeAttribute( "size", vc.valueToString( eObj.getSize( ) ) );
			}
			if ( eObj.isSetBold( ) )
			{
				xmlWriter.writeAttribute( "bold", vc.valueToString( eObj.isBold( ) ) );
			}
			if ( eObj.isSetItalic( ) )
			{
				xmlWriter.writeAttribute( "italic", vc.valueToString( eObj.isItalic( ) ) );
			}
			if ( eObj.isSetStrikethrough( ) )
			{
				xmlWriter.writeAttribute( "strikethrough", vc.valueToString( eObj.isStrikethrough( ) ) );
			}
			if ( eObj.isSetUnderline( ) )
			{
				xmlWriter.writeAttribute( "underline", vc.valueToString( eObj.isUnderline( ) ) );
			}
			if ( eObj.isSetWordWrap( ) )
			{
				xmlWriter.writeAttribute( "wordWrap", vc.valueToString( eObj.isWordWrap( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			writeTextAlignment( "alignment", eObj.getAlignment( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Dispatches among six format specifier kinds in this order and tags the match with its
	 * subtype; the default survives only when it has the same kind. Any other specifier, or null,
	 * reaches the private writer.
	 */
	public void writeFormatSpecifier( String name, FormatSpecifier eObj,
			FormatSpecifier def )
		throws IOException, ChartException
	{
		if ( eObj instanceof DateFormatSpecifier )
		{
			writeDateFormatSpecifier( name,
									  (DateFormatSpecifier) eObj,
									  ( def instanceof DateFormatSpecifier ? (DateFormatSpecifier) def
											  : null ),
									  true );
		}
		else if ( eObj instanceof FractionNumberFormatSpecifier )
		{
			writeFractionNumberFormatSpecifier( name,
												(FractionNumberFormatSpecifier) eObj,
												( def instanceof FractionNumberFormatSpecifier ? (FractionNumberFormatSpecifier) def
														: null ),
												true );
		}
		else if ( eObj instanceof JavaDateFormatSpecifier )
		{
			writeJavaDateFormatSpecifier( name,
										  (JavaDateFormatSpecifier) eObj,
										  ( def instanceof JavaDateFormatSpecifier ? (JavaDateFormatSpecifier) def
												  : null ),
										  true );
		}
		else if ( eObj instanceof JavaNumberFormatSpecifier )
		{
			writeJavaNumberFormatSpecifier( name,
											(JavaNumberFormatSpecifier) eObj,
											( def instanceof JavaNumberFormatSpecifier ? (JavaNumberFormatSpecifier) def
													: null ),
											true );
		}
		else if ( eObj instanceof NumberFormatSpecifier )
		{
			writeNumberFormatSpecifier( name,
										(NumberFormatSpecifier) eObj,
										( def instanceof NumberFormatSpecifier ? (NumberFormatSpecifier) def
												: null ),
										true );
		}
		else if ( eObj instanceof StringFormatSpecifier )
		{
			writeStringFormatSpecifier( name,
										(StringFormatSpecifier) eObj,
										( def instanceof StringFormatSpecifier ? (StringFormatSpecifier) def
												: null ),
										true );
		}
		else
		{
			writeFormatSpecifier( name, eObj, def, false );
		}
	}

	private void writeFormatSpecifier( String name, FormatSpecifier eObj,
			FormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		// A specifier of no listed kind is written as a bare entity with no attributes or
		// children.
		xmlWriter.startEntity( name, def != null );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a fraction number format specifier; passes false, so no subtype marker is
	 * written.
	 */
	public void writeFractionNumberFormatSpecifier( String name,
			FractionNumberFormatSpecifier eObj, FractionNumberFormatSpecifier def )
		throws IOException, ChartException
	{
		writeFractionNumberFormatSpecifier( name, eObj, def, false );
	}

	/**
	 * Writes precise, fractionDigits, numerator and delimiter when set and prefix and suffix
	 * whenever non-null, in the order shown.
	 */
	private void writeFractionNumberFormatSpecifier( String name,
			FractionNumberFormatSpecifier eObj,
			FractionNumberFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "FractionNumberFormatSpecifier" );
		}
		if ( def != null )
		{
			if ( eObj.isSetPrecise( ) )
			{
				xmlWriter.writeAttribute( "precise", vc.valueToString( eObj.isPrecise( ) ) );
			}
			if ( eObj.isSetFractionDigits( ) )
			{
				xmlWriter.writeAttribute( "fractionDigits", vc.valueToString( eObj.getFractionDigits( ) ) );
			}
			if ( eObj.isSetNumerator( ) )
			{
				xmlWriter.writeAttribute( "numerator", vc.valueToString( eObj.getNumerator( ) ) );
			}
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.isSetDelimiter( ) )
			{
				xmlWriter.writeAttribute( "delimiter", vc.valueToString( eObj.getDelimiter( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetPrecise( ) )
			{
				xmlWriter.writeAttribute( "precise", vc.valueToString( eObj.isPrecise( ) ) );
			}
			if ( eObj.isSetFractionDigits( ) )
			{
				xmlWriter.writeAttribute( "fractionDigits", vc.valueToString( eObj.getFractionDigits( ) ) );
			}
			if ( eObj.isSetNumerator( ) )
			{
				xmlWriter.writeAttribute( "numerator", vc.valueToString( eObj.getNumerator( ) ) );
			}
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.isSetDelimiter( ) )
			{
				xmlWriter.writeAttribute( "delimiter", vc.valueToString( eObj.getDelimiter( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a gradient; passes false, so no subtype marker is written.
	 */
	public void writeGradient( String name, Gradient eObj, Gradient def )
		throws IOException, ChartException
	{
		writeGradient( name, eObj, def, false );
	}

	/**
	 * Public entry for a pattern image; passes false, so no subtype marker is written.
	 */
	public void writePatternImage( String name, PatternImage eObj, PatternImage def ) throws java.io.IOException,
			ChartException
	{
		writePatternImage( name, eObj, def, false );
	}

	/**
	 * Writes the image attributes and the bitmap, then the fore and back colors as nested color
	 * entities. writeFill and writeImage call it with bSubClass true.
	 */
	private void writePatternImage( String name, PatternImage eObj,
			PatternImage def, boolean bSubClass ) throws java.io.IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "PatternImage" );
		}
		if ( def != null )
		{
			// The default's child values become the defaults for the nested writers. Scalar
			// attributes, by contrast, are written from eObj's own set or null state and are never
			// compared with the default.
			// Features with an isSet check are written only when explicitly set, so an unset
			// feature produces no attribute even if its getter returns a value.
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type",
						vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL",
						vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source",
						vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.isSetBitmap( ) )
			{
				xmlWriter.writeAttribute( "bitmap",
						vc.valueToString( eObj.getBitmap( ) ) );
			}
			// Both colors go through the public writeColorDefinition, which packs each into one
			// _body value.
			writeColorDefinition( "foreColor",
					eObj.getForeColor( ),
					def.getForeColor( ) );
			writeColorDefinition( "backColor",
					eObj.getBackColor( ),
					def.getBackColor( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type",
						vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL",
						vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source",
						vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.isSetBitmap( ) )
			{
				xmlWriter.writeAttribute( "bitmap",
						vc.valueToString( eObj.getBitmap( ) ) );
			}
			writeColorDefinition( "foreColor", eObj.getForeColor( ), null );
			writeColorDefinition( "backColor", eObj.getBackColor( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes each angle of the rotation with a null default. The rotation has no attributes of its
	 * own, so the two branches differ only in the endEntity flag.
	 */
	public void writeRotation3D( String name, Rotation3D eObj, Rotation3D def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			for ( Angle3D element : eObj.getAngles( ) )
			{
				writeAngle3D( "angles", element, null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			for ( Angle3D element : eObj.getAngles( ) )
			{
				writeAngle3D( "angles", element, null );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a script value; passes false, so no subtype marker is written.
	 */
	public void writeScriptValue( String name, ScriptValue eObj,
			ScriptValue def ) throws java.io.IOException, ChartException
	{
		writeScriptValue( name, eObj, def, false );
	}

	/**
	 * Writes the script whenever non-null, then the label. writeActionValue calls it with
	 * bSubClass true, so a script value in an action carries its marker.
	 */
	private void writeScriptValue( String name, ScriptValue eObj,
			ScriptValue def, boolean bSubClass ) throws java.io.IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "ScriptValue" );
		}
		if ( def != null )
		{
			if ( eObj.getScript( ) != null )
			{
				xmlWriter.writeAttribute( "script",
						vc.valueToString( eObj.getScript( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getScript( ) != null )
			{
				xmlWriter.writeAttribute( "script",
						vc.valueToString( eObj.getScript( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a series value; passes false, so no subtype marker is written.
	 */
	public void writeSeriesValue( String name, SeriesValue eObj,
			SeriesValue def ) throws java.io.IOException, ChartException
	{
		writeSeriesValue( name, eObj, def, false );
	}

	/**
	 * Writes the name whenever non-null, then the label. writeActionValue calls it with bSubClass
	 * true.
	 */
	private void writeSeriesValue( String name, SeriesValue eObj,
			SeriesValue def, boolean bSubClass )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "SeriesValue" );
		}
		if ( def != null )
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name",
						vc.valueToString( eObj.getName( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name",
						vc.valueToString( eObj.getName( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes height before width, each only when set; blocks use it for their minimum size.
	 */
	public void writeSize( String name, Size eObj, Size def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetHeight( ) )
			{
				xmlWriter.writeAttribute( "height",
						vc.valueToString( eObj.getHeight( ) ) );
			}
			if ( eObj.isSetWidth( ) )
			{
				xmlWriter.writeAttribute( "width",
						vc.valueToString( eObj.getWidth( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetHeight( ) )
			{
				xmlWriter.writeAttribute( "height",
						vc.valueToString( eObj.getHeight( ) ) );
			}
			if ( eObj.isSetWidth( ) )
			{
				xmlWriter.writeAttribute( "width",
						vc.valueToString( eObj.getWidth( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a string format specifier; passes false, so no subtype marker is written.
	 */
	public void writeStringFormatSpecifier( String name,
			StringFormatSpecifier eObj, StringFormatSpecifier def )
			throws java.io.IOException, ChartException
	{
		writeStringFormatSpecifier( name, eObj, def, false );
	}

	/**
	 * Writes the pattern whenever non-null and nothing nested; writeFormatSpecifier calls it with
	 * bSubClass true.
	 */
	private void writeStringFormatSpecifier( String name,
			StringFormatSpecifier eObj, StringFormatSpecifier def,
			boolean bSubClass ) throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "StringFormatSpecifier" );
		}
		if ( def != null )
		{
			if ( eObj.getPattern( ) != null )
			{
				xmlWriter.writeAttribute( "pattern",
						vc.valueToString( eObj.getPattern( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getPattern( ) != null )
			{
				xmlWriter.writeAttribute( "pattern",
						vc.valueToString( eObj.getPattern( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes no attributes, only the font, the text and background colors, the background image
	 * and the padding, each against the default's matching child when there is one.
	 */
	public void writeStyle( String name, Style eObj, Style def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			writeFontDefinition( "font", eObj.getFont( ), def.getFont( ) );
			writeColorDefinition( "color", eObj.getColor( ), def.getColor( ) );
			writeColorDefinition( "backgroundColor",
					eObj.getBackgroundColor( ),
					def.getBackgroundColor( ) );
			// The background image is dispatched by writeImage, which sends embedded and pattern
			// images to their own writers.
			writeImage( "backgroundImage",
					eObj.getBackgroundImage( ),
					def.getBackgroundImage( ) );
			writeInsets( "padding", eObj.getPadding( ), def.getPadding( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			writeFontDefinition( "font", eObj.getFont( ), null );
			writeColorDefinition( "color", eObj.getColor( ), null );
			writeColorDefinition( "backgroundColor",
					eObj.getBackgroundColor( ),
					null );
			writeImage( "backgroundImage", eObj.getBackgroundImage( ), null );
			writeInsets( "padding", eObj.getPadding( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes the component name when set, then the style; the chart writers call it for each style
	 * map with a null default.
	 */
	public void writeStyleMap( String name, StyleMap eObj, StyleMap def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetComponentName( ) )
			{
				xmlWriter.writeAttribute( "componentName",
						vc.valueToString( eObj.getComponentName( ) ) );
			}
			writeStyle( "style", eObj.getStyle( ), def.getStyle( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetComponentName( ) )
			{
				xmlWriter.writeAttribute( "componentName",
						vc.valueToString( eObj.getComponentName( ) ) );
			}
			writeStyle( "style", eObj.getStyle( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes the text value whenever non-null, then font and color. Used for chart descriptions,
	 * label captions and legend text.
	 */
	public void writeText( String name, Text eObj, Text def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value",
						vc.valueToString( eObj.getValue( ) ) );
			}
			writeFontDefinition( "font", eObj.getFont( ), def.getFont( ) );
			writeColorDefinition( "color", eObj.getColor( ), def.getColor( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value",
						vc.valueToString( eObj.getValue( ) ) );
			}
			writeFontDefinition( "font", eObj.getFont( ), null );
			writeColorDefinition( "color", eObj.getColor( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Packs the horizontal and vertical alignment into one _body attribute, which is left out when
	 * neither is set.
	 */
	public void writeTextAlignment( String name, TextAlignment eObj,
			TextAlignment def ) throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			// Both alignments are written as one "horizontal,vertical" body value
			StringBuffer sbCompact = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetHorizontalAlignment( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getHorizontalAlignment( ) ) );
				bNotEmpty = true;
			}
			// The comma is always appended, so an alignment with only the vertical part set gives
			// a body that starts with a comma, and one with only the horizontal part gives a body
			// that ends with one.
			sbCompact.append( ',' );
			if ( eObj.isSetVerticalAlignment( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getVerticalAlignment( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body",
						sbCompact.toString( ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			StringBuffer sbCompact = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetHorizontalAlignment( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getHorizontalAlignment( ) ) );
				bNotEmpty = true;
			}
			sbCompact.append( ',' );
			if ( eObj.isSetVerticalAlignment( ) )
			{
				sbCompact.append( vc.valueToString( eObj.getVerticalAlignment( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body",
						sbCompact.toString( ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a tooltip value; passes false, so no subtype marker is written.
	 */
	public void writeTooltipValue( String name, TooltipValue eObj,
			TooltipValue def ) throws java.io.IOException, ChartException
	{
		writeTooltipValue( name, eObj, def, false );
	}

	/**
	 * Writes the tooltip text when non-null and the delay when set, then label and format
	 * specifier. writeActionValue calls it with bSubClass true.
	 */
	private void writeTooltipValue( String name, TooltipValue eObj,
			TooltipValue def, boolean bSubClass ) throws java.io.IOException,
			ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "TooltipValue" );
		}
		if ( def != null )
		{
			if ( eObj.getText( ) != null )
			{
				xmlWriter.writeAttribute( "text",
						vc.valueToString( eObj.getText( ) ) );
			}
			if ( eObj.isSetDelay( ) )
			{
				xmlWriter.writeAttribute( "delay",
						vc.valueToString( eObj.getDelay( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			writeFormatSpecifier( "formatSpecifier",
					eObj.getFormatSpecifier( ),
					def.getFormatSpecifier( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getText( ) != null )
			{
				xmlWriter.writeAttribute( "text",
						vc.valueToString( eObj.getText( ) ) );
			}
			if ( eObj.isSetDelay( ) )
			{
				xmlWriter.writeAttribute( "delay",
						vc.valueToString( eObj.getDelay( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			writeFormatSpecifier( "formatSpecifier",
					eObj.getFormatSpecifier( ),
					null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry for a URL value; passes false. writeMultiURLValues uses this entry, so the URL
	 * values it holds carry no subtype marker.
	 */
	public void writeURLValue( String name, URLValue eObj, URLValue def )
			throws java.io.IOException, ChartException
	{
		writeURLValue( name, eObj, def, false );
	}

	/**
	 * Writes six string attributes, each whenever non-null, then the label. writeActionValue calls
	 * it with bSubClass true.
	 */
	private void writeURLValue( String name, URLValue eObj, URLValue def,
			boolean bSubClass ) throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "URLValue" );
		}
		if ( def != null )
		{
			if ( eObj.getBaseUrl( ) != null )
			{
				xmlWriter.writeAttribute( "baseUrl",
						vc.valueToString( eObj.getBaseUrl( ) ) );
			}
			if ( eObj.getTarget( ) != null )
			{
				xmlWriter.writeAttribute( "target",
						vc.valueToString( eObj.getTarget( ) ) );
			}
			if ( eObj.getBaseParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "baseParameterName",
						vc.valueToString( eObj.getBaseParameterName( ) ) );
			}
			if ( eObj.getValueParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "valueParameterName",
						vc.valueToString( eObj.getValueParameterName( ) ) );
			}
			if ( eObj.getSeriesParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "seriesParameterName",
						vc.valueToString( eObj.getSeriesParameterName( ) ) );
			}
			if ( eObj.getTooltip( ) != null )
			{
				xmlWriter.writeAttribute( "tooltip",
						vc.valueToString( eObj.getTooltip( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getBaseUrl( ) != null )
			{
				xmlWriter.writeAttribute( "baseUrl",
						vc.valueToString( eObj.getBaseUrl( ) ) );
			}
			if ( eObj.getTarget( ) != null )
			{
				xmlWriter.writeAttribute( "target",
						vc.valueToString( eObj.getTarget( ) ) );
			}
			if ( eObj.getBaseParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "baseParameterName",
						vc.valueToString( eObj.getBaseParameterName( ) ) );
			}
			if ( eObj.getValueParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "valueParameterName",
						vc.valueToString( eObj.getValueParameterName( ) ) );
			}
			if ( eObj.getSeriesParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "seriesParameterName",
						vc.valueToString( eObj.getSeriesParameterName( ) ) );
			}
			if ( eObj.getTooltip( ) != null )
			{
				xmlWriter.writeAttribute( "tooltip",
						vc.valueToString( eObj.getTooltip( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Public entry used for every nested color in this class; it passes bSubClass false.
	 */
	public void writeColorDefinition( String name, ColorDefinition eObj, ColorDefinition def )
		throws IOException, ChartException
	{
		writeColorDefinition( name, eObj, def, false );
	}

	/**
	 * Writes a dial chart: the fields of a chart without axes, then dial superimposition.
	 */
	private void writeDialChart( String name, DialChart eObj, DialChart def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		// Unlike the chart writers above, this one runs a single sequence of writes for both cases
		// and picks each child default with def == null ? null : ..., which gives the same result
		// as two branches.
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DialChart" );
		}
		if ( eObj.isSetVersion( ) )
		{
			xmlWriter.writeAttribute( "version", vc.valueToString( eObj.getVersion( ) ) );
		}
		if ( eObj.getType( ) != null )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		if ( eObj.getSubType( ) != null )
		{
			xmlWriter.writeAttribute( "subType", vc.valueToString( eObj.getSubType( ) ) );
		}
		if ( eObj.isSetDimension( ) )
		{
			xmlWriter.writeAttribute( "dimension", vc.valueToString( eObj.getDimension( ) ) );
		}
		if ( eObj.getScript( ) != null )
		{
			xmlWriter.writeAttribute( "script", vc.valueToString( eObj.getScript( ) ) );
		}
		if ( eObj.getUnits( ) != null )
		{
			xmlWriter.writeAttribute( "units", vc.valueToString( eObj.getUnits( ) ) );
		}
		if ( eObj.isSetSeriesThickness( ) )
		{
			xmlWriter.writeAttribute( "seriesThickness", vc.valueToString( eObj.getSeriesThickness( ) ) );
		}
		if ( eObj.isSetGridColumnCount( ) )
		{
			xmlWriter.writeAttribute( "gridColumnCount", vc.valueToString( eObj.getGridColumnCount( ) ) );
		}
		if ( eObj.isSetMinSlice( ) )
		{
			xmlWriter.writeAttribute( "minSlice", vc.valueToString( eObj.getMinSlice( ) ) );
		}
		if ( eObj.isSetMinSlicePercent( ) )
		{
			xmlWriter.writeAttribute( "minSlicePercent", vc.valueToString( eObj.isMinSlicePercent( ) ) );
		}
		if ( eObj.getMinSliceLabel( ) != null )
		{
			xmlWriter.writeAttribute( "minSliceLabel", vc.valueToString( eObj.getMinSliceLabel( ) ) );
		}
		if ( eObj.isSetCoverage( ) )
		{
			xmlWriter.writeAttribute( "coverage", vc.valueToString( eObj.getCoverage( ) ) );
		}
		// dialSuperimposition is the one attribute a dial chart adds to those of a chart without
		// axes, and it is written only when set.
		if ( eObj.isSetDialSuperimposition( ) )
		{
			xmlWriter.writeAttribute( "dialSuperimposition", vc.valueToString( eObj.isDialSuperimposition( ) ) );
		}
		writeText( "description", eObj.getDescription( ), def == null ? null : def.getDescription( ) );
		writeBlock( "block", eObj.getBlock( ), def == null ? null : def.getBlock( ) );
		for ( ExtendedProperty element : eObj.getExtendedProperties( ) )
		{
			writeExtendedProperty( "extendedProperties", element, null );
		}
		writeSampleData( "sampleData", eObj.getSampleData( ), def == null ? null : def.getSampleData( ) );
		for ( StyleMap element : eObj.getStyles( ) )
		{
			writeStyleMap( "styles", element, null );
		}
		writeInteractivity( "interactivity", eObj.getInteractivity( ), def == null ? null : def.getInteractivity( ) );
		writeLabel( "emptyMessage", eObj.getEmptyMessage( ), def == null ? null : def.getEmptyMessage( ) );
		// id++ sits in the non-null arm of the conditional, so it advances only when def is
		// non-null; without a default every definition gets null and the counter stays at 0.
		int id = 0;
		for ( SeriesDefinition element : eObj.getSeriesDefinitions( ) )
		{
			writeSeriesDefinition( "seriesDefinitions", element, def == null ? null
					: ActuateChartSerializerValueProvider.defSeriesDefinition( id++ ) );
		}
		// The closing flag is recomputed from def, matching the one given to startEntity.
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes type, direction, cyclic and transparency when set, then the start and end colors, in
	 * one sequence for both the default and no-default case.
	 */
	private void writeGradient( String name, Gradient eObj, Gradient def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "Gradient" );
		}
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		if ( eObj.isSetDirection( ) )
		{
			xmlWriter.writeAttribute( "direction", vc.valueToString( eObj.getDirection( ) ) );
		}
		if ( eObj.isSetCyclic( ) )
		{
			xmlWriter.writeAttribute( "cyclic", vc.valueToString( eObj.isCyclic( ) ) );
		}
		if ( eObj.isSetTransparency( ) )
		{
			xmlWriter.writeAttribute( "transparency", vc.valueToString( eObj.getTransparency( ) ) );
		}
		// Each color meets the default's matching color only when def exists.
		writeColorDefinition( "startColor", eObj.getStartColor( ), def == null ? null : def.getStartColor( ) );
		writeColorDefinition( "endColor", eObj.getEndColor( ), def == null ? null : def.getEndColor( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the fields of an area series, the same as those of a line series.
	 */
	public void writeAreaSeries( String name, AreaSeries eObj, AreaSeries def )
		throws IOException, ChartException
	{
		// A difference series is sent to its own writer with the provider's default and a subtype
		// marker; def is ignored on that path.
		if ( eObj instanceof DifferenceSeries )
		{
			writeDifferenceSeries( name, (DifferenceSeries) eObj, ActuateChartSerializerValueProvider.defDifferenceSeries( ), true );
		}
		else
		{
			writeAreaSeries( name, eObj, def, false );
		}
	}

	/**
	 * Follows the line series sequence in one run of writes, picking each child default as def ==
	 * null ? null : def's matching child.
	 */
	private void writeAreaSeries( String name, AreaSeries eObj, AreaSeries def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "AreaSeries" );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		if ( eObj.getSeriesIdentifier( ) != null )
		{
			xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
		}
		if ( eObj.isSetLabelPosition( ) )
		{
			xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
		}
		if ( eObj.isSetStacked( ) )
		{
			xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
		}
		if ( eObj.isSetTranslucent( ) )
		{
			xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
		}
		if ( eObj.isSetPaletteLineColor( ) )
		{
			xmlWriter.writeAttribute( "paletteLineColor", vc.valueToString( eObj.isPaletteLineColor( ) ) );
		}
		if ( eObj.isSetCurve( ) )
		{
			xmlWriter.writeAttribute( "curve", vc.valueToString( eObj.isCurve( ) ) );
		}
		if ( eObj.isSetConnectMissingValue( ) )
		{
			xmlWriter.writeAttribute( "connectMissingValue", vc.valueToString( eObj.isConnectMissingValue( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		for ( Query element : eObj.getDataDefinition( ) )
		{
			writeQuery( "dataDefinition", element, null );
		}
		writeDataPoint( "dataPoint", eObj.getDataPoint( ), def == null ? null : def.getDataPoint( ) );
		for ( Map.Entry<String, DataSet> element : eObj.getDataSets( ) )
		{
			writeEStringToDataSetMapEntry( "dataSets", element );
		}
		for ( Trigger element : eObj.getTriggers( ) )
		{
			writeTrigger( "triggers", element, null );
		}
		writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def == null ? null : def.getCurveFitting( ) );
		writeCursor( "cursor", eObj.getCursor( ), def == null ? null : def.getCursor( ) );
		for ( Marker element : eObj.getMarkers( ) )
		{
			writeMarker( "markers", element, null );
		}
		writeMarker( "marker", eObj.getMarker( ), def == null ? null : def.getMarker( ) );
		writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), def == null ? null : def.getLineAttributes( ) );
		writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def == null ? null : def.getShadowColor( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a bar series; passes false, so no subtype marker is written.
	 */
	public void writeBarSeries( String name, BarSeries eObj, BarSeries def )
		throws IOException, ChartException
	{
		writeBarSeries( name, eObj, def, false );
	}

	/**
	 * Writes the series fields, then the riser type and the riser outline.
	 */
	private void writeBarSeries( String name, BarSeries eObj, BarSeries def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "BarSeries" );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		if ( eObj.getSeriesIdentifier( ) != null )
		{
			xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
		}
		if ( eObj.isSetLabelPosition( ) )
		{
			xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
		}
		if ( eObj.isSetStacked( ) )
		{
			xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
		}
		if ( eObj.isSetTranslucent( ) )
		{
			xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
		}
		// riser is the only attribute a bar series adds; it comes after translucent, so all
		// attributes still precede the label entity.
		if ( eObj.isSetRiser( ) )
		{
			xmlWriter.writeAttribute( "riser", vc.valueToString( eObj.getRiser( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		for ( Query element : eObj.getDataDefinition( ) )
		{
			writeQuery( "dataDefinition", element, null );
		}
		writeDataPoint( "dataPoint", eObj.getDataPoint( ), def == null ? null : def.getDataPoint( ) );
		for ( Map.Entry<String, DataSet> element : eObj.getDataSets( ) )
		{
			writeEStringToDataSetMapEntry( "dataSets", element );
		}
		for ( Trigger element : eObj.getTriggers( ) )
		{
			writeTrigger( "triggers", element, null );
		}
		writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def == null ? null : def.getCurveFitting( ) );
		writeCursor( "cursor", eObj.getCursor( ), def == null ? null : def.getCursor( ) );
		// riserOutline is written after the cursor, as the last child.
		writeColorDefinition( "riserOutline", eObj.getRiserOutline( ), def == null ? null : def.getRiserOutline( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a bubble series; passes false, so no subtype marker is written.
	 */
	public void writeBubbleSeries( String name, BubbleSeries eObj, BubbleSeries def )
		throws IOException, ChartException
	{
		writeBubbleSeries( name, eObj, def, false );
	}

	/**
	 * Writes the line series fields, then the acceleration line and its orientation.
	 */
	private void writeBubbleSeries( String name, BubbleSeries eObj, BubbleSeries def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "BubbleSeries" );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		if ( eObj.getSeriesIdentifier( ) != null )
		{
			xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( eObj.getSeriesIdentifier( ) ) );
		}
		if ( eObj.isSetLabelPosition( ) )
		{
			xmlWriter.writeAttribute( "labelPosition", vc.valueToString( eObj.getLabelPosition( ) ) );
		}
		if ( eObj.isSetStacked( ) )
		{
			xmlWriter.writeAttribute( "stacked", vc.valueToString( eObj.isStacked( ) ) );
		}
		if ( eObj.isSetTranslucent( ) )
		{
			xmlWriter.writeAttribute( "translucent", vc.valueToString( eObj.isTranslucent( ) ) );
		}
		if ( eObj.isSetPaletteLineColor( ) )
		{
			xmlWriter.writeAttribute( "paletteLineColor", vc.valueToString( eObj.isPaletteLineColor( ) ) );
		}
		if ( eObj.isSetCurve( ) )
		{
			xmlWriter.writeAttribute( "curve", vc.valueToString( eObj.isCurve( ) ) );
		}
		if ( eObj.isSetConnectMissingValue( ) )
		{
			xmlWriter.writeAttribute( "connectMissingValue", vc.valueToString( eObj.isConnectMissingValue( ) ) );
		}
		// accOrientation follows the line series flags and is written only when set.
		if ( eObj.isSetAccOrientation( ) )
		{
			xmlWriter.writeAttribute( "accOrientation", vc.valueToString( eObj.getAccOrientation( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		for ( Query element : eObj.getDataDefinition( ) )
		{
			writeQuery( "dataDefinition", element, null );
		}
		writeDataPoint( "dataPoint", eObj.getDataPoint( ), def == null ? null : def.getDataPoint( ) );
		for ( Map.Entry<String, DataSet> element : eObj.getDataSets( ) )
		{
			writeEStringToDataSetMapEntry( "dataSets", element );
		}
		for ( Trigger element : eObj.getTriggers( ) )
		{
			writeTrigger( "triggers", element, null );
		}
		writeCurveFitting( "curveFitting", eObj.getCurveFitting( ), def == null ? null : def.getCurveFitting( ) );
		writeCursor( "cursor", eObj.getCursor( ), def == null ? null : def.getCursor( ) );
		for ( Marker element : eObj.getMarkers( ) )
		{
			writeMarker( "markers", element, null );
		}
		writeMarker( "marker", eObj.getMarker( ), def == null ? null : def.getMarker( ) );
		writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ), def == null ? null : def.getLineAttributes( ) );
		writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def == null ? null : def.getShadowColor( ) );
		// accLineAttributes is the last child, after shadowColor.
		writeLineAttributes( "accLineAttributes", eObj.getAccLineAttributes( ), def == null ? null : def.getAccLineAttributes( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a title block; passes false, so no subtype marker is written.
	 */
	public void writeTitleBlock( String name, TitleBlock eObj, TitleBlock def )
		throws IOException, ChartException
	{
		writeTitleBlock( name, eObj, def, false );
	}

	/**
	 * Writes the block fields and the auto flag of a title block, then its label.
	 */
	private void writeTitleBlock( String name, TitleBlock eObj, TitleBlock def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "TitleBlock" );
		}
		if ( eObj.isSetAnchor( ) )
		{
			xmlWriter.writeAttribute( "anchor", vc.valueToString( eObj.getAnchor( ) ) );
		}
		if ( eObj.isSetStretch( ) )
		{
			xmlWriter.writeAttribute( "stretch", vc.valueToString( eObj.getStretch( ) ) );
		}
		if ( eObj.isSetRow( ) )
		{
			xmlWriter.writeAttribute( "row", vc.valueToString( eObj.getRow( ) ) );
		}
		if ( eObj.isSetColumn( ) )
		{
			xmlWriter.writeAttribute( "column", vc.valueToString( eObj.getColumn( ) ) );
		}
		if ( eObj.isSetRowspan( ) )
		{
			xmlWriter.writeAttribute( "rowspan", vc.valueToString( eObj.getRowspan( ) ) );
		}
		if ( eObj.isSetColumnspan( ) )
		{
			xmlWriter.writeAttribute( "columnspan", vc.valueToString( eObj.getColumnspan( ) ) );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		if ( eObj.isSetWidthHint( ) )
		{
			xmlWriter.writeAttribute( "widthHint", vc.valueToString( eObj.getWidthHint( ) ) );
		}
		if ( eObj.isSetHeightHint( ) )
		{
			xmlWriter.writeAttribute( "heightHint", vc.valueToString( eObj.getHeightHint( ) ) );
		}
		// auto follows the nine block attributes and is written only when set.
		if ( eObj.isSetAuto( ) )
		{
			xmlWriter.writeAttribute( "auto", vc.valueToString( eObj.isAuto( ) ) );
		}
		// Children always get null here, even when def is set, and no ordered list is opened,
		// unlike writeBlock.
		for ( Block element : eObj.getChildren( ) )
		{
			writeBlock( "children", element, null );
		}
		writeBounds( "bounds", eObj.getBounds( ), def == null ? null : def.getBounds( ) );
		writeInsets( "insets", eObj.getInsets( ), def == null ? null : def.getInsets( ) );
		writeSize( "minSize", eObj.getMinSize( ), def == null ? null : def.getMinSize( ) );
		writeLineAttributes( "outline", eObj.getOutline( ), def == null ? null : def.getOutline( ) );
		writeFill( "background", eObj.getBackground( ), def == null ? null : def.getBackground( ) );
		for ( Trigger element : eObj.getTriggers( ) )
		{
			writeTrigger( "triggers", element, null );
		}
		writeCursor( "cursor", eObj.getCursor( ), def == null ? null : def.getCursor( ) );
		// The label is the last child, after the cursor, as in writeLabelBlock.
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a plot; passes false, so no subtype marker is written.
	 */
	public void writePlot( String name, Plot eObj, Plot def )
		throws IOException, ChartException
	{
		writePlot( name, eObj, def, false );
	}

	/**
	 * Writes the block fields of the plot, its spacings and its client area.
	 */
	private void writePlot( String name, Plot eObj, Plot def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "Plot" );
		}
		if ( eObj.isSetAnchor( ) )
		{
			xmlWriter.writeAttribute( "anchor", vc.valueToString( eObj.getAnchor( ) ) );
		}
		if ( eObj.isSetStretch( ) )
		{
			xmlWriter.writeAttribute( "stretch", vc.valueToString( eObj.getStretch( ) ) );
		}
		if ( eObj.isSetRow( ) )
		{
			xmlWriter.writeAttribute( "row", vc.valueToString( eObj.getRow( ) ) );
		}
		if ( eObj.isSetColumn( ) )
		{
			xmlWriter.writeAttribute( "column", vc.valueToString( eObj.getColumn( ) ) );
		}
		if ( eObj.isSetRowspan( ) )
		{
			xmlWriter.writeAttribute( "rowspan", vc.valueToString( eObj.getRowspan( ) ) );
		}
		if ( eObj.isSetColumnspan( ) )
		{
			xmlWriter.writeAttribute( "columnspan", vc.valueToString( eObj.getColumnspan( ) ) );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		if ( eObj.isSetWidthHint( ) )
		{
			xmlWriter.writeAttribute( "widthHint", vc.valueToString( eObj.getWidthHint( ) ) );
		}
		if ( eObj.isSetHeightHint( ) )
		{
			xmlWriter.writeAttribute( "heightHint", vc.valueToString( eObj.getHeightHint( ) ) );
		}
		// The horizontal and vertical spacing follow the block attributes, each only when set.
		if ( eObj.isSetHorizontalSpacing( ) )
		{
			xmlWriter.writeAttribute( "horizontalSpacing", vc.valueToString( eObj.getHorizontalSpacing( ) ) );
		}
		if ( eObj.isSetVerticalSpacing( ) )
		{
			xmlWriter.writeAttribute( "verticalSpacing", vc.valueToString( eObj.getVerticalSpacing( ) ) );
		}
		// Children get null whether or not def is set, and no ordered list is opened.
		for ( Block element : eObj.getChildren( ) )
		{
			writeBlock( "children", element, null );
		}
		writeBounds( "bounds", eObj.getBounds( ), def == null ? null : def.getBounds( ) );
		writeInsets( "insets", eObj.getInsets( ), def == null ? null : def.getInsets( ) );
		writeSize( "minSize", eObj.getMinSize( ), def == null ? null : def.getMinSize( ) );
		writeLineAttributes( "outline", eObj.getOutline( ), def == null ? null : def.getOutline( ) );
		writeFill( "background", eObj.getBackground( ), def == null ? null : def.getBackground( ) );
		for ( Trigger element : eObj.getTriggers( ) )
		{
			writeTrigger( "triggers", element, null );
		}
		writeCursor( "cursor", eObj.getCursor( ), def == null ? null : def.getCursor( ) );
		// The client area is the last child and meets the default's client area when def exists.
		writeClientArea( "clientArea", eObj.getClientArea( ), def == null ? null : def.getClientArea( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a date-time data set; passes false, so no subtype marker is written.
	 */
	public void writeDateTimeDataSet( String name, DateTimeDataSet eObj, DateTimeDataSet def )
		throws IOException, ChartException
	{
		writeDateTimeDataSet( name, eObj, def, false );
	}

	private void writeDateTimeDataSet( String name, DateTimeDataSet eObj, DateTimeDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DateTimeDataSet" );
		}
		// Writes only the values attribute when non-null; writeDataSet calls this with bSubClass
		// true, so the DateTimeDataSet marker comes first.
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeDifferenceDataSet( String name, DifferenceDataSet eObj, DifferenceDataSet def )
		throws IOException, ChartException
	{
		writeDifferenceDataSet( name, eObj, def, false );
	}

	/**
	 * Same form as the other data set writers: the values attribute, converted by vc, and nothing
	 * nested.
	 */
	private void writeDifferenceDataSet( String name, DifferenceDataSet eObj, DifferenceDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DifferenceDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeGanttDataSet( String name, GanttDataSet eObj, GanttDataSet def )
		throws IOException, ChartException
	{
		writeGanttDataSet( name, eObj, def, false );
	}

	/**
	 * Same form as the other data set writers: the values attribute when non-null and nothing
	 * nested.
	 */
	private void writeGanttDataSet( String name, GanttDataSet eObj, GanttDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "GanttDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeNullDataSet( String name, NullDataSet eObj, NullDataSet def )
		throws IOException, ChartException
	{
		writeNullDataSet( name, eObj, def, false );
	}

	/**
	 * A null data set object is handled above; a data set with null values still yields its
	 * entity, with no values attribute.
	 */
	private void writeNullDataSet( String name, NullDataSet eObj, NullDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "NullDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeNumberDataSet( String name, NumberDataSet eObj, NumberDataSet def )
		throws IOException, ChartException
	{
		writeNumberDataSet( name, eObj, def, false );
	}

	/**
	 * Same form as the other data set writers: the values attribute when non-null and nothing
	 * nested.
	 */
	private void writeNumberDataSet( String name, NumberDataSet eObj, NumberDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "NumberDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeStockDataSet( String name, StockDataSet eObj, StockDataSet def )
		throws IOException, ChartException
	{
		writeStockDataSet( name, eObj, def, false );
	}

	/**
	 * Same form as the other data set writers: the values attribute when non-null and nothing
	 * nested.
	 */
	private void writeStockDataSet( String name, StockDataSet eObj, StockDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "StockDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	public void writeTextDataSet( String name, TextDataSet eObj, TextDataSet def )
		throws IOException, ChartException
	{
		writeTextDataSet( name, eObj, def, false );
	}

	/**
	 * Same form as the other data set writers: the values attribute when non-null and nothing
	 * nested.
	 */
	private void writeTextDataSet( String name, TextDataSet eObj, TextDataSet def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "TextDataSet" );
		}
		if ( eObj.getValues( ) != null )
		{
			xmlWriter.writeAttribute( "values", vc.valueToString( eObj.getValues( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a number data element; passes false, so no subtype marker is written.
	 */
	public void writeNumberDataElement( String name, NumberDataElement eObj, NumberDataElement def )
		throws IOException, ChartException
	{
		writeNumberDataElement( name, eObj, def, false );
	}

	private void writeNumberDataElement( String name, NumberDataElement eObj, NumberDataElement def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "NumberDataElement" );
		}
		// value has an isSet test, so an unset number writes no attribute, while the big number
		// writer tests its value for null instead.
		if ( eObj.isSetValue( ) )
		{
			xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a multiple actions object; passes false, so no subtype marker is written.
	 */
	public void writeMultipleActions( String name, MultipleActions eObj, MultipleActions def )
		throws IOException, ChartException
	{
		writeMultipleActions( name, eObj, def, false );
	}

	/**
	 * Writes the action type and value, then the actions and properties it holds.
	 */
	private void writeMultipleActions( String name, MultipleActions eObj, MultipleActions def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "MultipleActions" );
		}
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		// The action value meets the default's value only when def exists; the actions list and
		// properties map are written element by element with no default.
		writeActionValue( "value", eObj.getValue( ), def == null ? null : def.getValue( ) );
		for ( Action element : eObj.getActions( ) )
		{
			// Nested actions go through the public writeAction, so a MultipleActions inside
			// another is dispatched and tagged again.
			writeAction( "actions", element, null );
		}
		for ( Map.Entry<String, String> element : eObj.getPropertiesMap( ) )
		{
			writeEStringToStringMapEntry( "propertiesMap", element );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a multiple fill; passes false, so no subtype marker is written.
	 */
	public void writeMultipleFill( String name, MultipleFill eObj, MultipleFill def )
		throws IOException, ChartException
	{
		writeMultipleFill( name, eObj, def, false );
	}

	/**
	 * Writes the fill type when set, then each fill through the public writeFill, so each fill is
	 * dispatched by its own kind and may itself be a multiple fill.
	 */
	private void writeMultipleFill( String name, MultipleFill eObj, MultipleFill def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "MultipleFill" );
		}
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		for ( Fill element : eObj.getFills( ) )
		{
			writeFill( "fills", element, null );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Embedded and pattern images go to their own writers, marked with their sub type.
	 */
	public void writeImage( String name, Image eObj, Image def )
		throws IOException, ChartException
	{
		// EmbeddedImage is tested first, then PatternImage; any other image, or null, goes to the
		// private writer.
		if ( eObj instanceof EmbeddedImage )
		{
			writeEmbeddedImage( name, (EmbeddedImage) eObj, ( def instanceof EmbeddedImage ? (EmbeddedImage) def : null ), true );
		}
		else if ( eObj instanceof PatternImage )
		{
			writePatternImage( name, (PatternImage) eObj, ( def instanceof PatternImage ? (PatternImage) def : null ), true );
		}
		else
		{
			writeImage( name, eObj, def, false );
		}
	}

	/**
	 * Writes type and source when set and uRL when non-null: the attributes the embedded and
	 * pattern image writers also begin with.
	 */
	private void writeImage( String name, Image eObj, Image def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "Image" );
		}
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		if ( eObj.getURL( ) != null )
		{
			xmlWriter.writeAttribute( "uRL", vc.valueToString( eObj.getURL( ) ) );
		}
		if ( eObj.isSetSource( ) )
		{
			xmlWriter.writeAttribute( "source", vc.valueToString( eObj.getSource( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a Java date format specifier; passes false, so no subtype marker is
	 * written.
	 */
	public void writeJavaDateFormatSpecifier( String name, JavaDateFormatSpecifier eObj, JavaDateFormatSpecifier def )
		throws IOException, ChartException
	{
		writeJavaDateFormatSpecifier( name, eObj, def, false );
	}

	private void writeJavaDateFormatSpecifier( String name, JavaDateFormatSpecifier eObj, JavaDateFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "JavaDateFormatSpecifier" );
		}
		// The pattern is the only content and is written whenever non-null.
		if ( eObj.getPattern( ) != null )
		{
			xmlWriter.writeAttribute( "pattern", vc.valueToString( eObj.getPattern( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a Java number format specifier; passes false, so no subtype marker is
	 * written.
	 */
	public void writeJavaNumberFormatSpecifier( String name, JavaNumberFormatSpecifier eObj, JavaNumberFormatSpecifier def )
		throws IOException, ChartException
	{
		writeJavaNumberFormatSpecifier( name, eObj, def, false );
	}

	private void writeJavaNumberFormatSpecifier( String name, JavaNumberFormatSpecifier eObj, JavaNumberFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "JavaNumberFormatSpecifier" );
		}
		// Writes the pattern when non-null and the multiplier when set.
		if ( eObj.getPattern( ) != null )
		{
			xmlWriter.writeAttribute( "pattern", vc.valueToString( eObj.getPattern( ) ) );
		}
		if ( eObj.isSetMultiplier( ) )
		{
			xmlWriter.writeAttribute( "multiplier", vc.valueToString( eObj.getMultiplier( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a number format specifier; passes false, so no subtype marker is written.
	 */
	public void writeNumberFormatSpecifier( String name, NumberFormatSpecifier eObj, NumberFormatSpecifier def )
		throws IOException, ChartException
	{
		writeNumberFormatSpecifier( name, eObj, def, false );
	}

	private void writeNumberFormatSpecifier( String name, NumberFormatSpecifier eObj, NumberFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "NumberFormatSpecifier" );
		}
		// prefix and suffix are written whenever non-null, multiplier and fractionDigits only when
		// set.
		if ( eObj.getPrefix( ) != null )
		{
			xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
		}
		if ( eObj.getSuffix( ) != null )
		{
			xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
		}
		if ( eObj.isSetMultiplier( ) )
		{
			xmlWriter.writeAttribute( "multiplier", vc.valueToString( eObj.getMultiplier( ) ) );
		}
		if ( eObj.isSetFractionDigits( ) )
		{
			xmlWriter.writeAttribute( "fractionDigits", vc.valueToString( eObj.getFractionDigits( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Each kind of action value goes to its own writer, marked with its sub type.
	 */
	public void writeActionValue( String name, ActionValue eObj, ActionValue def )
		throws IOException, ChartException
	{
		// Seven kinds are tested in this order and the first match wins; a default is kept only
		// when of the same kind. Any other value, or null, reaches the private writer.
		if ( eObj instanceof AccessibilityValue )
		{
			writeAccessibilityValue( name, (AccessibilityValue) eObj, ( def instanceof AccessibilityValue ? (AccessibilityValue) def : null ), true );
		}
		else if ( eObj instanceof CallBackValue )
		{
			writeCallBackValue( name, (CallBackValue) eObj, ( def instanceof CallBackValue ? (CallBackValue) def : null ), true );
		}
		else if ( eObj instanceof MultiURLValues )
		{
			writeMultiURLValues( name, (MultiURLValues) eObj, ( def instanceof MultiURLValues ? (MultiURLValues) def : null ), true );
		}
		else if ( eObj instanceof ScriptValue )
		{
			writeScriptValue( name, (ScriptValue) eObj, ( def instanceof ScriptValue ? (ScriptValue) def : null ), true );
		}
		else if ( eObj instanceof SeriesValue )
		{
			writeSeriesValue( name, (SeriesValue) eObj, ( def instanceof SeriesValue ? (SeriesValue) def : null ), true );
		}
		else if ( eObj instanceof TooltipValue )
		{
			writeTooltipValue( name, (TooltipValue) eObj, ( def instanceof TooltipValue ? (TooltipValue) def : null ), true );
		}
		else if ( eObj instanceof URLValue )
		{
			writeURLValue( name, (URLValue) eObj, ( def instanceof URLValue ? (URLValue) def : null ), true );
		}
		else
		{
			writeActionValue( name, eObj, def, false );
		}
	}

	private void writeActionValue( String name, ActionValue eObj, ActionValue def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "ActionValue" );
		}
		// A value of no listed kind is written with its label only.
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for an accessibility value; passes false, so no subtype marker is written.
	 */
	public void writeAccessibilityValue( String name, AccessibilityValue eObj, AccessibilityValue def )
		throws IOException, ChartException
	{
		writeAccessibilityValue( name, eObj, def, false );
	}

	private void writeAccessibilityValue( String name, AccessibilityValue eObj, AccessibilityValue def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "AccessibilityValue" );
		}
		// text and accessibility are written whenever non-null, then the label.
		if ( eObj.getText( ) != null )
		{
			xmlWriter.writeAttribute( "text", vc.valueToString( eObj.getText( ) ) );
		}
		if ( eObj.getAccessibility( ) != null )
		{
			xmlWriter.writeAttribute( "accessibility", vc.valueToString( eObj.getAccessibility( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a callback value; passes false, so no subtype marker is written.
	 */
	public void writeCallBackValue( String name, CallBackValue eObj, CallBackValue def )
		throws IOException, ChartException
	{
		writeCallBackValue( name, eObj, def, false );
	}

	private void writeCallBackValue( String name, CallBackValue eObj, CallBackValue def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "CallBackValue" );
		}
		// The identifier is written whenever non-null, then the label.
		if ( eObj.getIdentifier( ) != null )
		{
			xmlWriter.writeAttribute( "identifier", vc.valueToString( eObj.getIdentifier( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a multi-URL value; passes false, so no subtype marker is written.
	 */
	public void writeMultiURLValues( String name, MultiURLValues eObj, MultiURLValues def )
		throws IOException, ChartException
	{
		writeMultiURLValues( name, eObj, def, false );
	}

	private void writeMultiURLValues( String name, MultiURLValues eObj, MultiURLValues def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "MultiURLValues" );
		}
		// Writes the tooltip when non-null, then the label, each URL value with a null default and
		// each property map entry.
		if ( eObj.getTooltip( ) != null )
		{
			xmlWriter.writeAttribute( "tooltip", vc.valueToString( eObj.getTooltip( ) ) );
		}
		writeLabel( "label", eObj.getLabel( ), def == null ? null : def.getLabel( ) );
		for ( URLValue element : eObj.getURLValues( ) )
		{
			writeURLValue( "uRLValues", element, null );
		}
		for ( Map.Entry<String, String> element : eObj.getPropertiesMap( ) )
		{
			writeEStringToStringMapEntry( "propertiesMap", element );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * A 3D location goes to its own writer, marked with its sub type.
	 */
	public void writeLocation( String name, Location eObj, Location def )
		throws IOException, ChartException
	{
		// A 3D location goes to its own writer with a subtype marker, keeping the default only
		// when it is also 3D; anything else goes to the private writer.
		if ( eObj instanceof Location3D )
		{
			writeLocation3D( name, (Location3D) eObj, ( def instanceof Location3D ? (Location3D) def : null ), true );
		}
		else
		{
			writeLocation( name, eObj, def, false );
		}
	}

	private void writeLocation( String name, Location eObj, Location def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "Location" );
		}
		// x and y are each written only when set.
		if ( eObj.isSetX( ) )
		{
			xmlWriter.writeAttribute( "x", vc.valueToString( eObj.getX( ) ) );
		}
		if ( eObj.isSetY( ) )
		{
			xmlWriter.writeAttribute( "y", vc.valueToString( eObj.getY( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Public entry for a 3D location; passes false, so no subtype marker is written.
	 */
	public void writeLocation3D( String name, Location3D eObj, Location3D def )
		throws IOException, ChartException
	{
		writeLocation3D( name, eObj, def, false );
	}

	private void writeLocation3D( String name, Location3D eObj, Location3D def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "Location3D" );
		}
		// x, y and z are each written only when set.
		if ( eObj.isSetX( ) )
		{
			xmlWriter.writeAttribute( "x", vc.valueToString( eObj.getX( ) ) );
		}
		if ( eObj.isSetY( ) )
		{
			xmlWriter.writeAttribute( "y", vc.valueToString( eObj.getY( ) ) );
		}
		if ( eObj.isSetZ( ) )
		{
			xmlWriter.writeAttribute( "z", vc.valueToString( eObj.getZ( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the three angles and the type, each only when set; in this class writeRotation3D is
	 * the only caller, and it always passes null.
	 */
	public void writeAngle3D( String name, Angle3D eObj, Angle3D def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetXAngle( ) )
		{
			xmlWriter.writeAttribute( "xAngle", vc.valueToString( eObj.getXAngle( ) ) );
		}
		if ( eObj.isSetYAngle( ) )
		{
			xmlWriter.writeAttribute( "yAngle", vc.valueToString( eObj.getYAngle( ) ) );
		}
		if ( eObj.isSetZAngle( ) )
		{
			xmlWriter.writeAttribute( "zAngle", vc.valueToString( eObj.getZAngle( ) ) );
		}
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the origin type when set, then the value as a data element dispatched by its runtime
	 * type.
	 */
	public void writeAxisOrigin( String name, AxisOrigin eObj, AxisOrigin def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		writeDataElement( "value", eObj.getValue( ), def == null ? null : def.getValue( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes enable and legendBehavior, each only when set, and nothing nested.
	 */
	public void writeInteractivity( String name, Interactivity eObj, Interactivity def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetEnable( ) )
		{
			xmlWriter.writeAttribute( "enable", vc.valueToString( eObj.isEnable( ) ) );
		}
		if ( eObj.isSetLegendBehavior( ) )
		{
			xmlWriter.writeAttribute( "legendBehavior", vc.valueToString( eObj.getLegendBehavior( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes style, thickness and visible when set, then the line color as one compact body value.
	 */
	public void writeLineAttributes( String name, LineAttributes eObj, LineAttributes def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetStyle( ) )
		{
			xmlWriter.writeAttribute( "style", vc.valueToString( eObj.getStyle( ) ) );
		}
		if ( eObj.isSetThickness( ) )
		{
			xmlWriter.writeAttribute( "thickness", vc.valueToString( eObj.getThickness( ) ) );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		writeColorDefinition( "color", eObj.getColor( ), def == null ? null : def.getColor( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes type, size and visible when set, then fill, icon palette and outline.
	 */
	public void writeMarker( String name, Marker eObj, Marker def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		if ( eObj.isSetSize( ) )
		{
			xmlWriter.writeAttribute( "size", vc.valueToString( eObj.getSize( ) ) );
		}
		if ( eObj.isSetVisible( ) )
		{
			xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
		}
		writeFill( "fill", eObj.getFill( ), def == null ? null : def.getFill( ) );
		// The icon palette goes through writePalette, which pairs entries with the default's
		// entries when a default exists.
		writePalette( "iconPalette", eObj.getIconPalette( ), def == null ? null : def.getIconPalette( ) );
		writeLineAttributes( "outline", eObj.getOutline( ), def == null ? null : def.getOutline( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes dataSetRepresentation when non-null and seriesDefinitionIndex when set, nothing
	 * nested.
	 */
	public void writeOrthogonalSampleData( String name, OrthogonalSampleData eObj, OrthogonalSampleData def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.getDataSetRepresentation( ) != null )
		{
			xmlWriter.writeAttribute( "dataSetRepresentation", vc.valueToString( eObj.getDataSetRepresentation( ) ) );
		}
		if ( eObj.isSetSeriesDefinitionIndex( ) )
		{
			xmlWriter.writeAttribute( "seriesDefinitionIndex", vc.valueToString( eObj.getSeriesDefinitionIndex( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Entries are paired with the default's entries as an ordered list, the way writeBlock writes
	 * block children.
	 */
	public void writePalette( String name, Palette eObj, Palette def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		// The name attribute is written before the entries in both cases.
		if ( eObj.getName( ) != null )
		{
			xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
		}
		if ( def == null )
		{
			for ( Fill element : eObj.getEntries( ) )
			{
				writeFill( "entries", element, null );
			}
		}
		else
		{
			// Example: four entries against a default palette of two: entries one and two meet the
			// default's first and second entry, entries three and four meet null. Default entries
			// past this palette's size are never visited.
			xmlWriter.startOrderedList( eObj.getEntries( ).size( ) );
			Iterator<Fill> it = eObj.getEntries( ).iterator( );
			Iterator<Fill> itDef = def.getEntries( ).iterator( );
			while ( it.hasNext( ) && itDef.hasNext( ) )
			{
				writeFill( "entries", it.next( ), itDef.next( ) );
			}
			// entries beyond the default's are written in full
			while ( it.hasNext( ) )
			{
				writeFill( "entries", it.next( ), null );
			}
			// Closes the ordered list opened above; the pair is used only when a default exists.
			xmlWriter.endOrderedList( );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the definition string when non-null, then each rule with a null default, then the
	 * grouping against the default's grouping.
	 */
	public void writeQuery( String name, Query eObj, Query def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.getDefinition( ) != null )
		{
			xmlWriter.writeAttribute( "definition", vc.valueToString( eObj.getDefinition( ) ) );
		}
		for ( Rule element : eObj.getRules( ) )
		{
			writeRule( "rules", element, null );
		}
		writeSeriesGrouping( "grouping", eObj.getGrouping( ), def == null ? null : def.getGrouping( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the rule type when set and the value when non-null, nothing nested.
	 */
	public void writeRule( String name, Rule eObj, Rule def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( eObj.isSetType( ) )
		{
			xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
		}
		if ( eObj.getValue( ) != null )
		{
			xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes no attributes: base, orthogonal and ancillary sample data in that order, each element
	 * with a null default. Ancillary entries use the base sample data writer under their own
	 * entity name.
	 */
	public void writeSampleData( String name, SampleData eObj, SampleData def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		for ( BaseSampleData element : eObj.getBaseSampleData( ) )
		{
			writeBaseSampleData( "baseSampleData", element, null );
		}
		for ( OrthogonalSampleData element : eObj.getOrthogonalSampleData( ) )
		{
			writeOrthogonalSampleData( "orthogonalSampleData", element, null );
		}
		for ( BaseSampleData element : eObj.getAncillarySampleData( ) )
		{
			writeBaseSampleData( "ancillarySampleData", element, null );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Nested series definitions are written against the default of their position, as in writeAxis.
	 */
	public void writeSeriesDefinition( String name, SeriesDefinition eObj, SeriesDefinition def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		// sorting, sortStrength and zOrder are written only when set; sortLocale has no isSet test
		// and is written whenever non-null.
		if ( eObj.isSetSorting( ) )
		{
			xmlWriter.writeAttribute( "sorting", vc.valueToString( eObj.getSorting( ) ) );
		}
		if ( eObj.getSortLocale( ) != null )
		{
			xmlWriter.writeAttribute( "sortLocale", vc.valueToString( eObj.getSortLocale( ) ) );
		}
		if ( eObj.isSetSortStrength( ) )
		{
			xmlWriter.writeAttribute( "sortStrength", vc.valueToString( eObj.getSortStrength( ) ) );
		}
		if ( eObj.isSetZOrder( ) )
		{
			xmlWriter.writeAttribute( "zOrder", vc.valueToString( eObj.getZOrder( ) ) );
		}
		writeQuery( "query", eObj.getQuery( ), def == null ? null : def.getQuery( ) );
		writePalette( "seriesPalette", eObj.getSeriesPalette( ), def == null ? null : def.getSeriesPalette( ) );
		// id counts within this definition only. Example: a definition with two nested ones
		// compares them with defSeriesDefinition(0) and defSeriesDefinition(1), and their own
		// nested definitions restart at 0.
		int id = 0;
		for ( SeriesDefinition element : eObj.getSeriesDefinitions( ) )
		{
			writeSeriesDefinition( "seriesDefinitions", element, def == null ? null
					: ActuateChartSerializerValueProvider.defSeriesDefinition( id++ ) );
		}
		writeFormatSpecifier( "formatSpecifier", eObj.getFormatSpecifier( ), def == null ? null : def.getFormatSpecifier( ) );
		// Series go to writeSeries with null, but for each listed subtype writeSeries replaces
		// that null with the provider's default for the type.
		for ( Series element : eObj.getSeries( ) )
		{
			writeSeries( "series", element, null );
		}
		writeSeriesGrouping( "grouping", eObj.getGrouping( ), def == null ? null : def.getGrouping( ) );
		// sortKey is a query written last, against the default's sort key.
		writeQuery( "sortKey", eObj.getSortKey( ), def == null ? null : def.getSortKey( ) );
		xmlWriter.endEntity( def != null );
	}

	/**
	 * The aggregate parameters are written one entity each, with the value as its body.
	 */
	public void writeSeriesGrouping( String name, SeriesGrouping eObj, SeriesGrouping def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		// enabled, groupingUnit, groupingInterval, groupType and aggregateExpression are each
		// written only when set.
		if ( eObj.isSetEnabled( ) )
		{
			xmlWriter.writeAttribute( "enabled", vc.valueToString( eObj.isEnabled( ) ) );
		}
		if ( eObj.isSetGroupingUnit( ) )
		{
			xmlWriter.writeAttribute( "groupingUnit", vc.valueToString( eObj.getGroupingUnit( ) ) );
		}
		if ( eObj.isSetGroupingInterval( ) )
		{
			xmlWriter.writeAttribute( "groupingInterval", vc.valueToString( eObj.getGroupingInterval( ) ) );
		}
		if ( eObj.isSetGroupType( ) )
		{
			xmlWriter.writeAttribute( "groupType", vc.valueToString( eObj.getGroupType( ) ) );
		}
		if ( eObj.isSetAggregateExpression( ) )
		{
			xmlWriter.writeAttribute( "aggregateExpression", vc.valueToString( eObj.getAggregateExpression( ) ) );
		}
		// The grouping origin is a data element dispatched by its runtime type.
		writeDataElement( "groupingOrigin", eObj.getGroupingOrigin( ), def == null ? null : def.getGroupingOrigin( ) );
		for ( String element : eObj.getAggregateParameters( ) )
		{
			// Each parameter becomes its own aggregateParameters entity whose single attribute is
			// BODY, written in list order.
			xmlWriter.writeOneAttrEntity( "aggregateParameters", BODY, vc.valueToString( element ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the bounds as one compact body value: left, top, width, height, in feature order.
	 */
	public void writeBounds( String name, Bounds eObj, Bounds def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		// Example: with left 10 and top 20 set and rendered by vc as 10 and 20, and width and
		// height unset, the body is 10,20,, with two empty trailing slots; with none set the
		// attribute is left out.
		StringBuffer sbCompact = new StringBuffer( );
		boolean bNotEmpty = false;
		if ( eObj.isSetLeft( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getLeft( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetTop( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getTop( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetWidth( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getWidth( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetHeight( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getHeight( ) ) );
			bNotEmpty = true;
		}
		if ( bNotEmpty )
		{
			xmlWriter.writeAttribute( BODY, sbCompact.toString( ) );
		}
		xmlWriter.endEntity( def != null );
	}

	/**
	 * Writes the insets as one compact body value: top, left, bottom, right, in feature order.
	 */
	public void writeInsets( String name, Insets eObj, Insets def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		StringBuffer sbCompact = new StringBuffer( );
		boolean bNotEmpty = false;
		// Example: with only right set and rendered as 5, the body is ,,,5, since each unset slot
		// keeps its comma.
		if ( eObj.isSetTop( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getTop( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetLeft( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getLeft( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetBottom( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getBottom( ) ) );
			bNotEmpty = true;
		}
		sbCompact.append( ',' );
		if ( eObj.isSetRight( ) )
		{
			sbCompact.append( vc.valueToString( eObj.getRight( ) ) );
			bNotEmpty = true;
		}
		if ( bNotEmpty )
		{
			xmlWriter.writeAttribute( BODY, sbCompact.toString( ) );
		}
		xmlWriter.endEntity( def != null );
	}
}
