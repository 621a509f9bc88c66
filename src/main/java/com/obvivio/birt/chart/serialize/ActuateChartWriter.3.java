package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.Query;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.type.BubbleSeries;
import org.eclipse.birt.chart.model.type.PieSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.model.type.StockSeries;

/**
 * Serializes chart model objects to XML.
 */
public class ActuateChartWriter
{

	/**
	 * Every entity and attribute in this class is written through this writer, so it must be ready
	 * before any write method is called.
	 */
	private SimpleXmlWriter xmlWriter;

	/**
	 * The default value converter.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter( );

	/**
	 * Writes one pie series as an entity called name. Both branches below must list the same
	 * attributes and children in the same order. They differ only in the default handed to each
	 * child writer and the flag passed to endEntity, so a new property has to be added to both.
	 */
	private void writePieSeries( String name, PieSeries eObj, PieSeries def, boolean bSubClass )
			throws IOException, ChartException
	{
		// A null series writes an explicit null entity only when a default exists. When both are
		// null, nothing is written and no entity is opened.
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		// This flag must match the one given to endEntity at the end of whichever branch runs:
		// true when def is non-null, false otherwise.
		xmlWriter.startEntity( name, def != null );
		// The subtype marker goes directly after the entity opens, ahead of every ordinary
		// attribute.
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "PieSeries" );
		}
		if ( def != null )
		{
			// Each property is written only when its isSet flag is true, so an unset value
			// produces no attribute, even when its current value differs from def.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			// Object-valued properties are tested for null rather than with an isSet check. The
			// cast selects the valueToString(Object) overload.
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
			// Like seriesIdentifier, this is skipped only when null; an empty expression is still
			// written.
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
			// All attributes come before the first nested entity; new attributes belong above this
			// line.
			writeLabel( "label", eObj.getLabel( ), def.getLabel( ) );
			// List elements are always written with a null default, so each one is written in
			// full. An empty list writes nothing and leaves no placeholder.
			for ( Query element : eObj.getDataDefinition( ) )
			{
				writeQuery( "dataDefinition", element, null );
			}
			writeDataPoint( "dataPoint", eObj.getDataPoint( ), def.getDataPoint( ) );
			// Each map entry becomes its own "dataSets" entity, in the iteration order of
			// getDataSets( ).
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
			writeLabel( "title", eObj.getTitle( ), def.getTitle( ) );
			writeLineAttributes( "leaderLineAttributes", eObj.getLeaderLineAttributes( ), def.getLeaderLineAttributes( ) );
			writeColorDefinition( "sliceOutline", eObj.getSliceOutline( ), def.getSliceOutline( ) );
			// Closes with true to match startEntity( name, true ) above.
			xmlWriter.endEntity( true );
		}
		else
		{
			// Same sequence as the branch above, with null passed as the default for every child.
			if ( eObj.isSetVisible( ) )
			{
				xmlWriter.writeAttribute( "visible", vc.valueToString( eObj.isVisible( ) ) );
			}
			if ( eObj.getSeriesIdentifier( ) != null )
			{
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
			// Closes with false to match startEntity( name, false ) above.
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Writes one scatter series with the same null handling, entity flags and branch symmetry as
	 * writePieSeries. The scatter-specific parts are paletteLineColor, curve, connectMissingValue,
	 * the markers, lineAttributes and shadowColor.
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
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
			// The "markers" list is written element by element with no default. Only the single
			// "marker" below is paired with def.getMarker( ).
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
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
	 * Writes one stock series with the same null handling, entity flags and branch symmetry as
	 * writePieSeries. The stock-specific parts are showAsBarStick, stickLength, fill and
	 * lineAttributes.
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
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
			// Both stock attributes follow the isSet rule, so an unset stick length is never
			// written as a number.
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
				xmlWriter.writeAttribute( "seriesIdentifier", vc.valueToString( (Object) eObj.getSeriesIdentifier( ) ) );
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
	 * Public entry point; bSubClass is always false here, so a pie series is written without a
	 * subtype meta attribute.
	 */
	public void writePieSeries( String name, PieSeries eObj, PieSeries def )
			throws IOException, ChartException
	{
		writePieSeries( name, eObj, def, false );
	}

	/**
	 * Public entry point for scatter series. Only this one checks the runtime type of eObj; a
	 * plain scatter series is written with the caller's def and no subtype meta attribute.
	 */
	public void writeScatterSeries( String name, ScatterSeries eObj, ScatterSeries def )
			throws IOException, ChartException
	{
		// Any series that is a BubbleSeries goes to the bubble writer instead of the scatter path
		// below, so the extra bubble properties are written.
		if ( eObj instanceof BubbleSeries )
		{
			// The caller's def is ignored here and the bubble defaults are used instead. Passing
			// true for bSubClass writes the "BubbleSeries" subtype meta attribute; a plain scatter
			// series written through this method never gets one.
			writeBubbleSeries( name, (BubbleSeries) eObj, ActuateChartSerializerValueProvider.defBubbleSeries( ), true );
		}
		else
		{
			writeScatterSeries( name, eObj, def, false );
		}
	}

	/**
	 * Public entry point; bSubClass is always false here, so a stock series is written without a
	 * subtype meta attribute.
	 */
	public void writeStockSeries( String name, StockSeries eObj, StockSeries def )
			throws IOException, ChartException
	{
		writeStockSeries( name, eObj, def, false );
	}
}
