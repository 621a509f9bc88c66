/*
 * Round-trips charts through ActuateChartSerializer and compares the result with the original
 * model feature by feature. roundTrip writes a chart and reads it back, then assertKept walks both
 * trees, following every containment and comparing each attribute. A second write must then give
 * the same text as the first. Charts with axes over each series type, pie and dial charts, and one
 * chart full of fills, formats, triggers, blocks and styles go through it, with selected values
 * also checked by hand. Further tests cover BIRT's XMI form, revision of charts older than 2.5.3,
 * and the stream, URI and preferences methods.
 */
package com.obvivio.birt.chart.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.attribute.ActionType;
import org.eclipse.birt.chart.model.attribute.ActionValue;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.AttributeFactory;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.ChartDimension;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.DataPointComponentType;
import org.eclipse.birt.chart.model.attribute.DateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.DateFormatType;
import org.eclipse.birt.chart.model.attribute.EmbeddedImage;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.GroupingUnitType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.LeaderLineStyle;
import org.eclipse.birt.chart.model.attribute.LegendItemType;
import org.eclipse.birt.chart.model.attribute.LineDecorator;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.birt.chart.model.attribute.MultiURLValues;
import org.eclipse.birt.chart.model.attribute.MultipleFill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Orientation;
import org.eclipse.birt.chart.model.attribute.PatternImage;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.RiserType;
import org.eclipse.birt.chart.model.attribute.RuleType;
import org.eclipse.birt.chart.model.attribute.StyledComponent;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.TriggerCondition;
import org.eclipse.birt.chart.model.attribute.impl.Angle3DImpl;
import org.eclipse.birt.chart.model.attribute.impl.AxisOriginImpl;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.chart.model.attribute.impl.CallBackValueImpl;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.DataPointComponentImpl;
import org.eclipse.birt.chart.model.attribute.impl.FractionNumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.GradientImpl;
import org.eclipse.birt.chart.model.attribute.impl.ImageImpl;
import org.eclipse.birt.chart.model.attribute.impl.InsetsImpl;
import org.eclipse.birt.chart.model.attribute.impl.JavaDateFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.MarkerImpl;
import org.eclipse.birt.chart.model.attribute.impl.MultiURLValuesImpl;
import org.eclipse.birt.chart.model.attribute.impl.MultipleFillImpl;
import org.eclipse.birt.chart.model.attribute.impl.NumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.Rotation3DImpl;
import org.eclipse.birt.chart.model.attribute.impl.ScriptValueImpl;
import org.eclipse.birt.chart.model.attribute.impl.SeriesValueImpl;
import org.eclipse.birt.chart.model.attribute.impl.StringFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.StyleImpl;
import org.eclipse.birt.chart.model.attribute.impl.StyleMapImpl;
import org.eclipse.birt.chart.model.attribute.impl.TooltipValueImpl;
import org.eclipse.birt.chart.model.attribute.impl.URLValueImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.ComponentFactory;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.AxisImpl;
import org.eclipse.birt.chart.model.component.impl.DialRegionImpl;
import org.eclipse.birt.chart.model.component.impl.LabelImpl;
import org.eclipse.birt.chart.model.component.impl.MarkerLineImpl;
import org.eclipse.birt.chart.model.component.impl.MarkerRangeImpl;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.Action;
import org.eclipse.birt.chart.model.data.MultipleActions;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.SeriesGrouping;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.data.impl.ActionImpl;
import org.eclipse.birt.chart.model.data.impl.MultipleActionsImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.QueryImpl;
import org.eclipse.birt.chart.model.data.impl.RuleImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.TriggerImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.impl.ChartWithoutAxesImpl;
import org.eclipse.birt.chart.model.impl.DialChartImpl;
import org.eclipse.birt.chart.model.impl.SerializerImpl;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.LabelBlock;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.impl.LabelBlockImpl;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.BubbleSeries;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.birt.chart.model.type.DifferenceSeries;
import org.eclipse.birt.chart.model.type.GanttSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.PieSeries;
import org.eclipse.birt.chart.model.type.StockSeries;
import org.eclipse.birt.chart.model.type.impl.AreaSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.BubbleSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.DialSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.DifferenceSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.GanttSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.PieSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.ScatterSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.StockSeriesImpl;
import org.eclipse.birt.chart.util.ChartUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.junit.Test;

import com.obvivio.birt.chart.ChartExample;

public class ActuateChartSerializerTest
{
	private static final ActuateChartSerializer SERIALIZER = ActuateChartSerializer.instance( );

	private static String xml( Chart chart ) throws IOException
	{
		// The bytes are decoded with the platform default charset, the same one getBytes uses in
		// fromXml below.
		return SERIALIZER.asXml( chart, true ).toString( );
	}

