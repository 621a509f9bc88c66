/*
 * Registers the RGBA PNG writer with Image I/O under the format name and suffix png. It accepts
 * only images with four byte bands and hands out a new writer for each request.
 */
package com.obvivio.birt.chart.device.image;

import java.awt.image.DataBuffer;
import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * Service provider of the RGBA PNG writer.
 */
public class ActuateChartPNGWriterSpi extends ImageWriterSpi {
	public ActuateChartPNGWriterSpi( ) {
		// No reader provider and no stream or image metadata format is declared, and
		// ImageOutputStream is the only output type.
		super( "Obvivio", "1.0", new String[]{ "png" }, new String[]{ "png" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				new String[]{ "image/png" }, ActuateChartPNGWriter.class.getName( ), //$NON-NLS-1$
				new Class<?>[]{ ImageOutputStream.class }, null, false, null, null,
				null, null, false, null, null, null, null );
	}

	/**
	 * TYPE_4BYTE_ABGR passes; TYPE_INT_ARGB also has four bands but int samples, so it is refused.
	 */
	@Override
	public boolean canEncodeImage( ImageTypeSpecifier type ) {
		// the writers take 4 interleaved bytes per pixel
		return type.getNumBands( ) == 4
				&& type.getSampleModel( ).getDataType( ) == DataBuffer.TYPE_BYTE;
	}

	@Override
	public ImageWriter createWriterInstance( Object extension ) {
		return new ActuateChartPNGWriter( this );
	}

	@Override
	public String getDescription( Locale locale ) {
		return "RGBA PNG writer"; //$NON-NLS-1$
	}
}
