/*
 * Reads small hand-written documents through the serializer to pin down how the parser fills the
 * model. An element the document leaves out takes the matching part of a default chart or series
 * definition. _nil gives null, and _id places a list entry at a position. Broken or unknown markup
 * must surface as an IOException.
 */
package com.obvivio.birt.chart.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.junit.Test;

/**
 * Reading rules: defaults for what the document leaves out, explicit nulls, ordered lists and
 * errors.
 */
public class ActuateChartParserTest
{
	private static Chart read( String body ) throws IOException
	{
		// Each body sits inside an ActuateChart root stamped with version 2.6.1.
		String xml = "<ActuateChart version=\"2.6.1\">" + body + "</ActuateChart>";
		return ActuateChartSerializer.instance( ).fromXml( new ByteArrayInputStream( xml.getBytes( ) ), true );
	}

	@Test
	public void leftOutPartsComeFromTheDefaultsAndNilGivesNull( ) throws IOException
	{
		// defChartWithAxes supplies the values expected for parts the document leaves out.
		ChartWithAxes defaults = ActuateChartDeserializerValueProvider.defChartWithAxes( );
		ChartWithAxes chart = (ChartWithAxes) read( "<ChartWithAxes type=\"Bar Chart\"/>" );
		assertEquals( "Bar Chart", chart.getType( ) );
		assertNotNull( chart.getEmptyMessage( ) );
		assertEquals( defaults.getEmptyMessage( ).getCaption( ).getValue( ),
				chart.getEmptyMessage( ).getCaption( ).getValue( ) );
		assertEquals( defaults.getBlock( ).getChildren( ).size( ), chart.getBlock( ).getChildren( ).size( ) );

		// _nil="1" makes emptyMessage null instead of the default. In a colour body the last three
		// fields are red, green and blue, so green is 2.
		chart = (ChartWithAxes) read( "<ChartWithAxes type=\"Bar Chart\"><emptyMessage _nil=\"1\"/>"
				+ "<block><outline><color _body=\",,1,2,3\"/></outline></block></ChartWithAxes>" );
		assertNull( chart.getEmptyMessage( ) );
		assertEquals( 2, chart.getBlock( ).getOutline( ).getColor( ).getGreen( ) );
		// parts the block leaves out still come from the default block; its children do not
		assertNotNull( chart.getBlock( ).getInsets( ) );
		assertEquals( 0, chart.getBlock( ).getChildren( ).size( ) );
	}

	@Test
	public void paletteEntryWithIdTakesDefaultsForTheEntriesLeftOut( ) throws IOException
	{
		// The second entry carries _id 2, so it lands at index 2 and index 1 comes from the
		// default palette. That gives 3 entries: red 1 first, the default in the middle and blue 6
		// last.
		ChartWithAxes chart = (ChartWithAxes) read( "<ChartWithAxes type=\"Bar Chart\"><axes type=\"2\">"
				+ "<associatedAxes type=\"0\"><seriesDefinitions><seriesPalette>"
				+ "<entries _body=\",,1,2,3\"/><entries _body=\",,4,5,6\" _id=\"2\"/>"
				+ "</seriesPalette></seriesDefinitions></associatedAxes></axes></ChartWithAxes>" );
		List<Fill> entries = chart.getAxes( )
				.get( 0 )
				.getAssociatedAxes( )
				.get( 0 )
				.getSeriesDefinitions( )
				.get( 0 )
				.getSeriesPalette( )
				.getEntries( );
		ColorDefinition left = (ColorDefinition) ActuateChartDeserializerValueProvider.defSeriesDefinition( 0 )
				.getSeriesPalette( )
				.getEntries( )
				.get( 1 );
		assertEquals( 3, entries.size( ) );
		assertEquals( 1, ( (ColorDefinition) entries.get( 0 ) ).getRed( ) );
		assertEquals( left.getRed( ), ( (ColorDefinition) entries.get( 1 ) ).getRed( ) );
		assertEquals( left.getBlue( ), ( (ColorDefinition) entries.get( 1 ) ).getBlue( ) );
		assertEquals( 6, ( (ColorDefinition) entries.get( 2 ) ).getBlue( ) );
	}

	@Test
	public void malformedDocumentsAndUnknownNamesGiveAnIOException( )
	{
		// An unclosed element, an unknown child, an unknown attribute and an unknown root element
		// each must fail.
		for ( String body : new String[]{
				"<ChartWithAxes type=\"Bar Chart\">",
				"<ChartWithAxes type=\"Bar Chart\"><nonsense/></ChartWithAxes>",
				"<ChartWithAxes nonsense=\"1\"/>",
				"<NoSuchChart type=\"x\"/>"
		} )
		{
			try
			{
				read( body );
				fail( "read " + body );
			}
			catch ( IOException e )
			{
			}
		}
	}
}