	private static Chart fromXml( String xml ) throws IOException
	{
		return SERIALIZER.fromXml( new ByteArrayInputStream( xml.getBytes( ) ), true );
	}

	/**
	 * Writes the chart, reads it back, checks that every value set in the chart came back and
	 * that writing the result again gives the same document.
	 */
	static Chart roundTrip( Chart chart ) throws IOException
	{
		String xml = xml( chart );
		Chart read = fromXml( xml );
		// Comparison starts from an empty path. Each step down appends the feature name, and list
		// items their index, so a failure names the spot, such as /axes0/associatedAxes1/title.
		assertKept( "", chart, read );
		// Writing the read chart again must give identical text, so reading adds or changes
		// nothing that a write would show.
		assertEquals( xml, xml( read ) );
		return read;
	}

	/** Every attribute the original holds (set, where it can be unset) and every child it has. */
	private static void assertKept( String path, EObject original, EObject read )
	{
		assertNotNull( "missing " + path, read );
		// Both sides must have the very same EClass, not merely compatible ones.
		assertSame( path, original.eClass( ), read.eClass( ) );
		for ( EAttribute attr : original.eClass( ).getEAllAttributes( ) )
		{
			// An unsettable attribute is compared only when the original has it set; all others
			// are always compared, default values included.
			if ( !attr.isUnsettable( ) || original.eIsSet( attr ) )
			{
				assertEquals( path + "@" + attr.getName( ), original.eGet( attr ), read.eGet( attr ) );
			}
		}
		// Only containments are followed; plain references are not compared.
		for ( EReference ref : original.eClass( ).getEAllContainments( ) )
		{
			String at = path + "/" + ref.getName( );
			if ( ref.isMany( ) )
			{
				List<?> list = (List<?>) original.eGet( ref );
				List<?> readList = (List<?>) read.eGet( ref );
				// Lists must have equal length and are compared item by item in order.
				assertEquals( at, list.size( ), readList.size( ) );
				for ( int i = 0; i < list.size( ); i++ )
				{
					assertKept( at + i, (EObject) list.get( i ), (EObject) readList.get( i ) );
				}
			}
			else if ( original.eGet( ref ) != null )
			{
				// When the original child is null it is not compared, so the read side may hold
				// anything there.
				assertKept( at, (EObject) original.eGet( ref ), (EObject) read.eGet( ref ) );
			}
		}
	}

	/**
	 * axis indexes the associated axes of the first base axis: 0 is the primary value axis, and 1
	 * is the second axis chartWithAxes adds.
	 */
	private static Series series( ChartWithAxes chart, int axis )
	{
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		return xAxis.getAssociatedAxes( ).get( axis ).getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
	}

	@Test
	public void barChartKeepsTitleSeriesQueriesAndSampleData( ) throws IOException
	{
		// createBarChart is shared with the example, so this checks the same design the example
		// writes.
		ChartWithAxes read = (ChartWithAxes) roundTrip( ChartExample.createBarChart( "Sales",
				Arrays.asList( "Q1", "Q2" ),
				Arrays.asList( 3.0, 7.5 ) ) );

		assertEquals( "Sales", read.getTitle( ).getLabel( ).getCaption( ).getValue( ) );
		Axis xAxis = read.getPrimaryBaseAxes( )[0];
		Series category = xAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
		Series bars = series( read, 0 );
		assertEquals( "Series", category.eClass( ).getName( ) );
		assertEquals( "BarSeries", bars.eClass( ).getName( ) );
		assertEquals( "row[\"category\"]", category.getDataDefinition( ).get( 0 ).getDefinition( ) );
		assertEquals( "row[\"value\"]", bars.getDataDefinition( ).get( 0 ).getDefinition( ) );
		// Sample data keeps its comma-joined form, with the values in their double form, 3.0 and
		// 7.5.
		assertEquals( "Q1,Q2", read.getSampleData( ).getBaseSampleData( ).get( 0 ).getDataSetRepresentation( ) );
		assertEquals( "3.0,7.5", read.getSampleData( )
				.getOrthogonalSampleData( )
				.get( 0 )
				.getDataSetRepresentation( ) );

		// a character outside the basic multilingual plane
		read = (ChartWithAxes) roundTrip( ChartExample.createBarChart( "Sales \uD83D\uDCC8",
				Arrays.asList( "Q1" ),
				Arrays.asList( 3.0 ) ) );
		// The title must come back as the same surrogate pair.
		assertEquals( "Sales \uD83D\uDCC8", read.getTitle( ).getLabel( ).getCaption( ).getValue( ) );
	}

