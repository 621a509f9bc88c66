package com.obvivio.birt.chart.light;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * A light EObject with no model features of its own, for holder objects such as the parser's root.
 */
public class EObjectLight extends MinimalEObjectImpl.Container
{
}
