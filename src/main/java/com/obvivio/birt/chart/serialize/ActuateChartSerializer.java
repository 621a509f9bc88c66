/*
 * Reads and writes chart models and chart preferences as XML through one shared instance. Writing
 * goes through ActuateChartWriter into an in-memory UTF-8 buffer. Reading first tries
 * ActuateChartParser; when the document is not in that format, it rewinds the byte stream and
 * loads it with the EMF resource loader instead. Both read paths end in revise, which sets values
 * explicitly for charts saved by older versions. The stream and URI overloads buffer or open the
 * streams and delegate to asXml and fromXml.
 */
package com.obvivio.birt.chart.serialize;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.birt.chart.computation.IConstants;
import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.Serializer;
import org.eclipse.birt.chart.model.attribute.AttributeFactory;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.util.ModelResourceFactoryImpl;
import org.eclipse.birt.chart.util.ChartUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLParserPool;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;
import org.xml.sax.SAXException;

/**
 * Implementation of the Actuate Chart Serialization
 */
public class ActuateChartSerializer implements Serializer
{

	/**
	 * Eager singleton; the private constructor means instance() is the only way to obtain a
	 * serializer.
	 */
	private static final ActuateChartSerializer INSTANCE = new ActuateChartSerializer( );
	  
	private final ActuateChartParser acParser;

	/**
	 * Each legacy load borrows a name-to-feature map from this pool and returns it in a finally
	 * block.
	 */
	private final MapXMLNameToFeaturePool mapXmlNameToFeaturePool = new MapXMLNameToFeaturePool( );
	
	/**
	 * Shared by every legacy load through the USE_PARSER_POOL option.
	 */
	private static final XMLParserPool XmlParserPoolEMF = new XMLParserPoolImpl( ); 	

	
	/**
	 * The constructor.
	 */
	private ActuateChartSerializer( )
	{
		acParser = ActuateChartParser.create( );
	}

	/**
	 * Returns the singleton instance.
	 * 
	 */
	public static ActuateChartSerializer instance( )
	{
		return INSTANCE;
	}


	/**
	 * Writes a <code>Chart</code> object as xml to a byte stream.
	 * 
	 * @param cModel
	 *            The chart model to be written
	 * @param bStripHeaders
	 * 			  Whether strip header or not
	 * @return stream holding the xml
	 * @throws IOException
	 */
	public ByteArrayOutputStream asXml( Chart cModel, boolean bStripHeaders )
			throws IOException
	{
		// A null model yields an empty stream rather than an error.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if ( cModel != null )
		{
			// The caller's model is modified in place: its version is overwritten here and its
			// run-time sections are cleared below.
			cModel.setVersion( "2.6.1" );

			// Runtime series are not part of the saved design
			cModel.clearSections( IConstants.RUN_TIME );
			// Written as UTF-8, the encoding the parser reads a document without a declaration in.
			Writer writer = new BufferedWriter( new OutputStreamWriter( baos, "UTF-8" ) );
			try{
			new ActuateChartWriter(writer).write( cModel );
			}catch(ChartException e)
			{
				// A write failure is rethrown, so no incomplete document is returned.
				throw new IOException( e.getLocalizedMessage( ) );
			}
			// Closing flushes the buffered writer into baos; without it the returned stream could
			// lack the document's tail.
			writer.close();
		}

		return baos;
	}

	/**
	 * Create a <code>Chart</code> object from a xml stream.
	 * 
	 * @param byaIs
	 *            , xml input stream.
	 * @param bStripHeaders
	 *            , Strip xml headers or not
	 * @return chart model
	 * @throws IOException
	 */
	public Chart fromXml( ByteArrayInputStream byaIs, boolean bStripHeaders )
			throws IOException
	{
		try
		{
			Chart cm = (Chart) acParser.parse( byaIs );
			revise( cm );
			return cm;
		} catch ( SAXException e )
		{
			// The parser signals a document in another format by wrapping NotActuateChartException
			// in a SAXException; any other SAX failure becomes an IOException.
			if ( e.getException( ) instanceof ActuateChartParser.NotActuateChartException )
			{
				// reset returns to the stream's mark, which for a freshly built
				// ByteArrayInputStream is its start, so the legacy loader re-reads the whole
				// document.
				byaIs.reset( );
				return fromXmlOld( byaIs, bStripHeaders );
			} else
			{
				throw new IOException( e.getLocalizedMessage( ) );
			}
		} catch ( ParserConfigurationException e )
		{
			throw new IOException( e.getLocalizedMessage( ) );
		}
	}