	/** A chart with axes of the given series: two orthogonal axes, 3D, marker lines and ranges. */
	private static ChartWithAxes chartWithAxes( Series series ) throws IOException
	{
		// Starting from the example's bar chart brings the title, sample data and category series
		// along.
		ChartWithAxes chart = ChartExample.createBarChart( "Axes", Arrays.asList( "a", "b" ), Arrays.asList( 1.0, 2.0 ) );
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		Axis yAxis = chart.getPrimaryOrthogonalAxis( xAxis );
		xAxis.getTitle( ).getCaption( ).setValue( "Quarter" );
		xAxis.getTitle( ).setVisible( true );
		xAxis.getMajorGrid( ).setTickStyle( TickStyle.BELOW_LITERAL );
		// The given series replaces the bar series in the first orthogonal definition and gets a
		// query of its own.
		yAxis.getSeriesDefinitions( ).get( 0 ).getSeries( ).set( 0, series );
		series.getDataDefinition( ).add( QueryImpl.create( "row[\"v\"]" ) );
		yAxis.getScale( ).setMin( NumberDataElementImpl.create( 0 ) );
		yAxis.getScale( ).setMax( NumberDataElementImpl.create( 10 ) );
		yAxis.getScale( ).setStep( 2 );
		// The origin at value 1, the scale 0 to 10 in steps of 2, the marker line at 5 and the
		// range from 2 to 4 put number data elements in several places.
		yAxis.setOrigin( AxisOriginImpl.create( IntersectionType.VALUE_LITERAL, NumberDataElementImpl.create( 1 ) ) );
		yAxis.getMinorGrid( ).getLineAttributes( ).setVisible( true );
		MarkerLine line = MarkerLineImpl.create( yAxis, NumberDataElementImpl.create( 5 ), ColorDefinitionImpl.RED( ) );
		line.getLabel( ).getCaption( ).setValue( "target" );
		MarkerRangeImpl.create( yAxis,
				NumberDataElementImpl.create( 2 ),
				NumberDataElementImpl.create( 4 ),
				ColorDefinitionImpl.CREAM( ) );

		// A second, non-primary orthogonal axis with a logarithmic scale and a line series is
		// added after the primary one, so it sits at index 1 of the associated axes.
		Axis y2 = AxisImpl.create( Axis.ORTHOGONAL );
		y2.setType( AxisType.LOGARITHMIC_LITERAL );
		y2.setOrientation( Orientation.VERTICAL_LITERAL );
		y2.setPrimaryAxis( false );
		y2.getTitle( ).getCaption( ).setValue( "Share" );
		SeriesDefinition sd2 = SeriesDefinitionImpl.create( );
		Series line2 = LineSeriesImpl.create( );
		line2.getDataDefinition( ).add( QueryImpl.create( "row[\"share\"]" ) );
		sd2.getSeries( ).add( line2 );
		y2.getSeriesDefinitions( ).add( sd2 );
		xAxis.getAssociatedAxes( ).add( y2 );

		// Depth together with one Angle3D of -20, 45 and 5 puts the 3D parts into the document; 45
		// is the y angle checked later.
		chart.setDimension( ChartDimension.TWO_DIMENSIONAL_WITH_DEPTH_LITERAL );
		chart.setRotation( Rotation3DImpl.create( new org.eclipse.birt.chart.model.attribute.Angle3D[]{
			Angle3DImpl.create( -20, 45, 5 )
		} ) );
		return chart;
	}

