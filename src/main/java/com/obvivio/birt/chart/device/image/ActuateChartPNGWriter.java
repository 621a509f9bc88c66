package com.obvivio.birt.chart.device.image;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes RGBA images as PNG.
 */
public class ActuateChartPNGWriter extends ImageWriter {
	private static class PNGWriteParam extends ImageWriteParam {
		PNGWriteParam( Locale locale ) {
			super( locale );
			// can only write full images
			canWriteProgressive = false;
			// compression is supported
			canWriteCompressed = true;
		}
	}

	private enum Type {
		IHDR( new byte[]	{ 73, 72, 68, 82
		} ), IDAT( new byte[]	{ 73, 68, 65, 84
		} ), IEND( new byte[]	{ 73, 69, 78, 68
		} );

		private final byte[] typeData;

		private Type( byte[] typeData ) {
			this.typeData = typeData;
		}

		public byte[] getTypeData( ) {
			return typeData;
		}
	}

	/**
	 * Helper class to write a PNG chunk.
	 */
	private static class ChunkWriter {
		private ImageOutputStream ios;

		private final CRC32 crc32 = new CRC32( );

		private Type type;

		private byte[] buf = new byte[4];

		public void setOutput( ImageOutputStream ios ) {
			this.ios = ios;
		}

		/**
		 * Saving a PNG chunk
		 * 
		 * @param data
		 * @throws IOException
		 */
		public void commit( byte[] data ) throws IOException {
			int length = data != null ? data.length : 0;
			// length - 4 bytes
			writeInt32( length );
			// type - 4 bytes
			ios.write( type.getTypeData( ) );
			// data - `length` bytes
			if ( data != null ) {
				crc32.update( data );
				ios.write( data );
			}
			// CRC - 4 bytes
			writeInt32( (int) crc32.getValue( ) );
		}

		public void reset( Type type ) {
			this.type = type;
			crc32.reset( );
			crc32.update( type.getTypeData( ) );
		}

		private void writeInt32( int value ) throws IOException {
			bufferInt32( value, buf, 0 );
			ios.write( buf );
		}

		public void bufferInt32( int value, byte[] buf, int pos ) {
			buf[pos++] = (byte) ( ( value >> 24 ) & 0xff );
			buf[pos++] = (byte) ( ( value >> 16 ) & 0xff );
			buf[pos++] = (byte) ( ( value >> 8 ) & 0xff );
			buf[pos++] = (byte) ( value & 0xff );
		}
	}

	// magic bytes
	private static final byte[] PNG_SIGNATURE = {
			(byte) 137, 80, 78, 71, 13, 10, 26, 10
	};

	private static final byte BIT_DEPTH = 0x8;

	private static final byte COLOR_TYPE = 0x6; // RGBA

	private static final byte COMPRESSION_METHOD = 0; // deflate

	private static final byte FILTER_METHOD = 0; // Png filters

	private static final byte INTERLACE_METHOD = 0; // no interlace

	private static final byte[] IHDR_OPTIONS = {
			BIT_DEPTH, COLOR_TYPE, COMPRESSION_METHOD, FILTER_METHOD,
			INTERLACE_METHOD
	};

	private static final int bytesPerPixel = 4;

	/** Chunk window size of Zlib - 32K */
	private static final int DEFAULT_SLIDE_WINDOW_SIZE = 32 * 1024;

	private int compressionLevel = 4;

	private ImageOutputStream ios = null;

	private ChunkWriter chunkWriter = new ChunkWriter( );

	public ActuateChartPNGWriter( int compressionLevel ) {
		super( new ActuateChartPNGWriterSpi( ) );
		this.compressionLevel = compressionLevel;
	}

	public ActuateChartPNGWriter( ImageWriterSpi originatingProvider ) {
		super( originatingProvider );
	}

	@Override
	public IIOMetadata convertImageMetadata( IIOMetadata inData,
			ImageTypeSpecifier imageType, ImageWriteParam param ) {
		return null;
	}

	@Override
	public IIOMetadata convertStreamMetadata( IIOMetadata inData,
			ImageWriteParam param ) {
		return null;
	}

	@Override
	public IIOMetadata getDefaultImageMetadata( ImageTypeSpecifier imageType,
			ImageWriteParam param ) {
		return null;
	}

	@Override
	public IIOMetadata getDefaultStreamMetadata( ImageWriteParam param ) {
		return null;
	}

	@Override
	public void write( IIOMetadata streamMetadata, IIOImage image,
			ImageWriteParam param ) throws IOException {
		// currently the stream metadata is ignored
		write( image.getRenderedImage( ) );
	}

	@Override
	public void setOutput( Object output ) {
		if ( output != null ) {
			if ( !( output instanceof ImageOutputStream ) )
				throw new IllegalArgumentException( "Output must be an ImageOutputStream!" ); //$NON-NLS-1$
			ios = (ImageOutputStream) output;
			chunkWriter.setOutput( ios );
		} else {
			ios = null;
		}
	}

	@Override
	public void write( RenderedImage img ) throws IOException {
		if ( img == null )
			return;

		setWhiteTransparency( img );

		// PNG magic bytes
		ios.write( PNG_SIGNATURE );

		// IHDR
		writeIHDR( img.getWidth( ), img.getHeight( ) );

		// IDAT
		writeBody( (BufferedImage) img );

		// IEND
		writeIEND( );
	}

