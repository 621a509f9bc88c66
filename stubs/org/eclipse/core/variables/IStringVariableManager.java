/*
 * Stand-in for the Eclipse platform's string variable manager (org.eclipse.core.variables): only
 * the member the PNG writer adapter calls.
 */
package org.eclipse.core.variables;

public interface IStringVariableManager
{
	IValueVariable getValueVariable( String name );
}
