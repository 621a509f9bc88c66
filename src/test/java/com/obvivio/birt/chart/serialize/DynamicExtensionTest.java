/*
 * Builds a small EMF package at run time with single-valued, many-valued and containment features
 * plus a subclass, and registers it with the chart parser once before any test runs. One test
 * writes a populated holder through the dynamic extension writer inside the chart format's root
 * element, parses it back and expects a structurally equal object whose subclass instance is
 * marked with its own type name. The other test embeds a chart under a caller's own element and
 * checks that the parsed chart serializes to the same XML as the source chart. The static EClass
 * fields are shared by every helper and test, and only the class-level setup assigns them.
 */
package com.obvivio.birt.chart.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ModelPackage;
import org.eclipse.birt.chart.model.attribute.AttributeFactory;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.BeforeClass;
import org.junit.Test;

import com.obvivio.birt.chart.ChartExample;

/**
 * Objects of a caller's own extension package, and a chart written inside a caller's document.
 */
public class DynamicExtensionTest
{
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;

	/**
	 * Assigned only by registerPackage, so the helpers and tests that look up features through
	 * these fields depend on that setup having run first.
	 */
	private static EClass holder, part, specialPart;

	private static EAttribute attribute( EClass owner, String name, org.eclipse.emf.ecore.EClassifier type, boolean many )
	{
		EAttribute attr = ECORE.createEAttribute( );
		attr.setName( name );
		attr.setEType( type );
		// An upper bound of -1 is EMF's unbounded marker, which makes the feature list-valued; 1
		// keeps it single-valued.
		attr.setUpperBound( many ? -1 : 1 );
		owner.getEStructuralFeatures( ).add( attr );
		return attr;
	}

	private static EReference reference( EClass owner, String name, EClass type, boolean many )
	{
		EReference ref = ECORE.createEReference( );
		ref.setName( name );
		ref.setEType( type );
		// Every reference made here, including the chart reference, is a containment, so each
		// referenced object is owned by its holder and EcoreUtil.equals compares it as part of the
		// holder's tree.
		ref.setContainment( true );
		ref.setUpperBound( many ? -1 : 1 );
		owner.getEStructuralFeatures( ).add( ref );
		return ref;
	}

	private static EClass eClass( EPackage pkg, String name )
	{
		EClass eClass = ECORE.createEClass( );
		eClass.setName( name );
		pkg.getEClassifiers( ).add( eClass );
		return eClass;
	}

	/** A small extension package, merged and registered the way a caller registers its own. */
	@BeforeClass
	public static void registerPackage( )
	{
		EcorePackage ecore = EcorePackage.eINSTANCE;
		EPackage pkg = ECORE.createEPackage( );
		pkg.setName( "ext" );
		pkg.setNsURI( "http://obvivio.com/test/ext" );
		pkg.setNsPrefix( "ext" );
		part = eClass( pkg, "Part" );
		attribute( part, "label", ecore.getEString( ), false );
		specialPart = eClass( pkg, "SpecialPart" );
		// SpecialPart inherits label, so its instances fit Part-typed references, which the parts
		// list uses to mix a base and a subclass object.
		specialPart.getESuperTypes( ).add( part );
		attribute( specialPart, "weight", ecore.getEDouble( ), false );
		holder = eClass( pkg, "Holder" );
		attribute( holder, "name", ecore.getEString( ), false );
		attribute( holder, "count", ecore.getEInt( ), false );
		attribute( holder, "enabled", ecore.getEBoolean( ), false );
		attribute( holder, "tags", ecore.getEString( ), true );
		reference( holder, "main", part, false );
		reference( holder, "parts", part, true );
		// This reference is typed with BIRT's own Chart class, tying the extension package to the
		// chart model.
		reference( holder, "chart", ModelPackage.eINSTANCE.getChart( ), false );

		// The package is merged first, and then each class is registered by its simple name
		// together with a parser built from that class.
		ActuateChartParser.mergePackages( Arrays.asList( pkg ) );
		for ( EClass eClass : new EClass[]{ holder, part, specialPart } )
		{
			// Simple names such as "Holder" are the ones that appear in the written XML, both as
			// element names and in _type markers like "SpecialPart".
			ActuateChartParser.regEClass( eClass.getName( ), eClass );
			ActuateChartParser.regEObjectParser( eClass, new DynamicExtension.Parser( eClass ) );
		}
	}

	private static EObject part( EClass eClass, String label )
	{
		EObject obj = EcoreUtil.create( eClass );
		// The label feature is looked up on part, which also works for SpecialPart objects because
		// the feature is inherited.
		obj.eSet( part.getEStructuralFeature( "label" ), label );
		return obj;
	}

