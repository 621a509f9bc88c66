package com.obvivio.birt.chart.serialize;

import java.io.IOException;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.Angle3D;
import org.eclipse.birt.chart.model.attribute.PatternImage;
import org.eclipse.birt.chart.model.attribute.Rotation3D;
import org.eclipse.birt.chart.model.attribute.ScriptValue;
import org.eclipse.birt.chart.model.attribute.SeriesValue;
import org.eclipse.birt.chart.model.attribute.Size;
import org.eclipse.birt.chart.model.attribute.StringFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Style;
import org.eclipse.birt.chart.model.attribute.StyleMap;
import org.eclipse.birt.chart.model.attribute.Text;
import org.eclipse.birt.chart.model.attribute.TextAlignment;
import org.eclipse.birt.chart.model.attribute.TooltipValue;
import org.eclipse.birt.chart.model.attribute.URLValue;

/**
 * Writes chart attribute objects (patterns, rotations, values, sizes, styles,
 * text and tooltips) as XML entities.
 */
public class ActuateChartWriter
{
	private SimpleXmlWriter xmlWriter;
	/**
	 * This converter turns every model value into its attribute string, including enums, numbers
	 * and strings.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter( );

	public void writePatternImage( String name, PatternImage eObj, PatternImage def ) throws java.io.IOException,
			ChartException
	{
		// The public overload always passes false, so calls through it never write the subtype
		// meta attribute.
		writePatternImage( name, eObj, def, false );
	}

	private void writePatternImage( String name, PatternImage eObj,
			PatternImage def, boolean bSubClass ) throws java.io.IOException,
			ChartException
	{
		if ( eObj == null )
		{
			// An absent value produces an explicit null entity only when a default exists, so the
			// output records that the default is being overridden with nothing. With no default,
			// nothing is emitted at all.
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		// The flag given to startEntity must match the one given to endEntity in the branch below.
		// Both are derived from whether a default was supplied.
		xmlWriter.startEntity( name, def != null );
		if ( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute( "PatternImage" );
		}
		if ( def != null )
		{
			// The default's child values become the defaults for the nested writers. Scalar
			// attributes, by contrast, are written from eObj's own set or null state and are never
			// compared with the default.
			PatternImage eParent = def;
			// Features with an isSet check are written only when explicitly set, so an unset
			// feature produces no attribute even if its getter returns a value.
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type",
						vc.valueToString( eObj.getType( ) ) );
			}
			// The URL is tested against null rather than with isSet, so any non-null URL is
			// written.
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL",
						vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source",
						vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.isSetBitmap( ) )
			{
				xmlWriter.writeAttribute( "bitmap",
						vc.valueToString( eObj.getBitmap( ) ) );
			}
			// Nested entities are written after all attributes of this entity. Keep this order the
			// same in both branches when adding features.
			writeColorDefinition( "foreColor",
					eObj.getForeColor( ),
					eParent.getForeColor( ) );
			writeColorDefinition( "backColor",
					eObj.getBackColor( ),
					eParent.getBackColor( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetType( ) )
			{
				xmlWriter.writeAttribute( "type",
						vc.valueToString( eObj.getType( ) ) );
			}
			if ( eObj.getURL( ) != null )
			{
				xmlWriter.writeAttribute( "uRL",
						vc.valueToString( eObj.getURL( ) ) );
			}
			if ( eObj.isSetSource( ) )
			{
				xmlWriter.writeAttribute( "source",
						vc.valueToString( eObj.getSource( ) ) );
			}
			if ( eObj.isSetBitmap( ) )
			{
				xmlWriter.writeAttribute( "bitmap",
						vc.valueToString( eObj.getBitmap( ) ) );
			}
			// Without a default, nested colors are written with a null default. An absent color
			// then emits nothing rather than a null entity.
			writeColorDefinition( "foreColor", eObj.getForeColor( ), null );
			writeColorDefinition( "backColor", eObj.getBackColor( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeRotation3D( String name, Rotation3D eObj, Rotation3D def )
			throws java.io.IOException, ChartException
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
			// Each angle is written with a null default in both branches, so an angle entry never
			// produces a null entity. An empty angle list yields an empty "angles" container
			// entity.
			for ( Angle3D element : eObj.getAngles( ) )
			{
				writeAngle3D( "angles", element, null );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			for ( Angle3D element : eObj.getAngles( ) )
			{
				writeAngle3D( "angles", element, null );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeScriptValue( String name, ScriptValue eObj,
			ScriptValue def ) throws java.io.IOException, ChartException
	{
		// This overload always passes false, so no subtype meta attribute is written through it.
		writeScriptValue( name, eObj, def, false );
	}

	private void writeScriptValue( String name, ScriptValue eObj,
			ScriptValue def, boolean bSubClass ) throws java.io.IOException,
			ChartException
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
			xmlWriter.writeSubTypeMetaAttribute( "ScriptValue" );
		}
		if ( def != null )
		{
			ScriptValue eParent = def;
			if ( eObj.getScript( ) != null )
			{
				xmlWriter.writeAttribute( "script",
						vc.valueToString( eObj.getScript( ) ) );
			}
			// The label is nested with the default's label as its own default. A missing label
			// therefore becomes a null entity only when the default has one.
			writeLabel( "label", eObj.getLabel( ), eParent.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getScript( ) != null )
			{
				xmlWriter.writeAttribute( "script",
						vc.valueToString( eObj.getScript( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeSeriesValue( String name, SeriesValue eObj,
			SeriesValue def ) throws java.io.IOException, ChartException
	{
		writeSeriesValue( name, eObj, def, false );
	}

	private void writeSeriesValue( String name, SeriesValue eObj,
			SeriesValue def, boolean bSubClass )
			throws java.io.IOException, ChartException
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
			xmlWriter.writeSubTypeMetaAttribute( "SeriesValue" );
		}
		if ( def != null )
		{
			SeriesValue eParent = def;
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name",
						vc.valueToString( eObj.getName( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), eParent.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getName( ) != null )
			{
				xmlWriter.writeAttribute( "name",
						vc.valueToString( eObj.getName( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeSize( String name, Size eObj, Size def )
			throws java.io.IOException, ChartException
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
			// Height is written before width in both branches.
			if ( eObj.isSetHeight( ) )
			{
				xmlWriter.writeAttribute( "height",
						vc.valueToString( eObj.getHeight( ) ) );
			}
			if ( eObj.isSetWidth( ) )
			{
				xmlWriter.writeAttribute( "width",
						vc.valueToString( eObj.getWidth( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetHeight( ) )
			{
				xmlWriter.writeAttribute( "height",
						vc.valueToString( eObj.getHeight( ) ) );
			}
			if ( eObj.isSetWidth( ) )
			{
				xmlWriter.writeAttribute( "width",
						vc.valueToString( eObj.getWidth( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeStringFormatSpecifier( String name,
			StringFormatSpecifier eObj, StringFormatSpecifier def )
			throws java.io.IOException, ChartException
	{
		writeStringFormatSpecifier( name, eObj, def, false );
	}

	private void writeStringFormatSpecifier( String name,
			StringFormatSpecifier eObj, StringFormatSpecifier def,
			boolean bSubClass ) throws java.io.IOException, ChartException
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
			xmlWriter.writeSubTypeMetaAttribute( "StringFormatSpecifier" );
		}
		if ( def != null )
		{
			// Only a non-null pattern is written. An empty specifier still produces the entity
			// itself.
			if ( eObj.getPattern( ) != null )
			{
				xmlWriter.writeAttribute( "pattern",
						vc.valueToString( eObj.getPattern( ) ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getPattern( ) != null )
			{
				xmlWriter.writeAttribute( "pattern",
						vc.valueToString( eObj.getPattern( ) ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeStyle( String name, Style eObj, Style def )
			throws java.io.IOException, ChartException
	{
		if ( eObj == null )
		{
			if ( def != null )
			{
				xmlWriter.writeNullEntity( name );
			}
			return;
		}
		// Style children are written in a fixed order: font, color, background color, background
		// image, then padding. Both branches follow it.
		xmlWriter.startEntity( name, def != null );
		if ( def != null )
		{
			Style eParent = def;
			writeFontDefinition( "font", eObj.getFont( ), eParent.getFont( ) );
			writeColorDefinition( "color", eObj.getColor( ), eParent.getColor( ) );
			writeColorDefinition( "backgroundColor",
					eObj.getBackgroundColor( ),
					eParent.getBackgroundColor( ) );
			writeImage( "backgroundImage",
					eObj.getBackgroundImage( ),
					eParent.getBackgroundImage( ) );
			writeInsets( "padding", eObj.getPadding( ), eParent.getPadding( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			writeFontDefinition( "font", eObj.getFont( ), null );
			writeColorDefinition( "color", eObj.getColor( ), null );
			writeColorDefinition( "backgroundColor",
					eObj.getBackgroundColor( ),
					null );
			writeImage( "backgroundImage", eObj.getBackgroundImage( ), null );
			writeInsets( "padding", eObj.getPadding( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeStyleMap( String name, StyleMap eObj, StyleMap def )
			throws java.io.IOException, ChartException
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
			StyleMap eParent = def;
			// The component name is written only when explicitly set. The nested style then
			// receives the default map's style as its default.
			if ( eObj.isSetComponentName( ) )
			{
				xmlWriter.writeAttribute( "componentName",
						vc.valueToString( eObj.getComponentName( ) ) );
			}
			writeStyle( "style", eObj.getStyle( ), eParent.getStyle( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.isSetComponentName( ) )
			{
				xmlWriter.writeAttribute( "componentName",
						vc.valueToString( eObj.getComponentName( ) ) );
			}
			writeStyle( "style", eObj.getStyle( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeText( String name, Text eObj, Text def )
			throws java.io.IOException, ChartException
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
			Text eParent = def;
			// A null text value emits no attribute, but the font and color entities are still
			// considered.
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value",
						vc.valueToString( eObj.getValue( ) ) );
			}
			writeFontDefinition( "font", eObj.getFont( ), eParent.getFont( ) );
			writeColorDefinition( "color", eObj.getColor( ), eParent.getColor( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getValue( ) != null )
			{
				xmlWriter.writeAttribute( "value",
						vc.valueToString( eObj.getValue( ) ) );
			}
			writeFontDefinition( "font", eObj.getFont( ), null );
			writeColorDefinition( "color", eObj.getColor( ), null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeTextAlignment( String name, TextAlignment eObj,
			TextAlignment def ) throws java.io.IOException, ChartException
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
			// Both alignments are written as one "horizontal,vertical" body value
			StringBuffer sbCompat = new StringBuffer( );
			// This flag tracks whether either alignment was set. It cannot be replaced by a check
			// on the buffer length, because the comma always makes that length at least one.
			boolean bNotEmpty = false;
			if ( eObj.isSetHorizontalAlignment( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getHorizontalAlignment( ) ) );
				bNotEmpty = true;
			}
			// The comma is always appended so position tells the sides apart. Only horizontal set
			// gives "h,", only vertical gives ",v", and both give "h,v".
			sbCompat.append( ',' );
			if ( eObj.isSetVerticalAlignment( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getVerticalAlignment( ) ) );
				bNotEmpty = true;
			}
			// When neither alignment is set, the buffer holds just ",". In that case no "_body"
			// attribute is written and the entity stays empty.
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body",
						sbCompat.toString( ) );
			}
			xmlWriter.endEntity( true );
		}
		else
		{
			StringBuffer sbCompat = new StringBuffer( );
			boolean bNotEmpty = false;
			if ( eObj.isSetHorizontalAlignment( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getHorizontalAlignment( ) ) );
				bNotEmpty = true;
			}
			sbCompat.append( ',' );
			if ( eObj.isSetVerticalAlignment( ) )
			{
				sbCompat.append( vc.valueToString( eObj.getVerticalAlignment( ) ) );
				bNotEmpty = true;
			}
			if ( bNotEmpty )
			{
				xmlWriter.writeAttribute( "_body",
						sbCompat.toString( ) );
			}
			xmlWriter.endEntity( false );
		}
	}

	public void writeTooltipValue( String name, TooltipValue eObj,
			TooltipValue def ) throws java.io.IOException, ChartException
	{
		writeTooltipValue( name, eObj, def, false );
	}

	private void writeTooltipValue( String name, TooltipValue eObj,
			TooltipValue def, boolean bSubClass ) throws java.io.IOException,
			ChartException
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
			xmlWriter.writeSubTypeMetaAttribute( "TooltipValue" );
		}
		if ( def != null )
		{
			TooltipValue eParent = def;
			if ( eObj.getText( ) != null )
			{
				xmlWriter.writeAttribute( "text",
						vc.valueToString( eObj.getText( ) ) );
			}
			// Delay is a set-checked feature, so an unset delay is omitted even though its getter
			// yields a value.
			if ( eObj.isSetDelay( ) )
			{
				xmlWriter.writeAttribute( "delay",
						vc.valueToString( eObj.getDelay( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), eParent.getLabel( ) );
			// The format specifier goes through the generic writer with the default's specifier as
			// its default.
			writeFormatSpecifier( "formatSpecifier",
					eObj.getFormatSpecifier( ),
					eParent.getFormatSpecifier( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getText( ) != null )
			{
				xmlWriter.writeAttribute( "text",
						vc.valueToString( eObj.getText( ) ) );
			}
			if ( eObj.isSetDelay( ) )
			{
				xmlWriter.writeAttribute( "delay",
						vc.valueToString( eObj.getDelay( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			writeFormatSpecifier( "formatSpecifier",
					eObj.getFormatSpecifier( ),
					null );
			xmlWriter.endEntity( false );
		}
	}

	public void writeURLValue( String name, URLValue eObj, URLValue def )
			throws java.io.IOException, ChartException
	{
		writeURLValue( name, eObj, def, false );
	}

	private void writeURLValue( String name, URLValue eObj, URLValue def,
			boolean bSubClass ) throws java.io.IOException, ChartException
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
			xmlWriter.writeSubTypeMetaAttribute( "URLValue" );
		}
		if ( def != null )
		{
			URLValue eParent = def;
			// Each URL part is written only when non-null. The label is written last as a nested
			// entity.
			if ( eObj.getBaseUrl( ) != null )
			{
				xmlWriter.writeAttribute( "baseUrl",
						vc.valueToString( eObj.getBaseUrl( ) ) );
			}
			if ( eObj.getTarget( ) != null )
			{
				xmlWriter.writeAttribute( "target",
						vc.valueToString( eObj.getTarget( ) ) );
			}
			if ( eObj.getBaseParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "baseParameterName",
						vc.valueToString( eObj.getBaseParameterName( ) ) );
			}
			if ( eObj.getValueParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "valueParameterName",
						vc.valueToString( eObj.getValueParameterName( ) ) );
			}
			if ( eObj.getSeriesParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "seriesParameterName",
						vc.valueToString( eObj.getSeriesParameterName( ) ) );
			}
			if ( eObj.getTooltip( ) != null )
			{
				xmlWriter.writeAttribute( "tooltip",
						vc.valueToString( eObj.getTooltip( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), eParent.getLabel( ) );
			xmlWriter.endEntity( true );
		}
		else
		{
			if ( eObj.getBaseUrl( ) != null )
			{
				xmlWriter.writeAttribute( "baseUrl",
						vc.valueToString( eObj.getBaseUrl( ) ) );
			}
			if ( eObj.getTarget( ) != null )
			{
				xmlWriter.writeAttribute( "target",
						vc.valueToString( eObj.getTarget( ) ) );
			}
			if ( eObj.getBaseParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "baseParameterName",
						vc.valueToString( eObj.getBaseParameterName( ) ) );
			}
			if ( eObj.getValueParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "valueParameterName",
						vc.valueToString( eObj.getValueParameterName( ) ) );
			}
			if ( eObj.getSeriesParameterName( ) != null )
			{
				xmlWriter.writeAttribute( "seriesParameterName",
						vc.valueToString( eObj.getSeriesParameterName( ) ) );
			}
			if ( eObj.getTooltip( ) != null )
			{
				xmlWriter.writeAttribute( "tooltip",
						vc.valueToString( eObj.getTooltip( ) ) );
			}
			writeLabel( "label", eObj.getLabel( ), null );
			xmlWriter.endEntity( false );
		}
	}

}
