/*
 * Supplies default series definitions for chart deserialization from one static pool that grows on
 * demand. Each pool entry comes from createDefaultSeriesDefinition, with its series palette
 * shifted by minus the entry's index, so that neighbouring series start on different colors.
 */
package com.obvivio.birt.chart.serialize;

import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.util.DefaultValueProvider;
import org.eclipse.birt.chart.model.util.InitialValueProvider;

public class ActuateChartDeserializerValueProvider extends InitialValueProvider
{	
	private static final DefaultValueProvider.DefSeriesDefinitionPool defSeriesDefinitions = new ActuateChartDefSeriesDefinitionPool( );
	
	public static SeriesDefinition defSeriesDefinition( int dimension )
	{
		return defSeriesDefinitions.get( dimension );
	}

	static class ActuateChartDefSeriesDefinitionPool extends
			DefaultValueProvider.DefSeriesDefinitionPool
	{
		public ActuateChartDefSeriesDefinitionPool( )
		{
			// size is the inherited pool length, so the pool starts at the superclass's default
			// capacity.
			pool = new SeriesDefinition[size];
			for ( int i = 0; i < size; i++ )
			{
				pool[i] = createDefaultSeriesDefinition( -i );
				pool[i].getSeriesPalette( ).shift( -i );//Shift the default colors
			}
		}

		@Override
		public SeriesDefinition get( int id )
		{
			if ( id >= size )
			{
				// Rounds up to the next multiple of four above id; for example, id 9 gives (9 / 4
				// + 1) * 4 = 12 entries. Existing entries are copied over, so definitions already
				// handed out stay the same objects.
				int sizeNew = ( id / 4 + 1 ) * 4;
				SeriesDefinition[] poolNew = new SeriesDefinition[sizeNew];
				System.arraycopy( pool, 0, poolNew, 0, size );
				for ( int i = size; i < sizeNew; i++ )
				{
					poolNew[i] = createDefaultSeriesDefinition( -i );
					poolNew[i].getSeriesPalette( ).shift( -i );//Shift the default colors
				}
				pool = poolNew;
				size = sizeNew;
			}

			return pool[id];
		}
	}


}
