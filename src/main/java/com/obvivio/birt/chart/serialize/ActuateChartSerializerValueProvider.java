/*
 * Supplies default series definitions for serialization from a static pool that grows on demand.
 * The growth rule is the same as in the deserializer provider, but entries come from
 * createSeriesDefinition and every palette entry is cleared, so these defaults carry no palette
 * colors.
 */
package com.obvivio.birt.chart.serialize;

import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.util.DefaultValueProvider;

public class ActuateChartSerializerValueProvider extends DefaultValueProvider
{
	private static final DefSeriesDefinitionPool defSeriesDefinitions = new ActuateChartDefSeriesDefinitionPool( );
	
	public static SeriesDefinition defSeriesDefinition( int dimension )
	{
		return defSeriesDefinitions.get( dimension );
	}

	static class ActuateChartDefSeriesDefinitionPool extends
			DefaultValueProvider.DefSeriesDefinitionPool
	{
		public ActuateChartDefSeriesDefinitionPool( )
		{
			pool = new SeriesDefinition[size];
			for ( int i = 0; i < size; i++ )
			{
				pool[i] = createSeriesDefinition( -i );
				pool[i].getSeriesPalette( ).getEntries( ).clear( );
			}
		}

		@Override
		public SeriesDefinition get( int id )
		{
			if ( id >= size )
			{
				// Rounds up to the next multiple of four above id; for example, id 4 gives 8
				// entries, and the existing entries are kept.
				int sizeNew = ( id / 4 + 1 ) * 4;
				SeriesDefinition[] poolNew = new SeriesDefinition[sizeNew];
				System.arraycopy( pool, 0, poolNew, 0, size );
				for ( int i = size; i < sizeNew; i++ )
				{
					poolNew[i] = createSeriesDefinition( -i );
					poolNew[i].getSeriesPalette( ).getEntries( ).clear( );
				}
				pool = poolNew;
				size = sizeNew;
			}

			return pool[id];
		}
	}
}