	@Test
	public void chartWithAxesKeepsEachSeriesTypeAxesAndRotation( ) throws IOException
	{
		// Each series type gets values of its own kind set: curve and markers, riser and outline,
		// acc orientation and line thickness, stick, negative markers, and start marker. This way
		// its type-specific features appear in the document.
		LineSeries line = (LineSeries) LineSeriesImpl.create( );
		line.setCurve( true );
		line.getMarkers( ).add( MarkerImpl.create( MarkerType.DIAMOND_LITERAL, 7 ) );
		BarSeries bar = (BarSeries) BarSeriesImpl.create( );
		bar.setRiser( RiserType.CONE_LITERAL );
		bar.setRiserOutline( ColorDefinitionImpl.BLUE( ) );
		BubbleSeries bubble = (BubbleSeries) BubbleSeriesImpl.create( );
		bubble.setAccOrientation( Orientation.VERTICAL_LITERAL );
		bubble.getAccLineAttributes( ).setThickness( 3 );
		StockSeries stock = (StockSeries) StockSeriesImpl.create( );
		stock.setShowAsBarStick( true );
		stock.setStickLength( 9 );
		DifferenceSeries difference = (DifferenceSeries) DifferenceSeriesImpl.create( );
		difference.getNegativeMarkers( ).add( MarkerImpl.create( MarkerType.BOX_LITERAL, 5 ) );
		GanttSeries gantt = (GanttSeries) GanttSeriesImpl.create( );
		gantt.setUseDecorationLabelValue( true );
		gantt.getStartMarker( ).setType( MarkerType.STAR_LITERAL );

		// Area and scatter series go through with their defaults only. Every series must keep its
		// exact class, and the second axis title and the y rotation must survive each time.
		for ( Series series : new Series[]{
				bar, line, AreaSeriesImpl.create( ), ScatterSeriesImpl.create( ), bubble, stock,
				difference, gantt
		} )
		{
			ChartWithAxes read = (ChartWithAxes) roundTrip( chartWithAxes( series ) );
			assertSame( series.eClass( ), series( read, 0 ).eClass( ) );
			assertEquals( "Share", read.getPrimaryBaseAxes( )[0].getAssociatedAxes( ).get( 1 ).getTitle( ).getCaption( ).getValue( ) );
			assertEquals( 45, read.getRotation( ).getAngles( ).get( 0 ).getYAngle( ), 0 );
		}
		// The diamond was appended, so it is read from the end of the list, whatever markers came
		// before it.
		LineSeries readLine = (LineSeries) series( (ChartWithAxes) roundTrip( chartWithAxes( line ) ), 0 );
		assertTrue( readLine.isCurve( ) );
		assertEquals( MarkerType.DIAMOND_LITERAL, readLine.getMarkers( )
				.get( readLine.getMarkers( ).size( ) - 1 )
				.getType( ) );
		assertEquals( RiserType.CONE_LITERAL,
				( (BarSeries) series( (ChartWithAxes) roundTrip( chartWithAxes( bar ) ), 0 ) ).getRiser( ) );
	}

	@Test
	public void pieAndDialChartsKeepTheirSeries( ) throws IOException
	{
		// A chart without axes nests its value definition inside the base definition instead of on
		// an axis; the dial chart below uses the same shape.
		ChartWithoutAxes pieChart = ChartWithoutAxesImpl.create( );
		pieChart.setMinSlice( 3 );
		SeriesDefinition base = SeriesDefinitionImpl.create( );
		base.getSeries( ).add( SeriesImpl.create( ) );
		pieChart.getSeriesDefinitions( ).add( base );
		SeriesDefinition values = SeriesDefinitionImpl.create( );
		PieSeries pie = (PieSeries) PieSeriesImpl.create( );
		pie.setExplosion( 8 );
		pie.setLeaderLineStyle( LeaderLineStyle.FIXED_LENGTH_LITERAL );
		pie.setLeaderLineLength( 12 );
		pie.setRotation( 30 );
		pie.setClockwise( true );
		pie.setSliceOutline( ColorDefinitionImpl.BLACK( ) );
		values.getSeries( ).add( pie );
		base.getSeriesDefinitions( ).add( values );
		// The pie series is reached through the base definition's own nested definitions.
		PieSeries readPie = (PieSeries) ( (ChartWithoutAxes) roundTrip( pieChart ) ).getSeriesDefinitions( )
				.get( 0 )
				.getSeriesDefinitions( )
				.get( 0 )
				.getDesignTimeSeries( );
		assertEquals( 8, readPie.getExplosion( ) );
		assertEquals( LeaderLineStyle.FIXED_LENGTH_LITERAL, readPie.getLeaderLineStyle( ) );

		// A region from 0 to 40 filled green, a scale maximum of 100 and a circle needle decorator
		// give the dial series regions, scale and needle values to carry.
		DialChart dialChart = (DialChart) DialChartImpl.create( );
		dialChart.setDialSuperimposition( true );
		base = SeriesDefinitionImpl.create( );
		base.getSeries( ).add( SeriesImpl.create( ) );
		dialChart.getSeriesDefinitions( ).add( base );
		values = SeriesDefinitionImpl.create( );
		DialSeries dial = (DialSeries) DialSeriesImpl.create( );
		DialRegion region = DialRegionImpl.create( );
		region.setStartValue( NumberDataElementImpl.create( 0 ) );
		region.setEndValue( NumberDataElementImpl.create( 40 ) );
		region.setFill( ColorDefinitionImpl.GREEN( ) );
		dial.getDial( ).getDialRegions( ).add( region );
		dial.getDial( ).getScale( ).setMax( NumberDataElementImpl.create( 100 ) );
		dial.getNeedle( ).setDecorator( LineDecorator.CIRCLE_LITERAL );
		values.getSeries( ).add( dial );
		base.getSeriesDefinitions( ).add( values );
		DialChart readDial = (DialChart) roundTrip( dialChart );
		assertTrue( readDial.isDialSuperimposition( ) );
		DialSeries readSeries = (DialSeries) readDial.getSeriesDefinitions( )
				.get( 0 )
				.getSeriesDefinitions( )
				.get( 0 )
				.getDesignTimeSeries( );
		// The region's end value comes back as a NumberDataElement holding 40.
		assertEquals( 40, ( (org.eclipse.birt.chart.model.data.NumberDataElement) readSeries.getDial( )
				.getDialRegions( )
				.get( 0 )
				.getEndValue( ) ).getValue( ), 0 );
		assertEquals( LineDecorator.CIRCLE_LITERAL, readSeries.getNeedle( ).getDecorator( ) );
	}

