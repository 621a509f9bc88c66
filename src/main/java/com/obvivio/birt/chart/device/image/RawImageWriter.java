package com.obvivio.birt.chart.device.image;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class RawImageWriter extends ImageWriter {
	/**
	 * Default write params for a raw image
	 */
	private static class RawPNGWriteParam extends ImageWriteParam {
		RawPNGWriteParam( Locale locale ) {
			super( locale );
			// can only write full images
			canWriteProgressive = false;
			// compression is supported
			canWriteCompressed = true;
		}
	}

	// magic bytes
	private static final byte[] RAW_SIGNATURE = {
			0x52, 0x41, 0x57, 0x20
	};

	private static final byte BPC = 8; // bit per channel

	// Raw Head Chunk
	private static final int HEAD_FLAG_MASK = 0x01; // encode alpha

	// Raw Image Chunk
	private static final byte CHUNK_TYPE_IMAGE = 0x01; // image chunk

	private static final byte CHUNK_FLAG_DEFLATE = 0x01; // use the
															// deflate data
															// format

	private static final byte EOC = (byte) 0xFF; // end of chunk

	/** Chunk window size of Zlib - 32K */
	private static final int slideWindowSize = 32 * 1024;

	private static final int bytesPerPixel = 4;

	private int compressionLevel = 4;

	private ImageOutputStream ios = null;

	public RawImageWriter( int compressionLevel ) {
		super( new ActuateChartPNGWriterSpi( ) );
		this.compressionLevel = compressionLevel;
	}

	public RawImageWriter( ImageWriterSpi originatingProvider ) {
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
		} else {
			ios = null;
		}
	}

	@Override
	public void write( RenderedImage img ) throws IOException {
		if ( img == null )
			return;

		// Raw magic bytes
		ios.write( RAW_SIGNATURE );

		// head
		writeHead( img.getWidth( ), img.getHeight( ) );

		// body
		writeBody( (BufferedImage) img );
	}

	private void writeHead( int width, int height ) throws IOException {
		// Basic Image Sizing
		ios.writeInt( width );
		ios.writeInt( height );

		// flags
		ios.writeInt( HEAD_FLAG_MASK );
	}

	/**
	 * Helper class to process image in blocks
	 */
	private static class BlockProcessor {
		private final WritableRaster raster;

		private final int imgWidth, imgHeight;

		private final int bytesPerLine;

		private final int linesPerBlock;

		private final DeflaterHelper dfhImage, dfhMask;

		private final byte[] buf;

		private final byte[] bufImage, bufMask;

		private int lines;

		private int y = 0;

		/**
		 * @param img
		 *            image to process
		 * @param dfhImage
		 *            image deflater
		 * @param dfhMask
		 *            image mask deflater
		 */
		public BlockProcessor( BufferedImage img, DeflaterHelper dfhImage,
				DeflaterHelper dfhMask ) {
			this.dfhImage = dfhImage;
			this.dfhMask = dfhMask;
			raster = img.getRaster( );
			imgWidth = img.getWidth( );
			imgHeight = img.getHeight( );

			bytesPerLine = bytesPerPixel * imgWidth;
			// A line wider than the slide window makes a block of its own.
			int windowSize = Math.max( slideWindowSize, bytesPerLine );
			buf = new byte[windowSize];
			linesPerBlock = windowSize / bytesPerLine;
			// init
			lines = linesPerBlock;

			bufImage = new byte[windowSize * 3 / 4 + 1];
			bufMask = new byte[windowSize / 4 + 1];
		}

		public boolean hasMoreBlocks( ) {
			return y < imgHeight;
		}

		/**
		 * Process the image block by block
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
					int posSrc = 0, posImage = 0, posMask = 0;

					// split image pixels and mask
					for ( int i = 0; i < lines; i++ ) {
						for ( int j = 0; j < imgWidth; j++ ) {
							bufImage[posImage++] = buf[posSrc++];
							bufImage[posImage++] = buf[posSrc++];
							bufImage[posImage++] = buf[posSrc++];
							bufMask[posMask++] = buf[posSrc++];
						}
					}
					dfhImage.write( bufImage, 0, posImage );
					dfhMask.write( bufMask, 0, posMask );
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

	private static class DeflaterHelper {
		private final ByteArrayOutputStream baos = new ByteArrayOutputStream(
				slideWindowSize );

		private final Deflater deflater;

		private final DeflaterOutputStream deflaterOs;

		public DeflaterHelper( int compressionLevel ) {
			deflater = new Deflater( compressionLevel );
			deflaterOs = new DeflaterOutputStream( baos, deflater, 4096 );
		}

		public void write( byte[] b, int off, int len ) throws IOException {
			deflaterOs.write( b, off, len );
		}

		public void close( ) throws IOException {
			deflaterOs.close( );
			// the stream does not end a deflater it was given
			deflater.end( );
		}

		public byte[] getData( ) {
			return baos.toByteArray( );
		}
	}

	/**
	 * @param components
	 *            component count, i.e 1 for grayscale, 3 for rgb
	 * @param bpc
	 *            bit per channel
	 * @param data
	 *            deflated data
	 * @throws IOException
	 */
	private void writeImageChunk( byte components, byte bpc, byte[] data )
			throws IOException {
		// Chunk Size
		int chunkSize = data.length + 4;
		ios.writeInt( chunkSize );

		// Chunk Type : image
		ios.writeByte( CHUNK_TYPE_IMAGE );
		// 1 (grayscale) or 3 (true color)
		ios.writeByte( components );
		// bit per channel
		ios.writeByte( bpc );
		// deflate
		ios.writeByte( CHUNK_FLAG_DEFLATE );
		// deflated data
		ios.write( data );
		// 0xFF
		ios.writeByte( EOC );
	}

	private void writeBody( BufferedImage img ) throws IOException {
		DeflaterHelper dfhImage = new DeflaterHelper( compressionLevel );
		DeflaterHelper dfhMask = new DeflaterHelper( compressionLevel );

		BlockProcessor blProcessor = new BlockProcessor( img, dfhImage, dfhMask );
		while ( blProcessor.hasMoreBlocks( ) ) {
			blProcessor.processNextBlock( );
		}

		// make sure that everything is written
		dfhImage.close( );
		dfhMask.close( );

		byte[] dataImage = dfhImage.getData( );

		byte[] dataMask = dfhMask.getData( );

		writeImageChunk( (byte) 3, BPC, dataImage );

		writeImageChunk( (byte) 1, BPC, dataMask );
	}

	@Override
	public ImageWriteParam getDefaultWriteParam( ) {
		return new RawPNGWriteParam( null );
	}
}
