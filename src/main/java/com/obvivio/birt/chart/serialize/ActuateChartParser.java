/*
 * Builds an EMF chart model from an XML chart document, streamed through a SAX parser. Static
 * tables built from the chart EPackages map element and attribute names to EClasses, EAttributes,
 * EReferences and subclasses, and registered per-class EObjectParserBase instances create objects
 * and convert attribute strings. The handler keeps a stack of Context objects: each startElement
 * asks the current context to open a child context, and each endElement calls exit to fill gaps
 * from default objects, pops the parent and hands it the finished object. A RootContext checks the
 * root element and version, a ChartContext below it creates the top model object, and the result
 * is read from the root once parsing ends.
 */
package com.obvivio.birt.chart.serialize;

import com.obvivio.birt.chart.light.EObjectLight;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.IChartObject;
import org.eclipse.birt.chart.model.ModelPackage;
import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.attribute.Palette;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.data.DataPackage;
import org.eclipse.birt.chart.model.layout.LayoutPackage;
import org.eclipse.birt.chart.model.type.TypePackage;
import org.eclipse.birt.chart.util.ChartUtil;
import org.eclipse.birt.chart.util.SecurityUtil;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ActuateChartParser
{

	protected static final String LINE_SEPARATOR = SecurityUtil.getSysProp( "line.separator" );
	
	/**
	 * Classes whose attribute values arrive packed into one "_body" attribute as comma-separated
	 * values addressed by position; see setAttributesCompact.
	 */
	private static final Set<EClass> COMPACT_CLASSES = initCompactClassesSet( );
	
	private static Set<EClass> initCompactClassesSet()
	{
		Set<EClass> set = new HashSet<EClass>( );
		Collections.addAll( set,
				AttributePackage.Literals.COLOR_DEFINITION,
				AttributePackage.Literals.INSETS,
				AttributePackage.Literals.BOUNDS,
				AttributePackage.Literals.TEXT_ALIGNMENT );
		return Collections.unmodifiableSet( set );
	}
	
	public static boolean isCompact( EClass eClass )
	{
		// Null is answered false; ListAttrContext reports a null class, so its items always go
		// through setAttributes.
		return eClass == null ? false : COMPACT_CLASSES.contains( eClass );
	}

	/**
	 * When an element carries no "_type", a reference typed as Fill is instantiated as
	 * ColorDefinition.
	 */
	protected static final Map<EClass, EClass> DEFAULT_SUBTYPE_MAP = initDefaultSubTypeMap();
	
	private static Map<EClass, EClass> initDefaultSubTypeMap()
	{
		Map<EClass, EClass> map = new HashMap<EClass, EClass>( );
		map.put( AttributePackage.eINSTANCE.getFill( ),
				AttributePackage.eINSTANCE.getColorDefinition( ) );
		return Collections.unmodifiableMap( map );
	}
	
	public static EClass getDefaultSubClass( EClass eSuper )
	{
		// Example: Fill gives ColorDefinition; every class absent from the map is returned
		// unchanged.
		EClass eSub = DEFAULT_SUBTYPE_MAP.get( eSuper );
		if ( eSub != null )
			return eSub;
		return eSuper;
	}

	public static boolean isOrderedList( EReference ref )
	{
		return ORDERED_LIST_SET.contains( ref );
	}

	/**
	 * Many-valued references whose items line up by position with the default object's list; only
	 * these read the defaults list and a trailing "_id" in enter.
	 */
	private static final Set<EReference> ORDERED_LIST_SET = initOrderedList( );

	private static Set<EReference> initOrderedList( )
	{
		Set<EReference> set = new HashSet<EReference>( );
		set.add( AttributePackage.eINSTANCE.getPalette_Entries( ) );
		set.add( LayoutPackage.eINSTANCE.getBlock_Children( ) );
		set.add( ComponentPackage.eINSTANCE.getAxis_SeriesDefinitions( ) );
		set.add( ModelPackage.eINSTANCE.getChartWithoutAxes_SeriesDefinitions( ) );
		set.add( DataPackage.eINSTANCE.getSeriesDefinition_SeriesDefinitions( ) );
		return Collections.unmodifiableSet( set );
	}

	/**
	 * Pattern.split drops trailing empty strings but keeps inner ones, so "1,,3" gives three
	 * values and "1,2," gives two.
	 */
	private final static Pattern PTN_COMMA = Pattern.compile( "," );

	protected final ActuateChartParserExt parserExt = new ActuateChartParserExt( );

	protected final DynamicExtension dynamicExt = new DynamicExtension( );
	
	/**
	 * Pooled SAX parsers are reused across parse calls on this instance.
	 */
	private final SimpleSaxParserPool parserPool = new SimpleSaxParserPool( );

	private ActuateChartParser( )
	{
	}

	public static ActuateChartParser create( )
	{
		return new ActuateChartParser( );
	}

	public EObject parse( InputStream is )
			throws SAXException, IOException, ParserConfigurationException
	{
		// A fresh handler per call, so no context state carries over between documents.
		ActuateChartHandler handler = getSaxHandler( );
		SAXParser saxParser = parserPool.getParser( );
		saxParser.parse( is, handler );
		// The result is read from the handler's root context before the parser goes back to the
		// pool.
		EObject eObj = handler.getEObject( );
		parserPool.releaseParser( saxParser );
		
		return eObj;
	}

	// ////////////////////////////////
	// EPACKAGE_LIST
	// ////////////////////////////////

	public static List<EPackage> getEPackages( )
	{
		// The live list is returned, so packages added by mergePackages appear in it.
		return EPACKAGE_LIST;
	}

	/**
	 * Must stay declared before ATTR_MAP, REF_MAP, SUBTYPE_MAP and ECLASS_MAP, whose initializers
	 * read it through eClassList() during class initialization.
	 */
	private final static List<EPackage> EPACKAGE_LIST = createEPackageList( );

	private static List<EPackage> createEPackageList( )
	{
		List<EPackage> list = new ArrayList<EPackage>( );
		Collections.addAll( list,
				ModelPackage.eINSTANCE,
				TypePackage.eINSTANCE,
				ComponentPackage.eINSTANCE,
				DataPackage.eINSTANCE,
				LayoutPackage.eINSTANCE,
				AttributePackage.eINSTANCE );
		// Kept modifiable so mergePackageList can append packages later.
		return list;
	}

	private static List<EPackage> mergePackageList( List<EPackage> ePackageList )
	{
		List<EPackage> list = new ArrayList<EPackage>( );
		for ( EPackage ePackage : ePackageList )
		{
			// Packages already present, including a repeat within the same input list, are
			// skipped, so each class is indexed once.
			if ( !EPACKAGE_LIST.contains( ePackage ) )
			{
				EPACKAGE_LIST.add( ePackage );
				list.add( ePackage );
			}
		}
		return list;
	}

	public static void mergePackages( List<EPackage> ePackageList )
	{
		// Only classes from newly added packages are indexed; the subtype merge also records them
		// under supertypes from existing packages.
		List<EPackage> list = mergePackageList( ePackageList );
		List<EClass> eClassList = eClassList( list );

		mergeAttrMap( ATTR_MAP, eClassList );
		mergeRefMap( REF_MAP, eClassList );
		mergeEClassMap( ECLASS_MAP, eClassList );
		mergeSubTypeMap( SUBTYPE_MAP, eClassList );
	}

	// ////////////////////////////////
	// ATTR_MAP
	// ////////////////////////////////

	public static Map<EClass, Map<String, EAttribute>> getAttributeMap( )
	{
		return ATTR_MAP;
	}

	/**
	 * Per class, attribute name to EAttribute, including inherited attributes.
	 */
	private final static Map<EClass, Map<String, EAttribute>> ATTR_MAP = createAttributeMap( );

	private static Map<EClass, Map<String, EAttribute>> createAttributeMap( )
	{
		List<EClass> list = eClassList( );
		Map<EClass, Map<String, EAttribute>> map = new HashMap<EClass, Map<String, EAttribute>>( );
		mergeAttrMap( map, list );
		return map;
	}

	private static void mergeAttrMap( Map<EClass, Map<String, EAttribute>> map, List<EClass> eClassList )
	{
		for ( EClass eClass : eClassList )
		{
			Map<String, EAttribute> mapAttr = new HashMap<String, EAttribute>( );
			EList<EAttribute> attrs = eClass.getEAllAttributes( );
			for ( EAttribute attr : attrs )
			{
				// On a name clash the later attribute in getEAllAttributes order replaces the
				// earlier one.
				mapAttr.put( attr.getName( ), attr );
			}
			map.put( eClass, mapAttr );
		}
	}

	// ////////////////////////////////
	// REF_MAP
	// ////////////////////////////////

	public static Map<EClass, Map<String, EReference>> getReferenceMap( )
	{
		return REF_MAP;
	}
	
	/**
	 * Per class, reference name to EReference, including inherited references.
	 */
	private final static Map<EClass, Map<String, EReference>> REF_MAP = createReferenceMap( );
	
	private static Map<EClass, Map<String, EReference>> createReferenceMap( )
	{
		List<EClass> list = eClassList( );
		Map<EClass, Map<String, EReference>> map = new HashMap<EClass, Map<String, EReference>>( );
		mergeRefMap( map, list );
		return map;
	}

	private static void mergeRefMap( Map<EClass, Map<String, EReference>> map, List<EClass> eClassList )
	{
		for ( EClass eClass : eClassList )
		{
			Map<String, EReference> mapRef = new HashMap<String, EReference>( );
			EList<EReference> refs = eClass.getEAllReferences( );
			for ( EReference ref : refs )
			{
				mapRef.put( ref.getName( ), ref );
			}
			map.put( eClass, mapRef );
		}
	}
	
	// ////////////////////////////////
	// SUBTYPE_MAP
	// ////////////////////////////////

	public static EClass getSubType( EClass baseType, String name )
			throws ChartException
	{
		// Both a base type with no known subclasses and an unknown subclass name fail with
		// NOT_FOUND.
		Map<String, EClass> sub_map = SUBTYPE_MAP.get( baseType );
		if ( sub_map == null )
		{
			throw new ChartException( "com.obvivio.birt.chart.engine",
					ChartException.NOT_FOUND,
					"Invalid eClass name." );
		}
		EClass eClass = sub_map.get( name );
		if ( eClass == null )
		{
			throw new ChartException( "com.obvivio.birt.chart.engine",
					ChartException.NOT_FOUND,
					"Invalid eClass name." );
		}
		return eClass;
	}

	/**
	 * Supertype to simple class name to subclass, over all ancestors; a class with supertypes A
	 * and B is entered under both. Because getEAllSuperTypes excludes the class itself, a "_type"
	 * naming the reference type itself is not found.
	 */
	private static Map<EClass, Map<String, EClass>> SUBTYPE_MAP = createSubTypeMap( );

	public static Map<EClass, Map<String, EClass>> createSubTypeMap(  )
	{
		List<EClass> list = eClassList( );
		Map<EClass, Map<String, EClass>> map = ChartUtil.newHashMap( );

		mergeSubTypeMap( map, list );
		return map;
	}

	private static void mergeSubTypeMap( Map<EClass, Map<String, EClass>> map,
			List<EClass> eClassList )
	{
		for ( EClass eClass : eClassList )
		{
			List<EClass> superTypes = eClass.getEAllSuperTypes( );
			if ( !superTypes.isEmpty( ) )
			{
				for ( EClass superType : superTypes )
				{
					Map<String, EClass> sub_map = map.get( superType );
					if ( sub_map == null )
					{
						sub_map = ChartUtil.newHashMap( );
						map.put( superType, sub_map );
					}
					// Two subclasses with the same simple name in different packages collide; the
					// one later in the package list wins.
					sub_map.put( eClass.getName( ), eClass );
				}
			}
		}
	}
	

	// ////////////////////////////////
	// ECLASS_MAP
	// ////////////////////////////////

	public static EClass getEClass( String name ) throws ChartException
	{
		// Lookup is by simple class name; ChartContext uses it to resolve the top element.
		EClass eClass = ECLASS_MAP.get( name );
		if ( eClass == null )
		{
			throw new ChartException( "com.obvivio.birt.chart.engine",
					ChartException.NOT_FOUND,
					"Invalid eClass name." );
		}
		return eClass;
	}

	private final static Map<String, EClass> ECLASS_MAP = createEClassMap( );

	public static Map<String, EClass> createEClassMap( )
	{
		List<EClass> list = eClassList( );
		Map<String, EClass> map = new HashMap<String, EClass>( );
		mergeEClassMap( map, list );
		return map;
	}

	private static void mergeEClassMap( Map<String, EClass> map, List<EClass> eClassList )
	{
		for ( EClass eClass : eClassList )
		{
			// Name clashes resolve to the class from the later package in EPACKAGE_LIST order.
			map.put( eClass.getName( ), eClass );
		}
	}

	public static void regEClass( String name, EClass eClass )
	{
		// Adds an alias or replaces an entry; ChartContext resolves top element names through this
		// map.
		ECLASS_MAP.put( name, eClass );
	}
	
	// ////////////////////////////////
	// EOPARSER_MAP
	// ////////////////////////////////

	private final static Map<EClass, EObjectParserBase<?>> EOPARSER_MAP = new HashMap<EClass, EObjectParserBase<?>>( );

	public static void regEObjectParser( EClass eClass, EObjectParserBase<?> eoParser )
	{
		// A parser must be registered for every class that can occur before a document with it is
		// parsed; otherwise getEObjectParser yields null and Context.instance fails when asking it
		// for its children set.
		EOPARSER_MAP.put( eClass, eoParser );
	}

	public static EObjectParserBase<?> getEObjectParser( EClass eClass )
	{
		return EOPARSER_MAP.get( eClass );
	}

	// ////////////////////////////////
	// eClassList
	// ////////////////////////////////

	private static List<EClass> eClassList( )
	{
		return eClassList( EPACKAGE_LIST );
	}

	private static List<EClass> eClassList( List<EPackage> ePackageList )
	{
		// Only EClass classifiers are kept, in package order; data types and enums are skipped.
		List<EClass> list = new ArrayList<EClass>( );
		for ( EPackage ePackage : ePackageList )
		{
			for ( EClassifier eClassifier : ePackage.getEClassifiers( ) )
			{
				if ( eClassifier instanceof EClass )
				{
					list.add( (EClass) eClassifier );
				}
			}
		}
		return list;
	}

	/**
	 * Marks an attribute named "_nil" so setAttributes records an explicit null instead of
	 * failing.
	 */
	private static class UserDefinedNullException extends ChartException
	{

		private static final long serialVersionUID = -1966499542949008909L;

		public UserDefinedNullException( )
		{
			super( "com.obvivio.birt.chart.engine",
					ChartException.NOT_FOUND,
					"Invalid attribute name _nil" );
		}
	}

	/**
	 * Per-class strategy: subclasses create the object in startNew and convert attribute strings
	 * in setAttribute.
	 */
	public static abstract class EObjectParserBase<T extends EObject>
	{

		protected final Map<String, EAttribute> attrMap;

		protected final Map<String, EReference> refMap;

		protected final EClass eClass;

		public EObjectParserBase( EClass eClass )
		{
			this.eClass = eClass;
			// Both maps are null if the class is not yet in the tables, so a parser for a merged
			// package must be built after mergePackages.
			attrMap = ActuateChartParser.getAttributeMap( ).get( eClass );
			refMap = ActuateChartParser.getReferenceMap( ).get( eClass );
		}

		public Set<EReference> createChildrenSet( )
		{
			// A new set per call, since each Context removes references from it as child elements
			// arrive.
			if ( refMap.size( ) > 0 )
			{
				Set<EReference> set = new HashSet<EReference>( );
				Iterator<Map.Entry<String, EReference>> iter = refMap.entrySet( )
						.iterator( );
				while ( iter.hasNext( ) )
				{
					set.add( iter.next( ).getValue( ) );
				}
				return set;
			}
			return Collections.emptySet( );
		}

		protected int getAttrFeatureId( String name ) throws ChartException
		{
			EAttribute attr = attrMap.get( name );
			if ( attr == null )
			{
				// "_nil" gets its own exception type so callers can treat it as a null marker; any
				// other unknown name is NOT_FOUND.
				if ( "_nil".equals( name ) )
				{
					throw new UserDefinedNullException( );
				}
				throw new ChartException( "com.obvivio.birt.chart.engine",
						ChartException.NOT_FOUND,
						"Invalid attribute name " + name );
			}
			return attr.getFeatureID( );
		}

		protected boolean isListAttribute( String name )
		{
			EAttribute attr = attrMap.get( name );
			// Unknown names answer false, so enter falls through to its error.
			return attr != null && attr.isMany( );
		}

		protected EReference getEReference( String name )
		{
			return refMap.get( name );
		}
		
		public abstract T startNew( EObject defValue, EReference ref );
		
		public T startNew( List<?> defaultValueList, int listId, EReference ref )
		{
			// By default the list defaults and position are ignored and the object is built with
			// no default.
			return startNew( null, ref );
		}

		/**
		 * No-op by default; subclasses convert the named attribute.
		 */
		public void setAttribute( T eObj, String name, String value )
				throws ChartException
		{
		}

		/**
		 * No-op by default; compact classes receive values by position here.
		 */
		public void setAttribute( T eObj, int id, String value )
				throws ChartException
		{
		}

		@SuppressWarnings( "unchecked" )
		public void setReference( EObject eObj, EReference ref, EObject eObjRef )
		{
			// Nothing happens for a null reference, as when the parent entered a list attribute
			// rather than a reference.
			if ( ref != null )
			{
				if ( ref.isMany( ) )
				{
					// A null child from "_nil" is not added to a list, but on a single reference
					// it is set, replacing any value.
					if ( eObjRef != null )
					{
						EList<EObject> list = (EList<EObject>) eObj.eGet( ref );
						list.add( eObjRef );
					}
				}
				else
				{
					eObj.eSet( ref, eObjRef );
				}
			}
		}

		protected static String parseStringValue( String value )
		{
			return value;
		}
	}
	
	/**
	 * One context per open element, holding the object being built, its parser, its defaults and
	 * the counters exit uses to decide what to fill in.
	 */
	private static class Context<T extends EObject>
	{
		/**
		 * exit reads the parent's ref to tell whether this element is a list item.
		 */
		protected Context<?> parentContext;

		protected T eObj;

		protected EObjectParserBase<T> eoParser;

		/**
		 * Reference of the child element most recently entered; set in enter and used by
		 * endElement to attach that child.
		 */
		protected EReference ref;

		/**
		 * Exclusive end of the attributes to apply; one less than the attribute count when a
		 * trailing "_id" was consumed.
		 */
		protected int attrIdEnd;

		protected EObject defValue;
		
		/**
		 * References not yet seen as child elements; exit copies defaults for the single-valued
		 * ones.
		 */
		protected Set<EReference> childrenSet;
		
		/**
		 * With iChildrenCount this tells exit whether the element was empty.
		 */
		protected int iAttrCount = 0;
		
		protected int iChildrenCount = 0;
		
		protected boolean bUserDefinedNull = false;
		
		protected List<?> defValueList;
		
		protected EReference listRef = null;
		
		/**
		 * Position of the current item within a run of children on listRef; reset to 0 when
		 * another reference starts.
		 */
		protected int listId;
		
		public EObject getEObject()
		{
			return eObj;
		}
		
		public EClass getParserEClass()
		{
			return eoParser.eClass;
		}

		public Context<?> startNew( String qName, Attributes attributes )
				throws ChartException
		{
			// Counted on the parent, so an element with any child is not treated as empty.
			iChildrenCount++;
			String subType = getSubType( attributes );
			Context<?> contextNew = enter( qName, subType, attributes );
			// A "_type" is only read at index 0, so attribute application then starts at 1.
			int iStart = subType == null ? 0 : 1;
			
			if ( !isCompact( contextNew.getParserEClass( ) ) )
			{
				contextNew.setAttributes( attributes, iStart );
			}
			else
			{
				contextNew.setAttributesCompact( attributes, iStart );
			}
			return contextNew;
		}

		protected void setAttributes( Attributes attributes, int iStart )
				throws ChartException
		{
			// Counted even when eObj is null so emptiness is still known in exit.
			iAttrCount = attrIdEnd - iStart;
			
			if ( eObj == null )
				return;
			
			try
			{
				for ( int i = iStart; i < attrIdEnd; i++ )
				{
					eoParser.setAttribute( eObj,
							attributes.getQName( i ),
							attributes.getValue( i ) );
				}
			}
			catch ( UserDefinedNullException udne )
			{
				// The first "_nil" stops the loop; later attributes are not applied.
				bUserDefinedNull = true;
			}
		}

		protected void setAttributesCompact( Attributes attributes, int iStart )
				throws ChartException
		{
			int len = attributes.getLength( );
			if ( iStart < len )
			{
				// Only the attribute at iStart is examined; anything after it is ignored.
				if ( "_body".equals( attributes.getQName( iStart ) ) )
				{
					String sBody = attributes.getValue( iStart );
					String[] attrs = PTN_COMMA.split( sBody );
					// Example: "_body" of "10,,5" sets ids 0 and 2, skips the empty id 1, and
					// counts 3 attributes.
					iAttrCount = attrs.length;
					
					for ( int id = 0; id < attrs.length; id++ )
					{
						final String value = attrs[id];
						if ( value.length( ) > 0 && eObj != null )
						{
							eoParser.setAttribute( eObj, id, value );
						}
					}
				}
				else if ( "_nil".equals( attributes.getQName( iStart ) ) )
				{
					bUserDefinedNull = true;
				}
			}
		}

		protected String getSubType( Attributes attributes )
		{
			if ( attributes.getLength( ) > 0
					&& attributes.getQName( 0 ).equals( "_type" ) )
			{
				return attributes.getValue( 0 );
			}
			return null;
		}
		
		public Context<?> enter( String name, String subType, Attributes attributes  ) throws ChartException
		{
			// The element name is tried first as a reference, then as a many-valued attribute, and
			// otherwise rejected.
			ref = eoParser.getEReference( name );
			if ( ref != null )
			{
				int iEnd = attributes.getLength( );
				// Removing the reference stops exit from overwriting the parsed child with a
				// default copy.
				childrenSet.remove( ref );
				EClass eClass = subType != null ?
						ActuateChartParser.getSubType( ref.getEReferenceType( ), subType ) : ActuateChartParser.getDefaultSubClass( ref.getEReferenceType( ) );
				if ( ref.isMany( ) )
				{
					// Example: consecutive items of one reference get listId 0, 1, 2; a different
					// reference in between restarts at 0.
					if ( listRef != ref )
					{
						listRef = ref;
						listId = 0;
					}
					else
					{
						listId++;
					}
					
					List<?> defList = null;
					if ( ActuateChartParser.isOrderedList( ref ) && defValue != null )
					{
						defList = (List<?>) defValue.eGet( ref );
						// a trailing "_id" attribute gives the item's position; skipped
						// items are filled with copies of the defaults
						if ( "_id".equals( attributes.getQName( attributes.getLength( ) - 1 ) ) )
						{
							// A non-numeric value throws NumberFormatException, which is not a
							// ChartException and so is not wrapped by startElement. Example:
							// defaults hold 3 entries, listId is 0 and "_id" is 2: copies of
							// default entries 0 and 1 are appended, listId becomes 2, and the item
							// gets default entry 2.
							int parseId = Integer.parseInt( attributes.getValue( attributes.getLength( ) - 1 ) );
							// Excluding "_id" keeps setAttributes from passing it to the object
							// parser.
							iEnd--;
							if ( parseId > listId )
							{
								@SuppressWarnings( "unchecked" )
								List<IChartObject> list = (List<IChartObject>) eObj.eGet( ref );
								int sizeDef = defList.size( );
								while ( listId < parseId && listId < sizeDef )
								{
									list.add( ((IChartObject)defList.get( listId )).copyInstance( ) );
									listId++;
								}
							}
						}
					}
					
					Context<?> newContext = Context.instanceList( this,
							ActuateChartParser.getEObjectParser( eClass ),
							defList,
							listId,
							ref );
					newContext.attrIdEnd = iEnd;
					return newContext;
				}
				else
				{
					// A single-valued child takes the parent default's value for the same
					// reference as its own default.
					Context<?> newContext = Context.instance( this,
							ActuateChartParser.getEObjectParser( eClass ),
							defValue == null ? null : (EObject) defValue.eGet( ref ),
							ref );
					newContext.attrIdEnd = iEnd;
					return newContext;
				}
			}
			else if ( eoParser.isListAttribute( name ) )
			{
				// The item is added to the current object by ListAttrContext; the parent's ref is
				// now null, so its endElement attaches nothing.
				return ListAttrContext.instance( eoParser, eObj, name );
			}
			
			throw new ChartException( "com.obvivio.birt.chart.engine",
					ChartException.NOT_FOUND,
					"Invalid element name." );
		}

		public void exit( )
		{
			// A null object makes the parent skip a list item or clear a single reference.
			if ( bUserDefinedNull )
			{
				eObj = null;
				return;
			}
			if ( defValue != null )
			{
				boolean bEmptyEntity = iAttrCount == 0 && iChildrenCount == 0;
				if ( bEmptyEntity )
				{
					// An element with no attributes and no children becomes a copy of its default
					// only when it is a list item; otherwise the object from startNew stays as is.
					if ( parentContext.ref.isMany( ) )
						eObj = (T) ((IChartObject) defValue).copyInstance( );
				}
				else
				{
					// Single references the document never mentioned get copies of the default
					// values; many-valued ones are left as parsed.
					for ( EReference tRef : childrenSet )
					{
						if ( tRef.isMany( ) )
							continue;
						Object oChild = defValue.eGet( tRef );
						if ( oChild != null )
						{
							IChartObject o = ((IChartObject) oChild).copyInstance( );

							if ( o instanceof Palette )
							{
								Palette palette = (Palette) o;
								// A copied Palette is emptied of entries before it is set.
								palette.getEntries( ).clear( );
							}
							eObj.eSet( tRef, o );
						}
					}
				}
			}
		}

		public void endElement( EObject eObjRef )
		{
			// Called on the parent with the finished child, attached through the reference
			// recorded in enter.
			eoParser.setReference( eObj, ref, eObjRef );
		}

		public static <T extends EObject> Context<T> instance( Context<?> parentContext, EObjectParserBase<T> eoParser,
				EObject defValue, EReference ref )
		{
			Context<T> cx = new Context<T>( );
			
			cx.parentContext = parentContext;
			cx.eoParser = eoParser;
			cx.defValue = defValue;
			cx.childrenSet = eoParser.createChildrenSet( );
			
			// startNew must run before the class comparison below, which needs the created object.
			cx.eObj = cx.eoParser.startNew( defValue, ref );
			
			// Defaults are dropped when the created object's class differs from theirs, as when
			// "_type" picked another subclass.
			if ( cx.defValue != null && cx.eObj.eClass( ) != defValue.eClass( ) )
			{
				cx.defValue = null;
			}
			
			// A ChartObjectWrap supplies its own defaults, which take precedence.
			if ( cx.eObj instanceof ChartObjectsFactory.ChartObjectWrap )
			{
				cx.defValue = (EObject) ( (ChartObjectsFactory.ChartObjectWrap) cx.eObj ).getDefaultValue( );
			}
			return cx;
		}
		
		public static <T extends EObject> Context<T> instanceList( Context<?> parentContext, EObjectParserBase<T> eoParser,
				List<?> defValueList, int listId, EReference ref )
		{
			Context<T> cx = new Context<T>( );
			
			cx.parentContext = parentContext;
			cx.eoParser = eoParser;
			cx.defValueList = defValueList;
			cx.childrenSet = eoParser.createChildrenSet( );
			// List items get defValue only from a ChartObjectWrap; otherwise exit has no defaults
			// to fill from.
			cx.eObj = cx.eoParser.startNew( defValueList, listId, ref );
			if ( cx.eObj instanceof ChartObjectsFactory.ChartObjectWrap )
			{
				cx.defValue = (EObject) ( (ChartObjectsFactory.ChartObjectWrap) cx.eObj ).getDefaultValue( );
			}
			return cx;
		}
	}
	
	/**
	 * Sits directly under the root; its one child element is the top model object, with no
	 * defaults and no "_type".
	 */
	private static class ChartContext extends Context<EObject>
	{
		@Override
		public void endElement( EObject eObjRef )
		{
			// Keeps the finished top object so the root's endElement receives it when the root
			// element closes.
			eObj = eObjRef;
		}
		
		@Override
		public Context<?> startNew( String qName, Attributes attributes ) throws ChartException
		{
			EClass eClass;
			if ( qName == null )
			{
				// A null element name falls back to the class registered as "Chart".
				eClass = ActuateChartParser.getEClass( "Chart" );
			}
			else
			{
				eClass = ActuateChartParser.getEClass( qName );
			}
			
			Context<?> contextNew = Context.instance( this, ActuateChartParser.getEObjectParser( eClass ), null, null );
			
			// All attributes from index 0 are applied, since no "_type" is read here.
			contextNew.attrIdEnd = attributes.getLength( );
			contextNew.setAttributes( attributes, 0 );
			
			return contextNew;
		}
	}
	
	/**
	 * Holder for the final result, reachable through the root context's eObj.
	 */
	private static class RootObject extends EObjectLight
	{
		private EObject eObj;
		public void setValue( EObject eObj )
		{
			this.eObj = eObj;
		}

		public EObject getValue( )
		{
			return eObj;
		}
	}
	
	/**
	 * Bottom of the context stack; its only child is the document's root element.
	 */
	private static class RootContext extends Context<RootObject>
	{
		private String chartVersion;
		
		@Override
		public Context<?> startNew( String qName, Attributes attributes )
				throws ChartException
		{
			checkVersion( qName, attributes );
			// The holder is created here, so getEObject is valid only after a root element was
			// accepted.
			eObj = new RootObject( );
			return new ChartContext( );
		}
		
		private void checkVersion( String qName, Attributes attributes ) throws ChartException
		{
			// The root element name must match exactly; anything else raises
			// NotActuateChartException.
			if ( !"ActuateChart".equals( qName ) )
			{
				throw new NotActuateChartException( );
			}
			// The version must be the first attribute; it is then read by name.
			if ( attributes.getLength( ) >= 1 && "version".equals( attributes.getQName( 0 ) ))
			{
				chartVersion = attributes.getValue( "version" );
			}
			else
			{
				throw new ChartException( "com.obvivio.birt.chart.engine", ChartException.NOT_FOUND, "Invalid Chart Version." );
			}
		}
		
		@Override
		public void endElement( EObject eObjRef )
		{
			eObj.setValue( eObjRef );
		}
		
		String getChartVersion( )
		{
			return chartVersion;
		}
		
	}

	public static class NotActuateChartException extends ChartException
	{
		private static final long serialVersionUID = 1L;
		
		public NotActuateChartException()
		{
			super( "com.obvivio.birt.chart.engine", ChartException.NOT_FOUND, "It's not an ActuateChart." );
		}
	}
	
	/**
	 * Handles one item of a many-valued attribute, writing it straight into the parent's object.
	 */
	private static class ListAttrContext<T extends EObject> extends Context<T>
	{
		private final String listAttrName;
		
		private ListAttrContext( EObjectParserBase<T> eoParser, T eObj, String listAttrName )
		{
			super( );
			this.eoParser = eoParser;
			this.eObj = eObj;
			this.listAttrName = listAttrName;
		}
		
		public static <T extends EObject> ListAttrContext<T> instance( EObjectParserBase<T> eoParser, T eObj , String listAttrName )
		{
			return new ListAttrContext<T>( eoParser, eObj, listAttrName );
		}
		
		@Override
		public void endElement( EObject eObjRef )
		{
		}
		
		@Override
		public Context<?> enter( String name, String subType, Attributes attributes ) throws ChartException
		{
			return null;
		}
		
		@Override
		protected void setAttributes( Attributes attributes, int iStart )
				throws ChartException
		{
			// The item's value is read from the first attribute.
			if ( attributes.getLength( ) == 1 || "_body".equals( attributes.getQName( 0 ) ) )
				eoParser.setAttribute( eObj, listAttrName, attributes.getValue( 0 ) );
			else
				throw new ChartException( "com.obvivio.birt.chart.engine",
						ChartException.NOT_FOUND,
						"Fail to parse item of list attribute!" );
		}
		
		@Override
		public EClass getParserEClass( )
		{
			// Null makes isCompact false, so startNew routes items to the overriding
			// setAttributes.
			return null;
		}
	}
	
	private static class SimpleSaxParserPool
	{
		private final SAXParserFactory factory = createFactory( );
		
		/**
		 * Grows without limit; every released parser is kept.
		 */
		private Stack<SAXParser> stack = new Stack<SAXParser>( );

		private static SAXParserFactory createFactory( )
		{
			SAXParserFactory factory = SAXParserFactory.newInstance( );
			try
			{
				// chart documents never need external entities
				factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
				factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			}
			catch ( ParserConfigurationException | SAXException e )
			{
				// the parser does not support these features; keep its defaults
			}
			return factory;
		}

		public synchronized SAXParser getParser()
				throws SAXException, ParserConfigurationException
		{
			// An empty pool creates a new parser, so concurrent callers never share one.
			if (stack.isEmpty())
			{
				return factory.newSAXParser( );
			}
			return stack.pop();
		}

		public synchronized void releaseParser( SAXParser parser )
		{
			stack.push( parser );
		}
	}

	public static ActuateChartHandler getSaxHandler()
	{
		return new ActuateChartHandler();
	}
	
	/**
	 * The current context is held apart from the stack of its ancestors; a balanced document
	 * leaves the RootContext current when it ends.
	 */
	public static class ActuateChartHandler extends DefaultHandler
	{

		private String chartVersion;
		
		private Stack<Context<?>> stack = new Stack<Context<?>>( );

		private Context<?> context = new RootContext();

		public EObject getEObject( )
		{
			EObject obj = ((RootObject) context.getEObject( )).getValue( );
			// The version is applied only when the result is a Chart.
			if ( obj instanceof Chart && chartVersion != null )
			{
				((Chart) obj).setVersion( chartVersion );
			}
			return obj;
		}

		public void endDocument( ) throws SAXException
		{
			if ( context instanceof RootContext )
			{
				// After the last endElement the current context is the root again, which holds the
				// version.
				chartVersion = ((RootContext)context).getChartVersion( );
			}
		}
		
		public void endElement( String uri, String localName, String qName )
				throws SAXException
		{
			// exit must run before eObj is read, since it may replace the object with a default
			// copy or null it.
			context.exit( );
			EObject eObj = context.eObj;
			context = stack.pop();
			context.endElement( eObj );
		}

		public void startDocument( ) throws SAXException
		{
			// Resetting here lets one handler serve several documents.
			stack.clear( );
			context = new RootContext( );
		}

		public void startElement( String uri, String localName, String qName,
				Attributes attributes ) throws SAXException
		{
			try
			{
				Context<?> contextNew = context.startNew( qName, attributes );
				// The parent is pushed only after startNew succeeds, so a rejected element leaves
				// the stack unchanged.
				stack.push( context );
				context = contextNew;
			}
			catch ( ChartException e )
			{
				// ChartException is wrapped so the SAX parser aborts and parse rethrows it as a
				// SAXException.
				throw new SAXException( e.getMessage( ), e );
			}
		}
	}
}
