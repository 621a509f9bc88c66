/*
 * Builds BIRT chart model objects whose scalar attributes read through to a template object of the
 * same type until they are set on the object itself. Each nested wrap class extends the matching
 * EMF implementation class and holds a final template. It overrides selected attribute getters so
 * that, while the inherited ESet flag for an attribute is false, the template's value is returned
 * instead of the object's own field. The static create methods produce these objects. Some wrap
 * the EObject passed in when it has the right type. Some ignore it and take a template from
 * ActuateChartDeserializerValueProvider. Types without a wrap class get a plain factory instance
 * with EMF's own defaults. ChartObjectWrap is the common interface through which a caller holding
 * any wrap can get its template back.
 */
package com.obvivio.birt.chart.serialize;

import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.ModelFactory;
import org.eclipse.birt.chart.model.ModelPackage;
import org.eclipse.birt.chart.model.attribute.AccessibilityValue;
import org.eclipse.birt.chart.model.attribute.ActionType;
import org.eclipse.birt.chart.model.attribute.ActionValue;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.Angle3D;
import org.eclipse.birt.chart.model.attribute.AngleType;
import org.eclipse.birt.chart.model.attribute.AttributeFactory;
import org.eclipse.birt.chart.model.attribute.AxisOrigin;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.CallBackValue;
import org.eclipse.birt.chart.model.attribute.ChartDimension;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Cursor;
import org.eclipse.birt.chart.model.attribute.CursorType;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DataPointComponentType;
import org.eclipse.birt.chart.model.attribute.DataType;
import org.eclipse.birt.chart.model.attribute.DateFormatDetail;
import org.eclipse.birt.chart.model.attribute.DateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.DateFormatType;
import org.eclipse.birt.chart.model.attribute.Direction;
import org.eclipse.birt.chart.model.attribute.EmbeddedImage;
import org.eclipse.birt.chart.model.attribute.ExtendedProperty;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.FontDefinition;
import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.FractionNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Gradient;
import org.eclipse.birt.chart.model.attribute.GroupingUnitType;
import org.eclipse.birt.chart.model.attribute.HorizontalAlignment;
import org.eclipse.birt.chart.model.attribute.Image;
import org.eclipse.birt.chart.model.attribute.ImageSourceType;
import org.eclipse.birt.chart.model.attribute.Insets;
import org.eclipse.birt.chart.model.attribute.Interactivity;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.JavaDateFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.LeaderLineStyle;
import org.eclipse.birt.chart.model.attribute.LegendBehaviorType;
import org.eclipse.birt.chart.model.attribute.LegendItemType;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.LineDecorator;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Location;
import org.eclipse.birt.chart.model.attribute.Location3D;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.birt.chart.model.attribute.MultiURLValues;
import org.eclipse.birt.chart.model.attribute.MultipleFill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Orientation;
import org.eclipse.birt.chart.model.attribute.Palette;
import org.eclipse.birt.chart.model.attribute.PatternImage;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.RiserType;
import org.eclipse.birt.chart.model.attribute.Rotation3D;
import org.eclipse.birt.chart.model.attribute.RuleType;
import org.eclipse.birt.chart.model.attribute.ScaleUnitType;
import org.eclipse.birt.chart.model.attribute.ScriptValue;
import org.eclipse.birt.chart.model.attribute.SeriesValue;
import org.eclipse.birt.chart.model.attribute.Size;
import org.eclipse.birt.chart.model.attribute.SortOption;
import org.eclipse.birt.chart.model.attribute.Stretch;
import org.eclipse.birt.chart.model.attribute.StringFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.Style;
import org.eclipse.birt.chart.model.attribute.StyleMap;
import org.eclipse.birt.chart.model.attribute.StyledComponent;
import org.eclipse.birt.chart.model.attribute.Text;
import org.eclipse.birt.chart.model.attribute.TextAlignment;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.TooltipValue;
import org.eclipse.birt.chart.model.attribute.TriggerCondition;
import org.eclipse.birt.chart.model.attribute.TriggerFlow;
import org.eclipse.birt.chart.model.attribute.URLValue;
import org.eclipse.birt.chart.model.attribute.VerticalAlignment;
import org.eclipse.birt.chart.model.attribute.impl.Angle3DImpl;
import org.eclipse.birt.chart.model.attribute.impl.AxisOriginImpl;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.CursorImpl;
import org.eclipse.birt.chart.model.attribute.impl.DataPointComponentImpl;
import org.eclipse.birt.chart.model.attribute.impl.DateFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.EmbeddedImageImpl;
import org.eclipse.birt.chart.model.attribute.impl.FillImpl;
import org.eclipse.birt.chart.model.attribute.impl.FontDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.FractionNumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.GradientImpl;
import org.eclipse.birt.chart.model.attribute.impl.ImageImpl;
import org.eclipse.birt.chart.model.attribute.impl.InsetsImpl;
import org.eclipse.birt.chart.model.attribute.impl.InteractivityImpl;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.LineAttributesImpl;
import org.eclipse.birt.chart.model.attribute.impl.Location3DImpl;
import org.eclipse.birt.chart.model.attribute.impl.LocationImpl;
import org.eclipse.birt.chart.model.attribute.impl.MarkerImpl;
import org.eclipse.birt.chart.model.attribute.impl.MultipleFillImpl;
import org.eclipse.birt.chart.model.attribute.impl.NumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.PatternImageImpl;
import org.eclipse.birt.chart.model.attribute.impl.SizeImpl;
import org.eclipse.birt.chart.model.attribute.impl.StyleMapImpl;
import org.eclipse.birt.chart.model.attribute.impl.TextAlignmentImpl;
import org.eclipse.birt.chart.model.attribute.impl.TooltipValueImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.ComponentFactory;
import org.eclipse.birt.chart.model.component.CurveFitting;
import org.eclipse.birt.chart.model.component.Dial;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.Grid;
import org.eclipse.birt.chart.model.component.Label;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.MarkerRange;
import org.eclipse.birt.chart.model.component.Needle;
import org.eclipse.birt.chart.model.component.Scale;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.AxisImpl;
import org.eclipse.birt.chart.model.component.impl.CurveFittingImpl;
import org.eclipse.birt.chart.model.component.impl.DialImpl;
import org.eclipse.birt.chart.model.component.impl.DialRegionImpl;
import org.eclipse.birt.chart.model.component.impl.GridImpl;
import org.eclipse.birt.chart.model.component.impl.LabelImpl;
import org.eclipse.birt.chart.model.component.impl.MarkerLineImpl;
import org.eclipse.birt.chart.model.component.impl.MarkerRangeImpl;
import org.eclipse.birt.chart.model.component.impl.NeedleImpl;
import org.eclipse.birt.chart.model.component.impl.ScaleImpl;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.Action;
import org.eclipse.birt.chart.model.data.BaseSampleData;
import org.eclipse.birt.chart.model.data.BigNumberDataElement;
import org.eclipse.birt.chart.model.data.BubbleDataSet;
import org.eclipse.birt.chart.model.data.DataElement;
import org.eclipse.birt.chart.model.data.DataFactory;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.DateTimeDataElement;
import org.eclipse.birt.chart.model.data.DateTimeDataSet;
import org.eclipse.birt.chart.model.data.DifferenceDataSet;
import org.eclipse.birt.chart.model.data.GanttDataSet;
import org.eclipse.birt.chart.model.data.MultipleActions;
import org.eclipse.birt.chart.model.data.NullDataSet;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.OrthogonalSampleData;
import org.eclipse.birt.chart.model.data.Query;
import org.eclipse.birt.chart.model.data.Rule;
import org.eclipse.birt.chart.model.data.SampleData;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.SeriesGrouping;
import org.eclipse.birt.chart.model.data.StockDataSet;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.data.impl.ActionImpl;
import org.eclipse.birt.chart.model.data.impl.DateTimeDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.MultipleActionsImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.OrthogonalSampleDataImpl;
import org.eclipse.birt.chart.model.data.impl.RuleImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesGroupingImpl;
import org.eclipse.birt.chart.model.data.impl.TriggerImpl;
import org.eclipse.birt.chart.model.impl.ChartImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.impl.ChartWithoutAxesImpl;
import org.eclipse.birt.chart.model.impl.DialChartImpl;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.ClientArea;
import org.eclipse.birt.chart.model.layout.LabelBlock;
import org.eclipse.birt.chart.model.layout.LayoutFactory;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;
import org.eclipse.birt.chart.model.layout.impl.BlockImpl;
import org.eclipse.birt.chart.model.layout.impl.ClientAreaImpl;
import org.eclipse.birt.chart.model.layout.impl.LabelBlockImpl;
import org.eclipse.birt.chart.model.layout.impl.LegendImpl;
import org.eclipse.birt.chart.model.layout.impl.PlotImpl;
import org.eclipse.birt.chart.model.layout.impl.TitleBlockImpl;
import org.eclipse.birt.chart.model.type.AreaSeries;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.BubbleSeries;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.birt.chart.model.type.DifferenceSeries;
import org.eclipse.birt.chart.model.type.GanttSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.PieSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.model.type.StockSeries;
import org.eclipse.birt.chart.model.type.impl.AreaSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.BubbleSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.DialSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.DifferenceSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.GanttSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.PieSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.ScatterSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.StockSeriesImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * All the wrap classes which bring the default value
 * Plus the create methods
 */
public class ChartObjectsFactory
{
	/**
	 * Chart built on ChartImpl in which version, dimension, seriesThickness and gridColumnCount
	 * read through to a template Chart until set here. Every other getter, including those for
	 * contained objects such as the title or legend, is inherited unchanged and reads only the
	 * wrap's own state. The constructor is private, so instances come only from createChart.
	 */
	public static class ChartWrap extends ChartImpl
			implements ChartObjectWrap
	{
		/**
		 * Template consulted by each overridden getter on every call. The reference itself is
		 * stored, not a copy, so a later change to the template object shows through in any
		 * attribute this wrap has not set.
		 */
		private final Chart defaultValue;

		/**
		 * Private to the outer class, so only the factory methods here can build wraps. Nothing
		 * here touches the ESet flags, so the wrap's own fields stay unused until a setter marks
		 * them.
		 */
		private ChartWrap(final Chart defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		/**
		 * Exposes the template as a plain EObject so that code holding only the ChartObjectWrap
		 * interface can reach it without knowing the concrete wrap class.
		 */
		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * The branch tests only versionESet, never the value. Once the inherited setter has turned
		 * the flag on, the field is returned even if it holds null. While the flag is off,
		 * whatever the template reports is returned.
		 */
		@Override
		public String getVersion()
		{
			if (!versionESet)
			{
				return defaultValue.getVersion();
			}
			return version;
		}

		/**
		 * A wrap that has never had setDimension called returns the template's dimension. After
		 * the setter runs on the wrap, its own enum field wins for every later call until an unset
		 * clears the flag again.
		 */
		@Override
		public ChartDimension getDimension()
		{
			if (!dimensionESet)
			{
				return defaultValue.getDimension();
			}
			return dimension;
		}

		/**
		 * Worked case: template thickness 10 and wrap untouched gives 10. After the wrap's setter
		 * stores 15, seriesThicknessESet is true and 15 comes back. Unsetting on the wrap clears
		 * the flag, and 10 is returned again.
		 */
		@Override
		public double getSeriesThickness()
		{
			if (!seriesThicknessESet)
			{
				return defaultValue.getSeriesThickness();
			}
			return seriesThickness;
		}

		/**
		 * Same read-through for an int. The template is asked on each call rather than cached at
		 * construction, so the answer follows the template's current count.
		 */
		@Override
		public int getGridColumnCount()
		{
			if (!gridColumnCountESet)
			{
				return defaultValue.getGridColumnCount();
			}
			return gridColumnCount;
		}

	}

	/**
	 * Uses the passed template only when it is a Chart. A null or any other EObject fails
	 * instanceof and gives a plain ModelFactory chart, which is not a ChartObjectWrap and uses EMF
	 * defaults for unset attributes. A ChartWithAxes template still produces a ChartWrap built on
	 * ChartImpl, not a ChartWithAxes. ref is not read.
	 */
	public static Chart createChart(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Chart)
		{
			return new ChartWrap((Chart) defaultValue);
		}
		return ModelFactory.eINSTANCE.createChart();
	}

