/*
 * Checks the image writers through the factory that the adapter returns. png gets the RGBA PNG
 * writer, png for pdf output gets the raw writer, and other formats get other writers. Images are
 * built in memory and written to byte arrays. They are read back with ImageIO, or field by field
 * and inflated for the raw form. The compression level comes from a system property, which
 * clearLevel removes after each test.
 */
package com.obvivio.birt.chart.device.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.eclipse.birt.chart.device.IImageWriterFactory;
import org.junit.After;
import org.junit.Test;

public class ActuateChartImageWritersTest
{
	@After
	public void clearLevel( )
	{
		System.clearProperty( ActuateChartPNGWriterAdapter.PNG_WRITER_COMPRESSIONLEVEL );
	}

	private static IImageWriterFactory factory( )
	{
		// getAdapter takes a null adaptable object and the factory interface; each call starts
		// from a new adapter.
		return (IImageWriterFactory) new ActuateChartPNGWriterAdapter( ).getAdapter( null,
				IImageWriterFactory.class );
	}

	/** An RGBA image, the kind BIRT's PNG device draws on, with a different colour per pixel. */
	private static BufferedImage image( int width, int height )
	{
		BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_4BYTE_ABGR );
		for ( int y = 0; y < height; y++ )
		{
			for ( int x = 0; x < width; x++ )
			{
				// An opaque pixel with red x*7, green y*13 and blue x*y, each modulo 256; for
				// (2,3) that is 0xff0e2706.
				img.setRGB( x, y, 0xff000000 | ( x * 7 % 256 ) << 16 | ( y * 13 % 256 ) << 8 | ( x * y ) % 256 );
			}
		}
		return img;
	}

	private static byte[] write( ImageWriter writer, BufferedImage img ) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream( );
		ImageOutputStream ios = ImageIO.createImageOutputStream( baos );
		writer.setOutput( ios );
		writer.write( img );
		// Closing the image output stream before toByteArray pushes any bytes it still holds into
		// baos.
		ios.close( );
		return baos.toByteArray( );
	}

	private static byte[] inflate( byte[] data ) throws IOException
	{
		InflaterInputStream in = new InflaterInputStream( new ByteArrayInputStream( data ) );
		ByteArrayOutputStream out = new ByteArrayOutputStream( );
		byte[] buf = new byte[4096];
		// read returns -1 at the end of the inflated data, which ends the loop.
		for ( int n; ( n = in.read( buf ) ) > 0; )
		{
			out.write( buf, 0, n );
		}
		return out.toByteArray( );
	}

	@Test
	public void factoryGivesThePngWriterForPngAndBirtWritersForOtherFormats( )
	{
		IImageWriterFactory factory = factory( );
		assertTrue( factory.createByFormatName( "png" ) instanceof ActuateChartPNGWriter );
		assertTrue( factory.createImageWriter( "png", "png" ) instanceof ActuateChartPNGWriter );
		ImageWriter jpeg = factory.createByFormatName( "jpeg" );
		assertNotNull( jpeg );
		assertFalse( jpeg instanceof ActuateChartPNGWriter );
		// Only png for pdf output is turned into the raw writer; a jpeg writer for pdf is not.
		assertFalse( factory.createImageWriter( "jpeg", "pdf" ) instanceof RawImageWriter );
	}

	@Test
	public void pngKeepsThePixelsAndWritesFullyTransparentOnesAsTransparentWhite( ) throws IOException
	{
		BufferedImage img = image( 5, 4 );
		// Pixels (0,0) and (4,3) become fully transparent black, and (2,2) half transparent.
		img.setRGB( 0, 0, 0 );
		img.setRGB( 4, 3, 0 );
		img.setRGB( 2, 2, 0x80102030 );
		int[] expected = img.getRGB( 0, 0, 5, 4, null, 0, 5 );
		// Indexes are y*5+x, so (4,3) is 19. Only the two fully transparent pixels change, to
		// transparent white; the half transparent one keeps its colour.
		expected[0] = 0x00ffffff;
		expected[19] = 0x00ffffff;

		BufferedImage read = ImageIO.read( new ByteArrayInputStream( write( factory( ).createImageWriter( "png",
				"png" ), img ) ) );
		assertArrayEquals( expected, read.getRGB( 0, 0, 5, 4, null, 0, 5 ) );

		// A new image starts all zero, so every pixel is fully transparent.
		BufferedImage transparent = new BufferedImage( 2, 2, BufferedImage.TYPE_4BYTE_ABGR );
		read = ImageIO.read( new ByteArrayInputStream( write( new ActuateChartPNGWriter( 4 ), transparent ) ) );
		assertArrayEquals( new int[]{
				0x00ffffff, 0x00ffffff, 0x00ffffff, 0x00ffffff
		}, read.getRGB( 0, 0, 2, 2, null, 0, 2 ) );
	}

	@Test( timeout = 20000 )
	public void pdfOutputGetsTheRawImageWithDeflatedColourAndAlphaChunks( ) throws IOException
	{
		ImageWriter writer = factory( ).createImageWriter( "png", "pdf" );
		assertTrue( writer instanceof RawImageWriter );
		BufferedImage img = image( 3, 2 );
		img.setRGB( 1, 1, 0x40aabbcc );
		DataInputStream in = new DataInputStream( new ByteArrayInputStream( write( writer, img ) ) );

		byte[] signature = new byte[4];
		in.readFully( signature );
		// The header is four ASCII bytes, then width 3, height 2 and a third int, 1.
		assertEquals( "RAW ", new String( signature, "US-ASCII" ) );
		assertEquals( 3, in.readInt( ) );
		assertEquals( 2, in.readInt( ) );
		assertEquals( 1, in.readInt( ) );

		byte[] rgb = new byte[18];
		byte[] alpha = new byte[6];
		// Pixel i sits at x = i % 3, y = i / 3. Colour goes three bytes per pixel in row order and
		// alpha one byte per pixel, so (1,1) gives aa bb cc and 0x40.
		for ( int i = 0; i < 6; i++ )
		{
			int argb = img.getRGB( i % 3, i / 3 );
			rgb[i * 3] = (byte) ( argb >> 16 );
			rgb[i * 3 + 1] = (byte) ( argb >> 8 );
			rgb[i * 3 + 2] = (byte) argb;
			alpha[i] = (byte) ( argb >>> 24 );
		}
		assertArrayEquals( rgb, readChunk( in, 3 ) );
		assertArrayEquals( alpha, readChunk( in, 1 ) );
		assertEquals( -1, in.read( ) );

		// a line wider than the 32K window
		BufferedImage wide = image( 8193, 2 );
		in = new DataInputStream( new ByteArrayInputStream( write( writer, wide ) ) );
		// Skips the 16-byte header: the signature and three ints.
		in.skipBytes( 16 );
		byte[] wideRgb = readChunk( in, 3 );
		assertEquals( 8193 * 2 * 3, wideRgb.length );
		// The last three colour bytes belong to pixel (8192,1), the end of the second row.
		assertEquals( (byte) ( wide.getRGB( 8192, 1 ) >> 16 ), wideRgb[wideRgb.length - 3] );
		assertEquals( 8193 * 2, readChunk( in, 1 ).length );
	}

	/** Reads one image chunk: size, type, components, bits per channel, flag, data, end mark. */
	private static byte[] readChunk( DataInputStream in, int components ) throws IOException
	{
		// The size counts the four one-byte fields after it as well as the data, so the data
		// length is size minus 4.
		byte[] data = new byte[in.readInt( ) - 4];
		assertEquals( 1, in.readByte( ) );
		assertEquals( components, in.readByte( ) );
		assertEquals( 8, in.readByte( ) );
		assertEquals( 1, in.readByte( ) );
		in.readFully( data );
		// One end byte, 0xff, follows the deflated data, which is returned inflated.
		assertEquals( (byte) 0xff, in.readByte( ) );
		return inflate( data );
	}

	@Test
	public void compressionLevelComesFromTheStringVariableAndDefaultsToFour( ) throws IOException
	{
		BufferedImage img = image( 300, 200 );
		byte[] byDefault = write( factory( ).createByFormatName( "png" ), img );
		// With no property set, the factory's writer gives the same bytes as a writer made with
		// level 4.
		assertArrayEquals( write( new ActuateChartPNGWriter( 4 ), img ), byDefault );

		System.setProperty( ActuateChartPNGWriterAdapter.PNG_WRITER_COMPRESSIONLEVEL, "1" );
		// Each factory is made after its property value is set. Level 9 must compress this 300 by
		// 200 image smaller than level 1, and the raw writer from the same factory must match a
		// raw writer made with 9.
		byte[] fast = write( factory( ).createByFormatName( "png" ), img );
		System.setProperty( ActuateChartPNGWriterAdapter.PNG_WRITER_COMPRESSIONLEVEL, "9" );
		IImageWriterFactory best = factory( );
		byte[] small = write( best.createImageWriter( "png", "png" ), img );
		assertTrue( small.length < fast.length );
		assertArrayEquals( write( new RawImageWriter( 9 ), img ),
				write( best.createImageWriter( "png", "pdf" ), img ) );
	}

	@Test
	public void setCompressionLevelTakesOneToNineOnly( )
	{
		ActuateChartPNGWriter png = new ActuateChartPNGWriter( 4 );
		RawImageWriter raw = new RawImageWriter( 4 );
		// 1 and 9 are the accepted ends; 0 and 10 must raise IllegalArgumentException, so the
		// empty catch blocks are the passing path.
		png.setCompressionLevel( 1 );
		png.setCompressionLevel( 9 );
		raw.setCompressionLevel( 1 );
		raw.setCompressionLevel( 9 );
		for ( int level : new int[]{ 0, 10 } )
		{
			try
			{
				png.setCompressionLevel( level );
				fail( "png writer took level " + level );
			}
			catch ( IllegalArgumentException e )
			{
			}
			try
			{
				raw.setCompressionLevel( level );
				fail( "raw writer took level " + level );
			}
			catch ( IllegalArgumentException e )
			{
			}
		}
	}
}
