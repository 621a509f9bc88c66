/*
 * Stand-in for the Eclipse platform's string variables plug-in (org.eclipse.core.variables), which
 * runs only inside the Eclipse OSGi platform. A variable's value is the Java system property of
 * the same name; there is no variable when that property is unset.
 */
package org.eclipse.core.variables;

public class VariablesPlugin
{
	private static final VariablesPlugin DEFAULT = new VariablesPlugin( );

	private final IStringVariableManager manager = new IStringVariableManager( ) {

		public IValueVariable getValueVariable( String name )
		{
			final String value = System.getProperty( name );
			if ( value == null )
			{
				return null;
			}
			return new IValueVariable( ) {

				public String getValue( )
				{
					return value;
				}
			};
		}
	};

	public static VariablesPlugin getDefault( )
	{
		return DEFAULT;
	}

	public IStringVariableManager getStringVariableManager( )
	{
		return manager;
	}
}
