/*
 * Runs the whole chart path once from the command line. The arguments become parallel category and
 * value lists, and createBarChart turns them into a design. The design is written to chart.xml,
 * read back from that file and printed, and a copy of it gets the values bound as data sets. That
 * bound copy is rendered twice through the PNG device: as chart.png, and with output format pdf as
 * chart.raw, after the adapter's image writer factory has been installed.
 */
package com.obvivio.birt.chart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.device.IImageWriterFactory;
import org.eclipse.birt.chart.device.ImageWriterFactory;
import org.eclipse.birt.chart.factory.Generator;
import org.eclipse.birt.chart.factory.RunTimeContext;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.BaseSampleData;
import org.eclipse.birt.chart.model.data.DataFactory;
import org.eclipse.birt.chart.model.data.OrthogonalSampleData;
import org.eclipse.birt.chart.model.data.SampleData;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.QueryImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.TextDataSetImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.birt.core.framework.PlatformConfig;
import org.eclipse.birt.chart.api.ChartEngine;

import com.obvivio.birt.chart.device.image.ActuateChartPNGWriterAdapter;
import com.obvivio.birt.chart.serialize.ActuateChartSerializer;

/**
 * The library's example: builds a bar chart from category=value pairs, writes it as XML, reads it
 * back, and renders it to PNG and to the raw form for PDF output through the adapter's image
 * writer factory, doing only the host's part of the work.
 * <p>
 * Usage: ChartExample OUTPUT_FOLDER CATEGORY=VALUE...
 */
public class ChartExample
{
	public static void main( String[] args ) throws Exception
	{
		// It needs the folder and at least one pair; otherwise it prints the usage line and exits
		// with status 2.
		if ( args.length < 2 )
		{
			System.err.println( "usage: ChartExample OUTPUT_FOLDER CATEGORY=VALUE..." );
			System.exit( 2 );
		}
		// the host starts the platform before any chart is read
		ChartEngine engine = ChartEngine.instance( new PlatformConfig( ) );
		// mkdirs creates any missing parent folders and its result is not checked, so an existing
		// folder is simply reused.
		File out = new File( args[0] );
		out.mkdirs( );
		List<String> categories = new ArrayList<String>( );
		List<Double> values = new ArrayList<Double>( );
		for ( int i = 1; i < args.length; i++ )
		{
			int eq = args[i].indexOf( '=' );
			try
			{
				// The value is parsed before the category is added, so a pair such as Q1=abc or
				// Q1= fails in Double.valueOf and adds to neither list.
				values.add( Double.valueOf( args[i].substring( eq + 1 ) ) );
				categories.add( args[i].substring( 0, eq ) );
			}
			catch ( RuntimeException e )
			{
				System.out.println( "skipped '" + args[i] + "': no number after '='" );
			}
		}

		// Sample data in the design is made from these lists; the rows themselves are bound later,
		// on a copy.
		ChartWithAxes chart = createBarChart( "Values by category", categories, values );
		File xmlFile = new File( out, "chart.xml" );
		ByteArrayOutputStream xml = ActuateChartSerializer.instance( ).asXml( chart, true );
		Files.write( xmlFile.toPath( ), xml.toByteArray( ) );
		System.out.println( "wrote " + xmlFile );

		// Reading from the file's bytes rather than the in-memory stream checks what actually
		// reached disk.
		Chart read = ActuateChartSerializer.instance( )
				.fromXml( new ByteArrayInputStream( Files.readAllBytes( xmlFile.toPath( ) ) ), true );
		System.out.println( "read back: title '"
				+ read.getTitle( ).getLabel( ).getCaption( ).getValue( ) + "'" );
		// The cast holds because a ChartWithAxes was written; the loop prints Series for the
		// categories and BarSeries for the bars.
		for ( SeriesDefinition sd : allSeriesDefinitions( (ChartWithAxes) read ) )
		{
			System.out.println( "  series " + sd.getDesignTimeSeries( ).eClass( ).getName( ) );
		}

		// The host's part: the report engine binds the query rows to the series of a copy of the
		// design, and the chart report item plug-in installs the adapter's image writer factory.
		Chart runtime = read.copyInstance( );
		// Binding on the copy leaves the read design as it was.
		bindValues( (ChartWithAxes) runtime, categories, values );
		// The factory is installed before either render, so the PNG device obtains its image
		// writer from it.
		ImageWriterFactory.initInstance( (IImageWriterFactory) new ActuateChartPNGWriterAdapter( )
				.getAdapter( null, IImageWriterFactory.class ) );
		// With no output format the device writes a PNG; with pdf the factory hands out the raw
		// image writer, so chart.raw holds the raw form.
		render( engine, runtime, new File( out, "chart.png" ), null );
		render( engine, runtime, new File( out, "chart.raw" ), "pdf" );
	}

