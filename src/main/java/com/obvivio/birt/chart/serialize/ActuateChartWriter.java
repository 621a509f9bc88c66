package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.io.Writer;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.attribute.ExtendedProperty;
import org.eclipse.birt.chart.model.attribute.StyleMap;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.data.SeriesDefinition;

/**
 * Serializes a chart model as XML under a root entity named FORMAT_NAME. Each model object is
 * written against an optional default object of the same kind. A feature is written only if it is
 * set or non-null, and a null child is written as a null entity only when a default exists.
 */
public class ActuateChartWriter {

	public final static String FORMAT_NAME		  = "ActuateChart";
	public final static String VERSION_ATTR_NAME  = "version";
	public final static String VERSION			  = "1.0";

	public static final String BODY				  = "_body";
	public static final String TYPE				  = "_type";
	public static final String ID				  = "_id";
	public static final String NIL				  = "_nil";

	private SimpleXmlWriter xmlWriter;
	/**
	 * Converts each attribute value to its string form. Version, dimension, thickness, flags and
	 * the other attributes all go through it.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter();
	/**
	 * Built on the same xmlWriter, so extension output goes into the same stream at the current
	 * position.
	 */
	private final DynamicExtension.Writer extWriter;

	public ActuateChartWriter(Writer writer)
	{
		xmlWriter = new SimpleXmlWriter(writer);
		extWriter = DynamicExtension.createWriter(xmlWriter);
	}

	/**
	 * Use this constructor to place the chart inside a document the caller is already writing. The
	 * caller keeps control of the shared writer.
	 */
	public ActuateChartWriter(SimpleXmlWriter writer)
	{
		xmlWriter = writer;
		extWriter = DynamicExtension.createWriter(xmlWriter);
	}

	/**
	 * Writes the whole document. A null chart still produces an empty root entity, with no version
	 * attribute.
	 */
	public void write(Chart eObj) throws IOException, ChartException
	{
		// The root always takes part in default handling. Its endEntity(true) below must match
		// this flag.
		xmlWriter.startEntity(FORMAT_NAME, true);
		if(eObj!=null)
		{
			// The version is written raw here rather than through vc, and is written even if it
			// was never set.
			xmlWriter.writeAttribute(VERSION_ATTR_NAME, eObj.getVersion());
			// The chart's model class name becomes its element name, for example "ChartWithAxes".
			// It is not embedded, so no sub-type marker is written.
			writeChart(eObj.eClass().getName(), eObj, false);
		}
		xmlWriter.endEntity(true);
	}

	/**
	 * Picks the default object that matches the runtime kind of the chart and writes the chart
	 * against it.
	 */
	public void writeChart(String name, Chart eObj, boolean bEmbedded) throws IOException, ChartException
	{
		// A dial chart is also a ChartWithoutAxes, so this test must come before the
		// ChartWithoutAxes branch. Otherwise a dial chart would be written without its own dial
		// defaults.
		if(eObj instanceof DialChart )
		{
			// bEmbedded is passed as the bSubClass flag, so an embedded chart is marked with its
			// concrete sub type.
			writeDialChart(name, (DialChart)eObj, ActuateChartSerializerValueProvider.defDialChart( ), bEmbedded);
		}
		else if(eObj instanceof ChartWithAxes )
		{
			writeChartWithAxes(name, (ChartWithAxes)eObj, ActuateChartSerializerValueProvider.defChartWithAxes( ), bEmbedded);
		}
		else if(eObj instanceof ChartWithoutAxes )
		{
			writeChartWithoutAxes(name, (ChartWithoutAxes)eObj, ActuateChartSerializerValueProvider.defChartWithoutAxes( ), bEmbedded);
		}
		else
		{
			// This is the fallback for a chart of none of the three known kinds. It passes no
			// default, so each child is written in full and a null chart writes nothing at all.
			writeChart(name, eObj, null, false);
		}
	}

	/**
	 * bSubClass is not read here. Charts of an unknown kind never get a sub-type marker.
	 */
	private void writeChart(String name, Chart eObj, Chart def, boolean bSubClass) throws IOException, ChartException
	{
		// A null chart is written as an explicit null entity only when a default exists. That way
		// a reader filling in defaults can tell "cleared" from "left at default". Without a
		// default, the entity is left out.
		if(eObj==null)
		{
			if(def!=null)
			{
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		// The second argument says whether defaults apply. The matching endEntity call in each
		// branch must pass the same value.
		xmlWriter.startEntity(name, def!=null);
		if(def!=null)
		{
			// Unset features are left out entirely so that reading falls back to the default
			// value. Reference-typed features are left out only when null.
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
				writeText("description", eObj.getDescription(), def.getDescription( ));
			}
			{
				writeBlock("block", eObj.getBlock( ), def.getBlock( ));
			}
			{
				// Extended properties and styles have no default to compare against, so every
				// element is written in full.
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

		// Closes the entity opened with defaults enabled.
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

			// Closes the entity opened with defaults disabled.
			xmlWriter.endEntity(false);
		}
	}
	
	/**
	 * Public entry point. It never marks the entity with a sub type.
	 */
	public void writeChartWithAxes(String name, ChartWithAxes eObj, ChartWithAxes def) throws IOException, ChartException
	{
		writeChartWithAxes(name, eObj, def, false);
	}
	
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
		// The sub-type marker must be written right after the entity starts, before any attribute
		// or child.
		if(bSubClass)
		{
			xmlWriter.writeSubTypeMetaAttribute("ChartWithAxes");
		}
		// Both branches write the same attributes in the same order, with all attributes before
		// any child entity, since attributes belong to the opening tag. They differ only in
		// whether child defaults are passed down.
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
				// Each axis is compared against the same base axis default, whatever its position
				// in the list.
				for(Axis element : eObj.getAxes( ))
				{
					writeAxis("axes", element, ActuateChartSerializerValueProvider.defBaseAxis( ));
				}
			}
			{
				writeFill("wallFill", eObj.getWallFill( ), def.getWallFill( ));
			}
			{
				writeFill("floorFill", eObj.getFloorFill( ), def.getFloorFill( ));
			}
			{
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
					// With no default, axes are written without comparison, like every other child
					// here.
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
	 * Dial charts are redirected here as well. They are always written against the dial default,
	 * not the def given by the caller.
	 */
	public void writeChartWithoutAxes(String name, ChartWithoutAxes eObj, ChartWithoutAxes def) throws IOException, ChartException
	{
		if(eObj instanceof DialChart )
		{
			writeDialChart(name, (DialChart)eObj, ActuateChartSerializerValueProvider.defDialChart( ));
		}
		else
		{
			writeChartWithoutAxes(name, eObj, def, false);
		}
	}
	
	/**
	 * Same rules as writeChartWithAxes. Here the slice attributes and series definitions take the
	 * place of axes and 3D settings.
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
				// Without a chart default there are no per-position defaults either, so each
				// series definition is written in full.
				for(SeriesDefinition element : eObj.getSeriesDefinitions( ))
				{
					writeSeriesDefinition("seriesDefinitions", element, null);
				}
			}

			xmlWriter.endEntity(false);
		}
	}
	
	/**
	 * Public entry point. It never marks the entity with a sub type.
	 */
	public void writeDialChart(String name, DialChart eObj, DialChart def) throws IOException, ChartException
	{
		writeDialChart(name, eObj, def, false);
	}
	
}
