/*
 * Writes instances of dynamically registered EMF chart extension classes to XML and parses them
 * back. Class initialization merges the inherited extended packages into ActuateChartParser and
 * registers a reflective Parser for each extended EClass. Writer walks an object's attributes and
 * then its references recursively, one entity per object. ValueConverter turns values into strings
 * by their Java class and back by the attribute's declared type. Classes in COMPACT_CLASSES put
 * all their attributes into one comma-separated _body attribute.
 */
package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.util.ChartDynamicExtension;
import org.eclipse.birt.chart.util.ChartUtil;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * DynamicExtension for actuate chart serialization.
 */
public class DynamicExtension extends ChartDynamicExtension
{
	/**
	 * Attribute name that holds the value of a compact object and of each element of a many-valued
	 * attribute.
	 */
	public static final String BODY = "_body";

	/**
	 * One converter is shared by Writer and Parser.
	 */
	private static final ValueConverter vc = new ValueConverter( );

	/**
	 * Classes whose attributes are written as one comma separated value.
	 */
	protected static final Set<EClass> COMPACT_CLASSES = new HashSet<EClass>( );

	static
	{
		ActuateChartParser.mergePackages( extendedPackages );
		for ( EClass eClass : extendedEClasses )
		{
			ActuateChartParser.regEObjectParser( eClass, new Parser( eClass ) );
		}
	}

	public static boolean isCompact( EClass eClass )
	{
		return COMPACT_CLASSES.contains( eClass );
	}

	public static Writer createWriter( SimpleXmlWriter xmlWriter )
	{
		return new Writer( xmlWriter );
	}

	/**
	 * DynamicExtension class for writing model classes .
	 * 
	 */
	public static class Writer
	{
		private final SimpleXmlWriter xmlWriter;

		public Writer( SimpleXmlWriter xmlWriter )
		{
			this.xmlWriter = xmlWriter;

		}

		public static boolean isMapEntry( EClass eClass )
		{
			return eClass.getInstanceClass( ) == Map.Entry.class;
		}

		private void writeAttrs( EClass eClass, EObject eObj )
				throws IOException
		{
			if ( isCompact( eClass ) )
			{
				// Every attribute takes one slot in getEAllAttributes order, and unset attributes
				// leave an empty slot, so positions stay aligned; for example, values 1 and 3 with
				// the middle attribute unset give "1,,3". When no attribute is set, no _body
				// attribute is written at all.
				StringBuilder sbCompact = new StringBuilder( );
				boolean bNotEmpty = false;
				int i = 0;
				for ( EAttribute eAttr : eClass.getEAllAttributes( ) )
				{
					if ( i++ > 0 )
					{
						sbCompact.append( ',' );
					}
					if ( eObj.eIsSet( eAttr ) )
					{
						sbCompact.append( vc.valueToString( eObj.eGet( eAttr ) ) );
						bNotEmpty = true;
					}
				}
				if ( bNotEmpty )
				{
					xmlWriter.writeAttribute( BODY, sbCompact.toString( ) );
				}
			} else
			{
				List<EAttribute> listMany = new LinkedList<EAttribute>( );
				List<EAttribute> list = new LinkedList<EAttribute>( );
				for ( EAttribute eAttr : eClass.getEAllAttributes( ) )
				{
					if ( eAttr.isMany( ) )
					{
						listMany.add( eAttr );
					} else
					{
						list.add( eAttr );
					}
				}

				// Single attributes go first: they belong to the start tag, which the first child
				// entity closes.
				for ( EAttribute eAttr : list )
				{
					Object val = eObj.eGet( eAttr );
					// Null values are skipped. Unsettable attributes are written only when set,
					// while other attributes are written whenever non-null, default values
					// included.
					boolean bNeedOutput = val != null
							&& ( !eAttr.isUnsettable( ) || eObj.eIsSet( eAttr ) );

					if ( bNeedOutput )
					{
						xmlWriter.writeAttribute( eAttr.getName( ),
								vc.valueToString( val ) );
					}
				}

				// Each element becomes a child entity named after the attribute, with its value in
				// _body.
				for ( EAttribute eAttr : listMany )
				{
					List<?> vList = (List<?>) eObj.eGet( eAttr );
					for ( Object element : vList )
					{
						xmlWriter.writeOneAttrEntity( eAttr.getName( ),
								BODY,
								vc.valueToString( element ) );
					}
				}
			}
		}

		/**
		 * A null object writes nothing. The actual class name is recorded when it differs from the
		 * declared type, and each child is written under its reference's name with the reference
		 * type as the expected class.
		 */
		public void write( EClass expected, String name, EObject eObj )
				throws IOException
		{
			if ( eObj == null )
			{
				return;
			}
			EClass eClass = eObj.eClass( );
			xmlWriter.startEntity( name, false );
			if ( eClass != expected )
			{
				xmlWriter.writeSubTypeMetaAttribute( eClass.getName( ) );
			}

			writeAttrs( eClass, eObj );

			for ( EReference eRef : eClass.getEAllReferences( ) )
			{
				Object child = eObj.eGet( eRef );
				if ( child != null )
				{
					if ( eRef.isMany( ) )
					{
						for ( Object item : (List<?>) child )
						{
							write( eRef, (EObject) item );

						}
					} else
					{
						write( eRef, (EObject) child );
					}
				}
			}
			xmlWriter.endEntity( false );
		}

		private void write( EReference eRef, EObject eObj ) throws IOException
		{
			write( eRef.getEReferenceType( ), eRef.getName( ), eObj );
		}
	}