	/**
	 * Each trigger fires on click and carries one action of the given type and value.
	 */
	private static Trigger trigger( ActionType type, ActionValue value )
	{
		return TriggerImpl.create( TriggerCondition.ONCLICK_LITERAL, ActionImpl.create( type, value ) );
	}

	@Test
	public void modelPartsKeepTheirKindAndValues( ) throws IOException
	{
		ChartWithAxes chart = ChartExample.createBarChart( "Parts", Arrays.asList( "a" ), Arrays.asList( 1.0 ) );
		Axis xAxis = chart.getPrimaryBaseAxes( )[0];
		Axis yAxis = chart.getPrimaryOrthogonalAxis( xAxis );
		Series bars = yAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );

		// fills of each kind
		chart.getBlock( ).setBackground( GradientImpl.create( ColorDefinitionImpl.RED( ), ColorDefinitionImpl.BLUE( ), 45, true ) );
		// Each background gets a different fill kind. The block gets a gradient, the plot an
		// image, the legend an embedded image and the title a pattern. The client area gets a
		// multiple fill and the wall a colour with four components.
		chart.getPlot( ).setBackground( ImageImpl.create( "http://host/a.png" ) );
		EmbeddedImage embedded = AttributeFactory.eINSTANCE.createEmbeddedImage( );
		embedded.setData( "iVBORw0KGgo=" );
		chart.getLegend( ).setBackground( embedded );
		PatternImage pattern = AttributeFactory.eINSTANCE.createPatternImage( );
		pattern.setBitmap( 0x55aa55aaL );
		pattern.setForeColor( ColorDefinitionImpl.BLACK( ) );
		chart.getTitle( ).setBackground( pattern );
		MultipleFill multiple = MultipleFillImpl.create( );
		multiple.getFills( ).add( ColorDefinitionImpl.GREEN( ) );
		multiple.getFills( ).add( ColorDefinitionImpl.ORANGE( ) );
		chart.getPlot( ).getClientArea( ).setBackground( multiple );
		chart.setWallFill( ColorDefinitionImpl.create( 10, 20, 30, 40 ) );

		// a palette in order
		SeriesDefinition sd = yAxis.getSeriesDefinitions( ).get( 0 );
		// The palette is cleared first so it holds exactly red, green and blue in that order,
		// which the checks after the round trip rely on.
		sd.getSeriesPalette( ).getEntries( ).clear( );
		sd.getSeriesPalette( ).getEntries( ).add( ColorDefinitionImpl.RED( ) );
		sd.getSeriesPalette( ).getEntries( ).add( ColorDefinitionImpl.GREEN( ) );
		sd.getSeriesPalette( ).getEntries( ).add( ColorDefinitionImpl.BLUE( ) );

		// format specifiers of each kind
		xAxis.setFormatSpecifier( JavaNumberFormatSpecifierImpl.create( "#,##0.00" ) );
		// Java number, number, Java date, date, fraction and string format specifiers are spread
		// over axes, legend, series definitions and data point components, one kind per place.
		NumberFormatSpecifier number = NumberFormatSpecifierImpl.create( );
		number.setPrefix( "$" );
		number.setFractionDigits( 2 );
		yAxis.setFormatSpecifier( number );
		chart.getLegend( ).setFormatSpecifier( JavaDateFormatSpecifierImpl.create( "yyyy-MM" ) );
		DateFormatSpecifier date = AttributeFactory.eINSTANCE.createDateFormatSpecifier( );
		date.setType( DateFormatType.LONG_LITERAL );
		sd.setFormatSpecifier( date );
		// The first data point component gets a fraction format and a percentile orthogonal value
		// type; a second component with a plain FormatSpecifier is added below.
		bars.getDataPoint( ).getComponents( ).get( 0 ).setFormatSpecifier( FractionNumberFormatSpecifierImpl.create( ) );
		bars.getDataPoint( ).getComponents( ).get( 0 ).setType( DataPointComponentType.PERCENTILE_ORTHOGONAL_VALUE_LITERAL );
		xAxis.getSeriesDefinitions( ).get( 0 ).setFormatSpecifier( StringFormatSpecifierImpl.create( "@@" ) );
		// the plain base type is written as an entity of its own too
		bars.getDataPoint( ).getComponents( ).add( DataPointComponentImpl.create( DataPointComponentType.SERIES_VALUE_LITERAL,
				AttributeFactory.eINSTANCE.createFormatSpecifier( ) ) );