	/**
	 * A bar chart as a report design holds one: a title, a category series and a bar series, each
	 * with its query, and sample data made from the values.
	 */
	public static ChartWithAxes createBarChart( String title, List<String> categories,
			List<Double> values )
	{
		// createDefault supplies the axes, title and blocks that the steps below fill in.
		ChartWithAxes chart = ChartWithAxesImpl.createDefault( );
		chart.getTitle( ).getLabel( ).getCaption( ).setValue( title );
		// Index 0 of the primary base axes is the category axis, and its primary orthogonal axis
		// carries the values.
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		Axis yAxis = chart.getPrimaryOrthogonalAxis( xAxis );

		SeriesDefinition sdX = SeriesDefinitionImpl.create( );
		Series categorySeries = SeriesImpl.create( );
		// The query names the row column that the host binds to this series.
		categorySeries.getDataDefinition( ).add( QueryImpl.create( "row[\"category\"]" ) );
		sdX.getSeries( ).add( categorySeries );
		xAxis.getSeriesDefinitions( ).add( sdX );

		SeriesDefinition sdY = SeriesDefinitionImpl.create( );
		Series bars = BarSeriesImpl.create( );
		bars.getDataDefinition( ).add( QueryImpl.create( "row[\"value\"]" ) );
		sdY.getSeries( ).add( bars );
		yAxis.getSeriesDefinitions( ).add( sdY );

		// Both lists are joined with commas in step, so Q1,Q2 with 3.0,7.5 gives "Q1,Q2" and
		// "3.0,7.5". values must hold at least as many entries as categories.
		StringBuilder base = new StringBuilder( );
		StringBuilder orthogonal = new StringBuilder( );
		for ( int i = 0; i < categories.size( ); i++ )
		{
			base.append( i > 0 ? "," : "" ).append( categories.get( i ) );
			orthogonal.append( i > 0 ? "," : "" ).append( values.get( i ) );
		}
		SampleData sampleData = DataFactory.eINSTANCE.createSampleData( );
		BaseSampleData bsd = DataFactory.eINSTANCE.createBaseSampleData( );
		bsd.setDataSetRepresentation( base.toString( ) );
		sampleData.getBaseSampleData( ).add( bsd );
		OrthogonalSampleData osd = DataFactory.eINSTANCE.createOrthogonalSampleData( );
		osd.setDataSetRepresentation( orthogonal.toString( ) );
		// Index 0 ties the orthogonal sample data to the first orthogonal series definition, sdY.
		osd.setSeriesDefinitionIndex( 0 );
		sampleData.getOrthogonalSampleData( ).add( osd );
		chart.setSampleData( sampleData );
		return chart;
	}

	/**
	 * The category axis definitions come first, then those of the primary orthogonal axis; other
	 * orthogonal axes are left out.
	 */
	private static List<SeriesDefinition> allSeriesDefinitions( ChartWithAxes chart )
	{
		List<SeriesDefinition> list = new ArrayList<SeriesDefinition>( );
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		list.addAll( xAxis.getSeriesDefinitions( ) );
		list.addAll( chart.getPrimaryOrthogonalAxis( xAxis ).getSeriesDefinitions( ) );
		return list;
	}

	/**
	 * Fills the first series definition on each axis, categories as a text data set and values as
	 * a number data set, both in argument order.
	 */
	private static void bindValues( ChartWithAxes chart, List<String> categories, List<Double> values )
	{
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		xAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( )
				.setDataSet( TextDataSetImpl.create( categories.toArray( new String[0] ) ) );
		chart.getPrimaryOrthogonalAxis( xAxis ).getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( )
				.setDataSet( NumberDataSetImpl.create( values.toArray( new Double[0] ) ) );
	}

	private static void render( ChartEngine engine, Chart chart, File file, String outputFormat )
			throws Exception
	{
		// Each call gets a fresh renderer for the dv.PNG device aimed at the file; output.format
		// is set only when a format is given.
		IDeviceRenderer renderer = engine.getRenderer( "dv.PNG" );
		renderer.setProperty( IDeviceRenderer.FILE_IDENTIFIER, file.getPath( ) );
		if ( outputFormat != null )
		{
			renderer.setProperty( "output.format", outputFormat );
		}
		RunTimeContext context = new RunTimeContext( );
		Generator generator = Generator.instance( );
		// build lays the chart out in a 400 by 300 box with a new run-time context, and render
		// draws the result through the renderer, which writes the file.
		generator.render( renderer, generator.build( renderer.getDisplayServer( ), chart,
				BoundsImpl.create( 0, 0, 400, 300 ), null, context, null ) );
		System.out.println( "wrote " + file );
	}
}