	/**
	 * Axis-chart counterpart of ChartWrap. The four Chart attributes plus orientation,
	 * unitSpacing, reverseCategory and studyLayout fall back to the template while unset.
	 */
	public static class ChartWithAxesWrap extends ChartWithAxesImpl
			implements ChartObjectWrap
	{
		/**
		 * Typed as ChartWithAxes so that the axis-chart getters below can call the template
		 * directly, without casting.
		 */
		private final ChartWithAxes defaultValue;

		private ChartWithAxesWrap(final ChartWithAxes defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public String getVersion()
		{
			if (!versionESet)
			{
				return defaultValue.getVersion();
			}
			return version;
		}

		@Override
		public ChartDimension getDimension()
		{
			if (!dimensionESet)
			{
				return defaultValue.getDimension();
			}
			return dimension;
		}

		@Override
		public double getSeriesThickness()
		{
			if (!seriesThicknessESet)
			{
				return defaultValue.getSeriesThickness();
			}
			return seriesThickness;
		}

		@Override
		public int getGridColumnCount()
		{
			if (!gridColumnCountESet)
			{
				return defaultValue.getGridColumnCount();
			}
			return gridColumnCount;
		}

		/**
		 * The chart's orientation. While unset, it is the template's orientation, whatever the
		 * chart's axes report, because each wrapped object falls back only to its own template.
		 */
		@Override
		public Orientation getOrientation()
		{
			if (!orientationESet)
			{
				return defaultValue.getOrientation();
			}
			return orientation;
		}

		/**
		 * Example: template 50 and wrap untouched returns 50. Calling setUnitSpacing(0) marks the
		 * attribute set, so 0 is returned instead of 50. Zero is an ordinary value here, not a
		 * signal to fall back.
		 */
		@Override
		public double getUnitSpacing()
		{
			if (!unitSpacingESet)
			{
				return defaultValue.getUnitSpacing();
			}
			return unitSpacing;
		}

		/**
		 * For booleans the field's false is returned only when reverseCategoryESet is true.
		 * Otherwise a template answering true wins even though the wrap's field holds false.
		 */
		@Override
		public boolean isReverseCategory()
		{
			if (!reverseCategoryESet)
			{
				return defaultValue.isReverseCategory();
			}
			return reverseCategory;
		}

		/**
		 * Same flag-driven choice. A template answering true makes every untouched wrap report
		 * true.
		 */
		@Override
		public boolean isStudyLayout()
		{
			if (!studyLayoutESet)
			{
				return defaultValue.isStudyLayout();
			}
			return studyLayout;
		}

	}

	/**
	 * Both parameters are ignored. The template always comes from defChartWithAxes() on the value
	 * provider, so a caller cannot supply its own, and each call builds a new wrap around it.
	 */
	public static ChartWithAxes createChartWithAxes(EObject defaultValue,
			EReference ref)
	{
		return new ChartWithAxesWrap(ActuateChartDeserializerValueProvider.defChartWithAxes());
	}

	/**
	 * Chart without axes whose four Chart attributes plus minSlice, minSlicePercent and coverage
	 * read through to the template while unset.
	 */
	public static class ChartWithoutAxesWrap extends ChartWithoutAxesImpl
			implements ChartObjectWrap
	{
		/**
		 * Typed as ChartWithoutAxes so the slice and coverage getters can query the template
		 * directly.
		 */
		private final ChartWithoutAxes defaultValue;

		private ChartWithoutAxesWrap(final ChartWithoutAxes defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public String getVersion()
		{
			if (!versionESet)
			{
				return defaultValue.getVersion();
			}
			return version;
		}

		@Override
		public ChartDimension getDimension()
		{
			if (!dimensionESet)
			{
				return defaultValue.getDimension();
			}
			return dimension;
		}

		@Override
		public double getSeriesThickness()
		{
			if (!seriesThicknessESet)
			{
				return defaultValue.getSeriesThickness();
			}
			return seriesThickness;
		}

		@Override
		public int getGridColumnCount()
		{
			if (!gridColumnCountESet)
			{
				return defaultValue.getGridColumnCount();
			}
			return gridColumnCount;
		}

		/**
		 * minSlice and minSlicePercent fall back independently. A wrap that sets minSlice to 5 but
		 * leaves the percent flag unset reports 5 together with whatever isMinSlicePercent the
		 * template gives.
		 */
		@Override
		public double getMinSlice()
		{
			if (!minSliceESet)
			{
				return defaultValue.getMinSlice();
			}
			return minSlice;
		}

		/**
		 * Decided by minSlicePercentESet alone, so it can come from the template while the
		 * threshold next to it comes from the wrap.
		 */
		@Override
		public boolean isMinSlicePercent()
		{
			if (!minSlicePercentESet)
			{
				return defaultValue.isMinSlicePercent();
			}
			return minSlicePercent;
		}

		/**
		 * A double read-through. Any value the setter stored, 0.0 included, replaces the
		 * template's coverage once the flag is on.
		 */
		@Override
		public double getCoverage()
		{
			if (!coverageESet)
			{
				return defaultValue.getCoverage();
			}
			return coverage;
		}

	}

	/**
	 * Like createChartWithAxes, both arguments are ignored and the template comes from
	 * defChartWithoutAxes() on the value provider.
	 */
	public static ChartWithoutAxes createChartWithoutAxes(EObject defaultValue,
			EReference ref)
	{
		return new ChartWithoutAxesWrap(ActuateChartDeserializerValueProvider.defChartWithoutAxes());
	}

	/**
	 * Dial chart wrap. It carries the same without-axes getters plus dialSuperimposition. It
	 * extends DialChartImpl rather than ChartWithoutAxesWrap, so those getters are repeated here
	 * against a DialChart template.
	 */
	public static class DialChartWrap extends DialChartImpl
			implements ChartObjectWrap
	{
		private final DialChart defaultValue;

		private DialChartWrap(final DialChart defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public String getVersion()
		{
			if (!versionESet)
			{
				return defaultValue.getVersion();
			}
			return version;
		}

		@Override
		public ChartDimension getDimension()
		{
			if (!dimensionESet)
			{
				return defaultValue.getDimension();
			}
			return dimension;
		}

		@Override
		public double getSeriesThickness()
		{
			if (!seriesThicknessESet)
			{
				return defaultValue.getSeriesThickness();
			}
			return seriesThickness;
		}

		@Override
		public int getGridColumnCount()
		{
			if (!gridColumnCountESet)
			{
				return defaultValue.getGridColumnCount();
			}
			return gridColumnCount;
		}

		@Override
		public double getMinSlice()
		{
			if (!minSliceESet)
			{
				return defaultValue.getMinSlice();
			}
			return minSlice;
		}

		@Override
		public boolean isMinSlicePercent()
		{
			if (!minSlicePercentESet)
			{
				return defaultValue.isMinSlicePercent();
			}
			return minSlicePercent;
		}

		@Override
		public double getCoverage()
		{
			if (!coverageESet)
			{
				return defaultValue.getCoverage();
			}
			return coverage;
		}

		/**
		 * Same pattern for the dial-specific flag. The template decides until the wrap's setter
		 * runs.
		 */
		@Override
		public boolean isDialSuperimposition()
		{
			if (!dialSuperimpositionESet)
			{
				return defaultValue.isDialSuperimposition();
			}
			return dialSuperimposition;
		}

	}

	/**
	 * Ignores both arguments. The template is whatever defDialChart() on the value provider
	 * returns.
	 */
	public static DialChart createDialChart(EObject defaultValue, EReference ref)
	{
		return new DialChartWrap(ActuateChartDeserializerValueProvider.defDialChart());
	}

	/**
	 * Area series with seven read-through attributes. Four of them, visible, labelPosition,
	 * stacked and translucent, are overridden by every series wrap in this class. The other three
	 * are paletteLineColor, curve and connectMissingValue.
	 */
	public static class AreaSeriesWrap extends AreaSeriesImpl
			implements ChartObjectWrap
	{
		/**
		 * Template area series. Only the attributes overridden below consult it; contained objects
		 * such as labels or markers do not.
		 */
		private final AreaSeries defaultValue;

		private AreaSeriesWrap(final AreaSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * A series that never received a visible value is shown or hidden exactly as the template
		 * is. An explicit false on the wrap overrides a template answering true.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		/**
		 * Label position falls back as a whole enum value. There is no merging, so the result is
		 * either the template's position or the wrap's.
		 */
		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		/**
		 * With a template stacked=true, two wraps left unset both report stacked, while one that
		 * had setStacked(false) does not.
		 */
		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		/**
		 * Translucency follows the same rule. The wrap's field is consulted only after
		 * translucentESet becomes true.
		 */
		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		/**
		 * The template decides until the wrap's own setter marks paletteLineColor as given.
		 */
		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

		/**
		 * Curve and connectMissingValue below fall back separately. Setting one does not stop the
		 * other from coming from the template.
		 */
		@Override
		public boolean isCurve()
		{
			if (!curveESet)
			{
				return defaultValue.isCurve();
			}
			return curve;
		}

		/**
		 * Missing-value handling flag, read from the template while connectMissingValueESet is
		 * false.
		 */
		@Override
		public boolean isConnectMissingValue()
		{
			if (!connectMissingValueESet)
			{
				return defaultValue.isConnectMissingValue();
			}
			return connectMissingValue;
		}

	}

	/**
	 * Both arguments are ignored. The template is always defAreaSeries() from the value provider.
	 */
	public static AreaSeries createAreaSeries(EObject defaultValue,
			EReference ref)
	{
		return new AreaSeriesWrap(ActuateChartDeserializerValueProvider.defAreaSeries());
	}

	/**
	 * Bar series: the four shared series attributes plus riser.
	 */
	public static class BarSeriesWrap extends BarSeriesImpl
			implements ChartObjectWrap
	{
		private final BarSeries defaultValue;

		private BarSeriesWrap(final BarSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		/**
		 * The riser enum comes from the template until riserESet is true. A set null would be
		 * returned as null, because the branch looks only at the flag.
		 */
		@Override
		public RiserType getRiser()
		{
			if (!riserESet)
			{
				return defaultValue.getRiser();
			}
			return riser;
		}

	}

	/**
	 * The template always comes from defBarSeries(). The passed EObject and ref are not read.
	 */
	public static BarSeries createBarSeries(EObject defaultValue, EReference ref)
	{
		return new BarSeriesWrap(ActuateChartDeserializerValueProvider.defBarSeries());
	}

	/**
	 * Bubble series: the shared series attributes, the three line-series flags and accOrientation,
	 * each falling back on its own flag.
	 */
	public static class BubbleSeriesWrap extends BubbleSeriesImpl
			implements ChartObjectWrap
	{
		private final BubbleSeries defaultValue;

		private BubbleSeriesWrap(final BubbleSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

		@Override
		public boolean isCurve()
		{
			if (!curveESet)
			{
				return defaultValue.isCurve();
			}
			return curve;
		}

		@Override
		public boolean isConnectMissingValue()
		{
			if (!connectMissingValueESet)
			{
				return defaultValue.isConnectMissingValue();
			}
			return connectMissingValue;
		}

		/**
		 * Read-through for accOrientation, the attribute unique to this wrap.
		 */
		@Override
		public Orientation getAccOrientation()
		{
			if (!accOrientationESet)
			{
				return defaultValue.getAccOrientation();
			}
			return accOrientation;
		}

	}

	/**
	 * Ignores its arguments and wraps defBubbleSeries() from the value provider.
	 */
	public static BubbleSeries createBubbleSeries(EObject defaultValue,
			EReference ref)
	{
		return new BubbleSeriesWrap(ActuateChartDeserializerValueProvider.defBubbleSeries());
	}

	/**
	 * Dial series overriding only the four attributes shared by every series wrap here. All other
	 * dial-series getters read the wrap's own state.
	 */
	public static class DialSeriesWrap extends DialSeriesImpl
			implements ChartObjectWrap
	{
		private final DialSeries defaultValue;

		private DialSeriesWrap(final DialSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

	}

	/**
	 * The template comes from defDialSeries(), whatever defaultValue and ref hold.
	 */
	public static DialSeries createDialSeries(EObject defaultValue,
			EReference ref)
	{
		return new DialSeriesWrap(ActuateChartDeserializerValueProvider.defDialSeries());
	}

	/**
	 * Difference series with the same seven read-through attributes as the area and line wraps,
	 * but against a DifferenceSeries template.
	 */
	public static class DifferenceSeriesWrap extends DifferenceSeriesImpl
			implements ChartObjectWrap
	{
		private final DifferenceSeries defaultValue;

		private DifferenceSeriesWrap(final DifferenceSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

		@Override
		public boolean isCurve()
		{
			if (!curveESet)
			{
				return defaultValue.isCurve();
			}
			return curve;
		}

		@Override
		public boolean isConnectMissingValue()
		{
			if (!connectMissingValueESet)
			{
				return defaultValue.isConnectMissingValue();
			}
			return connectMissingValue;
		}

	}

	/**
	 * Ignores both arguments and wraps defDifferenceSeries().
	 */
	public static DifferenceSeries createDifferenceSeries(EObject defaultValue,
			EReference ref)
	{
		return new DifferenceSeriesWrap(ActuateChartDeserializerValueProvider.defDifferenceSeries());
	}

	/**
	 * Gantt series: the four shared attributes plus start and end marker positions, the
	 * decoration-label pair and paletteLineColor.
	 */
	public static class GanttSeriesWrap extends GanttSeriesImpl
			implements ChartObjectWrap
	{
		private final GanttSeries defaultValue;

		private GanttSeriesWrap(final GanttSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		/**
		 * Start and end marker positions fall back independently. Setting only the start leaves
		 * the end taken from the template.
		 */
		@Override
		public Position getStartMarkerPosition()
		{
			if (!startMarkerPositionESet)
			{
				return defaultValue.getStartMarkerPosition();
			}
			return startMarkerPosition;
		}

		/**
		 * Read from the template while endMarkerPositionESet is false, regardless of the start
		 * marker's state.
		 */
		@Override
		public Position getEndMarkerPosition()
		{
			if (!endMarkerPositionESet)
			{
				return defaultValue.getEndMarkerPosition();
			}
			return endMarkerPosition;
		}

		/**
		 * The decoration-label flag and its position below are separate attributes. Each follows
		 * its own ESet flag.
		 */
		@Override
		public boolean isUseDecorationLabelValue()
		{
			if (!useDecorationLabelValueESet)
			{
				return defaultValue.isUseDecorationLabelValue();
			}
			return useDecorationLabelValue;
		}

		/**
		 * Position enum read through in the same way.
		 */
		@Override
		public Position getDecorationLabelPosition()
		{
			if (!decorationLabelPositionESet)
			{
				return defaultValue.getDecorationLabelPosition();
			}
			return decorationLabelPosition;
		}

		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

	}

	/**
	 * The template always comes from defGanttSeries(), not from the arguments.
	 */
	public static GanttSeries createGanttSeries(EObject defaultValue,
			EReference ref)
	{
		return new GanttSeriesWrap(ActuateChartDeserializerValueProvider.defGanttSeries());
	}

	/**
	 * Line series with the shared attributes plus paletteLineColor, curve and connectMissingValue.
	 */
	public static class LineSeriesWrap extends LineSeriesImpl
			implements ChartObjectWrap
	{
		private final LineSeries defaultValue;

		private LineSeriesWrap(final LineSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

		@Override
		public boolean isCurve()
		{
			if (!curveESet)
			{
				return defaultValue.isCurve();
			}
			return curve;
		}

		@Override
		public boolean isConnectMissingValue()
		{
			if (!connectMissingValueESet)
			{
				return defaultValue.isConnectMissingValue();
			}
			return connectMissingValue;
		}

	}

	/**
	 * Wraps defLineSeries() and never reads defaultValue or ref.
	 */
	public static LineSeries createLineSeries(EObject defaultValue, EReference ref)
	{
		return new LineSeriesWrap(ActuateChartDeserializerValueProvider.defLineSeries());
	}

	/**
	 * Pie series with the most read-through attributes among the series wraps here: the four
	 * shared ones plus explosion, titlePosition, the leader-line pair, ratio, rotation, clockwise
	 * and the inner-radius pair.
	 */
	public static class PieSeriesWrap extends PieSeriesImpl
			implements ChartObjectWrap
	{
		private final PieSeries defaultValue;

		private PieSeriesWrap(final PieSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		/**
		 * An int read-through. A stored 0 counts as set and hides the template's explosion.
		 */
		@Override
		public int getExplosion()
		{
			if (!explosionESet)
			{
				return defaultValue.getExplosion();
			}
			return explosion;
		}

		/**
		 * Title position of the pie series, from the template until this wrap sets it.
		 */
		@Override
		public Position getTitlePosition()
		{
			if (!titlePositionESet)
			{
				return defaultValue.getTitlePosition();
			}
			return titlePosition;
		}

		/**
		 * Leader-line style and length fall back separately, so a wrap may combine its own style
		 * with the template's length.
		 */
		@Override
		public LeaderLineStyle getLeaderLineStyle()
		{
			if (!leaderLineStyleESet)
			{
				return defaultValue.getLeaderLineStyle();
			}
			return leaderLineStyle;
		}

		/**
		 * Example: template length 10 and wrap sets 25, giving 25. With the wrap untouched, 10 is
		 * returned.
		 */
		@Override
		public double getLeaderLineLength()
		{
			if (!leaderLineLengthESet)
			{
				return defaultValue.getLeaderLineLength();
			}
			return leaderLineLength;
		}

		/**
		 * Double read-through of ratio. No range check is made here on either source.
		 */
		@Override
		public double getRatio()
		{
			if (!ratioESet)
			{
				return defaultValue.getRatio();
			}
			return ratio;
		}

		/**
		 * Rotation read-through. The template's value is returned unchanged when the wrap has
		 * none.
		 */
		@Override
		public double getRotation()
		{
			if (!rotationESet)
			{
				return defaultValue.getRotation();
			}
			return rotation;
		}

		/**
		 * Direction flag, from the template while clockwiseESet is false.
		 */
		@Override
		public boolean isClockwise()
		{
			if (!clockwiseESet)
			{
				return defaultValue.isClockwise();
			}
			return clockwise;
		}

		/**
		 * innerRadius and innerRadiusPercent are independent. Setting the radius to 30 while
		 * leaving the percent flag unset yields 30 paired with the template's percent answer.
		 */
		@Override
		public double getInnerRadius()
		{
			if (!innerRadiusESet)
			{
				return defaultValue.getInnerRadius();
			}
			return innerRadius;
		}

		/**
		 * Read by its own flag only, just as isMinSlicePercent is for charts.
		 */
		@Override
		public boolean isInnerRadiusPercent()
		{
			if (!innerRadiusPercentESet)
			{
				return defaultValue.isInnerRadiusPercent();
			}
			return innerRadiusPercent;
		}

	}

	/**
	 * Ignores both arguments and wraps defPieSeries().
	 */
	public static PieSeries createPieSeries(EObject defaultValue, EReference ref)
	{
		return new PieSeriesWrap(ActuateChartDeserializerValueProvider.defPieSeries());
	}

	/**
	 * Scatter series with the same seven read-through attributes as the line wrap.
	 */
	public static class ScatterSeriesWrap extends ScatterSeriesImpl
			implements ChartObjectWrap
	{
		private final ScatterSeries defaultValue;

		private ScatterSeriesWrap(final ScatterSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		@Override
		public boolean isPaletteLineColor()
		{
			if (!paletteLineColorESet)
			{
				return defaultValue.isPaletteLineColor();
			}
			return paletteLineColor;
		}

		@Override
		public boolean isCurve()
		{
			if (!curveESet)
			{
				return defaultValue.isCurve();
			}
			return curve;
		}

		@Override
		public boolean isConnectMissingValue()
		{
			if (!connectMissingValueESet)
			{
				return defaultValue.isConnectMissingValue();
			}
			return connectMissingValue;
		}

	}

	/**
	 * The template comes from defScatterSeries(); defaultValue and ref are not read.
	 */
	public static ScatterSeries createScatterSeries(EObject defaultValue,
			EReference ref)
	{
		return new ScatterSeriesWrap(ActuateChartDeserializerValueProvider.defScatterSeries());
	}

	/**
	 * Stock series: the four shared attributes plus showAsBarStick and stickLength.
	 */
	public static class StockSeriesWrap extends StockSeriesImpl
			implements ChartObjectWrap
	{
		private final StockSeries defaultValue;

		private StockSeriesWrap(final StockSeries defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

		/**
		 * Bar-stick flag, from the template until the wrap's setter marks it.
		 */
		@Override
		public boolean isShowAsBarStick()
		{
			if (!showAsBarStickESet)
			{
				return defaultValue.isShowAsBarStick();
			}
			return showAsBarStick;
		}

		/**
		 * Int stick length. Example: template 5 and wrap untouched gives 5; after the wrap sets 8,
		 * 8 is returned.
		 */
		@Override
		public int getStickLength()
		{
			if (!stickLengthESet)
			{
				return defaultValue.getStickLength();
			}
			return stickLength;
		}

	}

	/**
	 * Wraps defStockSeries() and ignores both parameters.
	 */
	public static StockSeries createStockSeries(EObject defaultValue,
			EReference ref)
	{
		return new StockSeriesWrap(ActuateChartDeserializerValueProvider.defStockSeries());
	}

	/**
	 * Axis whose scalar attributes, such as type, positions, spacing and the various boolean
	 * flags, fall back to a template chosen by createAxis. Contained objects such as the title,
	 * scale or grids are not overridden.
	 */
	public static class AxisWrap extends AxisImpl
			implements ChartObjectWrap
	{
		/**
		 * Either the base-axis or the orthogonal-axis template, fixed when createAxis runs.
		 */
		private final Axis defaultValue;

		private AxisWrap(final Axis defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Because createAxis picks the template by ref, two axes that both leave type unset can
		 * still report different types: one from the base template, one from the orthogonal
		 * template.
		 */
		@Override
		public AxisType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		@Override
		public Position getTitlePosition()
		{
			if (!titlePositionESet)
			{
				return defaultValue.getTitlePosition();
			}
			return titlePosition;
		}

		/**
		 * Gap width as a double, from the template until gapWidthESet is true.
		 */
		@Override
		public double getGapWidth()
		{
			if (!gapWidthESet)
			{
				return defaultValue.getGapWidth();
			}
			return gapWidth;
		}

		/**
		 * Axis orientation is separate from the chart's own orientation attribute. Each falls back
		 * to its own template.
		 */
		@Override
		public Orientation getOrientation()
		{
			if (!orientationESet)
			{
				return defaultValue.getOrientation();
			}
			return orientation;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStaggered()
		{
			if (!staggeredESet)
			{
				return defaultValue.isStaggered();
			}
			return staggered;
		}

		/**
		 * Int interval. A stored 0 is returned as 0 once set, not replaced by the template's
		 * interval.
		 */
		@Override
		public int getInterval()
		{
			if (!intervalESet)
			{
				return defaultValue.getInterval();
			}
			return interval;
		}

		/**
		 * Whether this is a primary axis follows the template chosen for it until the wrap's
		 * setter runs.
		 */
		@Override
		public boolean isPrimaryAxis()
		{
			if (!primaryAxisESet)
			{
				return defaultValue.isPrimaryAxis();
			}
			return primaryAxis;
		}

		/**
		 * Category-axis flag. With the template decided by ref, this is how an unset axis inherits
		 * category behaviour.
		 */
		@Override
		public boolean isCategoryAxis()
		{
			if (!categoryAxisESet)
			{
				return defaultValue.isCategoryAxis();
			}
			return categoryAxis;
		}

		/**
		 * The percent flag and the int axisPercent below are different attributes with separate
		 * ESet flags.
		 */
		@Override
		public boolean isPercent()
		{
			if (!percentESet)
			{
				return defaultValue.isPercent();
			}
			return percent;
		}

		@Override
		public boolean isLabelWithinAxes()
		{
			if (!labelWithinAxesESet)
			{
				return defaultValue.isLabelWithinAxes();
			}
			return labelWithinAxes;
		}

		@Override
		public boolean isAligned()
		{
			if (!alignedESet)
			{
				return defaultValue.isAligned();
			}
			return aligned;
		}

		@Override
		public boolean isSideBySide()
		{
			if (!sideBySideESet)
			{
				return defaultValue.isSideBySide();
			}
			return sideBySide;
		}

		/**
		 * Double label span, read through on labelSpanESet.
		 */
		@Override
		public double getLabelSpan()
		{
			if (!labelSpanESet)
			{
				return defaultValue.getLabelSpan();
			}
			return labelSpan;
		}

		/**
		 * Int axisPercent. Example: template 100 and wrap sets 50, giving 50; unset, it gives 100.
		 */
		@Override
		public int getAxisPercent()
		{
			if (!axisPercentESet)
			{
				return defaultValue.getAxisPercent();
			}
			return axisPercent;
		}

	}

	/**
	 * Both branches ignore the defaultValue parameter. Only ref decides the template, and it is
	 * compared by identity with the literal, so a null ref takes the orthogonal template.
	 */
	public static Axis createAxis(EObject defaultValue, EReference ref)
	{
		// axes held directly by the chart are base axes, all others are orthogonal
		if (ref == ModelPackage.Literals.CHART_WITH_AXES__AXES)
		{
			// The base template is used only when the axis is being placed directly in a
			// ChartWithAxes axes list.
			return new AxisWrap(ActuateChartDeserializerValueProvider.defBaseAxis());
		}
		// Reached for every other ref, null included.
		return new AxisWrap(ActuateChartDeserializerValueProvider.defOrthogonalAxis());
	}

	/**
	 * No wrap exists for ChartPreferences. Both arguments are ignored and the result uses EMF
	 * defaults.
	 */
	public static ChartPreferences createChartPreferences(EObject defaultValue,
			EReference ref)
	{
		return ComponentFactory.eINSTANCE.createChartPreferences();
	}

	/**
	 * Curve fitting whose labelAnchor alone falls back to the template.
	 */
	public static class CurveFittingWrap extends CurveFittingImpl
			implements ChartObjectWrap
	{
		private final CurveFitting defaultValue;

		private CurveFittingWrap(final CurveFitting defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Anchor enum, from the template while labelAnchorESet is false.
		 */
		@Override
		public Anchor getLabelAnchor()
		{
			if (!labelAnchorESet)
			{
				return defaultValue.getLabelAnchor();
			}
			return labelAnchor;
		}

	}

	/**
	 * Uses the passed EObject as the template only when it is a CurveFitting. Null or another type
	 * yields a plain instance that is not a ChartObjectWrap.
	 */
	public static CurveFitting createCurveFitting(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof CurveFitting)
		{
			return new CurveFittingWrap((CurveFitting) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createCurveFitting();
	}

	/**
	 * Dial whose start and stop angles, radius and inverseScale flag read through to the template.
	 */
	public static class DialWrap extends DialImpl
			implements ChartObjectWrap
	{
		private final Dial defaultValue;

		private DialWrap(final Dial defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Start and stop angles fall back separately. Setting start to 30 on a wrap whose template
		 * has stop 150 yields the range 30 to 150.
		 */
		@Override
		public double getStartAngle()
		{
			if (!startAngleESet)
			{
				return defaultValue.getStartAngle();
			}
			return startAngle;
		}

		/**
		 * Stop angle, from the template until stopAngleESet is true.
		 */
		@Override
		public double getStopAngle()
		{
			if (!stopAngleESet)
			{
				return defaultValue.getStopAngle();
			}
			return stopAngle;
		}

		/**
		 * Radius as a double. A stored 0.0 counts as set and hides the template radius.
		 */
		@Override
		public double getRadius()
		{
			if (!radiusESet)
			{
				return defaultValue.getRadius();
			}
			return radius;
		}

		/**
		 * Scale-inversion flag read through in the same way.
		 */
		@Override
		public boolean isInverseScale()
		{
			if (!inverseScaleESet)
			{
				return defaultValue.isInverseScale();
			}
			return inverseScale;
		}

	}

	/**
	 * Wraps the argument only when it is a Dial. Otherwise the result comes from ComponentFactory
	 * with EMF defaults.
	 */
	public static Dial createDial(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Dial)
		{
			return new DialWrap((Dial) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createDial();
	}

	/**
	 * Dial region with labelAnchor and the inner and outer radii reading through.
	 */
	public static class DialRegionWrap extends DialRegionImpl
			implements ChartObjectWrap
	{
		private final DialRegion defaultValue;

		private DialRegionWrap(final DialRegion defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public Anchor getLabelAnchor()
		{
			if (!labelAnchorESet)
			{
				return defaultValue.getLabelAnchor();
			}
			return labelAnchor;
		}

		/**
		 * The inner and outer radii have separate flags. A wrap can set only the outer radius and
		 * keep the template's inner one.
		 */
		@Override
		public double getInnerRadius()
		{
			if (!innerRadiusESet)
			{
				return defaultValue.getInnerRadius();
			}
			return innerRadius;
		}

		/**
		 * Outer radius read-through.
		 */
		@Override
		public double getOuterRadius()
		{
			if (!outerRadiusESet)
			{
				return defaultValue.getOuterRadius();
			}
			return outerRadius;
		}

	}

	/**
	 * The passed template is wrapped when it is a DialRegion. Null gives a plain region.
	 */
	public static DialRegion createDialRegion(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof DialRegion)
		{
			return new DialRegionWrap((DialRegion) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createDialRegion();
	}

	/**
	 * Grid whose tick style, size and count fall back to the template.
	 */
	public static class GridWrap extends GridImpl
			implements ChartObjectWrap
	{
		private final Grid defaultValue;

		private GridWrap(final Grid defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Tick style enum, from the template while tickStyleESet is false.
		 */
		@Override
		public TickStyle getTickStyle()
		{
			if (!tickStyleESet)
			{
				return defaultValue.getTickStyle();
			}
			return tickStyle;
		}

		/**
		 * Double tick size. Example: template 4 and wrap untouched gives 4.
		 */
		@Override
		public double getTickSize()
		{
			if (!tickSizeESet)
			{
				return defaultValue.getTickSize();
			}
			return tickSize;
		}

		/**
		 * Int tick count, read by its own flag and independent of the style and size above.
		 */
		@Override
		public int getTickCount()
		{
			if (!tickCountESet)
			{
				return defaultValue.getTickCount();
			}
			return tickCount;
		}

	}

	/**
	 * Wraps the argument when it is a Grid. Otherwise a plain grid from ComponentFactory.
	 */
	public static Grid createGrid(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Grid)
		{
			return new GridWrap((Grid) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createGrid();
	}

	/**
	 * Label whose visible flag and ellipsis count read through to the template.
	 */
	public static class LabelWrap extends LabelImpl
			implements ChartObjectWrap
	{
		private final Label defaultValue;

		private LabelWrap(final Label defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Label visibility, from the template until the wrap sets it.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		/**
		 * Int ellipsis. A set 0 is returned as 0 rather than the template's value.
		 */
		@Override
		public int getEllipsis()
		{
			if (!ellipsisESet)
			{
				return defaultValue.getEllipsis();
			}
			return ellipsis;
		}

	}

	/**
	 * Wraps the template when it is a Label. A null template gives a plain label.
	 */
	public static Label createLabel(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Label)
		{
			return new LabelWrap((Label) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createLabel();
	}

	/**
	 * Marker line with only labelAnchor reading through.
	 */
	public static class MarkerLineWrap extends MarkerLineImpl
			implements ChartObjectWrap
	{
		private final MarkerLine defaultValue;

		private MarkerLineWrap(final MarkerLine defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Anchor read-through for the marker line's label.
		 */
		@Override
		public Anchor getLabelAnchor()
		{
			if (!labelAnchorESet)
			{
				return defaultValue.getLabelAnchor();
			}
			return labelAnchor;
		}

	}

	/**
	 * The template must be a MarkerLine to be wrapped. Any other value yields a plain instance.
	 */
	public static MarkerLine createMarkerLine(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof MarkerLine)
		{
			return new MarkerLineWrap((MarkerLine) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createMarkerLine();
	}

	/**
	 * Marker range with only labelAnchor reading through.
	 */
	public static class MarkerRangeWrap extends MarkerRangeImpl
			implements ChartObjectWrap
	{
		private final MarkerRange defaultValue;

		private MarkerRangeWrap(final MarkerRange defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Same anchor fallback as the marker line, against a MarkerRange template.
		 */
		@Override
		public Anchor getLabelAnchor()
		{
			if (!labelAnchorESet)
			{
				return defaultValue.getLabelAnchor();
			}
			return labelAnchor;
		}

	}

	/**
	 * Wraps the template when it is a MarkerRange. Otherwise a plain ComponentFactory object.
	 */
	public static MarkerRange createMarkerRange(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof MarkerRange)
		{
			return new MarkerRangeWrap((MarkerRange) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createMarkerRange();
	}

	/**
	 * Needle whose decorator falls back to the template.
	 */
	public static class NeedleWrap extends NeedleImpl
			implements ChartObjectWrap
	{
		private final Needle defaultValue;

		private NeedleWrap(final Needle defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Line decorator enum, from the template while decoratorESet is false.
		 */
		@Override
		public LineDecorator getDecorator()
		{
			if (!decoratorESet)
			{
				return defaultValue.getDecorator();
			}
			return decorator;
		}

	}

	/**
	 * Wraps the template when it is a Needle.
	 */
	public static Needle createNeedle(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Needle)
		{
			return new NeedleWrap((Needle) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createNeedle();
	}

	/**
	 * Scale whose step, unit, grid counts, flags and factor fall back to the template. The min and
	 * max values are contained objects and are not overridden.
	 */
	public static class ScaleWrap extends ScaleImpl
			implements ChartObjectWrap
	{
		private final Scale defaultValue;

		private ScaleWrap(final Scale defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Double step. Example: template step 10 and wrap untouched gives 10; after the wrap sets
		 * 2.5, 2.5 is returned.
		 */
		@Override
		public double getStep()
		{
			if (!stepESet)
			{
				return defaultValue.getStep();
			}
			return step;
		}

		/**
		 * Unit enum read through independently of the step above.
		 */
		@Override
		public ScaleUnitType getUnit()
		{
			if (!unitESet)
			{
				return defaultValue.getUnit();
			}
			return unit;
		}

		/**
		 * Minor grids per unit, an int taken from the template until set.
		 */
		@Override
		public int getMinorGridsPerUnit()
		{
			if (!minorGridsPerUnitESet)
			{
				return defaultValue.getMinorGridsPerUnit();
			}
			return minorGridsPerUnit;
		}

		/**
		 * Step number and step are separate attributes. Setting one leaves the other falling back.
		 */
		@Override
		public int getStepNumber()
		{
			if (!stepNumberESet)
			{
				return defaultValue.getStepNumber();
			}
			return stepNumber;
		}

		/**
		 * Boolean read-through for showOutside.
		 */
		@Override
		public boolean isShowOutside()
		{
			if (!showOutsideESet)
			{
				return defaultValue.isShowOutside();
			}
			return showOutside;
		}

		/**
		 * Tick placement flag, from the template while unset.
		 */
		@Override
		public boolean isTickBetweenCategories()
		{
			if (!tickBetweenCategoriesESet)
			{
				return defaultValue.isTickBetweenCategories();
			}
			return tickBetweenCategories;
		}

		/**
		 * Auto-expand flag, read through on autoExpandESet.
		 */
		@Override
		public boolean isAutoExpand()
		{
			if (!autoExpandESet)
			{
				return defaultValue.isAutoExpand();
			}
			return autoExpand;
		}

		/**
		 * Int major-grid step number, with the same flag rule.
		 */
		@Override
		public int getMajorGridsStepNumber()
		{
			if (!majorGridsStepNumberESet)
			{
				return defaultValue.getMajorGridsStepNumber();
			}
			return majorGridsStepNumber;
		}

		/**
		 * Double factor read-through. A set 0.0 is returned, not replaced.
		 */
		@Override
		public double getFactor()
		{
			if (!factorESet)
			{
				return defaultValue.getFactor();
			}
			return factor;
		}

	}

	/**
	 * Wraps the template only when it is a Scale. Null gives a plain scale with EMF defaults.
	 */
	public static Scale createScale(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Scale)
		{
			return new ScaleWrap((Scale) defaultValue);
		}
		return ComponentFactory.eINSTANCE.createScale();
	}

	/**
	 * Generic series overriding only the four shared attributes. It is used when no specific
	 * series type applies.
	 */
	public static class SeriesWrap extends SeriesImpl
			implements ChartObjectWrap
	{
		private final Series defaultValue;

		private SeriesWrap(final Series defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public Position getLabelPosition()
		{
			if (!labelPositionESet)
			{
				return defaultValue.getLabelPosition();
			}
			return labelPosition;
		}

		@Override
		public boolean isStacked()
		{
			if (!stackedESet)
			{
				return defaultValue.isStacked();
			}
			return stacked;
		}

		@Override
		public boolean isTranslucent()
		{
			if (!translucentESet)
			{
				return defaultValue.isTranslucent();
			}
			return translucent;
		}

	}

	/**
	 * Ignores both arguments. The template comes from defSeries() on the value provider.
	 */
	public static Series createSeries(EObject defaultValue, EReference ref)
	{
		return new SeriesWrap(ActuateChartDeserializerValueProvider.defSeries());
	}

	/**
	 * Action whose type falls back to the template.
	 */
	public static class ActionWrap extends ActionImpl
			implements ChartObjectWrap
	{
		private final Action defaultValue;

		private ActionWrap(final Action defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Action type enum, from the template until typeESet is true.
		 */
		@Override
		public ActionType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is an Action. Null or another type gives a plain action.
	 */
	public static Action createAction(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Action)
		{
			return new ActionWrap((Action) defaultValue);
		}
		return DataFactory.eINSTANCE.createAction();
	}

	/**
	 * BaseSampleData is not one of the wrap classes
	 */
	public static BaseSampleData createBaseSampleData(EObject defaultValue,
			EReference ref)
	{
		// Both arguments are ignored. The object comes straight from DataFactory, so unset
		// attributes report EMF's own defaults and there is no template to recover.
		return DataFactory.eINSTANCE.createBaseSampleData();
	}

	public static BigNumberDataElement createBigNumberDataElement(EObject defaultValue,
			EReference ref)
	{
		// No wrap for this element type. The parameters are unused and a plain factory object is
		// returned.
		return DataFactory.eINSTANCE.createBigNumberDataElement();
	}

	public static BubbleDataSet createBubbleDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain data set. defaultValue and ref are not read.
		return DataFactory.eINSTANCE.createBubbleDataSet();
	}

	public static DataElement createDataElement(EObject defaultValue,
			EReference ref)
	{
		// Plain data element from DataFactory, with no template.
		return DataFactory.eINSTANCE.createDataElement();
	}

	public static DataSet createDataSet(EObject defaultValue, EReference ref)
	{
		// Plain data set. Nothing here falls back to a template.
		return DataFactory.eINSTANCE.createDataSet();
	}

	/**
	 * Date-time element whose long value reads through to the template.
	 */
	public static class DateTimeDataElementWrap extends DateTimeDataElementImpl
			implements ChartObjectWrap
	{
		private final DateTimeDataElement defaultValue;

		private DateTimeDataElementWrap(
				final DateTimeDataElement defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Long value. Example: wrap never set returns the template's value; once set, even to 0,
		 * the wrap's own value is returned.
		 */
		@Override
		public long getValue()
		{
			if (!valueESet)
			{
				return defaultValue.getValue();
			}
			return value;
		}

	}

	/**
	 * Wraps the template when it is a DateTimeDataElement. Otherwise a plain element.
	 */
	public static DateTimeDataElement createDateTimeDataElement(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof DateTimeDataElement)
		{
			return new DateTimeDataElementWrap((DateTimeDataElement) defaultValue);
		}
		return DataFactory.eINSTANCE.createDateTimeDataElement();
	}

	public static DateTimeDataSet createDateTimeDataSet(EObject defaultValue,
			EReference ref)
	{
		// No wrap is used. The arguments are ignored.
		return DataFactory.eINSTANCE.createDateTimeDataSet();
	}

	public static DifferenceDataSet createDifferenceDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain difference data set from DataFactory.
		return DataFactory.eINSTANCE.createDifferenceDataSet();
	}

	public static GanttDataSet createGanttDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain Gantt data set; the arguments are unused.
		return DataFactory.eINSTANCE.createGanttDataSet();
	}

	/**
	 * MultipleActions wrap whose type reads through, just as ActionWrap's does, but against a
	 * MultipleActions template.
	 */
	public static class MultipleActionsWrap extends MultipleActionsImpl
			implements ChartObjectWrap
	{
		private final MultipleActions defaultValue;

		private MultipleActionsWrap(final MultipleActions defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Type read-through, independent of any ActionWrap.
		 */
		@Override
		public ActionType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template only when it is a MultipleActions. A plain Action template does not
	 * qualify.
	 */
	public static MultipleActions createMultipleActions(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof MultipleActions)
		{
			return new MultipleActionsWrap((MultipleActions) defaultValue);
		}
		return DataFactory.eINSTANCE.createMultipleActions();
	}

	public static NullDataSet createNullDataSet(EObject defaultValue, EReference ref)
	{
		// Plain null data set. Both arguments are ignored.
		return DataFactory.eINSTANCE.createNullDataSet();
	}

	/**
	 * Numeric element whose double value reads through to the template.
	 */
	public static class NumberDataElementWrap extends NumberDataElementImpl
			implements ChartObjectWrap
	{
		private final NumberDataElement defaultValue;

		private NumberDataElementWrap(final NumberDataElement defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Double value. Example: template 3.5 and wrap untouched gives 3.5; after the wrap sets 0,
		 * 0 is returned.
		 */
		@Override
		public double getValue()
		{
			if (!valueESet)
			{
				return defaultValue.getValue();
			}
			return value;
		}

	}

	/**
	 * Wraps the template when it is a NumberDataElement.
	 */
	public static NumberDataElement createNumberDataElement(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof NumberDataElement)
		{
			return new NumberDataElementWrap((NumberDataElement) defaultValue);
		}
		return DataFactory.eINSTANCE.createNumberDataElement();
	}

	public static NumberDataSet createNumberDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain number data set with no template.
		return DataFactory.eINSTANCE.createNumberDataSet();
	}

	/**
	 * Orthogonal sample data whose series-definition index falls back to the template.
	 */
	public static class OrthogonalSampleDataWrap extends OrthogonalSampleDataImpl
			implements ChartObjectWrap
	{
		private final OrthogonalSampleData defaultValue;

		private OrthogonalSampleDataWrap(
				final OrthogonalSampleData defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Int index. A stored 0 is returned once set; while unset, the template's index is used.
		 */
		@Override
		public int getSeriesDefinitionIndex()
		{
			if (!seriesDefinitionIndexESet)
			{
				return defaultValue.getSeriesDefinitionIndex();
			}
			return seriesDefinitionIndex;
		}

	}

	/**
	 * Wraps the template when it is an OrthogonalSampleData. Null gives a plain instance.
	 */
	public static OrthogonalSampleData createOrthogonalSampleData(
			EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof OrthogonalSampleData)
		{
			return new OrthogonalSampleDataWrap((OrthogonalSampleData) defaultValue);
		}
		return DataFactory.eINSTANCE.createOrthogonalSampleData();
	}

	public static Query createQuery(EObject defaultValue, EReference ref)
	{
		// Plain query from DataFactory. The arguments are unused.
		return DataFactory.eINSTANCE.createQuery();
	}

	/**
	 * Rule whose type reads through to the template.
	 */
	public static class RuleWrap extends RuleImpl
			implements ChartObjectWrap
	{
		private final Rule defaultValue;

		private RuleWrap(final Rule defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Rule type enum, from the template until typeESet is true.
		 */
		@Override
		public RuleType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is a Rule.
	 */
	public static Rule createRule(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Rule)
		{
			return new RuleWrap((Rule) defaultValue);
		}
		return DataFactory.eINSTANCE.createRule();
	}

	public static SampleData createSampleData(EObject defaultValue, EReference ref)
	{
		// Plain sample data, with no wrap and no template.
		return DataFactory.eINSTANCE.createSampleData();
	}

	/**
	 * Series definition whose sorting, sort strength and z-order fall back to the template.
	 */
	public static class SeriesDefinitionWrap extends SeriesDefinitionImpl
			implements ChartObjectWrap
	{
		private final SeriesDefinition defaultValue;

		private SeriesDefinitionWrap(final SeriesDefinition defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Sort option enum read-through. A set null is returned as null, because only the flag is
		 * tested.
		 */
		@Override
		public SortOption getSorting()
		{
			if (!sortingESet)
			{
				return defaultValue.getSorting();
			}
			return sorting;
		}

		/**
		 * Int sort strength, from its own flag.
		 */
		@Override
		public int getSortStrength()
		{
			if (!sortStrengthESet)
			{
				return defaultValue.getSortStrength();
			}
			return sortStrength;
		}

		/**
		 * Z-order falls back independently. Setting sorting does not fix the z-order.
		 */
		@Override
		public int getZOrder()
		{
			if (!zOrderESet)
			{
				return defaultValue.getZOrder();
			}
			return zOrder;
		}

	}

	/**
	 * Single-template variant: wraps the argument when it is a SeriesDefinition, otherwise returns
	 * a plain instance.
	 */
	public static SeriesDefinition createSeriesDefinition(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof SeriesDefinition)
		{
			return new SeriesDefinitionWrap((SeriesDefinition) defaultValue);
		}
		return DataFactory.eINSTANCE.createSeriesDefinition();
	}

	/**
	 * The list parameter and ref are never read. listId is handed to defSeriesDefinition
	 * unchecked, so any range handling lies with that provider method, unlike the colour list
	 * variant, which checks the size itself.
	 */
	public static SeriesDefinition createSeriesDefinition(List<?> defaultValueList,
			int listId, EReference ref)
	{
		// the default value is looked up by the position in the list
		return new SeriesDefinitionWrap(ActuateChartDeserializerValueProvider.defSeriesDefinition(listId));
	}

	/**
	 * Series grouping whose enabled flag, unit, interval, group type and aggregate expression read
	 * through.
	 */
	public static class SeriesGroupingWrap extends SeriesGroupingImpl
			implements ChartObjectWrap
	{
		private final SeriesGrouping defaultValue;

		private SeriesGroupingWrap(final SeriesGrouping defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Enabled flag from the template until set on the wrap.
		 */
		@Override
		public boolean isEnabled()
		{
			if (!enabledESet)
			{
				return defaultValue.isEnabled();
			}
			return enabled;
		}

		/**
		 * Grouping unit enum, independent of the interval below.
		 */
		@Override
		public GroupingUnitType getGroupingUnit()
		{
			if (!groupingUnitESet)
			{
				return defaultValue.getGroupingUnit();
			}
			return groupingUnit;
		}

		/**
		 * Double interval. Example: template 1 with unit left unset and interval set to 7 gives 7
		 * paired with the template's unit.
		 */
		@Override
		public double getGroupingInterval()
		{
			if (!groupingIntervalESet)
			{
				return defaultValue.getGroupingInterval();
			}
			return groupingInterval;
		}

		/**
		 * Group data type, read through on groupTypeESet.
		 */
		@Override
		public DataType getGroupType()
		{
			if (!groupTypeESet)
			{
				return defaultValue.getGroupType();
			}
			return groupType;
		}

		/**
		 * String expression. The branch tests only the flag, so a set null or empty string is
		 * returned as is instead of the template's expression.
		 */
		@Override
		public String getAggregateExpression()
		{
			if (!aggregateExpressionESet)
			{
				return defaultValue.getAggregateExpression();
			}
			return aggregateExpression;
		}

	}

	/**
	 * Wraps the template when it is a SeriesGrouping.
	 */
	public static SeriesGrouping createSeriesGrouping(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof SeriesGrouping)
		{
			return new SeriesGroupingWrap((SeriesGrouping) defaultValue);
		}
		return DataFactory.eINSTANCE.createSeriesGrouping();
	}

	public static StockDataSet createStockDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain stock data set. The arguments are ignored.
		return DataFactory.eINSTANCE.createStockDataSet();
	}

	public static TextDataSet createTextDataSet(EObject defaultValue,
			EReference ref)
	{
		// Plain text data set with no template.
		return DataFactory.eINSTANCE.createTextDataSet();
	}

	/**
	 * Trigger whose condition and flow read through to the template.
	 */
	public static class TriggerWrap extends TriggerImpl
			implements ChartObjectWrap
	{
		private final Trigger defaultValue;

		private TriggerWrap(final Trigger defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Condition enum from the template while conditionESet is false.
		 */
		@Override
		public TriggerCondition getCondition()
		{
			if (!conditionESet)
			{
				return defaultValue.getCondition();
			}
			return condition;
		}

		/**
		 * Trigger flow falls back separately from the condition.
		 */
		@Override
		public TriggerFlow getTriggerFlow()
		{
			if (!triggerFlowESet)
			{
				return defaultValue.getTriggerFlow();
			}
			return triggerFlow;
		}

	}

	/**
	 * Wraps the template when it is a Trigger. Otherwise a plain trigger.
	 */
	public static Trigger createTrigger(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Trigger)
		{
			return new TriggerWrap((Trigger) defaultValue);
		}
		return DataFactory.eINSTANCE.createTrigger();
	}

	/**
	 * Layout block whose anchor, stretch, grid cell, spans, visibility and size hints read through
	 * to the template. The legend, plot, title and label block wraps repeat this same set.
	 */
	public static class BlockWrap extends BlockImpl
			implements ChartObjectWrap
	{
		private final Block defaultValue;

		private BlockWrap(final Block defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Anchor enum from the template until anchorESet is true.
		 */
		@Override
		public Anchor getAnchor()
		{
			if (!anchorESet)
			{
				return defaultValue.getAnchor();
			}
			return anchor;
		}

		/**
		 * Stretch read-through, independent of the anchor.
		 */
		@Override
		public Stretch getStretch()
		{
			if (!stretchESet)
			{
				return defaultValue.getStretch();
			}
			return stretch;
		}

		/**
		 * Row and column fall back separately. Setting row 2 alone keeps the template's column.
		 */
		@Override
		public int getRow()
		{
			if (!rowESet)
			{
				return defaultValue.getRow();
			}
			return row;
		}

		/**
		 * Int column, from its own flag.
		 */
		@Override
		public int getColumn()
		{
			if (!columnESet)
			{
				return defaultValue.getColumn();
			}
			return column;
		}

		/**
		 * Row and column spans have their own flags as well.
		 */
		@Override
		public int getRowspan()
		{
			if (!rowspanESet)
			{
				return defaultValue.getRowspan();
			}
			return rowspan;
		}

		@Override
		public int getColumnspan()
		{
			if (!columnspanESet)
			{
				return defaultValue.getColumnspan();
			}
			return columnspan;
		}

		/**
		 * Block visibility from the template while unset.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		/**
		 * Width and height hints are doubles that fall back independently. A set 0.0 is returned
		 * as 0.0.
		 */
		@Override
		public double getWidthHint()
		{
			if (!widthHintESet)
			{
				return defaultValue.getWidthHint();
			}
			return widthHint;
		}

		@Override
		public double getHeightHint()
		{
			if (!heightHintESet)
			{
				return defaultValue.getHeightHint();
			}
			return heightHint;
		}

	}

	/**
	 * Wraps the template when it is a Block. Null gives a plain block.
	 */
	public static Block createBlock(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Block)
		{
			return new BlockWrap((Block) defaultValue);
		}
		return LayoutFactory.eINSTANCE.createBlock();
	}

	/**
	 * Client area whose visible flag alone reads through.
	 */
	public static class ClientAreaWrap extends ClientAreaImpl
			implements ChartObjectWrap
	{
		private final ClientArea defaultValue;

		private ClientAreaWrap(final ClientArea defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Visibility from the template until the wrap sets it.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

	}

	/**
	 * Wraps the template when it is a ClientArea. Otherwise a plain instance from LayoutFactory.
	 */
	public static ClientArea createClientArea(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof ClientArea)
		{
			return new ClientAreaWrap((ClientArea) defaultValue);
		}
		return LayoutFactory.eINSTANCE.createClientArea();
	}

	/**
	 * Label block with the same block attributes reading through against a LabelBlock template.
	 */
	public static class LabelBlockWrap extends LabelBlockImpl
			implements ChartObjectWrap
	{
		private final LabelBlock defaultValue;

		private LabelBlockWrap(final LabelBlock defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public Anchor getAnchor()
		{
			if (!anchorESet)
			{
				return defaultValue.getAnchor();
			}
			return anchor;
		}

		@Override
		public Stretch getStretch()
		{
			if (!stretchESet)
			{
				return defaultValue.getStretch();
			}
			return stretch;
		}

		@Override
		public int getRow()
		{
			if (!rowESet)
			{
				return defaultValue.getRow();
			}
			return row;
		}

		@Override
		public int getColumn()
		{
			if (!columnESet)
			{
				return defaultValue.getColumn();
			}
			return column;
		}

		@Override
		public int getRowspan()
		{
			if (!rowspanESet)
			{
				return defaultValue.getRowspan();
			}
			return rowspan;
		}

		@Override
		public int getColumnspan()
		{
			if (!columnspanESet)
			{
				return defaultValue.getColumnspan();
			}
			return columnspan;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public double getWidthHint()
		{
			if (!widthHintESet)
			{
				return defaultValue.getWidthHint();
			}
			return widthHint;
		}

		@Override
		public double getHeightHint()
		{
			if (!heightHintESet)
			{
				return defaultValue.getHeightHint();
			}
			return heightHint;
		}

	}

	/**
	 * Wraps the template when it is a LabelBlock. Otherwise a plain label block.
	 */
	public static LabelBlock createLabelBlock(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof LabelBlock)
		{
			return new LabelBlockWrap((LabelBlock) defaultValue);
		}
		return LayoutFactory.eINSTANCE.createLabelBlock();
	}

	/**
	 * Legend with the block attributes plus spacing, orientation, direction, position, item type,
	 * title position, the show flags, wrapping size, the percent limits and ellipsis reading
	 * through.
	 */
	public static class LegendWrap extends LegendImpl
			implements ChartObjectWrap
	{
		private final Legend defaultValue;

		private LegendWrap(final Legend defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public Anchor getAnchor()
		{
			if (!anchorESet)
			{
				return defaultValue.getAnchor();
			}
			return anchor;
		}

		@Override
		public Stretch getStretch()
		{
			if (!stretchESet)
			{
				return defaultValue.getStretch();
			}
			return stretch;
		}

		@Override
		public int getRow()
		{
			if (!rowESet)
			{
				return defaultValue.getRow();
			}
			return row;
		}

		@Override
		public int getColumn()
		{
			if (!columnESet)
			{
				return defaultValue.getColumn();
			}
			return column;
		}

		@Override
		public int getRowspan()
		{
			if (!rowspanESet)
			{
				return defaultValue.getRowspan();
			}
			return rowspan;
		}

		@Override
		public int getColumnspan()
		{
			if (!columnspanESet)
			{
				return defaultValue.getColumnspan();
			}
			return columnspan;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public double getWidthHint()
		{
			if (!widthHintESet)
			{
				return defaultValue.getWidthHint();
			}
			return widthHint;
		}

		@Override
		public double getHeightHint()
		{
			if (!heightHintESet)
			{
				return defaultValue.getHeightHint();
			}
			return heightHint;
		}

		/**
		 * Horizontal and vertical spacing are separate ints. Each falls back on its own flag.
		 */
		@Override
		public int getHorizontalSpacing()
		{
			if (!horizontalSpacingESet)
			{
				return defaultValue.getHorizontalSpacing();
			}
			return horizontalSpacing;
		}

		@Override
		public int getVerticalSpacing()
		{
			if (!verticalSpacingESet)
			{
				return defaultValue.getVerticalSpacing();
			}
			return verticalSpacing;
		}

		/**
		 * Legend orientation, independent of the chart's orientation attribute.
		 */
		@Override
		public Orientation getOrientation()
		{
			if (!orientationESet)
			{
				return defaultValue.getOrientation();
			}
			return orientation;
		}

		/**
		 * Direction enum from the template while unset.
		 */
		@Override
		public Direction getDirection()
		{
			if (!directionESet)
			{
				return defaultValue.getDirection();
			}
			return direction;
		}

		/**
		 * Position of the legend, from the template until positionESet is true.
		 */
		@Override
		public Position getPosition()
		{
			if (!positionESet)
			{
				return defaultValue.getPosition();
			}
			return position;
		}

		/**
		 * Item type enum read-through.
		 */
		@Override
		public LegendItemType getItemType()
		{
			if (!itemTypeESet)
			{
				return defaultValue.getItemType();
			}
			return itemType;
		}

		@Override
		public Position getTitlePosition()
		{
			if (!titlePositionESet)
			{
				return defaultValue.getTitlePosition();
			}
			return titlePosition;
		}

		/**
		 * The show-value, show-percent and show-total flags each fall back separately, so a wrap
		 * may set one and inherit the other two.
		 */
		@Override
		public boolean isShowValue()
		{
			if (!showValueESet)
			{
				return defaultValue.isShowValue();
			}
			return showValue;
		}

		@Override
		public boolean isShowPercent()
		{
			if (!showPercentESet)
			{
				return defaultValue.isShowPercent();
			}
			return showPercent;
		}

		@Override
		public boolean isShowTotal()
		{
			if (!showTotalESet)
			{
				return defaultValue.isShowTotal();
			}
			return showTotal;
		}

		/**
		 * Double wrapping size. A set 0.0 replaces the template's size.
		 */
		@Override
		public double getWrappingSize()
		{
			if (!wrappingSizeESet)
			{
				return defaultValue.getWrappingSize();
			}
			return wrappingSize;
		}

		/**
		 * maxPercent and titlePercent below are distinct doubles with separate flags.
		 */
		@Override
		public double getMaxPercent()
		{
			if (!maxPercentESet)
			{
				return defaultValue.getMaxPercent();
			}
			return maxPercent;
		}

		@Override
		public double getTitlePercent()
		{
			if (!titlePercentESet)
			{
				return defaultValue.getTitlePercent();
			}
			return titlePercent;
		}

		/**
		 * Int ellipsis count for the legend, read through in the same way as the label's.
		 */
		@Override
		public int getEllipsis()
		{
			if (!ellipsisESet)
			{
				return defaultValue.getEllipsis();
			}
			return ellipsis;
		}

	}

	/**
	 * Both arguments are ignored. The template comes from defLegend() on the value provider.
	 */
	public static Legend createLegend(EObject defaultValue, EReference ref)
	{
		return new LegendWrap(ActuateChartDeserializerValueProvider.defLegend());
	}

	/**
	 * Plot with the block attributes plus horizontal and vertical spacing reading through.
	 */
	public static class PlotWrap extends PlotImpl
			implements ChartObjectWrap
	{
		private final Plot defaultValue;

		private PlotWrap(final Plot defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public Anchor getAnchor()
		{
			if (!anchorESet)
			{
				return defaultValue.getAnchor();
			}
			return anchor;
		}

		@Override
		public Stretch getStretch()
		{
			if (!stretchESet)
			{
				return defaultValue.getStretch();
			}
			return stretch;
		}

		@Override
		public int getRow()
		{
			if (!rowESet)
			{
				return defaultValue.getRow();
			}
			return row;
		}

		@Override
		public int getColumn()
		{
			if (!columnESet)
			{
				return defaultValue.getColumn();
			}
			return column;
		}

		@Override
		public int getRowspan()
		{
			if (!rowspanESet)
			{
				return defaultValue.getRowspan();
			}
			return rowspan;
		}

		@Override
		public int getColumnspan()
		{
			if (!columnspanESet)
			{
				return defaultValue.getColumnspan();
			}
			return columnspan;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public double getWidthHint()
		{
			if (!widthHintESet)
			{
				return defaultValue.getWidthHint();
			}
			return widthHint;
		}

		@Override
		public double getHeightHint()
		{
			if (!heightHintESet)
			{
				return defaultValue.getHeightHint();
			}
			return heightHint;
		}

		/**
		 * Plot spacing ints, each with its own flag and template fallback.
		 */
		@Override
		public int getHorizontalSpacing()
		{
			if (!horizontalSpacingESet)
			{
				return defaultValue.getHorizontalSpacing();
			}
			return horizontalSpacing;
		}

		@Override
		public int getVerticalSpacing()
		{
			if (!verticalSpacingESet)
			{
				return defaultValue.getVerticalSpacing();
			}
			return verticalSpacing;
		}

	}

	/**
	 * Ignores both arguments and wraps defPlot().
	 */
	public static Plot createPlot(EObject defaultValue, EReference ref)
	{
		return new PlotWrap(ActuateChartDeserializerValueProvider.defPlot());
	}

	/**
	 * Title block with the block attributes plus the auto flag reading through.
	 */
	public static class TitleBlockWrap extends TitleBlockImpl
			implements ChartObjectWrap
	{
		private final TitleBlock defaultValue;

		private TitleBlockWrap(final TitleBlock defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public Anchor getAnchor()
		{
			if (!anchorESet)
			{
				return defaultValue.getAnchor();
			}
			return anchor;
		}

		@Override
		public Stretch getStretch()
		{
			if (!stretchESet)
			{
				return defaultValue.getStretch();
			}
			return stretch;
		}

		@Override
		public int getRow()
		{
			if (!rowESet)
			{
				return defaultValue.getRow();
			}
			return row;
		}

		@Override
		public int getColumn()
		{
			if (!columnESet)
			{
				return defaultValue.getColumn();
			}
			return column;
		}

		@Override
		public int getRowspan()
		{
			if (!rowspanESet)
			{
				return defaultValue.getRowspan();
			}
			return rowspan;
		}

		@Override
		public int getColumnspan()
		{
			if (!columnspanESet)
			{
				return defaultValue.getColumnspan();
			}
			return columnspan;
		}

		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

		@Override
		public double getWidthHint()
		{
			if (!widthHintESet)
			{
				return defaultValue.getWidthHint();
			}
			return widthHint;
		}

		@Override
		public double getHeightHint()
		{
			if (!heightHintESet)
			{
				return defaultValue.getHeightHint();
			}
			return heightHint;
		}

		/**
		 * Auto flag from the template until autoESet is true.
		 */
		@Override
		public boolean isAuto()
		{
			if (!autoESet)
			{
				return defaultValue.isAuto();
			}
			return auto;
		}

	}

	/**
	 * Wraps defTitleBlock() from the value provider. defaultValue and ref are not read.
	 */
	public static TitleBlock createTitleBlock(EObject defaultValue, EReference ref)
	{
		return new TitleBlockWrap(ActuateChartDeserializerValueProvider.defTitleBlock());
	}

	/**
	 * AccessibilityValue is not one of the wrap classes
	 */
	public static AccessibilityValue createAccessibilityValue(EObject defaultValue,
			EReference ref)
	{
		// Both arguments are ignored and a plain object is returned with EMF defaults.
		return AttributeFactory.eINSTANCE.createAccessibilityValue();
	}

	/**
	 * ActionValue is not one of the wrap classes
	 */
	public static ActionValue createActionValue(EObject defaultValue,
			EReference ref)
	{
		// Plain action value. Neither parameter is read.
		return AttributeFactory.eINSTANCE.createActionValue();
	}

	/**
	 * 3D angle whose three axis angles and type read through to the template.
	 */
	public static class Angle3DWrap extends Angle3DImpl
			implements ChartObjectWrap
	{
		private final Angle3D defaultValue;

		private Angle3DWrap(final Angle3D defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * The x, y and z angles fall back separately. Setting x to 20 alone gives 20 with the
		 * template's y and z.
		 */
		@Override
		public double getXAngle()
		{
			if (!xAngleESet)
			{
				return defaultValue.getXAngle();
			}
			return xAngle;
		}

		@Override
		public double getYAngle()
		{
			if (!yAngleESet)
			{
				return defaultValue.getYAngle();
			}
			return yAngle;
		}

		@Override
		public double getZAngle()
		{
			if (!zAngleESet)
			{
				return defaultValue.getZAngle();
			}
			return zAngle;
		}

		/**
		 * Angle type enum from its own flag.
		 */
		@Override
		public AngleType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is an Angle3D.
	 */
	public static Angle3D createAngle3D(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Angle3D)
		{
			return new Angle3DWrap((Angle3D) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createAngle3D();
	}

	/**
	 * Axis origin whose intersection type reads through. Its value object is not overridden.
	 */
	public static class AxisOriginWrap extends AxisOriginImpl
			implements ChartObjectWrap
	{
		private final AxisOrigin defaultValue;

		private AxisOriginWrap(final AxisOrigin defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Intersection type from the template while typeESet is false.
		 */
		@Override
		public IntersectionType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is an AxisOrigin.
	 */
	public static AxisOrigin createAxisOrigin(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof AxisOrigin)
		{
			return new AxisOriginWrap((AxisOrigin) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createAxisOrigin();
	}

	/**
	 * Bounds whose left, top, width and height each fall back to the template.
	 */
	public static class BoundsWrap extends BoundsImpl
			implements ChartObjectWrap
	{
		private final Bounds defaultValue;

		private BoundsWrap(final Bounds defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Coordinates are independent. Example: template (0, 0, 100, 50) with only width set to
		 * 200 gives (0, 0, 200, 50).
		 */
		@Override
		public double getLeft()
		{
			if (!leftESet)
			{
				return defaultValue.getLeft();
			}
			return left;
		}

		@Override
		public double getTop()
		{
			if (!topESet)
			{
				return defaultValue.getTop();
			}
			return top;
		}

		@Override
		public double getWidth()
		{
			if (!widthESet)
			{
				return defaultValue.getWidth();
			}
			return width;
		}

		@Override
		public double getHeight()
		{
			if (!heightESet)
			{
				return defaultValue.getHeight();
			}
			return height;
		}

	}

	/**
	 * Wraps the template when it is a Bounds. Null gives plain bounds.
	 */
	public static Bounds createBounds(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Bounds)
		{
			return new BoundsWrap((Bounds) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createBounds();
	}

	/**
	 * CallBackValue is not one of the wrap classes
	 */
	public static CallBackValue createCallBackValue(EObject defaultValue,
			EReference ref)
	{
		// Plain callback value. The arguments are unused.
		return AttributeFactory.eINSTANCE.createCallBackValue();
	}

	/**
	 * Colour whose type, transparency and red, green and blue channels read through to the
	 * template.
	 */
	public static class ColorDefinitionWrap extends ColorDefinitionImpl
			implements ChartObjectWrap
	{
		private final ColorDefinition defaultValue;

		private ColorDefinitionWrap(final ColorDefinition defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * The int type comes from the template until typeESet is true.
		 */
		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * Transparency falls back separately from the channels.
		 */
		@Override
		public int getTransparency()
		{
			if (!transparencyESet)
			{
				return defaultValue.getTransparency();
			}
			return transparency;
		}

		/**
		 * Each channel has its own flag. Setting red to 200 alone yields 200 with the template's
		 * green and blue.
		 */
		@Override
		public int getRed()
		{
			if (!redESet)
			{
				return defaultValue.getRed();
			}
			return red;
		}

		@Override
		public int getGreen()
		{
			if (!greenESet)
			{
				return defaultValue.getGreen();
			}
			return green;
		}

		@Override
		public int getBlue()
		{
			if (!blueESet)
			{
				return defaultValue.getBlue();
			}
			return blue;
		}

	}

	/**
	 * Single-template variant: wraps the argument when it is a ColorDefinition, otherwise returns
	 * a plain colour.
	 */
	public static ColorDefinition createColorDefinition(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof ColorDefinition)
		{
			return new ColorDefinitionWrap((ColorDefinition) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createColorDefinition();
	}

	/**
	 * Picks the template by position. With a three-element list, listId 2 wraps the third element
	 * and listId 3 falls to a plain colour.
	 */
	public static ColorDefinition createColorDefinition(List<?> defaultValueList,
			int listId, EReference ref)
	{
		if (listId < defaultValueList.size())
		{
			// The cast assumes each list element is a ColorDefinition. The element reference is
			// stored in the wrap, not copied.
			return new ColorDefinitionWrap((ColorDefinition) defaultValueList.get(listId));
		}
		return AttributeFactory.eINSTANCE.createColorDefinition();
	}

	/**
	 * Cursor whose type reads through.
	 */
	public static class CursorWrap extends CursorImpl
			implements ChartObjectWrap
	{
		private final Cursor defaultValue;

		private CursorWrap(final Cursor defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Cursor type enum from the template while unset.
		 */
		@Override
		public CursorType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is a Cursor.
	 */
	public static Cursor createCursor(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Cursor)
		{
			return new CursorWrap((Cursor) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createCursor();
	}

	/**
	 * DataPoint is not one of the wrap classes
	 */
	public static DataPoint createDataPoint(EObject defaultValue, EReference ref)
	{
		// Plain data point. Both parameters are ignored.
		return AttributeFactory.eINSTANCE.createDataPoint();
	}

	/**
	 * Data point component whose type and orthogonal type read through.
	 */
	public static class DataPointComponentWrap extends DataPointComponentImpl
			implements ChartObjectWrap
	{
		private final DataPointComponent defaultValue;

		private DataPointComponentWrap(
				final DataPointComponent defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public DataPointComponentType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * String orthogonal type. A set null is returned as null, because only the flag is
		 * checked.
		 */
		@Override
		public String getOrthogonalType()
		{
			if (!orthogonalTypeESet)
			{
				return defaultValue.getOrthogonalType();
			}
			return orthogonalType;
		}

	}

	/**
	 * Wraps the template when it is a DataPointComponent.
	 */
	public static DataPointComponent createDataPointComponent(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof DataPointComponent)
		{
			return new DataPointComponentWrap((DataPointComponent) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createDataPointComponent();
	}

	/**
	 * Date format specifier whose type and detail fall back separately.
	 */
	public static class DateFormatSpecifierWrap extends DateFormatSpecifierImpl
			implements ChartObjectWrap
	{
		private final DateFormatSpecifier defaultValue;

		private DateFormatSpecifierWrap(
				final DateFormatSpecifier defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public DateFormatType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * Detail enum from its own flag, independent of the type.
		 */
		@Override
		public DateFormatDetail getDetail()
		{
			if (!detailESet)
			{
				return defaultValue.getDetail();
			}
			return detail;
		}

	}

	/**
	 * Wraps the template when it is a DateFormatSpecifier.
	 */
	public static DateFormatSpecifier createDateFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof DateFormatSpecifier)
		{
			return new DateFormatSpecifierWrap((DateFormatSpecifier) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createDateFormatSpecifier();
	}

	/**
	 * Embedded image whose int type and source read through.
	 */
	public static class EmbeddedImageWrap extends EmbeddedImageImpl
			implements ChartObjectWrap
	{
		private final EmbeddedImage defaultValue;

		private EmbeddedImageWrap(final EmbeddedImage defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * Source enum from the template until sourceESet is true.
		 */
		@Override
		public ImageSourceType getSource()
		{
			if (!sourceESet)
			{
				return defaultValue.getSource();
			}
			return source;
		}

	}

	/**
	 * Wraps the template when it is an EmbeddedImage.
	 */
	public static EmbeddedImage createEmbeddedImage(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof EmbeddedImage)
		{
			return new EmbeddedImageWrap((EmbeddedImage) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createEmbeddedImage();
	}

	/**
	 * ExtendedProperty is not one of the wrap classes
	 */
	public static ExtendedProperty createExtendedProperty(EObject defaultValue,
			EReference ref)
	{
		// Plain extended property with no template.
		return AttributeFactory.eINSTANCE.createExtendedProperty();
	}

	/**
	 * Fill whose int type reads through.
	 */
	public static class FillWrap extends FillImpl
			implements ChartObjectWrap
	{
		private final Fill defaultValue;

		private FillWrap(final Fill defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Type from the template while typeESet is false.
		 */
		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is a Fill. A more specific fill template still yields a FillWrap
	 * built on FillImpl.
	 */
	public static Fill createFill(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Fill)
		{
			return new FillWrap((Fill) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createFill();
	}

	/**
	 * Font whose size, style flags, word wrap and rotation read through. Other font attributes,
	 * such as its name, are not overridden.
	 */
	public static class FontDefinitionWrap extends FontDefinitionImpl
			implements ChartObjectWrap
	{
		private final FontDefinition defaultValue;

		private FontDefinitionWrap(final FontDefinition defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Float size. Example: template 10 and wrap untouched gives 10; after the wrap sets 12, 12
		 * is returned.
		 */
		@Override
		public float getSize()
		{
			if (!sizeESet)
			{
				return defaultValue.getSize();
			}
			return size;
		}

		/**
		 * Bold, italic, strikethrough and underline each follow their own flag, so a wrap may set
		 * bold only and inherit the rest.
		 */
		@Override
		public boolean isBold()
		{
			if (!boldESet)
			{
				return defaultValue.isBold();
			}
			return bold;
		}

		@Override
		public boolean isItalic()
		{
			if (!italicESet)
			{
				return defaultValue.isItalic();
			}
			return italic;
		}

		@Override
		public boolean isStrikethrough()
		{
			if (!strikethroughESet)
			{
				return defaultValue.isStrikethrough();
			}
			return strikethrough;
		}

		@Override
		public boolean isUnderline()
		{
			if (!underlineESet)
			{
				return defaultValue.isUnderline();
			}
			return underline;
		}

		/**
		 * Word-wrap flag read-through.
		 */
		@Override
		public boolean isWordWrap()
		{
			if (!wordWrapESet)
			{
				return defaultValue.isWordWrap();
			}
			return wordWrap;
		}

		/**
		 * Double rotation. A set 0.0 hides the template's rotation.
		 */
		@Override
		public double getRotation()
		{
			if (!rotationESet)
			{
				return defaultValue.getRotation();
			}
			return rotation;
		}

	}

	/**
	 * Wraps the template when it is a FontDefinition.
	 */
	public static FontDefinition createFontDefinition(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof FontDefinition)
		{
			return new FontDefinitionWrap((FontDefinition) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createFontDefinition();
	}

	/**
	 * FormatSpecifier is not one of the wrap classes
	 */
	public static FormatSpecifier createFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		// Plain format specifier. Neither argument is read.
		return AttributeFactory.eINSTANCE.createFormatSpecifier();
	}

	/**
	 * Fraction format whose precise flag, fraction digits, numerator and delimiter read through.
	 */
	public static class FractionNumberFormatSpecifierWrap extends FractionNumberFormatSpecifierImpl
			implements ChartObjectWrap
	{
		private final FractionNumberFormatSpecifier defaultValue;

		private FractionNumberFormatSpecifierWrap(
				final FractionNumberFormatSpecifier defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Precise flag from the template until set.
		 */
		@Override
		public boolean isPrecise()
		{
			if (!preciseESet)
			{
				return defaultValue.isPrecise();
			}
			return precise;
		}

		/**
		 * Int fraction digits, from its own flag.
		 */
		@Override
		public int getFractionDigits()
		{
			if (!fractionDigitsESet)
			{
				return defaultValue.getFractionDigits();
			}
			return fractionDigits;
		}

		/**
		 * Double numerator, independent of the digits.
		 */
		@Override
		public double getNumerator()
		{
			if (!numeratorESet)
			{
				return defaultValue.getNumerator();
			}
			return numerator;
		}

		/**
		 * String delimiter. A set null or empty string is returned as is.
		 */
		@Override
		public String getDelimiter()
		{
			if (!delimiterESet)
			{
				return defaultValue.getDelimiter();
			}
			return delimiter;
		}

	}

	/**
	 * Wraps the template when it is a FractionNumberFormatSpecifier.
	 */
	public static FractionNumberFormatSpecifier createFractionNumberFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof FractionNumberFormatSpecifier)
		{
			return new FractionNumberFormatSpecifierWrap((FractionNumberFormatSpecifier) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createFractionNumberFormatSpecifier();
	}

	/**
	 * Gradient whose type, direction, cyclic flag and transparency read through.
	 */
	public static class GradientWrap extends GradientImpl
			implements ChartObjectWrap
	{
		private final Gradient defaultValue;

		private GradientWrap(final Gradient defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * Double direction from the template while unset.
		 */
		@Override
		public double getDirection()
		{
			if (!directionESet)
			{
				return defaultValue.getDirection();
			}
			return direction;
		}

		/**
		 * Cyclic flag read-through.
		 */
		@Override
		public boolean isCyclic()
		{
			if (!cyclicESet)
			{
				return defaultValue.isCyclic();
			}
			return cyclic;
		}

		/**
		 * Int transparency, independent of the colours.
		 */
		@Override
		public int getTransparency()
		{
			if (!transparencyESet)
			{
				return defaultValue.getTransparency();
			}
			return transparency;
		}

	}

	/**
	 * Wraps the template when it is a Gradient.
	 */
	public static Gradient createGradient(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Gradient)
		{
			return new GradientWrap((Gradient) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createGradient();
	}

	/**
	 * Image whose int type and source read through.
	 */
	public static class ImageWrap extends ImageImpl
			implements ChartObjectWrap
	{
		private final Image defaultValue;

		private ImageWrap(final Image defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		@Override
		public ImageSourceType getSource()
		{
			if (!sourceESet)
			{
				return defaultValue.getSource();
			}
			return source;
		}

	}

	/**
	 * Wraps the template when it is an Image.
	 */
	public static Image createImage(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Image)
		{
			return new ImageWrap((Image) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createImage();
	}

	/**
	 * Insets whose four sides fall back separately.
	 */
	public static class InsetsWrap extends InsetsImpl
			implements ChartObjectWrap
	{
		private final Insets defaultValue;

		private InsetsWrap(final Insets defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Example: template insets of 2 on every side with only top set to 5 give top 5 and 2 for
		 * the rest.
		 */
		@Override
		public double getTop()
		{
			if (!topESet)
			{
				return defaultValue.getTop();
			}
			return top;
		}

		@Override
		public double getLeft()
		{
			if (!leftESet)
			{
				return defaultValue.getLeft();
			}
			return left;
		}

		@Override
		public double getBottom()
		{
			if (!bottomESet)
			{
				return defaultValue.getBottom();
			}
			return bottom;
		}

		@Override
		public double getRight()
		{
			if (!rightESet)
			{
				return defaultValue.getRight();
			}
			return right;
		}

	}

	/**
	 * Wraps the template when it is an Insets.
	 */
	public static Insets createInsets(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Insets)
		{
			return new InsetsWrap((Insets) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createInsets();
	}

	/**
	 * Interactivity whose enable flag and legend behaviour read through.
	 */
	public static class InteractivityWrap extends InteractivityImpl
			implements ChartObjectWrap
	{
		private final Interactivity defaultValue;

		private InteractivityWrap(final Interactivity defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Enable flag from the template until enableESet is true.
		 */
		@Override
		public boolean isEnable()
		{
			if (!enableESet)
			{
				return defaultValue.isEnable();
			}
			return enable;
		}

		/**
		 * Legend behaviour enum, independent of the enable flag.
		 */
		@Override
		public LegendBehaviorType getLegendBehavior()
		{
			if (!legendBehaviorESet)
			{
				return defaultValue.getLegendBehavior();
			}
			return legendBehavior;
		}

	}

	/**
	 * Wraps the template when it is an Interactivity.
	 */
	public static Interactivity createInteractivity(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof Interactivity)
		{
			return new InteractivityWrap((Interactivity) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createInteractivity();
	}

	/**
	 * JavaDateFormatSpecifier is not one of the wrap classes
	 */
	public static JavaDateFormatSpecifier createJavaDateFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		// Plain Java date format specifier. The arguments are unused.
		return AttributeFactory.eINSTANCE.createJavaDateFormatSpecifier();
	}

	/**
	 * Java number format whose multiplier reads through. Its pattern string is not overridden.
	 */
	public static class JavaNumberFormatSpecifierWrap extends JavaNumberFormatSpecifierImpl
			implements ChartObjectWrap
	{
		private final JavaNumberFormatSpecifier defaultValue;

		private JavaNumberFormatSpecifierWrap(
				final JavaNumberFormatSpecifier defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Double multiplier. A set 0.0 is returned as 0.0.
		 */
		@Override
		public double getMultiplier()
		{
			if (!multiplierESet)
			{
				return defaultValue.getMultiplier();
			}
			return multiplier;
		}

	}

	/**
	 * Wraps the template when it is a JavaNumberFormatSpecifier.
	 */
	public static JavaNumberFormatSpecifier createJavaNumberFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof JavaNumberFormatSpecifier)
		{
			return new JavaNumberFormatSpecifierWrap((JavaNumberFormatSpecifier) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createJavaNumberFormatSpecifier();
	}

	/**
	 * Line attributes whose style, thickness and visibility read through.
	 */
	public static class LineAttributesWrap extends LineAttributesImpl
			implements ChartObjectWrap
	{
		private final LineAttributes defaultValue;

		private LineAttributesWrap(final LineAttributes defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Line style enum from its own flag.
		 */
		@Override
		public LineStyle getStyle()
		{
			if (!styleESet)
			{
				return defaultValue.getStyle();
			}
			return style;
		}

		/**
		 * Int thickness. Example: template 1 and wrap sets 3, giving 3.
		 */
		@Override
		public int getThickness()
		{
			if (!thicknessESet)
			{
				return defaultValue.getThickness();
			}
			return thickness;
		}

		/**
		 * Visibility, independent of style and thickness.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

	}

	/**
	 * Wraps the template when it is a LineAttributes.
	 */
	public static LineAttributes createLineAttributes(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof LineAttributes)
		{
			return new LineAttributesWrap((LineAttributes) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createLineAttributes();
	}

	/**
	 * Location whose x and y fall back separately.
	 */
	public static class LocationWrap extends LocationImpl
			implements ChartObjectWrap
	{
		private final Location defaultValue;

		private LocationWrap(final Location defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * x from the template while xESet is false. y follows its own flag.
		 */
		@Override
		public double getX()
		{
			if (!xESet)
			{
				return defaultValue.getX();
			}
			return x;
		}

		@Override
		public double getY()
		{
			if (!yESet)
			{
				return defaultValue.getY();
			}
			return y;
		}

	}

	/**
	 * Wraps the template when it is a Location.
	 */
	public static Location createLocation(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Location)
		{
			return new LocationWrap((Location) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createLocation();
	}

	/**
	 * 3D location whose x, y and z each read through.
	 */
	public static class Location3DWrap extends Location3DImpl
			implements ChartObjectWrap
	{
		private final Location3D defaultValue;

		private Location3DWrap(final Location3D defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public double getX()
		{
			if (!xESet)
			{
				return defaultValue.getX();
			}
			return x;
		}

		@Override
		public double getY()
		{
			if (!yESet)
			{
				return defaultValue.getY();
			}
			return y;
		}

		/**
		 * z has its own flag, so a wrap can set only x and y and keep the template's z.
		 */
		@Override
		public double getZ()
		{
			if (!zESet)
			{
				return defaultValue.getZ();
			}
			return z;
		}

	}

	/**
	 * Wraps the template when it is a Location3D.
	 */
	public static Location3D createLocation3D(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Location3D)
		{
			return new Location3DWrap((Location3D) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createLocation3D();
	}

	/**
	 * Marker whose type, size and visibility read through.
	 */
	public static class MarkerWrap extends MarkerImpl
			implements ChartObjectWrap
	{
		private final Marker defaultValue;

		private MarkerWrap(final Marker defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Marker type enum from the template until set.
		 */
		@Override
		public MarkerType getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		/**
		 * Int size. A stored 0 counts as set.
		 */
		@Override
		public int getSize()
		{
			if (!sizeESet)
			{
				return defaultValue.getSize();
			}
			return size;
		}

		/**
		 * Visibility read through by its own flag.
		 */
		@Override
		public boolean isVisible()
		{
			if (!visibleESet)
			{
				return defaultValue.isVisible();
			}
			return visible;
		}

	}

	/**
	 * Wraps the template when it is a Marker.
	 */
	public static Marker createMarker(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Marker)
		{
			return new MarkerWrap((Marker) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createMarker();
	}

	/**
	 * Multiple fill whose int type reads through.
	 */
	public static class MultipleFillWrap extends MultipleFillImpl
			implements ChartObjectWrap
	{
		private final MultipleFill defaultValue;

		private MultipleFillWrap(final MultipleFill defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Type from the template while typeESet is false.
		 */
		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

	}

	/**
	 * Wraps the template when it is a MultipleFill.
	 */
	public static MultipleFill createMultipleFill(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof MultipleFill)
		{
			return new MultipleFillWrap((MultipleFill) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createMultipleFill();
	}

	/**
	 * MultiURLValues is not one of the wrap classes
	 */
	public static MultiURLValues createMultiURLValues(EObject defaultValue,
			EReference ref)
	{
		// Plain multi-URL value with no template.
		return AttributeFactory.eINSTANCE.createMultiURLValues();
	}

	/**
	 * Number format whose multiplier and fraction digits read through. Prefix and suffix are not
	 * overridden.
	 */
	public static class NumberFormatSpecifierWrap extends NumberFormatSpecifierImpl
			implements ChartObjectWrap
	{
		private final NumberFormatSpecifier defaultValue;

		private NumberFormatSpecifierWrap(
				final NumberFormatSpecifier defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Double multiplier from its own flag.
		 */
		@Override
		public double getMultiplier()
		{
			if (!multiplierESet)
			{
				return defaultValue.getMultiplier();
			}
			return multiplier;
		}

		/**
		 * Int fraction digits, independent of the multiplier.
		 */
		@Override
		public int getFractionDigits()
		{
			if (!fractionDigitsESet)
			{
				return defaultValue.getFractionDigits();
			}
			return fractionDigits;
		}

	}

	/**
	 * Wraps the template when it is a NumberFormatSpecifier.
	 */
	public static NumberFormatSpecifier createNumberFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof NumberFormatSpecifier)
		{
			return new NumberFormatSpecifierWrap((NumberFormatSpecifier) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createNumberFormatSpecifier();
	}

	/**
	 * Palette is not one of the wrap classes
	 */
	public static Palette createPalette(EObject defaultValue, EReference ref)
	{
		// Plain palette. Its colour list is not filled from any template here.
		return AttributeFactory.eINSTANCE.createPalette();
	}

	/**
	 * Pattern image whose int type, source and long bitmap read through.
	 */
	public static class PatternImageWrap extends PatternImageImpl
			implements ChartObjectWrap
	{
		private final PatternImage defaultValue;

		private PatternImageWrap(final PatternImage defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public int getType()
		{
			if (!typeESet)
			{
				return defaultValue.getType();
			}
			return type;
		}

		@Override
		public ImageSourceType getSource()
		{
			if (!sourceESet)
			{
				return defaultValue.getSource();
			}
			return source;
		}

		/**
		 * Long bitmap, returned from the template while bitmapESet is false. Its bits are passed
		 * on unchanged.
		 */
		@Override
		public long getBitmap()
		{
			if (!bitmapESet)
			{
				return defaultValue.getBitmap();
			}
			return bitmap;
		}

	}

	/**
	 * Wraps the template when it is a PatternImage.
	 */
	public static PatternImage createPatternImage(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof PatternImage)
		{
			return new PatternImageWrap((PatternImage) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createPatternImage();
	}

	/**
	 * Rotation3D is not one of the wrap classes
	 */
	public static Rotation3D createRotation3D(EObject defaultValue, EReference ref)
	{
		// Plain 3D rotation. Both arguments are ignored.
		return AttributeFactory.eINSTANCE.createRotation3D();
	}

	/**
	 * ScriptValue is not one of the wrap classes
	 */
	public static ScriptValue createScriptValue(EObject defaultValue,
			EReference ref)
	{
		// Plain script value with no template.
		return AttributeFactory.eINSTANCE.createScriptValue();
	}

	/**
	 * SeriesValue is not one of the wrap classes
	 */
	public static SeriesValue createSeriesValue(EObject defaultValue,
			EReference ref)
	{
		// Plain series value; the parameters are unused.
		return AttributeFactory.eINSTANCE.createSeriesValue();
	}

	/**
	 * Size whose height and width fall back separately.
	 */
	public static class SizeWrap extends SizeImpl
			implements ChartObjectWrap
	{
		private final Size defaultValue;

		private SizeWrap(final Size defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Height from its own flag. Width may come from the wrap at the same time.
		 */
		@Override
		public double getHeight()
		{
			if (!heightESet)
			{
				return defaultValue.getHeight();
			}
			return height;
		}

		@Override
		public double getWidth()
		{
			if (!widthESet)
			{
				return defaultValue.getWidth();
			}
			return width;
		}

	}

	/**
	 * Wraps the template when it is a Size.
	 */
	public static Size createSize(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof Size)
		{
			return new SizeWrap((Size) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createSize();
	}

	/**
	 * StringFormatSpecifier is not one of the wrap classes
	 */
	public static StringFormatSpecifier createStringFormatSpecifier(EObject defaultValue,
			EReference ref)
	{
		// Plain string format specifier. Neither argument is read.
		return AttributeFactory.eINSTANCE.createStringFormatSpecifier();
	}

	/**
	 * Style is not one of the wrap classes
	 */
	public static Style createStyle(EObject defaultValue, EReference ref)
	{
		// Plain style, with no template.
		return AttributeFactory.eINSTANCE.createStyle();
	}

	/**
	 * Style map whose component name reads through.
	 */
	public static class StyleMapWrap extends StyleMapImpl
			implements ChartObjectWrap
	{
		private final StyleMap defaultValue;

		private StyleMapWrap(final StyleMap defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Styled component enum from the template until componentNameESet is true.
		 */
		@Override
		public StyledComponent getComponentName()
		{
			if (!componentNameESet)
			{
				return defaultValue.getComponentName();
			}
			return componentName;
		}

	}

	/**
	 * Wraps the template when it is a StyleMap.
	 */
	public static StyleMap createStyleMap(EObject defaultValue, EReference ref)
	{
		if (defaultValue instanceof StyleMap)
		{
			return new StyleMapWrap((StyleMap) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createStyleMap();
	}

	/**
	 * Text is not one of the wrap classes
	 */
	public static Text createText(EObject defaultValue, EReference ref)
	{
		// Plain text. Both arguments are ignored.
		return AttributeFactory.eINSTANCE.createText();
	}

	/**
	 * Text alignment whose horizontal and vertical parts fall back separately.
	 */
	public static class TextAlignmentWrap extends TextAlignmentImpl
			implements ChartObjectWrap
	{
		private final TextAlignment defaultValue;

		private TextAlignmentWrap(final TextAlignment defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * A wrap setting only the horizontal part still takes the vertical part from the template.
		 */
		@Override
		public HorizontalAlignment getHorizontalAlignment()
		{
			if (!horizontalAlignmentESet)
			{
				return defaultValue.getHorizontalAlignment();
			}
			return horizontalAlignment;
		}

		@Override
		public VerticalAlignment getVerticalAlignment()
		{
			if (!verticalAlignmentESet)
			{
				return defaultValue.getVerticalAlignment();
			}
			return verticalAlignment;
		}

	}

	/**
	 * Wraps the template when it is a TextAlignment.
	 */
	public static TextAlignment createTextAlignment(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof TextAlignment)
		{
			return new TextAlignmentWrap((TextAlignment) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createTextAlignment();
	}

	/**
	 * Tooltip value whose int delay reads through. The text itself is not overridden.
	 */
	public static class TooltipValueWrap extends TooltipValueImpl
			implements ChartObjectWrap
	{
		private final TooltipValue defaultValue;

		private TooltipValueWrap(final TooltipValue defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		@Override
		public EObject getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Delay from the template while delayESet is false. A set 0 is returned as 0.
		 */
		@Override
		public int getDelay()
		{
			if (!delayESet)
			{
				return defaultValue.getDelay();
			}
			return delay;
		}

	}

	/**
	 * Wraps the template when it is a TooltipValue.
	 */
	public static TooltipValue createTooltipValue(EObject defaultValue,
			EReference ref)
	{
		if (defaultValue instanceof TooltipValue)
		{
			return new TooltipValueWrap((TooltipValue) defaultValue);
		}
		return AttributeFactory.eINSTANCE.createTooltipValue();
	}

	/**
	 * URLValue is not one of the wrap classes
	 */
	public static URLValue createURLValue(EObject defaultValue, EReference ref)
	{
		// Plain URL value. The arguments are unused.
		return AttributeFactory.eINSTANCE.createURLValue();
	}

	/**
	 * Implemented by every wrap class in this file. It is the one type through which callers can
	 * tell a wrapped object from a plain factory instance and reach the template.
	 */
	public interface ChartObjectWrap
	{

		/**
		 * Returns the template the wrap was built with, as held in its final field.
		 */
		public EObject getDefaultValue();

	}

}
