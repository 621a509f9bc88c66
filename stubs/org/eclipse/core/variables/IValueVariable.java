/*
 * Stand-in for the Eclipse platform's value variable (org.eclipse.core.variables): only the
 * member the PNG writer adapter calls.
 */
package org.eclipse.core.variables;

public interface IValueVariable
{
	String getValue( );
}
