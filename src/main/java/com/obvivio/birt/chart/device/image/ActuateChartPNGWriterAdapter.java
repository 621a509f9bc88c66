/*
 * Supplies, through an Eclipse adapter factory, a chart image writer factory that returns the
 * custom PNG writer for "png", or the raw writer when that PNG goes to PDF output, and passes
 * every other format to the inherited factory. Each writer gets a compression level read once from
 * a string variable when the factory is built, and 4 when the variable or its value is absent.
 */
package com.obvivio.birt.chart.device.image;

import javax.imageio.ImageWriter;

import org.eclipse.birt.chart.device.ImageWriterFactory;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;

public class ActuateChartPNGWriterAdapter implements IAdapterFactory {
	public static final String PNG_WRITER_COMPRESSIONLEVEL = "ActuateChart.PNGWriterCompressionLevel"; //$NON-NLS-1$

	@Override
	@SuppressWarnings( "rawtypes" )
	public Object getAdapter( Object adaptableObject, Class adapterType ) {
		// Each call builds a new factory, whatever the adaptable object or requested adapter type.
		return new ActuateChartImageWriterFactory( );
	}

	@SuppressWarnings( "rawtypes" )
	@Override
	public Class[] getAdapterList( ) {
		return new Class[]{
			ActuateChartImageWriterFactory.class
		};
	}

	/**
	 * Factory class to create image writer
	 * 
	 */
	private static class ActuateChartImageWriterFactory extends
			ImageWriterFactory {
		private int compressionLevel = 4;

		/**
		 * Default constructor
		 */
		public ActuateChartImageWriterFactory( ) {
			// read compress level from STRINGVARIABLE
			initCompressionLevel( );
		}

		private void initCompressionLevel( ) {
			IValueVariable variable = VariablesPlugin.getDefault( )
					.getStringVariableManager( )
					.getValueVariable( PNG_WRITER_COMPRESSIONLEVEL );
			if ( variable != null ) {
				// get string value of this string variable
				String value = variable.getValue( );
				if ( value != null ) {
					// A value that is not an integer makes parseInt throw NumberFormatException,
					// which escapes the constructor.
					compressionLevel = Integer.parseInt( value );
				}
			}
		}

		@Override
		public ImageWriter createByFormatName( String formatName ) {
			if ( "png".equals( formatName ) ) //$NON-NLS-1$
				return new ActuateChartPNGWriter( compressionLevel );
			return super.createByFormatName( formatName );
		}

		@Override
		public ImageWriter createImageWriter( String formatName,
				String outputFormat ) {
			if ( "png".equals( formatName ) ) { //$NON-NLS-1$
				// With format "png", only the output "pdf" selects the raw writer; any other
				// output, including null, gets the PNG writer.
				if ( "pdf".equals( outputFormat )) //$NON-NLS-1$
					// special for pdf
					return new RawImageWriter( compressionLevel );
				return new ActuateChartPNGWriter( compressionLevel );
			}
			return super.createImageWriter( formatName, outputFormat );
		}
	}
}