		// triggers with each action value
		MultiURLValues urls = MultiURLValuesImpl.create( );
		urls.getURLValues( ).add( URLValueImpl.create( "http://a", "_blank", "c", "v", "s" ) );
		urls.setTooltip( "pick" );
		org.eclipse.birt.chart.model.attribute.AccessibilityValue accessibility = AttributeFactory.eINSTANCE.createAccessibilityValue( );
		accessibility.setText( "a bar" );
		accessibility.setAccessibility( "alt" );
		// The multiple actions hold a nested tooltip action and the properties entry menu=yes,
		// which is checked after the round trip.
		MultipleActions actions = MultipleActionsImpl.create( );
		actions.getActions( ).add( ActionImpl.create( ActionType.SHOW_TOOLTIP_LITERAL, TooltipValueImpl.create( 200, "nested" ) ) );
		actions.getPropertiesMap( ).put( "menu", "yes" );
		TriggerImpl.create( TriggerCondition.ONCLICK_LITERAL, actions );
		// Eight triggers go in a fixed order. Index 5 is the call-back one and index 7 the
		// mouse-over trigger with multiple actions, the two that the checks below look up.
		bars.getTriggers( ).addAll( Arrays.asList(
				trigger( ActionType.URL_REDIRECT_LITERAL, URLValueImpl.create( "http://b", null, null, null, null ) ),
				trigger( ActionType.URL_REDIRECT_LITERAL, urls ),
				trigger( ActionType.SHOW_TOOLTIP_LITERAL, TooltipValueImpl.create( 100, "tip" ) ),
				trigger( ActionType.INVOKE_SCRIPT_LITERAL, ScriptValueImpl.create( "f()" ) ),
				trigger( ActionType.TOGGLE_VISIBILITY_LITERAL, SeriesValueImpl.create( "s1" ) ),
				trigger( ActionType.CALL_BACK_LITERAL, CallBackValueImpl.create( "cb" ) ),
				trigger( ActionType.SHOW_TOOLTIP_LITERAL, accessibility ),
				TriggerImpl.create( TriggerCondition.ONMOUSEOVER_LITERAL, actions ) ) );

		// blocks, insets and bounds
		Legend legend = chart.getLegend( );
		// Legend position and item type, plot spacing, a non-auto title anchored east, a note
		// label block, block bounds and plot insets are each changed from what createDefault gave.
		legend.setPosition( Position.BELOW_LITERAL );
		legend.setItemType( LegendItemType.CATEGORIES_LITERAL );
		legend.getTitle( ).getCaption( ).setValue( "Key" );
		chart.getPlot( ).setHorizontalSpacing( 11 );
		chart.getTitle( ).setAuto( false );
		chart.getTitle( ).setAnchor( Anchor.EAST_LITERAL );
		LabelBlock note = (LabelBlock) LabelBlockImpl.create( );
		note.getLabel( ).getCaption( ).setValue( "note" );
		chart.getBlock( ).getChildren( ).add( note );
		chart.getBlock( ).setBounds( BoundsImpl.create( 1, 2, 300, 200 ) );
		chart.getPlot( ).setInsets( InsetsImpl.create( 4, 5, 6, 7 ) );

		// grouping, rules, extended properties, styles and the empty message
		SeriesGrouping grouping = xAxis.getSeriesDefinitions( ).get( 0 ).getGrouping( );
		// Grouping by months in steps of three uses a percentile aggregate with two parameters,
		// whose order must survive.
		grouping.setEnabled( true );
		grouping.setGroupingUnit( GroupingUnitType.MONTHS_LITERAL );
		grouping.setGroupingInterval( 3 );
		grouping.setAggregateExpression( "Percentile" );
		grouping.getAggregateParameters( ).add( "0.5" );
		grouping.getAggregateParameters( ).add( "x" );
		bars.getDataDefinition( ).get( 0 ).getRules( ).add( RuleImpl.create( RuleType.FILTER_LITERAL, "row.v > 0" ) );
		// The extended property is set through ChartUtil and read back the same way after the
		// round trip.
		ChartUtil.setExtendedProperty( chart, "custom", "on" );
		// The style map ties a style built with a red colour and 1,1,1,1 insets to the chart title
		// component.
		chart.getStyles( ).add( StyleMapImpl.create( StyledComponent.CHART_TITLE_LITERAL,
				StyleImpl.create( null, ColorDefinitionImpl.RED( ), null, null, InsetsImpl.create( 1, 1, 1, 1 ) ) ) );
		chart.getEmptyMessage( ).getCaption( ).setValue( "nothing yet" );
		chart.getEmptyMessage( ).setVisible( true );