	/**
	 * For charts whose version is below 2.5.3, stores values that were left unset as explicit
	 * settings equal to what they currently report, so that they are kept as set values. Charts at
	 * or below 2.5.3 also receive "false" for any missing keep.hierarchy properties. For example,
	 * version 2.5.2 runs both blocks, 2.5.3 runs only the second, and 2.6.1 runs neither.
	 */
	private void revise( Chart cm )
	{
		String chartVersion = cm.getVersion(); 
		if (ChartUtil.compareVersion( chartVersion, "2.5.3" ) < 0
				&& cm instanceof ChartWithAxes )
		{
			// The first axis is taken as the category axis and its associated axes as the value
			// axes; this requires the chart to have at least one axis.
			Axis xAxis = (Axis) ( (ChartWithAxes) cm ).getAxes( ).get( 0 );
			for ( MarkerLine ml : xAxis.getMarkerLines( ) )
			{
				// Only an unset style that reports SOLID is touched; setting it to the same value
				// marks it as set.
				if ( ml.getLineAttributes( ) != null &&
						!ml.getLineAttributes( ).isSetStyle( ) &&
						ml.getLineAttributes( ).getStyle( ) == LineStyle.SOLID_LITERAL )
				{
					ml.getLineAttributes( ).setStyle( LineStyle.SOLID_LITERAL );
				}
			}
			for ( Axis yAxis : xAxis.getAssociatedAxes( ) )
			{
				for ( MarkerLine ml : yAxis.getMarkerLines( ) )
				{
					if ( ml.getLineAttributes( ) != null &&
							!ml.getLineAttributes( ).isSetStyle( ) &&
							ml.getLineAttributes( ).getStyle( ) == LineStyle.SOLID_LITERAL )
					{
						ml.getLineAttributes( ).setStyle( LineStyle.SOLID_LITERAL );
					}
				}
			}
			// Line series defaults are made explicit: the palette line color flag, hidden markers,
			// and outline visibility.
			for ( SeriesDefinition sd : ChartUtil.getAllOrthogonalSeriesDefinitions( cm ) )
			{
				Series series = sd.getDesignTimeSeries( );
				if ( series != null && series instanceof LineSeries )
				{
					LineSeries ls = (LineSeries) series;
					if ( !ls.isSetPaletteLineColor( ) )
					{
						ls.setPaletteLineColor( false );
					}

					for ( Marker marker : ls.getMarkers( ) )
					{
						if ( !marker.isSetVisible( ) &&
								!marker.isVisible( ) )
						{
							marker.setVisible( false );
						}

						// A marker with no outline gets an explicitly invisible one.
						if ( marker.getOutline( ) == null )
						{
							LineAttributes la = AttributeFactory.eINSTANCE.createLineAttributes( );
							la.setVisible( false );
							marker.setOutline(la);
						}
						else
						{
							if ( !marker.getOutline( ).isSetVisible( ) &&
									!marker.getOutline( ).isVisible( ) )
							{
								marker.getOutline( ).setVisible( false );
							}							 
						}
					}
				}
			}
		}
		
		// Uses <= so that 2.5.3 itself is included, unlike the check above.
		if( ChartUtil.compareVersion( chartVersion, "2.5.3" ) <= 0 )
		{
			if (ChartUtil.getExtendedProperty( cm, "keep.hierarchy.category" ) == null)
			{
				ChartUtil.setExtendedProperty( cm, "keep.hierarchy.category", Boolean.FALSE.toString( ) );
			}
			if (ChartUtil.getExtendedProperty( cm, "keep.hierarchy.series" ) == null)
			{
				ChartUtil.setExtendedProperty( cm, "keep.hierarchy.series", Boolean.FALSE.toString( ) );
			}
		}

	}
	
