package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.Query;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.type.AreaSeries;
import org.eclipse.birt.chart.model.type.BubbleSeries;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.birt.chart.model.type.DifferenceSeries;
import org.eclipse.birt.chart.model.type.GanttSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;

/**
 * Writes chart series model objects as nested XML entities through SimpleXmlWriter. Each writer
 * takes the object and a default object def. When def is non-null, each single-valued child is
 * written against def's matching child. List items always get null as their default.
 */
public class ActuateChartWriter
{
	private SimpleXmlWriter xmlWriter;

	/**
	 * One converter turns every boolean, enum and object value into attribute text, so all series
	 * share the same text forms.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter
			.defaultValueConverter( );

	/**
	 * Writes a DialSeries under the tag name. bSubClass adds a subtype marker so a reader can tell
	 * this entity from its declared supertype.
	 */
	private void writeDialSeries( String name, DialSeries eObj,
			DialSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		// A null object produces output only when a default exists. The null entity then records
		// that the value differs from the non-null default. With no default, nothing at all is
		// written.
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}

			return;
		}

		// The second argument must equal the one given to the matching endEntity call at the end
		// of each branch below. Otherwise the entity is closed in a different mode than it was
		// opened.
		xmlWriter.startEntity( name, def != null );

		// Only the subtype tag is added here. The attributes and children below are the same
		// whatever the declared slot type.
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DialSeries" );
		}

		// Both branches write the same attributes and children in the same order. They differ only
		// in the defaults handed to nested writers and in the endEntity flag, so a new field has
		// to be added to both.
		if ( def != null )
		{
			// Flags are written only when explicitly set. An unset flag produces no attribute,
			// even though isVisible() still returns a value.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj
						.isVisible( ) ) );
			}

			// The identifier has no isSet test, so null means absent. The cast to Object selects
			// the Object overload of valueToString.
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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

			// All attributes come before the first nested entity. In XML an element's attributes
			// belong to its start tag, which the first child ends.
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );

			// Each query is written with a null default, so every element is written in full. An
			// empty list writes nothing.
			for ( Iterator it = eObj.getDataDefinition( ).iterator( ); it
					.hasNext( ); )
			{
				writeQuery( "dataDefinition", (Query) it.next( ), null );
			}

			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def
					.getDataPoint( ) );

			for ( Iterator it = eObj.getDataSets( ).iterator( ); it.hasNext( ); )
			{
				// The unchecked cast requires each element to be a Map.Entry; any other element
				// throws ClassCastException.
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
			
			writeDial( "dial", eObj.getDial( ), def.getDial( ) );
			
			writeNeedle( "needle", eObj.getNeedle( ), def.getNeedle( ) );

			// true matches the def != null passed to startEntity on this branch.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
			
			// false matches startEntity on the branch without defaults.
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Entry point for a slot declared as DifferenceSeries. bSubClass is false because the declared
	 * and actual types agree, so no subtype marker is written.
	 */
	public void writeDifferenceSeries( String name, DifferenceSeries eObj,
			DifferenceSeries def ) throws IOException, ChartException
	{
		writeDifferenceSeries( name, eObj, def, false );
	}

	/**
	 * Writes a DifferenceSeries. This is the line-series layout plus negative markers and negative
	 * line attributes, which are appended last so the order of the shared prefix is unchanged.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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

			// paletteLineColor, curve and connectMissingValue follow the shared attributes in the
			// same order as in writeLineSeries.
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

			// The marker list items get null defaults. The single marker after the list is written
			// against def's marker.
			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), def.getMarker( ) );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					def.getLineAttributes( ) );

			writeColorDefinition( "shadowColor", eObj.getShadowColor( ), def
					.getShadowColor( ) );

			// Negative markers are a separate list from markers and use their own tag. Each item
			// is written in full with no default.
			for ( Iterator it = eObj.getNegativeMarkers( ).iterator( ); it
					.hasNext( ); )
			{
				writeMarker( "negativeMarkers", (Marker) it.next( ), null );
			}

			writeLineAttributes( "negativeLineAttributes", eObj
					.getNegativeLineAttributes( ), def
					.getNegativeLineAttributes( ) );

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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
	 * Entry point for a slot declared as GanttSeries. No subtype marker is written.
	 */
	public void writeGanttSeries( String name, GanttSeries eObj,
			GanttSeries def ) throws IOException, ChartException
	{
		writeGanttSeries( name, eObj, def, false );
	}

	/**
	 * Writes a GanttSeries. After the shared series fields it adds start and end markers,
	 * connection line, outline, outline fill and a decoration label.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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

			// The marker positions and decoration label settings are written only when set, like
			// the shared flags.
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

			writeMarker( "startMarker", eObj.getStartMarker( ), def
					.getStartMarker( ) );

			writeMarker( "endMarker", eObj.getEndMarker( ), def.getEndMarker( ) );

			writeLineAttributes( "connectionLine", eObj.getConnectionLine( ),
					def.getConnectionLine( ) );

			writeLineAttributes( "outline", eObj.getOutline( ), def
					.getOutline( ) );

			writeFill( "outlineFill", eObj.getOutlineFill( ), def
					.getOutlineFill( ) );

			// The decoration label is a second Label child under its own tag, separate from
			// "label" written earlier.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
	 * Public entry for any LineSeries. Instances of the four checked types are routed to their own
	 * writers, which tag the subtype. The caller's def is then ignored in favour of the provider's
	 * default for that subtype.
	 */
	public void writeLineSeries( String name, LineSeries eObj, LineSeries def )
			throws IOException, ChartException
	{
		// Each subtype instance is also a LineSeries, so these tests must come before the plain
		// fallback. Otherwise a subtype would be written with only the line-series fields.
		if ( eObj instanceof BubbleSeries )
		{
			// true writes the subtype marker, since the slot is declared as LineSeries but holds a
			// narrower type.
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
			// A plain LineSeries, or a null one, ends up here. null fails every instanceof test
			// and is then handled by the null check in the private writer.
			writeLineSeries( name, eObj, def, false );
		}
	}

	/**
	 * Writes the fields a LineSeries defines: the shared series attributes and children, then
	 * markers, marker, line attributes and shadow color.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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

			// These three line-specific flags are written only when set, after the shared
			// attributes and before any child.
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

			// Marker list items are written without defaults, so each element appears in full.
			for ( Iterator it = eObj.getMarkers( ).iterator( ); it.hasNext( ); )
			{
				writeMarker( "markers", (Marker) it.next( ), null );
			}

			writeMarker( "marker", eObj.getMarker( ), def.getMarker( ) );

			writeLineAttributes( "lineAttributes", eObj.getLineAttributes( ),
					def.getLineAttributes( ) );

			// The shadow color is written against def's shadow color when a default exists.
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
						.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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

			// false matches the startEntity call made when def is null.
			xmlWriter.endEntity( false );
		}
	}

}
