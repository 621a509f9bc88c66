package com.obvivio.birt.chart.serialize;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.junit.Test;

import com.obvivio.birt.chart.ChartExample;

public class ActuateChartSerializerTest
{
	/**
	 * Writes the chart, reads it back, and checks that writing the result again gives the same
	 * document.
	 */
	static Chart roundTrip( Chart chart ) throws IOException
	{
		String xml = ActuateChartSerializer.instance( ).asXml( chart, true ).toString( );
		Chart read = ActuateChartSerializer.instance( )
				.fromXml( new ByteArrayInputStream( xml.getBytes( ) ), true );
		assertEquals( xml, ActuateChartSerializer.instance( ).asXml( read, true ).toString( ) );
		return read;
	}

	@Test
	public void barChartKeepsTitleSeriesQueriesAndSampleData( ) throws IOException
	{
		ChartWithAxes read = (ChartWithAxes) roundTrip( ChartExample.createBarChart( "Sales",
				Arrays.asList( "Q1", "Q2" ),
				Arrays.asList( 3.0, 7.5 ) ) );

		assertEquals( "Sales", read.getTitle( ).getLabel( ).getCaption( ).getValue( ) );
		Axis xAxis = read.getPrimaryBaseAxes( )[0];
		Series category = xAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
		Series bars = read.getPrimaryOrthogonalAxis( xAxis )
				.getSeriesDefinitions( )
				.get( 0 )
				.getDesignTimeSeries( );
		assertEquals( "Series", category.eClass( ).getName( ) );
		assertEquals( "BarSeries", bars.eClass( ).getName( ) );
		assertEquals( "row[\"category\"]", category.getDataDefinition( ).get( 0 ).getDefinition( ) );
		assertEquals( "row[\"value\"]", bars.getDataDefinition( ).get( 0 ).getDefinition( ) );
		assertEquals( "Q1,Q2", read.getSampleData( ).getBaseSampleData( ).get( 0 ).getDataSetRepresentation( ) );
		assertEquals( "3.0,7.5", read.getSampleData( )
				.getOrthogonalSampleData( )
				.get( 0 )
				.getDataSetRepresentation( ) );
	}
}