	/**
	 * Loads the document through an EMF resource set, passing a borrowed name-to-feature map and
	 * the shared parser pool as load options.
	 */
	private Chart fromXmlOld( ByteArrayInputStream byaIs, boolean bStripHeaders )
			throws IOException
	{
		ResourceSet rsChart = new ResourceSetImpl( );

		// Register a custom resource factory instead of the default one
		rsChart.getResourceFactoryRegistry( )
				.getExtensionToFactoryMap( )
				.put( "chart", new ModelResourceFactoryImpl( ) ); //$NON-NLS-1$
		// The .chart extension of this URI selects the factory registered above; the content
		// itself comes from byaIs.
		Resource rChart = rsChart.createResource( URI.createFileURI( "test.chart" ) ); //$NON-NLS-1$
		Map<String, Object> options = new HashMap<String, Object>( );
		options.put( "ENCODING", "UTF-8" ); //$NON-NLS-1$

		Map<Object, Object> mapXmlNameToFeature = mapXmlNameToFeaturePool.get( );
		options.put( "USE_XML_NAME_TO_FEATURE_MAP",
				mapXmlNameToFeature );
		
		options.put( "USE_PARSER_POOL", XmlParserPoolEMF );

		if ( bStripHeaders )
		{
			options.put( "DECLARE_XML", Boolean.FALSE );
		}

		
		try
		{
			rChart.load( byaIs, options );
		} catch ( Resource.IOWrappedException e )
		{
			// A wrapped I/O error is tolerated when at least one root object was loaded; with
			// nothing loaded it is rethrown.
			if ( !( rChart.getContents( ) == null || rChart.getContents( )
					.isEmpty( ) ) )
			{
				// if a chart is loaded, ignore exception
			} else
			{
				throw e;
			}
		} finally
		{
			// The map goes back to the pool even when loading fails.
			mapXmlNameToFeaturePool.release( mapXmlNameToFeature );
		}
		// The first root object of the resource is taken as the chart.
		Chart cm = (Chart) rChart.getContents( ).get( 0 );

		revise( cm );
		
		return cm;
	}
	/**
	 * Uses the same parser as charts but has no legacy fallback, so a document that is not in the
	 * Actuate format fails with an IOException.
	 */
	public ChartPreferences loadPreferences( InputStream is ) throws IOException
	{
		try
		{
			return (ChartPreferences) acParser.parse( is );
		}
		catch ( SAXException e )
		{
			throw new IOException( e.getLocalizedMessage( ) );
		}
		catch ( ParserConfigurationException e )
		{
			throw new IOException( e.getLocalizedMessage( ) );
		}
	}

	public Chart read(InputStream is) throws IOException
	{
		// fromXml rewinds the stream for the legacy loader, so the whole document is held first
		ByteArrayOutputStream baos = new ByteArrayOutputStream( );
		byte[] buf = new byte[8192];
		// Copies until read stops returning data; the loop ends when read returns -1 at end of
		// stream.
		for ( int n; ( n = is.read( buf ) ) > 0; )
		{
			baos.write( buf, 0, n );
		}
		return fromXml( new ByteArrayInputStream( baos.toByteArray( ) ), true );
	}

	/**
	 * The stream is opened through EMF's URI converter and closed even when reading fails.
	 */
	public Chart read(URI location) throws IOException
	{
		InputStream is = URIConverter.INSTANCE.createInputStream( location );
		try
		{
			return read( is );
		}
		finally
		{
			is.close( );
		}
	}

	public Chart readEmbedded(URI location) throws IOException
	{
		return read( location );
	}

	/**
	 * Writes a root entity carrying the format name and version, then the preferences named after
	 * their EClass, then closes the root. The writer is flushed but not closed, so the caller's
	 * stream stays open.
	 */
	public void savePreferences( ChartPreferences prefs, OutputStream out ) throws IOException
	{
		Writer writer = new BufferedWriter( new OutputStreamWriter( out, "UTF-8" ) );
		SimpleXmlWriter xmlWriter = new SimpleXmlWriter( writer );
		xmlWriter.startEntity( ActuateChartWriter.FORMAT_NAME, false );
		xmlWriter.writeAttribute( ActuateChartWriter.VERSION_ATTR_NAME, ActuateChartWriter.VERSION );
		try
		{
			new ActuateChartWriter( xmlWriter ).writeChartPreferences( prefs.eClass( ).getName( ), prefs, null );
		}
		catch ( ChartException e )
		{
			throw new IOException( e.getLocalizedMessage( ) );
		}
		xmlWriter.endEntity( false );
		writer.flush( );
	}

	public void write(Chart chart, OutputStream out) throws IOException
	{
		// The whole document is built in memory first, so a write failure throws before anything
		// reaches out.
		asXml( chart, true ).writeTo( out );
	}

	public void write(Chart chart, URI location) throws IOException
	{
		OutputStream out = URIConverter.INSTANCE.createOutputStream( location );
		try
		{
			write( chart, out );
		}
		finally
		{
			out.close( );
		}
	}
	
	/**
	 * A synchronized LIFO stack of maps. Returned maps are not cleared, so any entries added
	 * during one load remain for the next borrower.
	 */
	static public class MapXMLNameToFeaturePool
	{
		private LinkedList<Map<Object, Object>> pool = new LinkedList<Map<Object, Object>>( );

		public synchronized Map<Object, Object> get( )
		{
			// An empty pool creates a new map; the pool grows only through release, so it holds at
			// most as many maps as were in use at once.
			if ( pool.isEmpty( ) )
			{
				return new HashMap<Object, Object>( );
			} else
			{
				return pool.removeLast( );
			}
		}

		public synchronized void release( Map<Object, Object> map )
		{
			pool.addLast( map );
		}
	}	
}