	/**
	 * DynamicExtension class for parsing model classes .
	 * 
	 */
	public static class Parser extends
			ActuateChartParser.EObjectParserBase<EObject>
	{
		public Parser( EClass eClass )
		{
			super( eClass );
		}

		/**
		 * Ignores defaultValue and ref and always creates a fresh instance through the EClass's
		 * package factory.
		 */
		@Override
		public EObject startNew( EObject defaultValue, EReference ref )
		{
			return eClass.getEPackage( ).getEFactoryInstance( ).create( eClass );
		}

		@Override
		public void setAttribute( EObject eObj, String name, String value )
				throws ChartException
		{
			// Attribute names missing from attrMap are ignored. For a many-valued attribute each
			// call appends one value, so repeated entities accumulate in document order.
			EAttribute eAttr = attrMap.get( name );
			if ( eAttr != null )
			{
				Object o = vc.stringToValue( eAttr, value );
				if ( eAttr.isMany( ) )
				{
					( (List<Object>) eObj.eGet( eAttr ) ).add( o );
				} else
				{
					eObj.eSet( eAttr, o );
				}
			}
		}
	}

	private static class ValueConverter
	{
		/**
		 * By default a value is written with toString; STRING and DEFAULT also escape it for XML,
		 * and EMF_ENUMERATOR writes the enumerator's integer value.
		 */
		private enum Strategy
		{
			INTEGER
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Integer.valueOf( sValue );
				}
			},
			DOUBLE
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Double.valueOf( sValue );
				}
			},
			BOOLEAN
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Boolean.valueOf( sValue );
				}
			},
			SHORT
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Short.valueOf( sValue );
				}
			},
			LONG
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Long.valueOf( sValue );
				}
			},
			FLOAT
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Float.valueOf( sValue );
				}
			},
			BYTE
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return Byte.valueOf( sValue );
				}
			},
			STRING
			{
				public String valueToString( Object value )
				{
					return SimpleXmlWriter.escapeForXML( (String) value );
				}

				public Object stringToValue( Class<?> cls, String sValue )
				{
					return sValue;
				}
			},
			EMF_ENUMERATOR
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					// Resolves the literal through the enum class's static get(int); any failure,
					// such as a non-numeric string or a missing method, yields null.
					try
					{
						Method m = cls.getMethod( "get", int.class );
						return m.invoke( null, Integer.valueOf( sValue ) );
					} catch ( Exception e )
					{
						return null;
					}
				}

				public String valueToString( Object value )
				{
					return Integer.toString( ( (Enumerator) value ).getValue( ) );
				}
			},
			BIG_INTEGER
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return new BigInteger( sValue );
				}
			},
			BIG_DECIMAL
			{
				public Object stringToValue( Class<?> cls, String sValue )
				{
					return new BigDecimal( sValue );
				}
			},
			DEFAULT
			{

				public Object stringToValue( Class<?> cls, String sValue )
				{
					return sValue;
				}

				public String valueToString( Object value )
				{
					if ( value == null )
					{
						return null;
					}
					return SimpleXmlWriter.escapeForXML( value.toString( ) );
				}

			};

			public String valueToString( Object value )
			{
				return value.toString( );
			}

			abstract public Object stringToValue( Class<?> cls, String sValue );
		}

		/**
		 * Writing looks up the runtime class of a value, which for numbers is a boxed type and
		 * therefore falls through to DEFAULT. Reading looks up the attribute's declared instance
		 * class, which matches these primitive keys.
		 */
		private Map<Class<?>, Strategy> map = ChartUtil.newHashMap( );

		public ValueConverter( )
		{
			map.put( int.class, Strategy.INTEGER );
			map.put( double.class, Strategy.DOUBLE );
			map.put( boolean.class, Strategy.BOOLEAN );
			map.put( short.class, Strategy.SHORT );
			map.put( long.class, Strategy.LONG );
			map.put( float.class, Strategy.FLOAT );
			map.put( byte.class, Strategy.BYTE );
			map.put( String.class, Strategy.STRING );
			map.put( BigInteger.class, Strategy.BIG_INTEGER );
			map.put( BigDecimal.class, Strategy.BIG_DECIMAL );
		}

		private Strategy getStrategy( Object value )
		{
			return getStrategy( value.getClass( ) );
		}

		/**
		 * Lookup order: an exact class match, then any Enumerator subtype, then DEFAULT.
		 */
		private Strategy getStrategy( Class<?> cls )
		{
			Strategy strategy = map.get( cls );

			if ( strategy != null )
				return strategy;
			if ( Enumerator.class.isAssignableFrom( cls ) )
			{
				return Strategy.EMF_ENUMERATOR;
			}

			return Strategy.DEFAULT;
		}

		public String valueToString( Object value )
		{
			return getStrategy( value ).valueToString( value );
		}

		/**
		 * The attribute's declared type selects the conversion; for example, an int attribute with
		 * "12" yields Integer 12, and a non-numeric string throws NumberFormatException.
		 */
		public Object stringToValue( EAttribute eAttr, String sValue )
		{
			Class<?> cls = eAttr.getEAttributeType( ).getInstanceClass( );
			return getStrategy( cls ).stringToValue( cls, sValue );
		}
	}

	/**
	 * Runs after the first static block during class initialization, so the compact set is filled
	 * before any Writer uses isCompact.
	 */
	static
	{
		Collections.addAll( COMPACT_CLASSES,
				AttributePackage.Literals.COLOR_DEFINITION,
				AttributePackage.Literals.INSETS,
				AttributePackage.Literals.BOUNDS,
				AttributePackage.Literals.TEXT_ALIGNMENT );
	}
}