	/**
	 * Sets the three colour bytes of every pixel whose four bytes are all
	 * zero to 0xff.
	 * 
	 * @param img
	 */
	private void setWhiteTransparency( RenderedImage img ) {
		BufferedImage bi = (BufferedImage) img;

		DataBufferByte dbf = (DataBufferByte) bi.getRaster( ).getDataBuffer( );
		byte[] data = dbf.getData( );

		int size = bi.getWidth( ) * bi.getHeight( ) * bytesPerPixel;
		int ir = 1, ig = 2, ib = 3;
		for ( int i = 0; i < size; i += bytesPerPixel, ir = i + 1, ig = i + 2, ib = i + 3 ) {
			if ( data[i] == 0 && data[ir] == 0 && data[ig] == 0
					&& data[ib] == 0 ) {
				data[ir] = (byte) 0xff;
				data[ig] = (byte) 0xff;
				data[ib] = (byte) 0xff;
			}
		}
	}

	private void writeIHDR( int width, int height ) throws IOException {
		// reset CRC and also update chunk type
		chunkWriter.reset( Type.IHDR );

		// width, height, and 5 options of image data
		byte[] data = new byte[4 + 4 + 5];
		// width - 4 bytes
		chunkWriter.bufferInt32( width, data, 0 );
		// height - 4 bytes
		chunkWriter.bufferInt32( height, data, 4 );
		// 5 options - 5 bytes
		System.arraycopy( IHDR_OPTIONS, 0, data, 8, 5 );
		chunkWriter.commit( data );
	}

	private void writeIEND( ) throws IOException {
		// reset CRC and also update chunk type
		chunkWriter.reset( Type.IEND );
		chunkWriter.commit( null );
	}

	/**
	 * Helper class to process image in blocks
	 */
	private static class BlockProcessor {
		private final WritableRaster raster;

		private final int imgWidth, imgHeight;

		private final int bytesPerLine;

		private final int linesPerBlock;

		private final DeflaterOutputStream deflaterOs;

		private final byte[] buf;

		private final byte[] bufWithFilter;

		private int lines;

		private int y = 0;

		/**
		 * @param img
		 *            image to process
		 * @param deflaterOs
		 *            deflater
		 * @param slideWindowSize
		 *            windows's size
		 */
		public BlockProcessor( BufferedImage img,
				DeflaterOutputStream deflaterOs, int slideWindowSize ) {
			this.deflaterOs = deflaterOs;
			raster = img.getRaster( );
			imgWidth = img.getWidth( );
			imgHeight = img.getHeight( );

			bytesPerLine = bytesPerPixel * imgWidth;
			buf = new byte[slideWindowSize];
			linesPerBlock = slideWindowSize / bytesPerLine;
			// init
			lines = linesPerBlock;

			// Filter byte per line, so there're 1 more bytes per line
			bufWithFilter = new byte[slideWindowSize + linesPerBlock];
		}

		public boolean hasMoreBlocks( ) {
			return y < imgHeight;
		}

		/**
		 * 
		 * @throws IOException
		 */
		public void processNextBlock( ) throws IOException {
			if ( y < imgHeight ) {
				if ( y + linesPerBlock >= imgHeight ) {
					lines = imgHeight - y;
				}

				raster.getDataElements( 0, y, imgWidth, lines, buf );
				if ( lines > 0 ) {
					int posSrc = 0;
					int posDest = 1;

					int bytesPerLineWithFilter = bytesPerLine + 1;
					// Set filter byte per line, use none-filter here
					for ( int i = 0; i < lines; i++ ) {
						System.arraycopy( buf, posSrc, bufWithFilter, posDest,
								bytesPerLine );
						posSrc += bytesPerLine;
						posDest += bytesPerLineWithFilter;
					}
					deflaterOs.write( bufWithFilter, 0,
							bytesPerLineWithFilter * lines );
				}
				y += linesPerBlock;
			}
		}
	}

	public void setCompressionLevel( int compressionLevel ) {
		if ( compressionLevel < 1 || compressionLevel > 9 ) {
			throw new IllegalArgumentException(
					"CompressionLevel must be a integer between 1 and 9!" ); //$NON-NLS-1$
		}

		this.compressionLevel = compressionLevel;
	}

	public int getCompressionLevel( ) {
		return compressionLevel;
	}

	/**
	 * This is only a rough estimation of slide window size.
	 * 
	 * @param img
	 * @return
	 */
	private int estimateSlideWindowSize( BufferedImage img ) {
		int bytesPerLine = bytesPerPixel * img.getRaster( ).getWidth( );
		int slideWindowSize = DEFAULT_SLIDE_WINDOW_SIZE;
		if ( slideWindowSize < bytesPerLine )
			slideWindowSize = bytesPerLine;

		return slideWindowSize;
	}

	private void writeBody( BufferedImage img ) throws IOException {
		int slideWindowSize = estimateSlideWindowSize( img );
		Deflater deflater = new Deflater( compressionLevel );
		ByteArrayOutputStream baos = new ByteArrayOutputStream( slideWindowSize );
		DeflaterOutputStream deflaterOs = new DeflaterOutputStream( baos,
				deflater, 4096 );

		BlockProcessor blProcessor = new BlockProcessor( img, deflaterOs,
				slideWindowSize );
		while ( blProcessor.hasMoreBlocks( ) ) {
			blProcessor.processNextBlock( );
		}

		// make sure that everything is written
		deflaterOs.close( );
		deflater.finish( );
		// the stream does not end a deflater it was given
		deflater.end( );

		byte[] data = baos.toByteArray( );
		chunkWriter.reset( Type.IDAT );
		chunkWriter.commit( data );
	}

	@Override
	public ImageWriteParam getDefaultWriteParam( ) {
		return new PNGWriteParam( null );
	}
}