		String xml = xml( chart );
		// Bounds and insets are written as one _body attribute holding four doubles, so 1, 2, 300,
		// 200 become 1.0,2.0,300.0,200.0.
		assertTrue( xml, xml.contains( "<bounds _body=\"1.0,2.0,300.0,200.0\"/>" ) );
		assertTrue( xml, xml.contains( "<insets _body=\"4.0,5.0,6.0,7.0\"/>" ) );
		// roundTrip already compares every part set above; the checks that follow look at a few of
		// them directly.
		ChartWithAxes read = (ChartWithAxes) roundTrip( chart );

		List<Fill> palette = read.getPrimaryOrthogonalAxis( read.getPrimaryBaseAxes( )[0] )
				.getSeriesDefinitions( )
				.get( 0 )
				.getSeriesPalette( )
				.getEntries( );
		assertEquals( 3, palette.size( ) );
		// Red 255 at index 0 and blue 255 at index 2 show that the palette order held.
		assertEquals( 255, ( (ColorDefinition) palette.get( 0 ) ).getRed( ) );
		assertEquals( 255, ( (ColorDefinition) palette.get( 2 ) ).getBlue( ) );
		assertTrue( read.getLegend( ).getBackground( ) instanceof EmbeddedImage );
		assertTrue( read.getTitle( ).getBackground( ) instanceof PatternImage );
		Series readBars = series( read, 0 );
		assertEquals( "CallBackValue", readBars.getTriggers( ).get( 5 ).getAction( ).getValue( ).eClass( ).getName( ) );
		// Trigger 7 holds the MultipleActions, whose properties map must keep menu=yes.
		Action readActions = readBars.getTriggers( ).get( 7 ).getAction( );
		assertEquals( "yes", ( (MultipleActions) readActions ).getPropertiesMap( ).get( "menu" ) );
		// Aggregate parameters come back as a plain list in their original order.
		assertEquals( Arrays.asList( "0.5", "x" ), read.getPrimaryBaseAxes( )[0].getSeriesDefinitions( )
				.get( 0 )
				.getGrouping( )
				.getAggregateParameters( ) );
		assertEquals( "on", ChartUtil.getExtendedProperty( read, "custom" ).getValue( ) );
		// The note was added after any default children, so it is read from the end of the block's
		// children.
		Block last = read.getBlock( ).getChildren( ).get( read.getBlock( ).getChildren( ).size( ) - 1 );
		assertEquals( "note", ( (LabelBlock) last ).getLabel( ).getCaption( ).getValue( ) );
	}

	@Test
	public void chartInBirtsOwnXmiFormIsReadThroughTheLegacyLoader( ) throws IOException
	{
		// BIRT's own serializer writes this chart in its XMI form. Reading that through
		// ActuateChartSerializer must give the same document as writing the chart directly.
		ChartWithAxes chart = chartWithAxes( LineSeriesImpl.create( ) );
		// asXml stamps the chart with its version, as BIRT does when it saves a chart
		String expected = xml( chart );
		ByteArrayOutputStream xmi = SerializerImpl.instance( ).asXml( chart, true );
		// The XMI text must not contain the format name, so this input is not in the serializer's
		// own form.
		assertFalse( xmi.toString( ).contains( ActuateChartWriter.FORMAT_NAME ) );
		// Reading the XMI and writing the result must match what writing the chart directly gave.
		Chart read = SERIALIZER.fromXml( new ByteArrayInputStream( xmi.toByteArray( ) ), true );
		assertEquals( expected, xml( read ) );
	}

	/** A line chart whose marker line and markers leave their style and visibility unset. */
	private static ChartWithAxes oldLineChart( String version ) throws IOException
	{
		// The marker line gets bare LineAttributes from the factory, and the markers are replaced
		// by one bare Marker.
		ChartWithAxes chart = chartWithAxes( LineSeriesImpl.createDefault( ) );
		Axis yAxis = chart.getPrimaryOrthogonalAxis( chart.getPrimaryBaseAxes( )[0] );
		yAxis.getMarkerLines( ).get( 0 ).setLineAttributes( AttributeFactory.eINSTANCE.createLineAttributes( ) );
		LineSeries line = (LineSeries) yAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
		line.getMarkers( ).clear( );
		line.getMarkers( ).add( AttributeFactory.eINSTANCE.createMarker( ) );
		// Only the first version attribute, the root's, is rewritten, so the same document can be
		// read under another version.
		String xml = xml( chart ).replaceFirst( "version=\"2.6.1\"", "version=\"" + version + "\"" );
		return (ChartWithAxes) fromXml( xml );
	}

	@Test
	public void chartsOlderThanTwoFiveThreeAreRevised( ) throws IOException
	{
		// A document stamped 2.5.0 is revised while reading. Each unset value checked below gets
		// an explicit value, and two keep.hierarchy extended properties are added with false.
		ChartWithAxes old = oldLineChart( "2.5.0" );
		Axis yAxis = old.getPrimaryOrthogonalAxis( old.getPrimaryBaseAxes( )[0] );
		assertTrue( yAxis.getMarkerLines( ).get( 0 ).getLineAttributes( ).isSetStyle( ) );
		assertEquals( LineStyle.SOLID_LITERAL, yAxis.getMarkerLines( ).get( 0 ).getLineAttributes( ).getStyle( ) );
		LineSeries line = (LineSeries) yAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
		assertTrue( line.isSetPaletteLineColor( ) );
		assertFalse( line.isPaletteLineColor( ) );
		assertTrue( line.getMarkers( ).get( 0 ).isSetVisible( ) );
		assertFalse( line.getMarkers( ).get( 0 ).getOutline( ).isVisible( ) );
		assertEquals( "false", ChartUtil.getExtendedProperty( old, "keep.hierarchy.category" ).getValue( ) );
		assertEquals( "false", ChartUtil.getExtendedProperty( old, "keep.hierarchy.series" ).getValue( ) );

		// The same document at 2.6.1 is read as written, so those values stay unset and no
		// keep.hierarchy property appears.
		ChartWithAxes current = oldLineChart( "2.6.1" );
		yAxis = current.getPrimaryOrthogonalAxis( current.getPrimaryBaseAxes( )[0] );
		assertFalse( yAxis.getMarkerLines( ).get( 0 ).getLineAttributes( ).isSetStyle( ) );
		line = (LineSeries) yAxis.getSeriesDefinitions( ).get( 0 ).getDesignTimeSeries( );
		assertFalse( line.isSetPaletteLineColor( ) );
		assertFalse( line.getMarkers( ).get( 0 ).isSetVisible( ) );
		assertNull( line.getMarkers( ).get( 0 ).getOutline( ) );
		assertNull( ChartUtil.getExtendedProperty( current, "keep.hierarchy.category" ) );
	}

	@Test
	public void serializerInterfaceWritesAndReadsStreamsUrisAndPreferences( ) throws IOException
	{
		ChartWithAxes chart = ChartExample.createBarChart( "Streams", Arrays.asList( "a" ), Arrays.asList( 4.0 ) );
		// Every form below must give back exactly this text.
		String expected = xml( chart );

		ByteArrayOutputStream out = new ByteArrayOutputStream( );
		// write to a stream must give the same text as asXml, and read must accept those bytes.
		SERIALIZER.write( chart, out );
		assertEquals( expected, out.toString( ) );
		assertEquals( expected, xml( SERIALIZER.read( new ByteArrayInputStream( out.toByteArray( ) ) ) ) );

		// A temporary file, removed when the JVM exits, checks the URI forms; read and
		// readEmbedded must both give the same chart back.
		File file = File.createTempFile( "chart", ".xml" );
		file.deleteOnExit( );
		URI uri = URI.createFileURI( file.getAbsolutePath( ) );
		SERIALIZER.write( chart, uri );
		assertEquals( expected, xml( SERIALIZER.read( uri ) ) );
		assertEquals( expected, xml( SERIALIZER.readEmbedded( uri ) ) );

		// Preferences with one captioned label and one label block go through savePreferences and
		// loadPreferences, and the block must keep its LabelBlock class.
		ChartPreferences prefs = ComponentFactory.eINSTANCE.createChartPreferences( );
		prefs.getLabels( ).add( LabelImpl.create( ) );
		prefs.getLabels( ).get( 0 ).getCaption( ).setValue( "preferred" );
		prefs.getBlocks( ).add( LabelBlockImpl.create( ) );
		out = new ByteArrayOutputStream( );
		SERIALIZER.savePreferences( prefs, out );
		ChartPreferences loaded = SERIALIZER.loadPreferences( new ByteArrayInputStream( out.toByteArray( ) ) );
		assertEquals( "preferred", loaded.getLabels( ).get( 0 ).getCaption( ).getValue( ) );
		assertTrue( loaded.getBlocks( ).get( 0 ) instanceof LabelBlock );
	}
}