	@SuppressWarnings( "unchecked" )
	private static EObject holder( )
	{
		EObject obj = EcoreUtil.create( holder );
		// The value contains <, &, > and quotes, so the round trip also checks that these
		// characters survive writing and reading.
		obj.eSet( holder.getEStructuralFeature( "name" ), "first <&> \"one\"" );
		obj.eSet( holder.getEStructuralFeature( "count" ), 42 );
		obj.eSet( holder.getEStructuralFeature( "enabled" ), true );
		( (List<Object>) obj.eGet( holder.getEStructuralFeature( "tags" ) ) ).addAll( Arrays.asList( "a", "b" ) );
		obj.eSet( holder.getEStructuralFeature( "main" ), part( part, "main" ) );
		EObject special = part( specialPart, "special" );
		// 2.5 is exactly representable as a double, so the equality check after reading back does
		// not depend on rounding.
		special.eSet( specialPart.getEStructuralFeature( "weight" ), 2.5 );
		( (List<Object>) obj.eGet( holder.getEStructuralFeature( "parts" ) ) ).addAll( Arrays.asList( part( part,
				"p1" ), special ) );
		return obj;
	}

	private static EObject parse( String xml ) throws Exception
	{
		// getBytes uses the platform default charset, and the test documents are plain ASCII, so
		// the result does not depend on that default.
		return ActuateChartParser.create( ).parse( new ByteArrayInputStream( xml.getBytes( ) ) );
	}

	@Test
	public void extensionObjectsAreWrittenAndReadBackEqual( ) throws Exception
	{
		EObject original = holder( );
		StringWriter out = new StringWriter( );
		SimpleXmlWriter xmlWriter = new SimpleXmlWriter( out );
		// The holder is wrapped in the chart format's root element and version attribute, so the
		// parser reads the whole text as a chart-format document.
		xmlWriter.startEntity( ActuateChartWriter.FORMAT_NAME, false );
		xmlWriter.writeAttribute( ActuateChartWriter.VERSION_ATTR_NAME, ActuateChartWriter.VERSION );
		DynamicExtension.createWriter( xmlWriter ).write( holder, "Holder", original );
		xmlWriter.endEntity( false );
		xmlWriter.close( );

		assertTrue( out.toString( ), out.toString( ).contains( "_type=\"SpecialPart\"" ) );
		EObject read = parse( out.toString( ) );
		// EcoreUtil.equals compares attribute values, list order and contained objects deeply, so
		// the tags and both parts must come back in order.
		assertTrue( out.toString( ), EcoreUtil.equals( original, read ) );
	}

	@Test
	public void chartWrittenInsideACallersDocumentReadsBack( ) throws Exception
	{
		Chart chart = ChartExample.createBarChart( "Embedded", Arrays.asList( "x", "y" ), Arrays.asList( 1.0, 2.0 ) );
		// The expected text comes from the serializer itself rather than a literal, so the final
		// check compares two serializations of the same model content.
		String expected = ActuateChartSerializer.instance( ).asXml( chart, true ).toString( );

		StringWriter out = new StringWriter( );
		SimpleXmlWriter xmlWriter = new SimpleXmlWriter( out );
		xmlWriter.startEntity( ActuateChartWriter.FORMAT_NAME, false );
		xmlWriter.writeAttribute( ActuateChartWriter.VERSION_ATTR_NAME, ActuateChartWriter.VERSION );
		xmlWriter.startEntity( "Holder", false );
		xmlWriter.writeAttribute( "name", "report" );
		// The chart is written under the name "chart", which matches the holder's registered chart
		// reference.
		new ActuateChartWriter( xmlWriter ).writeChart( "chart", chart, true );
		xmlWriter.endEntity( false );
		xmlWriter.endEntity( false );
		xmlWriter.close( );

		assertTrue( out.toString( ), out.toString( ).contains( "<chart _type=\"ChartWithAxes\"" ) );
		EObject read = parse( out.toString( ) );
		assertEquals( "report", read.eGet( holder.getEStructuralFeature( "name" ) ) );
		Chart readChart = (Chart) read.eGet( holder.getEStructuralFeature( "chart" ) );
		// Re-serializing the parsed chart and comparing it with the standalone output checks that
		// the embedded chart was read back completely.
		assertEquals( expected, ActuateChartSerializer.instance( ).asXml( readChart, true ).toString( ) );

		// an element without attributes whose only child sets nothing and is left out
		out = new StringWriter( );
		xmlWriter = new SimpleXmlWriter( out );
		// This document has no root or version element, because it is only inspected as text and
		// never parsed.
		xmlWriter.startEntity( "Holder", false );
		new ActuateChartWriter( xmlWriter ).writeColorDefinition( "color",
				AttributeFactory.eINSTANCE.createColorDefinition( ),
				ColorDefinitionImpl.RED( ) );
		xmlWriter.endEntity( false );
		xmlWriter.close( );
		// The exact expected text is a self-closing Holder element followed by a newline, with no
		// trace of the color child.
		assertEquals( "<Holder/>\n", out.toString( ) );
	}
}
