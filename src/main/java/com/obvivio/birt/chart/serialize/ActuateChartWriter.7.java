package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Cursor;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.EmbeddedImage;
import org.eclipse.birt.chart.model.attribute.ExtendedProperty;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.FontDefinition;
import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.FractionNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Gradient;
import org.eclipse.birt.chart.model.attribute.Image;
import org.eclipse.birt.chart.model.attribute.JavaDateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.MultipleFill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.PatternImage;
import org.eclipse.birt.chart.model.attribute.StringFormatSpecifier;

/**
 * Serializes chart model objects as XML entities. Each writer takes the value and an optional
 * default: a null value with a default becomes a null entity, and a null value without one writes
 * nothing. The default flag given to startEntity is always repeated in the matching endEntity.
 */
public class ActuateChartWriter
{

	/**
	 * Every entity and attribute goes to this writer. Each method opens and closes its own entity,
	 * so calls may nest.
	 */
	private SimpleXmlWriter xmlWriter;

	/**
	 * Every attribute value is turned into text by this one converter, so all writers format
	 * numbers and booleans the same way.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter( );

	/**
	 * Writes a color as one compact body attribute rather than separate attributes. Both branches
	 * produce identical content and differ only in the default flag.
	 */
	private void writeColorDefinition( String name, ColorDefinition eObj, ColorDefinition def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			// The body packs five slots in a fixed order: type, transparency, red, green, blue. An
			// unset field leaves its slot empty, so with only red = 255 and green = 0 set the body
			// reads ",,255,0,".
			StringBuffer sbCompat = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetType( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getType( ) ) );
				bNotEmpty = true;
			}
			// The comma is appended whether or not the field before it is set, so each value keeps
			// its position and a reader can split on commas. Skipping a comma would shift every
			// later channel.
			sbCompat.append( ',' );
			if ( eObj.isSetTransparency( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getTransparency( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetRed( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getRed( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetGreen( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getGreen( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetBlue( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getBlue( ) ) );
				bNotEmpty = true;
			}
			// With nothing set the buffer would hold only ",,,,", so the body attribute is left
			// out entirely instead of writing empty slots.
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body", sbCompat.toString( ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			StringBuffer sbCompat = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetType( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getType( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetTransparency( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getTransparency( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetRed( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getRed( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetGreen( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getGreen( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetBlue( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getBlue( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body", sbCompat.toString( ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeCursor( String name, Cursor eObj, Cursor def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			// Each image is written with no default, so the cursor's default has no effect on its
			// images.
			for ( Iterator i = eObj.getImage( ).iterator( ); i.hasNext( ); )
			{
				writeImage( "image", (Image) i.next( ), null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			for ( Iterator i = eObj.getImage( ).iterator( ); i.hasNext( ); )
			{
				writeImage( "image", (Image) i.next( ), null );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeDataPoint( String name, DataPoint eObj, DataPoint def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.getSeparator( ) != null )
			{
				xmlWriter.writeAttribute( "separator", vc.valueToString( eObj.getSeparator( ) ) );
			}
			// Components are written one entity each under the same name, in list order, with no
			// default. An empty list writes only the data point's attributes.
			for ( Iterator i = eObj.getComponents( ).iterator( ); i.hasNext( ); )
			{
				writeDataPointComponent( "components",
										 (DataPointComponent) i.next( ),
										 null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.getSeparator( ) != null )
			{
				xmlWriter.writeAttribute( "separator", vc.valueToString( eObj.getSeparator( ) ) );
			}
			for ( Iterator i = eObj.getComponents( ).iterator( ); i.hasNext( ); )
			{
				writeDataPointComponent( "components",
										 (DataPointComponent) i.next( ),
										 null );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeDataPointComponent( String name, DataPointComponent eObj,
			DataPointComponent def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetOrthogonalType( ) )
			{
				xmlWriter.writeAttribute( "orthogonalType", vc.valueToString( eObj.getOrthogonalType( ) ) );
			}
			// The default's own specifier is passed down, so the nested entity is flagged against
			// it. A null specifier here writes a null entity only when the default has one.
			writeFormatSpecifier( "formatSpecifier",
								  eObj.getFormatSpecifier( ),
								  def.getFormatSpecifier( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetOrthogonalType( ) )
			{
				xmlWriter.writeAttribute( "orthogonalType", vc.valueToString( eObj.getOrthogonalType( ) ) );
			}
			// Without a parent default the nested specifier has none either.
			writeFormatSpecifier( "formatSpecifier",
								  eObj.getFormatSpecifier( ),
								  null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Direct calls write no subtype marker, because the declared type already says what the entity
	 * holds.
	 */
	public void writeDateFormatSpecifier( String name, DateFormatSpecifier eObj,
			DateFormatSpecifier def )
		throws IOException, ChartException
	{
		writeDateFormatSpecifier( name, eObj, def, false );
	}

	/**
	 * Only type and detail are written, and only when explicitly set. A value equal to the model
	 * default but never set is left out.
	 */
	private void writeDateFormatSpecifier( String name,
			DateFormatSpecifier eObj, DateFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		// The subtype marker is written right after the entity opens, before any field attribute.
		// It is only written when the call came through the polymorphic dispatcher.
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "DateFormatSpecifier" );
		}
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetDetail( ) )
			{
				xmlWriter.writeAttribute( "detail", vc.valueToString( eObj.getDetail( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.isSetDetail( ) )
			{
				xmlWriter.writeAttribute( "detail", vc.valueToString( eObj.getDetail( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Same as the private overload but without the subtype marker.
	 */
	public void writeEmbeddedImage( String name, EmbeddedImage eObj,
			EmbeddedImage def )
		throws IOException, ChartException
	{
		writeEmbeddedImage( name, eObj, def, false );
	}

	private void writeEmbeddedImage( String name, EmbeddedImage eObj,
			EmbeddedImage def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "EmbeddedImage" );
		}
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			// URL and data are checked for null, while type and source are checked for being
			// explicitly set.
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL", vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source", vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.getData( ) != null )
			{
				xmlWriter.writeAttribute( "data", vc.valueToString( eObj.getData( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL", vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source", vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.getData( ) != null )
			{
				xmlWriter.writeAttribute( "data", vc.valueToString( eObj.getData( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Map entries have no default, so a null entry writes nothing at all, not even a null entity.
	 * A null key or value is simply omitted.
	 */
	public void writeEStringToStringMapEntry( String name,
			Map.Entry<String, String> eObj )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			return;
		}
		xmlWriter.startEntity( name, false );
		if ( eObj.getKey( ) != null )
		{
			xmlWriter.writeAttribute( "key", vc.valueToString( eObj.getKey( ) ) );
		}
		if ( eObj.getValue( ) != null )
		{
			xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
		}
		xmlWriter.endEntity( false );
	}

	/**
	 * Name and value are omitted when null. An extended property with both null still produces an
	 * empty entity.
	 */
	public void writeExtendedProperty( String name, ExtendedProperty eObj,
			ExtendedProperty def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value", vc.valueToString( eObj.getValue( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Picks the concrete writer from the runtime type and passes true so the output records which
	 * subtype it was.
	 */
	public void writeFill( String name, Fill eObj, Fill def )
		throws IOException, ChartException
	{
		// Subtypes are tested before the types they extend. An EmbeddedImage is also an Image, so
		// moving the Image test above it would route embedded images to the plain image writer and
		// drop their source and data.
		if ( eObj instanceof EmbeddedImage )
		{
			// A default of a different concrete type is passed as null, so the object is written
			// as if it had no default.
			writeEmbeddedImage( name,
								(EmbeddedImage) eObj,
								( def instanceof EmbeddedImage ? (EmbeddedImage) def
										: null ),
								true );
		}
		else if ( eObj instanceof PatternImage )
		{
			writePatternImage( name,
							   (PatternImage) eObj,
							   ( def instanceof PatternImage ? (PatternImage) def
									   : null ),
							   true );
		}
		else if ( eObj instanceof ColorDefinition )
		{
			writeColorDefinition( name,
								  (ColorDefinition) eObj,
								  ( def instanceof ColorDefinition ? (ColorDefinition) def
										  : null ),
								  true );
		}
		else if ( eObj instanceof Gradient )
		{
			writeGradient( name,
						   (Gradient) eObj,
						   ( def instanceof Gradient ? (Gradient) def : null ),
						   true );
		}
		else if ( eObj instanceof Image )
		{
			writeImage( name,
						(Image) eObj,
						( def instanceof Image ? (Image) def : null ),
						true );
		}
		else if ( eObj instanceof MultipleFill )
		{
			writeMultipleFill( name,
							   (MultipleFill) eObj,
							   ( def instanceof MultipleFill ? (MultipleFill) def
									   : null ),
							   true );
		}
		else
		{
			// This branch also takes a null eObj, since instanceof fails on null. That lets the
			// fallback emit a null entity when a default exists.
			writeFill( name, eObj, def, false );
		}
	}

	/**
	 * Covers a Fill of no known subtype and writes only its type.
	 */
	private void writeFill( String name, Fill eObj, Fill def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type", vc.valueToString( eObj.getType( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Name is written when non-null; every other font flag is written only when explicitly set, so
	 * unset booleans are not written as false.
	 */
	public void writeFontDefinition( String name, FontDefinition eObj,
			FontDefinition def )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.isSetSize( ) )
			{
				xmlWriter.writeAttribute( "size", vc.valueToString( eObj.getSize( ) ) );
			}
			if ( eObj.isSetBold( ) )
			{
				xmlWriter.writeAttribute( "bold", vc.valueToString( eObj.isBold( ) ) );
			}
			if ( eObj.isSetItalic( ) )
			{
				xmlWriter.writeAttribute( "italic", vc.valueToString( eObj.isItalic( ) ) );
			}
			if ( eObj.isSetStrikethrough( ) )
			{
				xmlWriter.writeAttribute( "strikethrough", vc.valueToString( eObj.isStrikethrough( ) ) );
			}
			if ( eObj.isSetUnderline( ) )
			{
				xmlWriter.writeAttribute( "underline", vc.valueToString( eObj.isUnderline( ) ) );
			}
			if ( eObj.isSetWordWrap( ) )
			{
				xmlWriter.writeAttribute( "wordWrap", vc.valueToString( eObj.isWordWrap( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			// Alignment is nested last, after all attributes, and is compared against the
			// default's alignment.
			writeTextAlignment( "alignment",
								eObj.getAlignment( ),
								def.getAlignment( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name", vc.valueToString( eObj.getName( ) ) );
			}
			if ( eObj.isSetSize( ) )
			{
				xmlWriter.writeAttribute( "size", vc.valueToString( eObj.getSize( ) ) );
			}
			if ( eObj.isSetBold( ) )
			{
				xmlWriter.writeAttribute( "bold", vc.valueToString( eObj.isBold( ) ) );
			}
			if ( eObj.isSetItalic( ) )
			{
				xmlWriter.writeAttribute( "italic", vc.valueToString( eObj.isItalic( ) ) );
			}
			if ( eObj.isSetStrikethrough( ) )
			{
				xmlWriter.writeAttribute( "strikethrough", vc.valueToString( eObj.isStrikethrough( ) ) );
			}
			if ( eObj.isSetUnderline( ) )
			{
				xmlWriter.writeAttribute( "underline", vc.valueToString( eObj.isUnderline( ) ) );
			}
			if ( eObj.isSetWordWrap( ) )
			{
				xmlWriter.writeAttribute( "wordWrap", vc.valueToString( eObj.isWordWrap( ) ) );
			}
			if ( eObj.isSetRotation( ) )
			{
				xmlWriter.writeAttribute( "rotation", vc.valueToString( eObj.getRotation( ) ) );
			}
			// Without a font default the alignment has none either.
			writeTextAlignment( "alignment", eObj.getAlignment( ), null );
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Dispatches on the runtime specifier type in the same way as writeFill. A default of another
	 * specifier type is treated as absent.
	 */
	public void writeFormatSpecifier( String name, FormatSpecifier eObj,
			FormatSpecifier def )
		throws IOException, ChartException
	{
		if ( eObj instanceof DateFormatSpecifier )
		{
			writeDateFormatSpecifier( name,
									  (DateFormatSpecifier) eObj,
									  ( def instanceof DateFormatSpecifier ? (DateFormatSpecifier) def
											  : null ),
									  true );
		}
		else if ( eObj instanceof FractionNumberFormatSpecifier )
		{
			writeFractionNumberFormatSpecifier( name,
												(FractionNumberFormatSpecifier) eObj,
												( def instanceof FractionNumberFormatSpecifier ? (FractionNumberFormatSpecifier) def
														: null ),
												true );
		}
		else if ( eObj instanceof JavaDateFormatSpecifier )
		{
			writeJavaDateFormatSpecifier( name,
										  (JavaDateFormatSpecifier) eObj,
										  ( def instanceof JavaDateFormatSpecifier ? (JavaDateFormatSpecifier) def
												  : null ),
										  true );
		}
		else if ( eObj instanceof JavaNumberFormatSpecifier )
		{
			writeJavaNumberFormatSpecifier( name,
											(JavaNumberFormatSpecifier) eObj,
											( def instanceof JavaNumberFormatSpecifier ? (JavaNumberFormatSpecifier) def
													: null ),
											true );
		}
		else if ( eObj instanceof NumberFormatSpecifier )
		{
			writeNumberFormatSpecifier( name,
										(NumberFormatSpecifier) eObj,
										( def instanceof NumberFormatSpecifier ? (NumberFormatSpecifier) def
												: null ),
										true );
		}
		else if ( eObj instanceof StringFormatSpecifier )
		{
			writeStringFormatSpecifier( name,
										(StringFormatSpecifier) eObj,
										( def instanceof StringFormatSpecifier ? (StringFormatSpecifier) def
												: null ),
										true );
		}
		else
		{
			// Anything not matched above, null included, lands here without the subtype marker.
			writeFormatSpecifier( name, eObj, def, false );
		}
	}

	private void writeFormatSpecifier( String name, FormatSpecifier eObj,
			FormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
	}

	/**
	 * Same as the private overload but without the subtype marker.
	 */
	public void writeFractionNumberFormatSpecifier( String name,
			FractionNumberFormatSpecifier eObj, FractionNumberFormatSpecifier def )
		throws IOException, ChartException
	{
		writeFractionNumberFormatSpecifier( name, eObj, def, false );
	}

	/**
	 * Prefix and suffix are checked for null, while the numeric, boolean and delimiter fields are
	 * checked for being explicitly set.
	 */
	private void writeFractionNumberFormatSpecifier( String name,
			FractionNumberFormatSpecifier eObj,
			FractionNumberFormatSpecifier def, boolean bSubClass )
		throws IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "FractionNumberFormatSpecifier" );
		}
		if ( def != null )
		{
			if ( eObj.isSetPrecise( ) )
			{
				xmlWriter.writeAttribute( "precise", vc.valueToString( eObj.isPrecise( ) ) );
			}
			if ( eObj.isSetFractionDigits( ) )
			{
				xmlWriter.writeAttribute( "fractionDigits", vc.valueToString( eObj.getFractionDigits( ) ) );
			}
			if ( eObj.isSetNumerator( ) )
			{
				xmlWriter.writeAttribute( "numerator", vc.valueToString( eObj.getNumerator( ) ) );
			}
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.isSetDelimiter( ) )
			{
				xmlWriter.writeAttribute( "delimiter", vc.valueToString( eObj.getDelimiter( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetPrecise( ) )
			{
				xmlWriter.writeAttribute( "precise", vc.valueToString( eObj.isPrecise( ) ) );
			}
			if ( eObj.isSetFractionDigits( ) )
			{
				xmlWriter.writeAttribute( "fractionDigits", vc.valueToString( eObj.getFractionDigits( ) ) );
			}
			if ( eObj.isSetNumerator( ) )
			{
				xmlWriter.writeAttribute( "numerator", vc.valueToString( eObj.getNumerator( ) ) );
			}
			if ( eObj.getPrefix( ) != null )
			{
				xmlWriter.writeAttribute( "prefix", vc.valueToString( eObj.getPrefix( ) ) );
			}
			if ( eObj.getSuffix( ) != null )
			{
				xmlWriter.writeAttribute( "suffix", vc.valueToString( eObj.getSuffix( ) ) );
			}
			if ( eObj.isSetDelimiter( ) )
			{
				xmlWriter.writeAttribute( "delimiter", vc.valueToString( eObj.getDelimiter( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	/**
	 * Delegates without the subtype marker, the same as the other public single-type writers.
	 */
	public void writeGradient( String name, Gradient eObj, Gradient def )
		throws IOException, ChartException
	{
		writeGradient( name, eObj, def, false );
	}

}
