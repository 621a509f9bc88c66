/*
 * Turns serialized chart attributes into values on chart model objects, with one small parser for
 * each EMF class. Each parser extends EObjectParserBase, maps an attribute name to a feature id
 * through getAttrFeatureId, and switches on that id. It converts the text with Integer, Double,
 * Float, Long, Boolean, BigDecimal or an enum's get(int), then calls the matching setter, and no
 * switch here has a default branch, so unmatched ids are dropped silently. startNew creates the
 * object to fill, mostly through ChartObjectsFactory with a default object and the owning
 * reference. A static initializer builds each parser once and registers it with ActuateChartParser
 * under its EClass.
 */
package com.obvivio.birt.chart.serialize;

import com.obvivio.birt.chart.serialize.ActuateChartParser.EObjectParserBase;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.ModelPackage;
import org.eclipse.birt.chart.model.attribute.AccessibilityValue;
import org.eclipse.birt.chart.model.attribute.ActionType;
import org.eclipse.birt.chart.model.attribute.ActionValue;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.Angle3D;
import org.eclipse.birt.chart.model.attribute.AngleType;
import org.eclipse.birt.chart.model.attribute.AttributePackage;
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
import org.eclipse.birt.chart.model.attribute.impl.EStringToStringMapEntryImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.ComponentPackage;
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
import org.eclipse.birt.chart.model.component.impl.EStringToDataSetMapEntryImpl;
import org.eclipse.birt.chart.model.data.Action;
import org.eclipse.birt.chart.model.data.BaseSampleData;
import org.eclipse.birt.chart.model.data.BigNumberDataElement;
import org.eclipse.birt.chart.model.data.BubbleDataSet;
import org.eclipse.birt.chart.model.data.DataElement;
import org.eclipse.birt.chart.model.data.DataPackage;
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
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.ClientArea;
import org.eclipse.birt.chart.model.layout.LabelBlock;
import org.eclipse.birt.chart.model.layout.LayoutPackage;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;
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
import org.eclipse.birt.chart.model.type.TypePackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Has no instance members; everything it contributes happens in the static initializer at the end,
 * which builds the private nested parsers and registers them, so those parsers are reachable only
 * through that registration. Static final String literals such as FORMAT_NAME are compile-time
 * constants inlined where they are used, so reading them from another class does not initialize
 * this one. The parsers are not registered until something else triggers class initialization, for
 * example Class.forName on this class.
 */
public class ActuateChartParserExt {

	/**
	 * Public names for the format and its version attribute; the trailing NON-NLS markers tell
	 * Eclipse's string-externalization check that these literals are not text to translate.
	 */
	public static final String FORMAT_NAME = "ActuateChart"; //$NON-NLS-1$
	public static final String VERSION_ATTR_NAME = "version"; //$NON-NLS-1$
	public static final String VERSION = "1.0"; 
	
	
	/**
	 * Underscore-prefixed marker strings published for other code that works with this format; as
	 * literal constants they are copied into each class that reads them, so changing a value here
	 * means recompiling those readers as well.
	 */
	static public final String BODY = "_body"; //$NON-NLS-1$
	static public final String TYPE = "_type"; //$NON-NLS-1$
	static public final String ID = "_id"; //$NON-NLS-1$
	static public final String NIL = "_nil"; //$NON-NLS-1$
	
	// The case labels in the parsers below are feature ids of the parsed EClass.
	private static class ChartParser extends EObjectParserBase<Chart> {

		/**
		 * The static initializer passes the same ModelPackage literal that it registers this
		 * parser under, so names resolved by getAttrFeatureId and the case labels below refer to
		 * one EClass; constructing it with a different class would pair names with ids whose
		 * meaning no longer matches these cases.
		 */
		public ChartParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * Returns after the first matching case; a feature id with no case, such as a reference or
		 * a feature added to the model later, leaves eObj untouched and raises no error. String
		 * features pass through parseStringValue, while numbers and flags go through the JDK
		 * valueOf methods, whose NumberFormatException is unchecked and so escapes even though
		 * only ChartException is declared.
		 */
		public void setAttribute(Chart eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ModelPackage.CHART__VERSION:
				eObj.setVersion(parseStringValue(value));
				return;
			case ModelPackage.CHART__TYPE:
				eObj.setType(parseStringValue(value));
				return;
			case ModelPackage.CHART__SUB_TYPE:
				eObj.setSubType(parseStringValue(value));
				return;
			case ModelPackage.CHART__DIMENSION:
				// Enum features arrive as the literal's integer value, not its name: the text "1"
				// becomes ChartDimension.get(1). A literal name in place of the number makes
				// Integer.valueOf throw NumberFormatException, and a number that no literal
				// carries makes the EMF-generated get return null, which is then handed to
				// setDimension.
				eObj.setDimension(ChartDimension.get(Integer.valueOf(value)));
				return;
			case ModelPackage.CHART__SCRIPT:
				eObj.setScript(parseStringValue(value));
				return;
			case ModelPackage.CHART__UNITS:
				eObj.setUnits(parseStringValue(value));
				return;
			case ModelPackage.CHART__SERIES_THICKNESS:
				// Double.valueOf trims surrounding whitespace and accepts exponent and special
				// forms, so " 1.5e1 " yields 15.0 and "NaN" yields NaN; nothing here checks that
				// the thickness is positive or finite, and a null value throws
				// NullPointerException.
				eObj.setSeriesThickness(Double.valueOf(value));
				return;
			case ModelPackage.CHART__GRID_COLUMN_COUNT:
				// Integer.valueOf is stricter than the double branch above: "3" parses, but "3.0",
				// " 3" or "3e0" throw NumberFormatException, so counts must be written as plain
				// decimal integers.
				eObj.setGridColumnCount(Integer.valueOf(value));
				return;
			}
		}

		/**
		 * Hands creation to ChartObjectsFactory with the default object and the reference being
		 * filled, unlike the two map-entry parsers further down, which build a bare instance and
		 * ignore both arguments.
		 */
		public Chart startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createChart(defaultValue, ref);
		}

	}
	

	/**
	 * Repeats the eight Chart cases under ChartWithAxes constants and adds four of its own. Each
	 * EClass has its own set of feature-id constants, so a feature added to Chart needs a case in
	 * every chart parser here; a parser that lacks it drops that attribute silently for its
	 * subclass.
	 */
	private static class ChartWithAxesParser extends EObjectParserBase<ChartWithAxes> {

		public ChartWithAxesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ChartWithAxes eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ModelPackage.CHART_WITH_AXES__VERSION:
				eObj.setVersion(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITH_AXES__TYPE:
				eObj.setType(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITH_AXES__SUB_TYPE:
				eObj.setSubType(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITH_AXES__DIMENSION:
				eObj.setDimension(ChartDimension.get(Integer.valueOf(value)));
				return;
			case ModelPackage.CHART_WITH_AXES__SCRIPT:
				eObj.setScript(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITH_AXES__UNITS:
				eObj.setUnits(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITH_AXES__SERIES_THICKNESS:
				eObj.setSeriesThickness(Double.valueOf(value));
				return;
			case ModelPackage.CHART_WITH_AXES__GRID_COLUMN_COUNT:
				eObj.setGridColumnCount(Integer.valueOf(value));
				return;
			case ModelPackage.CHART_WITH_AXES__ORIENTATION:
				// Orientation is decoded like dimension: it is parsed as an int and looked up by
				// literal value, and an unmatched number reaches the setter as null.
				eObj.setOrientation(Orientation.get(Integer.valueOf(value)));
				return;
			case ModelPackage.CHART_WITH_AXES__UNIT_SPACING:
				eObj.setUnitSpacing(Double.valueOf(value));
				return;
			case ModelPackage.CHART_WITH_AXES__REVERSE_CATEGORY:
				// Boolean.valueOf returns true only for "true" in any letter case; "1", "yes", an
				// empty string and null all give false without error, so a misspelt flag silently
				// reads as false instead of failing the load.
				eObj.setReverseCategory(Boolean.valueOf(value));
				return;
			case ModelPackage.CHART_WITH_AXES__STUDY_LAYOUT:
				eObj.setStudyLayout(Boolean.valueOf(value));
				return;
			}
		}

		public ChartWithAxes startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createChartWithAxes(defaultValue, ref);
		}

	}
	
	
	/**
	 * Adds four slice and coverage features (minimum slice value, its percent flag, its label and
	 * coverage) to the eight Chart cases. DialChartParser below carries these same twelve cases
	 * plus one more, so a change to a shared feature has to be made in several parsers.
	 */
	private static class ChartWithoutAxesParser extends EObjectParserBase<ChartWithoutAxes> {

		public ChartWithoutAxesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ChartWithoutAxes eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ModelPackage.CHART_WITHOUT_AXES__VERSION:
				eObj.setVersion(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__TYPE:
				eObj.setType(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__SUB_TYPE:
				eObj.setSubType(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__DIMENSION:
				eObj.setDimension(ChartDimension.get(Integer.valueOf(value)));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__SCRIPT:
				eObj.setScript(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__UNITS:
				eObj.setUnits(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__SERIES_THICKNESS:
				eObj.setSeriesThickness(Double.valueOf(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__GRID_COLUMN_COUNT:
				eObj.setGridColumnCount(Integer.valueOf(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__MIN_SLICE:
				// The minimum slice is stored as a plain double whatever the percent flag says;
				// the two features are set independently, so their order in the input does not
				// matter and nothing here reinterprets the number when the flag is true.
				eObj.setMinSlice(Double.valueOf(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__MIN_SLICE_PERCENT:
				eObj.setMinSlicePercent(Boolean.valueOf(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__MIN_SLICE_LABEL:
				// The label is the only string among the four slice features, and so the only one
				// routed through parseStringValue.
				eObj.setMinSliceLabel(parseStringValue(value));
				return;
			case ModelPackage.CHART_WITHOUT_AXES__COVERAGE:
				eObj.setCoverage(Double.valueOf(value));
				return;
			}
		}

		public ChartWithoutAxes startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createChartWithoutAxes(defaultValue, ref);
		}

	}


	/**
	 * Carries all twelve ChartWithoutAxes cases under DialChart's constants and adds the
	 * superimposition flag; a feature missing from this list is ignored for dial charts even when
	 * ChartWithoutAxesParser handles it.
	 */
	private static class DialChartParser extends EObjectParserBase<DialChart> {

		public DialChartParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DialChart eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ModelPackage.DIAL_CHART__VERSION:
				eObj.setVersion(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__TYPE:
				eObj.setType(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__SUB_TYPE:
				eObj.setSubType(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__DIMENSION:
				eObj.setDimension(ChartDimension.get(Integer.valueOf(value)));
				return;
			case ModelPackage.DIAL_CHART__SCRIPT:
				eObj.setScript(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__UNITS:
				eObj.setUnits(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__SERIES_THICKNESS:
				eObj.setSeriesThickness(Double.valueOf(value));
				return;
			case ModelPackage.DIAL_CHART__GRID_COLUMN_COUNT:
				eObj.setGridColumnCount(Integer.valueOf(value));
				return;
			case ModelPackage.DIAL_CHART__MIN_SLICE:
				eObj.setMinSlice(Double.valueOf(value));
				return;
			case ModelPackage.DIAL_CHART__MIN_SLICE_PERCENT:
				eObj.setMinSlicePercent(Boolean.valueOf(value));
				return;
			case ModelPackage.DIAL_CHART__MIN_SLICE_LABEL:
				eObj.setMinSliceLabel(parseStringValue(value));
				return;
			case ModelPackage.DIAL_CHART__COVERAGE:
				eObj.setCoverage(Double.valueOf(value));
				return;
			case ModelPackage.DIAL_CHART__DIAL_SUPERIMPOSITION:
				// Read with Boolean.valueOf like the other flags, so only a case-insensitive
				// "true" turns superimposition on.
				eObj.setDialSuperimposition(Boolean.valueOf(value));
				return;
			}
		}

		public DialChart startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDialChart(defaultValue, ref);
		}

	}

	

	/**
	 * Series parsers start from the five cases of the base Series class (visibility, identifier,
	 * label position, stacked, translucent) and append their own. AreaSeriesParser appends three
	 * line-related flags, the same three that the Difference, Line and Scatter series parsers
	 * append.
	 */
	private static class AreaSeriesParser extends EObjectParserBase<AreaSeries> {

		public AreaSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(AreaSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.AREA_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.AREA_SERIES__SERIES_IDENTIFIER:
				// The identifier is a string and so goes through parseStringValue, unlike the
				// flags around it, which are converted directly.
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.AREA_SERIES__LABEL_POSITION:
				// Label position uses Position.get on the parsed integer; the Gantt, Pie and Axis
				// parsers reuse the same Position conversion for further features, so they all
				// accept the same numbers.
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.AREA_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.AREA_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.AREA_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			case TypePackage.AREA_SERIES__CURVE:
				eObj.setCurve(Boolean.valueOf(value));
				return;
			case TypePackage.AREA_SERIES__CONNECT_MISSING_VALUE:
				eObj.setConnectMissingValue(Boolean.valueOf(value));
				return;
			}
		}

		public AreaSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAreaSeries(defaultValue, ref);
		}

	}
	
	

	/**
	 * Bar series add only the riser shape to the five base cases, so line features such as curve
	 * or palette line colour are not read for bars.
	 */
	private static class BarSeriesParser extends EObjectParserBase<BarSeries> {

		public BarSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(BarSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.BAR_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.BAR_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.BAR_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.BAR_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.BAR_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.BAR_SERIES__RISER:
				// The riser shape is an enum read by integer value; an unknown number makes
				// RiserType.get return null, which is passed straight to setRiser.
				eObj.setRiser(RiserType.get(Integer.valueOf(value)));
				return;
			}
		}

		public BarSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBarSeries(defaultValue, ref);
		}

	}

	

	/**
	 * Bubble series read the three line flags that Line and Area series read and also the
	 * accessory orientation, nine cases in all.
	 */
	private static class BubbleSeriesParser extends EObjectParserBase<BubbleSeries> {

		public BubbleSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(BubbleSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.BUBBLE_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.BUBBLE_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.BUBBLE_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__CURVE:
				eObj.setCurve(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__CONNECT_MISSING_VALUE:
				eObj.setConnectMissingValue(Boolean.valueOf(value));
				return;
			case TypePackage.BUBBLE_SERIES__ACC_ORIENTATION:
				// Accessory orientation reuses the Orientation enum that ChartWithAxes, Axis and
				// Legend also read, and it is decoded the same way by integer value.
				eObj.setAccOrientation(Orientation.get(Integer.valueOf(value)));
				return;
			}
		}

		public BubbleSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBubbleSeries(defaultValue, ref);
		}

	}


	/**
	 * Dial series carry nothing beyond the five base Series features, so this parser's cases match
	 * SeriesParser's, only under DialSeries constants.
	 */
	private static class DialSeriesParser extends EObjectParserBase<DialSeries> {

		public DialSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DialSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.DIAL_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.DIAL_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.DIAL_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.DIAL_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.DIAL_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			}
		}

		public DialSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDialSeries(defaultValue, ref);
		}

	}

	

	/**
	 * Difference series read the same eight features as Area series; the two parsers differ only
	 * in the constants they test and the factory method startNew calls.
	 */
	private static class DifferenceSeriesParser extends EObjectParserBase<DifferenceSeries> {

		public DifferenceSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DifferenceSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.DIFFERENCE_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.DIFFERENCE_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__CURVE:
				eObj.setCurve(Boolean.valueOf(value));
				return;
			case TypePackage.DIFFERENCE_SERIES__CONNECT_MISSING_VALUE:
				eObj.setConnectMissingValue(Boolean.valueOf(value));
				return;
			}
		}

		public DifferenceSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDifferenceSeries(defaultValue, ref);
		}

	}

	

	/**
	 * Gantt series add marker and decoration features but, unlike Line or Area series, read no
	 * curve or connect-missing flag; palette line colour is the only line flag they share with
	 * those series.
	 */
	private static class GanttSeriesParser extends EObjectParserBase<GanttSeries> {

		public GanttSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(GanttSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.GANTT_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.GANTT_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.GANTT_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.GANTT_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.GANTT_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.GANTT_SERIES__START_MARKER_POSITION:
				// Start and end marker positions use the same Position conversion as label
				// position, so all three accept the same integer values and reject names in the
				// same way.
				eObj.setStartMarkerPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.GANTT_SERIES__END_MARKER_POSITION:
				eObj.setEndMarkerPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.GANTT_SERIES__USE_DECORATION_LABEL_VALUE:
				// Whether the decoration label uses its value is a flag independent of the
				// decoration label position below; either may be set without the other.
				eObj.setUseDecorationLabelValue(Boolean.valueOf(value));
				return;
			case TypePackage.GANTT_SERIES__DECORATION_LABEL_POSITION:
				eObj.setDecorationLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.GANTT_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			}
		}

		public GanttSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createGanttSeries(defaultValue, ref);
		}

	}

	

	/**
	 * Line series read the base five cases plus palette line colour, curve and
	 * connect-missing-value, eight in all.
	 */
	private static class LineSeriesParser extends EObjectParserBase<LineSeries> {

		public LineSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(LineSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.LINE_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.LINE_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.LINE_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.LINE_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.LINE_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.LINE_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			case TypePackage.LINE_SERIES__CURVE:
				eObj.setCurve(Boolean.valueOf(value));
				return;
			case TypePackage.LINE_SERIES__CONNECT_MISSING_VALUE:
				eObj.setConnectMissingValue(Boolean.valueOf(value));
				return;
			}
		}

		public LineSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLineSeries(defaultValue, ref);
		}

	}


	/**
	 * Pie series add ten features to the base five, mixing integer, double, boolean, string and
	 * enum conversions; the explosion amount and the explosion expression are separate features,
	 * and both are stored if both appear.
	 */
	private static class PieSeriesParser extends EObjectParserBase<PieSeries> {

		public PieSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(PieSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.PIE_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.PIE_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.PIE_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__EXPLOSION:
				// Explosion is an integer, so "10" works but "10.5" throws NumberFormatException,
				// whereas the leader line length, ratio and rotation below accept fractional text.
				eObj.setExplosion(Integer.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__EXPLOSION_EXPRESSION:
				eObj.setExplosionExpression(parseStringValue(value));
				return;
			case TypePackage.PIE_SERIES__TITLE_POSITION:
				eObj.setTitlePosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.PIE_SERIES__LEADER_LINE_STYLE:
				// Leader line style is decoded by integer value into LeaderLineStyle; an unknown
				// number ends up as null on the series.
				eObj.setLeaderLineStyle(LeaderLineStyle.get(Integer.valueOf(value)));
				return;
			case TypePackage.PIE_SERIES__LEADER_LINE_LENGTH:
				eObj.setLeaderLineLength(Double.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__RATIO:
				eObj.setRatio(Double.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__ROTATION:
				eObj.setRotation(Double.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__CLOCKWISE:
				eObj.setClockwise(Boolean.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__INNER_RADIUS:
				// Inner radius and its percent flag are stored independently; the number is kept
				// as read whether or not the flag marks it as a percentage.
				eObj.setInnerRadius(Double.valueOf(value));
				return;
			case TypePackage.PIE_SERIES__INNER_RADIUS_PERCENT:
				eObj.setInnerRadiusPercent(Boolean.valueOf(value));
				return;
			}
		}

		public PieSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createPieSeries(defaultValue, ref);
		}

	}


	/**
	 * Scatter series read the same eight cases as Line series, under Scatter constants.
	 */
	private static class ScatterSeriesParser extends EObjectParserBase<ScatterSeries> {

		public ScatterSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ScatterSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.SCATTER_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.SCATTER_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.SCATTER_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.SCATTER_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.SCATTER_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.SCATTER_SERIES__PALETTE_LINE_COLOR:
				eObj.setPaletteLineColor(Boolean.valueOf(value));
				return;
			case TypePackage.SCATTER_SERIES__CURVE:
				eObj.setCurve(Boolean.valueOf(value));
				return;
			case TypePackage.SCATTER_SERIES__CONNECT_MISSING_VALUE:
				eObj.setConnectMissingValue(Boolean.valueOf(value));
				return;
			}
		}

		public ScatterSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createScatterSeries(defaultValue, ref);
		}

	}


	/**
	 * Stock series add the bar-stick flag and an integer stick length to the base five.
	 */
	private static class StockSeriesParser extends EObjectParserBase<StockSeries> {

		public StockSeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(StockSeries eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case TypePackage.STOCK_SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case TypePackage.STOCK_SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case TypePackage.STOCK_SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case TypePackage.STOCK_SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case TypePackage.STOCK_SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			case TypePackage.STOCK_SERIES__SHOW_AS_BAR_STICK:
				eObj.setShowAsBarStick(Boolean.valueOf(value));
				return;
			case TypePackage.STOCK_SERIES__STICK_LENGTH:
				// Stick length goes through Integer.valueOf, so a fractional length such as "4.5"
				// fails the load with NumberFormatException.
				eObj.setStickLength(Integer.valueOf(value));
				return;
			}
		}

		public StockSeries startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createStockSeries(defaultValue, ref);
		}

	}

	
	/**
	 * Axis reads fifteen scalar features, mixing enums, doubles, integers and flags; any other
	 * axis feature id falls through the switch unchanged.
	 */
	private static class AxisParser extends EObjectParserBase<Axis> {

		public AxisParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Axis eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.AXIS__TYPE:
				// Axis type uses AxisType.get on the parsed integer, the same by-value lookup as
				// every other enum feature in this class.
				eObj.setType(AxisType.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.AXIS__TITLE_POSITION:
				eObj.setTitlePosition(Position.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.AXIS__GAP_WIDTH:
				eObj.setGapWidth(Double.valueOf(value));
				return;
			case ComponentPackage.AXIS__ORIENTATION:
				eObj.setOrientation(Orientation.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.AXIS__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.AXIS__STAGGERED:
				eObj.setStaggered(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__INTERVAL:
				// Interval is an integer, while gap width and label span are doubles; writing
				// "2.0" for the interval throws NumberFormatException.
				eObj.setInterval(Integer.valueOf(value));
				return;
			case ComponentPackage.AXIS__PRIMARY_AXIS:
				eObj.setPrimaryAxis(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__CATEGORY_AXIS:
				eObj.setCategoryAxis(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__PERCENT:
				// Percent is a boolean flag, distinct from the integer axis percent at the end of
				// this switch; both can appear on one axis.
				eObj.setPercent(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__LABEL_WITHIN_AXES:
				eObj.setLabelWithinAxes(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__ALIGNED:
				eObj.setAligned(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__SIDE_BY_SIDE:
				eObj.setSideBySide(Boolean.valueOf(value));
				return;
			case ComponentPackage.AXIS__LABEL_SPAN:
				eObj.setLabelSpan(Double.valueOf(value));
				return;
			case ComponentPackage.AXIS__AXIS_PERCENT:
				// Axis percent is parsed with Integer.valueOf, so "50" is accepted and "50%" or
				// "50.0" throw.
				eObj.setAxisPercent(Integer.valueOf(value));
				return;
			}
		}

		public Axis startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAxis(defaultValue, ref);
		}

	}

	

	private static class ChartPreferencesParser extends EObjectParserBase<ChartPreferences> {

		public ChartPreferencesParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: ChartPreferences has no attributes, so getAttrFeatureId rejects
		 * any attribute name. The parser still supplies startNew.
		 */
		public void setAttribute(ChartPreferences eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public ChartPreferences startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createChartPreferences(defaultValue, ref);
		}

	}

	
	/**
	 * Curve fitting reads only its label anchor; MarkerLine, MarkerRange and DialRegion read the
	 * same kind of Anchor feature in the same way.
	 */
	private static class CurveFittingParser extends EObjectParserBase<CurveFitting> {

		public CurveFittingParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(CurveFitting eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.CURVE_FITTING__LABEL_ANCHOR:
				// Anchor is read by integer value through Anchor.get; the block-family parsers
				// further down decode their anchor features identically.
				eObj.setLabelAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			}
		}

		public CurveFitting startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createCurveFitting(defaultValue, ref);
		}

	}


	/**
	 * Dial reads two angles, a radius and an inverse-scale flag, and stores each as read.
	 */
	private static class DialParser extends EObjectParserBase<Dial> {

		public DialParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Dial eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.DIAL__START_ANGLE:
				// Angles are plain doubles with no range or ordering check here, so a start angle
				// greater than the stop angle is stored unchanged.
				eObj.setStartAngle(Double.valueOf(value));
				return;
			case ComponentPackage.DIAL__STOP_ANGLE:
				eObj.setStopAngle(Double.valueOf(value));
				return;
			case ComponentPackage.DIAL__RADIUS:
				eObj.setRadius(Double.valueOf(value));
				return;
			case ComponentPackage.DIAL__INVERSE_SCALE:
				eObj.setInverseScale(Boolean.valueOf(value));
				return;
			}
		}

		public Dial startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDial(defaultValue, ref);
		}

	}


	/**
	 * Dial regions add inner and outer radii to the label anchor that marker lines and ranges also
	 * read.
	 */
	private static class DialRegionParser extends EObjectParserBase<DialRegion> {

		public DialRegionParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DialRegion eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.DIAL_REGION__LABEL_ANCHOR:
				eObj.setLabelAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.DIAL_REGION__INNER_RADIUS:
				// The two radii are parsed separately, and nothing here requires the inner one to
				// be smaller than the outer.
				eObj.setInnerRadius(Double.valueOf(value));
				return;
			case ComponentPackage.DIAL_REGION__OUTER_RADIUS:
				eObj.setOuterRadius(Double.valueOf(value));
				return;
			}
		}

		public DialRegion startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDialRegion(defaultValue, ref);
		}

	}

	
	/**
	 * Only the entry's key is handled as an attribute; the entry's value feature has no case, so
	 * an id for it falls through the switch.
	 */
	private static class EStringToDataSetMapEntryParser extends EObjectParserBase<EStringToDataSetMapEntryImpl> {
		
		public EStringToDataSetMapEntryParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(EStringToDataSetMapEntryImpl eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.ESTRING_TO_DATA_SET_MAP_ENTRY__KEY:
				eObj.setKey(parseStringValue(value));
				return;
			}
		}

		public EStringToDataSetMapEntryImpl startNew(EObject defaultValue, EReference ref) {
			// Builds a bare entry through the EClass's own package factory and ignores both the
			// default object and the reference, so no default is carried over; if that factory
			// produced another implementation class, the cast would throw ClassCastException.
			return (EStringToDataSetMapEntryImpl) eClass.getEPackage().getEFactoryInstance().create(eClass);
		}

	}


	/**
	 * Grid reads tick style, tick size and tick count; the size is a double and the count an
	 * integer.
	 */
	private static class GridParser extends EObjectParserBase<Grid> {

		public GridParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Grid eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.GRID__TICK_STYLE:
				eObj.setTickStyle(TickStyle.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.GRID__TICK_SIZE:
				eObj.setTickSize(Double.valueOf(value));
				return;
			case ComponentPackage.GRID__TICK_COUNT:
				// Tick count uses Integer.valueOf, so "5" parses and "5.0" throws.
				eObj.setTickCount(Integer.valueOf(value));
				return;
			}
		}

		public Grid startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createGrid(defaultValue, ref);
		}

	}

	
	/**
	 * Labels read only visibility and ellipsis; any other label feature id falls through and is
	 * ignored.
	 */
	private static class LabelParser extends EObjectParserBase<Label> {

		public LabelParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Label eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.LABEL__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case ComponentPackage.LABEL__ELLIPSIS:
				// Ellipsis is an integer parsed with Integer.valueOf; Legend reads its own
				// ellipsis feature the same way.
				eObj.setEllipsis(Integer.valueOf(value));
				return;
			}
		}

		public Label startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLabel(defaultValue, ref);
		}

	}


	/**
	 * Marker lines read only the label anchor, decoded like CurveFitting's.
	 */
	private static class MarkerLineParser extends EObjectParserBase<MarkerLine> {

		public MarkerLineParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(MarkerLine eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.MARKER_LINE__LABEL_ANCHOR:
				eObj.setLabelAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			}
		}

		public MarkerLine startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMarkerLine(defaultValue, ref);
		}

	}


	/**
	 * Marker ranges read the same single anchor feature as marker lines, under MarkerRange's own
	 * constant.
	 */
	private static class MarkerRangeParser extends EObjectParserBase<MarkerRange> {

		public MarkerRangeParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(MarkerRange eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.MARKER_RANGE__LABEL_ANCHOR:
				eObj.setLabelAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			}
		}

		public MarkerRange startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMarkerRange(defaultValue, ref);
		}

	}


	/**
	 * Needles read a single enum, the line decorator, by integer value through LineDecorator.get.
	 */
	private static class NeedleParser extends EObjectParserBase<Needle> {

		public NeedleParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Needle eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.NEEDLE__DECORATOR:
				eObj.setDecorator(LineDecorator.get(Integer.valueOf(value)));
				return;
			}
		}

		public Needle startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createNeedle(defaultValue, ref);
		}

	}


	/**
	 * Scale reads nine features: step and factor as doubles, unit as an enum, three counts as
	 * integers, and three flags.
	 */
	private static class ScaleParser extends EObjectParserBase<Scale> {

		public ScaleParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Scale eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.SCALE__STEP:
				// Step is a double and step number an integer; they are separate features, so
				// "2.5" is valid for step but makes the step-number case throw
				// NumberFormatException.
				eObj.setStep(Double.valueOf(value));
				return;
			case ComponentPackage.SCALE__UNIT:
				eObj.setUnit(ScaleUnitType.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.SCALE__MINOR_GRIDS_PER_UNIT:
				eObj.setMinorGridsPerUnit(Integer.valueOf(value));
				return;
			case ComponentPackage.SCALE__STEP_NUMBER:
				eObj.setStepNumber(Integer.valueOf(value));
				return;
			case ComponentPackage.SCALE__SHOW_OUTSIDE:
				eObj.setShowOutside(Boolean.valueOf(value));
				return;
			case ComponentPackage.SCALE__TICK_BETWEEN_CATEGORIES:
				eObj.setTickBetweenCategories(Boolean.valueOf(value));
				return;
			case ComponentPackage.SCALE__AUTO_EXPAND:
				eObj.setAutoExpand(Boolean.valueOf(value));
				return;
			case ComponentPackage.SCALE__MAJOR_GRIDS_STEP_NUMBER:
				eObj.setMajorGridsStepNumber(Integer.valueOf(value));
				return;
			case ComponentPackage.SCALE__FACTOR:
				// Factor, like step, accepts fractional and exponent text such as "1e-3".
				eObj.setFactor(Double.valueOf(value));
				return;
			}
		}

		public Scale startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createScale(defaultValue, ref);
		}

	}


	/**
	 * Handles the five features common to every series; each typed series parser above repeats
	 * these five cases under its own constants instead of calling this one.
	 */
	private static class SeriesParser extends EObjectParserBase<Series> {

		public SeriesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Series eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case ComponentPackage.SERIES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case ComponentPackage.SERIES__SERIES_IDENTIFIER:
				eObj.setSeriesIdentifier(parseStringValue(value));
				return;
			case ComponentPackage.SERIES__LABEL_POSITION:
				eObj.setLabelPosition(Position.get(Integer.valueOf(value)));
				return;
			case ComponentPackage.SERIES__STACKED:
				eObj.setStacked(Boolean.valueOf(value));
				return;
			case ComponentPackage.SERIES__TRANSLUCENT:
				eObj.setTranslucent(Boolean.valueOf(value));
				return;
			}
		}

		public Series startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSeries(defaultValue, ref);
		}

	}
	

	/**
	 * Actions read only their type, decoded by integer value into ActionType; MultipleActions uses
	 * the same conversion under its own constant.
	 */
	private static class ActionParser extends EObjectParserBase<Action> {

		public ActionParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Action eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.ACTION__TYPE:
				eObj.setType(ActionType.get(Integer.valueOf(value)));
				return;
			}
		}

		public Action startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAction(defaultValue, ref);
		}
	}
	
	/**
	 * Base sample data holds one string attribute, its data-set representation, routed through
	 * parseStringValue.
	 */
	private static class BaseSampleDataParser extends EObjectParserBase<BaseSampleData> {

		public BaseSampleDataParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(BaseSampleData eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.BASE_SAMPLE_DATA__DATA_SET_REPRESENTATION:
				eObj.setDataSetRepresentation(parseStringValue(value));
				return;
			}
		}

		public BaseSampleData startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBaseSampleData(defaultValue, ref);
		}
		
	}
	
	/**
	 * Big-number elements keep their value as a BigDecimal, not a double, so the precision written
	 * in the text is preserved.
	 */
	private static class BigNumberDataElementParser extends EObjectParserBase<BigNumberDataElement> {

		public BigNumberDataElementParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(BigNumberDataElement eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.BIG_NUMBER_DATA_ELEMENT__VALUE:
				// new BigDecimal keeps every digit written: "0.1" stays exactly one tenth, and
				// "1e3" becomes 1E+3 with scale -3. Malformed text throws NumberFormatException
				// and a null value NullPointerException, both unchecked.
				eObj.setValue(new BigDecimal(value));
				return;
			}
		}

		public BigNumberDataElement startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBigNumberDataElement(defaultValue, ref);
		}
		
	}
	
	/**
	 * Each data-set parser reads one attribute, its values, as a single string through
	 * parseStringValue; the date-time, difference, Gantt, null, number, stock, text and plain
	 * data-set parsers below follow the same shape with their own constants.
	 */
	private static class BubbleDataSetParser extends EObjectParserBase<BubbleDataSet> {

		public BubbleDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(BubbleDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.BUBBLE_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public BubbleDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBubbleDataSet(defaultValue, ref);
		}
		
	}


	private static class DataElementParser extends EObjectParserBase<DataElement> {

		public DataElementParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: DataElement has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(DataElement eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public DataElement startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDataElement(defaultValue, ref);
		}
		
	}
	
	
	/**
	 * The plain DataSet parser reads values the same way as the typed data-set parsers around it.
	 */
	private static class DataSetParser extends EObjectParserBase<DataSet> {

		public DataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public DataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDataSet(defaultValue, ref);
		}
		
	}
	
	
	/**
	 * Date-time elements hold a long value parsed with Long.valueOf.
	 */
	private static class DateTimeDataElementParser extends EObjectParserBase<DateTimeDataElement> {

		public DateTimeDataElementParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DateTimeDataElement eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.DATE_TIME_DATA_ELEMENT__VALUE:
				// Long.valueOf accepts values past int range such as "12345678901", but rejects
				// fractional and exponent forms like "1.5e12" with NumberFormatException.
				eObj.setValue(Long.valueOf(value));
				return;
			}
		}

		public DateTimeDataElement startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDateTimeDataElement(defaultValue, ref);
		}
		
	}
	
	/**
	 * Date-time data sets read their values string like the other data sets.
	 */
	private static class DateTimeDataSetParser extends EObjectParserBase<DateTimeDataSet> {

		public DateTimeDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DateTimeDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.DATE_TIME_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public DateTimeDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDateTimeDataSet(defaultValue, ref);
		}
		
	}
	
	/**
	 * Difference data sets read their values string through parseStringValue.
	 */
	private static class DifferenceDataSetParser extends EObjectParserBase<DifferenceDataSet> {

		public DifferenceDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DifferenceDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.DIFFERENCE_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public DifferenceDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDifferenceDataSet(defaultValue, ref);
		}
		
	}
	
	/**
	 * Gantt data sets read their values string through parseStringValue.
	 */
	private static class GanttDataSetParser extends EObjectParserBase<GanttDataSet> {

		public GanttDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(GanttDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.GANTT_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public GanttDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createGanttDataSet(defaultValue, ref);
		}
		
	}
	
	/**
	 * Multiple actions read only their type, using the same ActionType conversion as ActionParser.
	 */
	private static class MultipleActionsParser extends EObjectParserBase<MultipleActions> {

		public MultipleActionsParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(MultipleActions eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.MULTIPLE_ACTIONS__TYPE:
				eObj.setType(ActionType.get(Integer.valueOf(value)));
				return;
			}
		}

		public MultipleActions startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMultipleActions(defaultValue, ref);
		}
		
	}

	/**
	 * Null data sets still read their values attribute like every other data set.
	 */
	private static class NullDataSetParser extends EObjectParserBase<NullDataSet> {

		public NullDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(NullDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.NULL_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public NullDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createNullDataSet(defaultValue, ref);
		}
		
	}


	/**
	 * Number elements hold a double, so "0.1" becomes the nearest double and long digit strings
	 * are rounded, unlike the BigDecimal element above.
	 */
	private static class NumberDataElementParser extends EObjectParserBase<NumberDataElement> {

		public NumberDataElementParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(NumberDataElement eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.NUMBER_DATA_ELEMENT__VALUE:
				eObj.setValue(Double.valueOf(value));
				return;
			}
		}

		public NumberDataElement startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createNumberDataElement(defaultValue, ref);
		}
		
	}
	
	/**
	 * Number data sets read their values string through parseStringValue.
	 */
	private static class NumberDataSetParser extends EObjectParserBase<NumberDataSet> {

		public NumberDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(NumberDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.NUMBER_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public NumberDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createNumberDataSet(defaultValue, ref);
		}
		
	}
	
	/**
	 * Orthogonal sample data adds an integer series-definition index to the representation string
	 * that base sample data also reads.
	 */
	private static class OrthogonalSampleDataParser extends EObjectParserBase<OrthogonalSampleData> {

		public OrthogonalSampleDataParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(OrthogonalSampleData eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.ORTHOGONAL_SAMPLE_DATA__DATA_SET_REPRESENTATION:
				eObj.setDataSetRepresentation(parseStringValue(value));
				return;
			case DataPackage.ORTHOGONAL_SAMPLE_DATA__SERIES_DEFINITION_INDEX:
				// The index is parsed with Integer.valueOf and not range-checked here, so "-1" is
				// accepted as read.
				eObj.setSeriesDefinitionIndex(Integer.valueOf(value));
				return;
			}
		}

		public OrthogonalSampleData startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createOrthogonalSampleData(defaultValue, ref);
		}
		
	}
	
	
	/**
	 * Queries read only their definition string.
	 */
	private static class QueryParser extends EObjectParserBase<Query> {

		public QueryParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Query eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.QUERY__DEFINITION:
				eObj.setDefinition(parseStringValue(value));
				return;
			}
		}

		public Query startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createQuery(defaultValue, ref);
		}
	}
	
	/**
	 * Rules read a RuleType enum by integer value and a string value; the two are set
	 * independently.
	 */
	private static class RuleParser extends EObjectParserBase<Rule> {

		public RuleParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Rule eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.RULE__TYPE:
				eObj.setType(RuleType.get(Integer.valueOf(value)));
				return;
			case DataPackage.RULE__VALUE:
				eObj.setValue(parseStringValue(value));
				return;
			}
		}

		public Rule startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createRule(defaultValue, ref);
		}
	}
	
	
	private static class SampleDataParser extends EObjectParserBase<SampleData> {

		public SampleDataParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: SampleData has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(SampleData eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public SampleData startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSampleData(defaultValue, ref);
		}
	}
	

	/**
	 * Series definitions read sorting, sort locale, sort strength and z-order; besides the usual
	 * startNew, the parser offers a list-indexed variant.
	 */
	private static class SeriesDefinitionParser extends EObjectParserBase<SeriesDefinition> {

		public SeriesDefinitionParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(SeriesDefinition eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.SERIES_DEFINITION__SORTING:
				// Sorting uses SortOption.get on the parsed integer, so an unmatched number is
				// stored as null.
				eObj.setSorting(SortOption.get(Integer.valueOf(value)));
				return;
			case DataPackage.SERIES_DEFINITION__SORT_LOCALE:
				eObj.setSortLocale(parseStringValue(value));
				return;
			case DataPackage.SERIES_DEFINITION__SORT_STRENGTH:
				// Sort strength and z-order are plain integers stored as read, with no range check
				// here.
				eObj.setSortStrength(Integer.valueOf(value));
				return;
			case DataPackage.SERIES_DEFINITION__ZORDER:
				eObj.setZOrder(Integer.valueOf(value));
				return;
			}
		}

		public SeriesDefinition startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSeriesDefinition(defaultValue, ref);
		}

		/**
		 * With a non-null list of defaults, this asks the factory for the entry at idx; with a
		 * null list, it falls back to the single-default factory method with a null default, so a
		 * caller without defaults still gets an object. For example, startNew(null, 3, ref) ends
		 * in ChartObjectsFactory.createSeriesDefinition(null, ref), and idx 3 is not used.
		 */
		public SeriesDefinition startNew(List<?> defaultValueList, int idx, EReference ref) {
			return defaultValueList != null?
					ChartObjectsFactory.createSeriesDefinition(defaultValueList, idx, ref)
					:ChartObjectsFactory.createSeriesDefinition(null, ref);
		}

	}


	/**
	 * Series grouping reads six features; five of them replace a value and the sixth appends to a
	 * list.
	 */
	private static class SeriesGroupingParser extends EObjectParserBase<SeriesGrouping> {

		public SeriesGroupingParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(SeriesGrouping eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.SERIES_GROUPING__ENABLED:
				eObj.setEnabled(Boolean.valueOf(value));
				return;
			case DataPackage.SERIES_GROUPING__GROUPING_UNIT:
				// Grouping unit and group type are enums decoded by integer value through
				// GroupingUnitType and DataType.
				eObj.setGroupingUnit(GroupingUnitType.get(Integer.valueOf(value)));
				return;
			case DataPackage.SERIES_GROUPING__GROUPING_INTERVAL:
				eObj.setGroupingInterval(Double.valueOf(value));
				return;
			case DataPackage.SERIES_GROUPING__GROUP_TYPE:
				eObj.setGroupType(DataType.get(Integer.valueOf(value)));
				return;
			case DataPackage.SERIES_GROUPING__AGGREGATE_EXPRESSION:
				eObj.setAggregateExpression(parseStringValue(value));
				return;
			case DataPackage.SERIES_GROUPING__AGGREGATE_PARAMETERS:
				// Aggregate parameters form a list: each occurrence appends instead of replacing,
				// so two attributes with values "a" and "b" add a then b after whatever the list
				// already held, and a repeated value is kept twice.
				eObj.getAggregateParameters().add(parseStringValue(value));
				return;
			}
		}

		public SeriesGrouping startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSeriesGrouping(defaultValue, ref);
		}
	}

	
	/**
	 * Stock data sets read their values string through parseStringValue.
	 */
	private static class StockDataSetParser extends EObjectParserBase<StockDataSet> {

		public StockDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(StockDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.STOCK_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public StockDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createStockDataSet(defaultValue, ref);
		}
	}


	/**
	 * Text data sets read their values string through parseStringValue.
	 */
	private static class TextDataSetParser extends EObjectParserBase<TextDataSet> {

		public TextDataSetParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(TextDataSet eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.TEXT_DATA_SET__VALUES:
				eObj.setValues(parseStringValue(value));
				return;
			}
		}

		public TextDataSet startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createTextDataSet(defaultValue, ref);
		}
	}

	
	/**
	 * Triggers read their condition and their flow, both enums decoded by integer value.
	 */
	private static class TriggerParser extends EObjectParserBase<Trigger> {

		public TriggerParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Trigger eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case DataPackage.TRIGGER__CONDITION:
				eObj.setCondition(TriggerCondition.get(Integer.valueOf(value)));
				return;
			case DataPackage.TRIGGER__TRIGGER_FLOW:
				eObj.setTriggerFlow(TriggerFlow.get(Integer.valueOf(value)));
				return;
			}
		}

		public Trigger startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createTrigger(defaultValue, ref);
		}

	}

	
	/**
	 * Blocks read nine layout features; the LabelBlock, Legend, Plot and TitleBlock parsers repeat
	 * all nine under their own constants before adding their own, so a new block feature has to be
	 * added to five parsers.
	 */
	private static class BlockParser extends EObjectParserBase<Block> {

		public BlockParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Block eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.BLOCK__ANCHOR:
				// Anchor and stretch are enums decoded by integer value; a number with no literal
				// stores null.
				eObj.setAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.BLOCK__STRETCH:
				eObj.setStretch(Stretch.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.BLOCK__ROW:
				// Row, column and both spans go through Integer.valueOf, so grid positions must be
				// whole numbers; negative values are accepted as read.
				eObj.setRow(Integer.valueOf(value));
				return;
			case LayoutPackage.BLOCK__COLUMN:
				eObj.setColumn(Integer.valueOf(value));
				return;
			case LayoutPackage.BLOCK__ROWSPAN:
				eObj.setRowspan(Integer.valueOf(value));
				return;
			case LayoutPackage.BLOCK__COLUMNSPAN:
				eObj.setColumnspan(Integer.valueOf(value));
				return;
			case LayoutPackage.BLOCK__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case LayoutPackage.BLOCK__WIDTH_HINT:
				// Width and height hints are doubles, unlike the integer grid positions above.
				eObj.setWidthHint(Double.valueOf(value));
				return;
			case LayoutPackage.BLOCK__HEIGHT_HINT:
				eObj.setHeightHint(Double.valueOf(value));
				return;
			}
		}

		public Block startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBlock(defaultValue, ref);
		}

	}


	/**
	 * Client areas read only their visibility flag.
	 */
	private static class ClientAreaParser extends EObjectParserBase<ClientArea> {

		public ClientAreaParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ClientArea eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.CLIENT_AREA__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			}
		}

		public ClientArea startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createClientArea(defaultValue, ref);
		}

	}


	/**
	 * Label blocks read exactly the nine block features and nothing more.
	 */
	private static class LabelBlockParser extends EObjectParserBase<LabelBlock> {

		public LabelBlockParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(LabelBlock eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.LABEL_BLOCK__ANCHOR:
				eObj.setAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LABEL_BLOCK__STRETCH:
				eObj.setStretch(Stretch.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LABEL_BLOCK__ROW:
				eObj.setRow(Integer.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__COLUMN:
				eObj.setColumn(Integer.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__ROWSPAN:
				eObj.setRowspan(Integer.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__COLUMNSPAN:
				eObj.setColumnspan(Integer.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__WIDTH_HINT:
				eObj.setWidthHint(Double.valueOf(value));
				return;
			case LayoutPackage.LABEL_BLOCK__HEIGHT_HINT:
				eObj.setHeightHint(Double.valueOf(value));
				return;
			}
		}

		public LabelBlock startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLabelBlock(defaultValue, ref);
		}

	}


	/**
	 * Legends read the nine block features plus fourteen of their own, the largest switch in this
	 * class.
	 */
	private static class LegendParser extends EObjectParserBase<Legend> {

		public LegendParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Legend eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.LEGEND__ANCHOR:
				eObj.setAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__STRETCH:
				eObj.setStretch(Stretch.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__ROW:
				eObj.setRow(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__COLUMN:
				eObj.setColumn(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__ROWSPAN:
				eObj.setRowspan(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__COLUMNSPAN:
				eObj.setColumnspan(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case LayoutPackage.LEGEND__WIDTH_HINT:
				eObj.setWidthHint(Double.valueOf(value));
				return;
			case LayoutPackage.LEGEND__HEIGHT_HINT:
				eObj.setHeightHint(Double.valueOf(value));
				return;
			case LayoutPackage.LEGEND__HORIZONTAL_SPACING:
				// Legend spacings are integers, whereas the wrapping size and the two percentages
				// below are doubles.
				eObj.setHorizontalSpacing(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__VERTICAL_SPACING:
				eObj.setVerticalSpacing(Integer.valueOf(value));
				return;
			case LayoutPackage.LEGEND__ORIENTATION:
				eObj.setOrientation(Orientation.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__DIRECTION:
				// Orientation, direction, position, item type and title position are five enum
				// features, each parsed as an integer and looked up by literal value.
				eObj.setDirection(Direction.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__POSITION:
				eObj.setPosition(Position.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__ITEM_TYPE:
				eObj.setItemType(LegendItemType.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__TITLE_POSITION:
				eObj.setTitlePosition(Position.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.LEGEND__SHOW_VALUE:
				// The three show flags are independent booleans; any text other than a
				// case-insensitive "true" turns a flag off.
				eObj.setShowValue(Boolean.valueOf(value));
				return;
			case LayoutPackage.LEGEND__SHOW_PERCENT:
				eObj.setShowPercent(Boolean.valueOf(value));
				return;
			case LayoutPackage.LEGEND__SHOW_TOTAL:
				eObj.setShowTotal(Boolean.valueOf(value));
				return;
			case LayoutPackage.LEGEND__WRAPPING_SIZE:
				eObj.setWrappingSize(Double.valueOf(value));
				return;
			case LayoutPackage.LEGEND__MAX_PERCENT:
				// Max percent and title percent are doubles, and nothing here limits them to any
				// range.
				eObj.setMaxPercent(Double.valueOf(value));
				return;
			case LayoutPackage.LEGEND__TITLE_PERCENT:
				eObj.setTitlePercent(Double.valueOf(value));
				return;
			case LayoutPackage.LEGEND__ELLIPSIS:
				eObj.setEllipsis(Integer.valueOf(value));
				return;
			}
		}

		public Legend startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLegend(defaultValue, ref);
		}
	}

	/**
	 * Plots read the nine block features plus horizontal and vertical spacing, both integers.
	 */
	private static class PlotParser extends EObjectParserBase<Plot> {

		public PlotParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Plot eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.PLOT__ANCHOR:
				eObj.setAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.PLOT__STRETCH:
				eObj.setStretch(Stretch.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.PLOT__ROW:
				eObj.setRow(Integer.valueOf(value));
				return;
			case LayoutPackage.PLOT__COLUMN:
				eObj.setColumn(Integer.valueOf(value));
				return;
			case LayoutPackage.PLOT__ROWSPAN:
				eObj.setRowspan(Integer.valueOf(value));
				return;
			case LayoutPackage.PLOT__COLUMNSPAN:
				eObj.setColumnspan(Integer.valueOf(value));
				return;
			case LayoutPackage.PLOT__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case LayoutPackage.PLOT__WIDTH_HINT:
				eObj.setWidthHint(Double.valueOf(value));
				return;
			case LayoutPackage.PLOT__HEIGHT_HINT:
				eObj.setHeightHint(Double.valueOf(value));
				return;
			case LayoutPackage.PLOT__HORIZONTAL_SPACING:
				eObj.setHorizontalSpacing(Integer.valueOf(value));
				return;
			case LayoutPackage.PLOT__VERTICAL_SPACING:
				eObj.setVerticalSpacing(Integer.valueOf(value));
				return;
			}
		}

		public Plot startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createPlot(defaultValue, ref);
		}
	}


	/**
	 * Title blocks read the nine block features and an auto flag.
	 */
	private static class TitleBlockParser extends EObjectParserBase<TitleBlock> {

		public TitleBlockParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(TitleBlock eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case LayoutPackage.TITLE_BLOCK__ANCHOR:
				eObj.setAnchor(Anchor.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.TITLE_BLOCK__STRETCH:
				eObj.setStretch(Stretch.get(Integer.valueOf(value)));
				return;
			case LayoutPackage.TITLE_BLOCK__ROW:
				eObj.setRow(Integer.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__COLUMN:
				eObj.setColumn(Integer.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__ROWSPAN:
				eObj.setRowspan(Integer.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__COLUMNSPAN:
				eObj.setColumnspan(Integer.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__WIDTH_HINT:
				eObj.setWidthHint(Double.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__HEIGHT_HINT:
				eObj.setHeightHint(Double.valueOf(value));
				return;
			case LayoutPackage.TITLE_BLOCK__AUTO:
				eObj.setAuto(Boolean.valueOf(value));
				return;
			}
		}

		public TitleBlock startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createTitleBlock(defaultValue, ref);
		}

	}
	

	/**
	 * Accessibility values read two strings, the text and the accessibility string.
	 */
	private static class AccessibilityValueParser extends EObjectParserBase<AccessibilityValue> {
		
		public AccessibilityValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(AccessibilityValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.ACCESSIBILITY_VALUE__TEXT:
				eObj.setText(parseStringValue(value));
				return;
			case AttributePackage.ACCESSIBILITY_VALUE__ACCESSIBILITY:
				eObj.setAccessibility(parseStringValue(value));
				return;
			}
		}

		public AccessibilityValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAccessibilityValue(defaultValue, ref);
		}
	}


	private static class ActionValueParser extends EObjectParserBase<ActionValue> {

		public ActionValueParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: ActionValue has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(ActionValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public ActionValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createActionValue(defaultValue, ref);
		}
	}

	/**
	 * Angle3D reads three doubles for the axis angles and an AngleType enum by integer value.
	 */
	private static class Angle3DParser extends EObjectParserBase<Angle3D> {

		public Angle3DParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Angle3D eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.ANGLE3_D__XANGLE:
				eObj.setXAngle(Double.valueOf(value));
				return;
			case AttributePackage.ANGLE3_D__YANGLE:
				eObj.setYAngle(Double.valueOf(value));
				return;
			case AttributePackage.ANGLE3_D__ZANGLE:
				eObj.setZAngle(Double.valueOf(value));
				return;
			case AttributePackage.ANGLE3_D__TYPE:
				eObj.setType(AngleType.get(Integer.valueOf(value)));
				return;
			}
		}

		public Angle3D startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAngle3D(defaultValue, ref);
		}
	}

	/**
	 * Axis origins read only their IntersectionType, decoded by integer value.
	 */
	private static class AxisOriginParser extends EObjectParserBase<AxisOrigin> {

		public AxisOriginParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(AxisOrigin eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.AXIS_ORIGIN__TYPE:
				eObj.setType(IntersectionType.get(Integer.valueOf(value)));
				return;
			}
		}

		public AxisOrigin startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createAxisOrigin(defaultValue, ref);
		}
	}

	/**
	 * Bounds use the int-keyed setAttribute instead of the name-keyed one most parsers here use;
	 * the cases are bare numbers, not package constants, so their meaning is fixed only by this
	 * switch.
	 */
	private static class BoundsParser extends EObjectParserBase<Bounds> {

		public BoundsParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Bounds eObj, int id, String value)
				throws ChartException {

			// Id 0 sets left, 1 top, 2 width and 3 height, and any other id is ignored. Ids 0 to 3
			// with "10", "20", "300", "200" give a 300 by 200 box at left 10, top 20. InsetsParser
			// uses a different order, with top first.
			switch (id) {
			case 0:
				eObj.setLeft(Double.valueOf(value));
				return;
			case 1:
				eObj.setTop(Double.valueOf(value));
				return;
			case 2:
				eObj.setWidth(Double.valueOf(value));
				return;
			case 3:
				eObj.setHeight(Double.valueOf(value));
				return;
			}
		}

		public Bounds startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createBounds(defaultValue, ref);
		}
	}

	
	/**
	 * Callback values read only their identifier string.
	 */
	private static class CallBackValueParser extends EObjectParserBase<CallBackValue> {

		public CallBackValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(CallBackValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.CALL_BACK_VALUE__IDENTIFIER:
				eObj.setIdentifier(parseStringValue(value));
				return;
			}
		}

		public CallBackValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createCallBackValue(defaultValue, ref);
		}
	}
	
	/**
	 * Colours also use the int-keyed setAttribute and, like SeriesDefinition, offer a list-indexed
	 * startNew.
	 */
	private static class ColorDefinitionParser extends EObjectParserBase<ColorDefinition> {

		public ColorDefinitionParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ColorDefinition eObj, int id, String value)
				throws ChartException {

			// Id 0 sets the type, 1 transparency, 2 red, 3 green and 4 blue, each with
			// Integer.valueOf and no range check here. Ids 2, 3 and 4 with "255", "0", "0" give
			// red 255, green 0, blue 0, while "300" would be stored unchanged.
			switch (id) {
			case 0:
				eObj.setType(Integer.valueOf(value));
				return;
			case 1:
				eObj.setTransparency(Integer.valueOf(value));
				return;
			case 2:
				eObj.setRed(Integer.valueOf(value));
				return;
			case 3:
				eObj.setGreen(Integer.valueOf(value));
				return;
			case 4:
				eObj.setBlue(Integer.valueOf(value));
				return;
			}
		}

		public ColorDefinition startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createColorDefinition(defaultValue, ref);
		}

		/**
		 * Same fallback as in SeriesDefinitionParser: with no default list, it calls the
		 * single-default factory method with null and ignores idx.
		 */
		public ColorDefinition startNew(List<?> defaultValueList, int idx, EReference ref) {
			return defaultValueList != null?
					ChartObjectsFactory.createColorDefinition(defaultValueList, idx, ref)
					:ChartObjectsFactory.createColorDefinition(null, ref);
		}
	}

	


	/**
	 * Cursors read only their CursorType, by integer value.
	 */
	private static class CursorParser extends EObjectParserBase<Cursor> {

		public CursorParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Cursor eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.CURSOR__TYPE:
				eObj.setType(CursorType.get(Integer.valueOf(value)));
				return;
			}
		}

		public Cursor startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createCursor(defaultValue, ref);
		}
	}

	
	
	/**
	 * Data points read three strings, prefix, suffix and separator, each through parseStringValue.
	 */
	private static class DataPointParser extends EObjectParserBase<DataPoint> {

		public DataPointParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DataPoint eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.DATA_POINT__PREFIX:
				eObj.setPrefix(parseStringValue(value));
				return;
			case AttributePackage.DATA_POINT__SUFFIX:
				eObj.setSuffix(parseStringValue(value));
				return;
			case AttributePackage.DATA_POINT__SEPARATOR:
				eObj.setSeparator(parseStringValue(value));
				return;
			}
		}

		public DataPoint startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDataPoint(defaultValue, ref);
		}
	}

	/**
	 * Data point components read a DataPointComponentType enum and an orthogonal type kept as a
	 * string.
	 */
	private static class DataPointComponentParser extends EObjectParserBase<DataPointComponent> {

		public DataPointComponentParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DataPointComponent eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.DATA_POINT_COMPONENT__TYPE:
				eObj.setType(DataPointComponentType.get(Integer.valueOf(value)));
				return;
			case AttributePackage.DATA_POINT_COMPONENT__ORTHOGONAL_TYPE:
				eObj.setOrthogonalType(parseStringValue(value));
				return;
			}
		}

		public DataPointComponent startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDataPointComponent(defaultValue, ref);
		}
	}


	/**
	 * Date format specifiers read a DateFormatType and a DateFormatDetail, both decoded by integer
	 * value.
	 */
	private static class DateFormatSpecifierParser extends EObjectParserBase<DateFormatSpecifier> {

		public DateFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(DateFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.DATE_FORMAT_SPECIFIER__TYPE:
				eObj.setType(DateFormatType.get(Integer.valueOf(value)));
				return;
			case AttributePackage.DATE_FORMAT_SPECIFIER__DETAIL:
				eObj.setDetail(DateFormatDetail.get(Integer.valueOf(value)));
				return;
			}
		}

		public DateFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createDateFormatSpecifier(defaultValue, ref);
		}
	}

	/**
	 * Embedded images read the three features that ImageParser reads plus a data string.
	 */
	private static class EmbeddedImageParser extends EObjectParserBase<EmbeddedImage> {

		public EmbeddedImageParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(EmbeddedImage eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.EMBEDDED_IMAGE__TYPE:
				// The type is stored as the parsed int with no enum lookup, unlike the source
				// below, which goes through ImageSourceType.get.
				eObj.setType(Integer.valueOf(value));
				return;
			case AttributePackage.EMBEDDED_IMAGE__URL:
				eObj.setURL(parseStringValue(value));
				return;
			case AttributePackage.EMBEDDED_IMAGE__SOURCE:
				eObj.setSource(ImageSourceType.get(Integer.valueOf(value)));
				return;
			case AttributePackage.EMBEDDED_IMAGE__DATA:
				eObj.setData(parseStringValue(value));
				return;
			}
		}

		public EmbeddedImage startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createEmbeddedImage(defaultValue, ref);
		}
	}

	/**
	 * String-to-string map entries read both key and value as strings; as with the data-set map
	 * entry, startNew ignores its arguments.
	 */
	private static class EStringToStringMapEntryParser extends EObjectParserBase<EStringToStringMapEntryImpl> {
		
		public EStringToStringMapEntryParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(EStringToStringMapEntryImpl eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.ESTRING_TO_STRING_MAP_ENTRY__KEY:
				eObj.setKey(parseStringValue(value));
				return;
			case AttributePackage.ESTRING_TO_STRING_MAP_ENTRY__VALUE:
				eObj.setValue(parseStringValue(value));
				return;
			}
		}

		public EStringToStringMapEntryImpl startNew(EObject defaultValue, EReference ref) {
			// Creates a bare entry through the EClass's package factory with no default applied;
			// the cast throws ClassCastException if that factory returns another implementation.
			return (EStringToStringMapEntryImpl) eClass.getEPackage().getEFactoryInstance().create(eClass);
		}

	}

	/**
	 * Extended properties read a name and a value, both strings.
	 */
	private static class ExtendedPropertyParser extends EObjectParserBase<ExtendedProperty> {

		public ExtendedPropertyParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ExtendedProperty eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.EXTENDED_PROPERTY__NAME:
				eObj.setName(parseStringValue(value));
				return;
			case AttributePackage.EXTENDED_PROPERTY__VALUE:
				eObj.setValue(parseStringValue(value));
				return;
			}
		}

		public ExtendedProperty startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createExtendedProperty(defaultValue, ref);
		}
	}

	/**
	 * Fills read only their integer type, stored as parsed without any enum lookup.
	 */
	private static class FillParser extends EObjectParserBase<Fill> {

		public FillParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Fill eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.FILL__TYPE:
				eObj.setType(Integer.valueOf(value));
				return;
			}
		}

		public Fill startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createFill(defaultValue, ref);
		}
	}

	/**
	 * Font definitions read a name, a float size, five style flags and a double rotation.
	 */
	private static class FontDefinitionParser extends EObjectParserBase<FontDefinition> {

		public FontDefinitionParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(FontDefinition eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.FONT_DEFINITION__NAME:
				eObj.setName(parseStringValue(value));
				return;
			case AttributePackage.FONT_DEFINITION__SIZE:
				// Size uses Float.valueOf, so "10.5" gives 10.5f, and text with more precision
				// than a float holds is rounded, unlike the double rotation below.
				eObj.setSize(Float.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__BOLD:
				eObj.setBold(Boolean.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__ITALIC:
				eObj.setItalic(Boolean.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__STRIKETHROUGH:
				eObj.setStrikethrough(Boolean.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__UNDERLINE:
				eObj.setUnderline(Boolean.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__WORD_WRAP:
				eObj.setWordWrap(Boolean.valueOf(value));
				return;
			case AttributePackage.FONT_DEFINITION__ROTATION:
				eObj.setRotation(Double.valueOf(value));
				return;
			}
		}

		public FontDefinition startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createFontDefinition(defaultValue, ref);
		}
	}

	private static class FormatSpecifierParser extends EObjectParserBase<FormatSpecifier> {

		public FormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: FormatSpecifier has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(FormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public FormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createFormatSpecifier(defaultValue, ref);
		}
	}

	/**
	 * Fraction number formats read a precise flag, an integer fraction-digit count, a double
	 * numerator and three strings.
	 */
	private static class FractionNumberFormatSpecifierParser extends EObjectParserBase<FractionNumberFormatSpecifier> {

		public FractionNumberFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(FractionNumberFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__PRECISE:
				eObj.setPrecise(Boolean.valueOf(value));
				return;
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__FRACTION_DIGITS:
				// Fraction digits must be a whole number; "2.0" throws NumberFormatException.
				eObj.setFractionDigits(Integer.valueOf(value));
				return;
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__NUMERATOR:
				eObj.setNumerator(Double.valueOf(value));
				return;
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__PREFIX:
				eObj.setPrefix(parseStringValue(value));
				return;
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__SUFFIX:
				eObj.setSuffix(parseStringValue(value));
				return;
			case AttributePackage.FRACTION_NUMBER_FORMAT_SPECIFIER__DELIMITER:
				eObj.setDelimiter(parseStringValue(value));
				return;
			}
		}

		public FractionNumberFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createFractionNumberFormatSpecifier(defaultValue, ref);
		}
	}

	
	/**
	 * Gradients read an integer type, a double direction, a cyclic flag and an integer
	 * transparency.
	 */
	private static class GradientParser extends EObjectParserBase<Gradient> {

		public GradientParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Gradient eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.GRADIENT__TYPE:
				eObj.setType(Integer.valueOf(value));
				return;
			case AttributePackage.GRADIENT__DIRECTION:
				// Direction accepts fractional and exponent text through Double.valueOf, while the
				// transparency below must be a whole number.
				eObj.setDirection(Double.valueOf(value));
				return;
			case AttributePackage.GRADIENT__CYCLIC:
				eObj.setCyclic(Boolean.valueOf(value));
				return;
			case AttributePackage.GRADIENT__TRANSPARENCY:
				eObj.setTransparency(Integer.valueOf(value));
				return;
			}
		}

		public Gradient startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createGradient(defaultValue, ref);
		}
	}

	/**
	 * Images read an integer type, a URL string and an ImageSourceType by integer value.
	 */
	private static class ImageParser extends EObjectParserBase<Image> {

		public ImageParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Image eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.IMAGE__TYPE:
				eObj.setType(Integer.valueOf(value));
				return;
			case AttributePackage.IMAGE__URL:
				eObj.setURL(parseStringValue(value));
				return;
			case AttributePackage.IMAGE__SOURCE:
				eObj.setSource(ImageSourceType.get(Integer.valueOf(value)));
				return;
			}
		}

		public Image startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createImage(defaultValue, ref);
		}
	}
	
	/**
	 * Insets use the int-keyed setAttribute like Bounds, but with their own order of ids.
	 */
	private static class InsetsParser extends EObjectParserBase<Insets> {

		public InsetsParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Insets eObj, int id, String value)
				throws ChartException {

			// Id 0 sets top, 1 left, 2 bottom and 3 right, and any other id is ignored. Id 0 means
			// top here but left in BoundsParser, so the two mappings must not be copied between
			// the parsers.
			switch (id) {
			case 0:
				eObj.setTop(Double.valueOf(value));
				return;
			case 1:
				eObj.setLeft(Double.valueOf(value));
				return;
			case 2:
				eObj.setBottom(Double.valueOf(value));
				return;
			case 3:
				eObj.setRight(Double.valueOf(value));
				return;
			}
		}

		public Insets startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createInsets(defaultValue, ref);
		}
	}

	/**
	 * Interactivity reads an enable flag and a LegendBehaviorType by integer value.
	 */
	private static class InteractivityParser extends EObjectParserBase<Interactivity> {

		public InteractivityParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Interactivity eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.INTERACTIVITY__ENABLE:
				eObj.setEnable(Boolean.valueOf(value));
				return;
			case AttributePackage.INTERACTIVITY__LEGEND_BEHAVIOR:
				eObj.setLegendBehavior(LegendBehaviorType.get(Integer.valueOf(value)));
				return;
			}
		}

		public Interactivity startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createInteractivity(defaultValue, ref);
		}
	}

	
	/**
	 * Java date format specifiers read only their pattern string.
	 */
	private static class JavaDateFormatSpecifierParser extends EObjectParserBase<JavaDateFormatSpecifier> {

		public JavaDateFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(JavaDateFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.JAVA_DATE_FORMAT_SPECIFIER__PATTERN:
				eObj.setPattern(parseStringValue(value));
				return;
			}
		}

		public JavaDateFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createJavaDateFormatSpecifier(defaultValue, ref);
		}
	}

	
	/**
	 * Java number format specifiers read a pattern string and a double multiplier.
	 */
	private static class JavaNumberFormatSpecifierParser extends EObjectParserBase<JavaNumberFormatSpecifier> {

		public JavaNumberFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(JavaNumberFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN:
				eObj.setPattern(parseStringValue(value));
				return;
			case AttributePackage.JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER:
				eObj.setMultiplier(Double.valueOf(value));
				return;
			}
		}

		public JavaNumberFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createJavaNumberFormatSpecifier(defaultValue, ref);
		}
	}

	/**
	 * Line attributes read a LineStyle enum, an integer thickness and a visibility flag.
	 */
	private static class LineAttributesParser extends EObjectParserBase<LineAttributes> {

		public LineAttributesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(LineAttributes eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.LINE_ATTRIBUTES__STYLE:
				eObj.setStyle(LineStyle.get(Integer.valueOf(value)));
				return;
			case AttributePackage.LINE_ATTRIBUTES__THICKNESS:
				// Thickness must be a whole number; "1.5" throws NumberFormatException.
				eObj.setThickness(Integer.valueOf(value));
				return;
			case AttributePackage.LINE_ATTRIBUTES__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			}
		}

		public LineAttributes startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLineAttributes(defaultValue, ref);
		}
	}
	
	/**
	 * Locations read x and y as doubles.
	 */
	private static class LocationParser extends EObjectParserBase<Location> {

		public LocationParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Location eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.LOCATION__X:
				eObj.setX(Double.valueOf(value));
				return;
			case AttributePackage.LOCATION__Y:
				eObj.setY(Double.valueOf(value));
				return;
			}
		}

		public Location startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLocation(defaultValue, ref);
		}
	}
	
	/**
	 * Location3D adds z to the two coordinates that Location reads.
	 */
	private static class Location3DParser extends EObjectParserBase<Location3D> {

		public Location3DParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Location3D eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.LOCATION3_D__X:
				eObj.setX(Double.valueOf(value));
				return;
			case AttributePackage.LOCATION3_D__Y:
				eObj.setY(Double.valueOf(value));
				return;
			case AttributePackage.LOCATION3_D__Z:
				eObj.setZ(Double.valueOf(value));
				return;
			}
		}

		public Location3D startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createLocation3D(defaultValue, ref);
		}
	}

	/**
	 * Markers read a MarkerType by integer value, an integer size and a visibility flag.
	 */
	private static class MarkerParser extends EObjectParserBase<Marker> {

		public MarkerParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Marker eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.MARKER__TYPE:
				eObj.setType(MarkerType.get(Integer.valueOf(value)));
				return;
			case AttributePackage.MARKER__SIZE:
				eObj.setSize(Integer.valueOf(value));
				return;
			case AttributePackage.MARKER__VISIBLE:
				eObj.setVisible(Boolean.valueOf(value));
				return;
			}
		}

		public Marker startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMarker(defaultValue, ref);
		}
	}

	/**
	 * Multiple fills read only their integer type, like Fill.
	 */
	private static class MultipleFillParser extends EObjectParserBase<MultipleFill> {

		public MultipleFillParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(MultipleFill eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.MULTIPLE_FILL__TYPE:
				eObj.setType(Integer.valueOf(value));
				return;
			}
		}

		public MultipleFill startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMultipleFill(defaultValue, ref);
		}
	}

	/**
	 * Multi-URL values read only a tooltip string.
	 */
	private static class MultiURLValuesParser extends EObjectParserBase<MultiURLValues> {

		public MultiURLValuesParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(MultiURLValues eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.MULTI_URL_VALUES__TOOLTIP:
				eObj.setTooltip(parseStringValue(value));
				return;
			}
		}

		public MultiURLValues startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createMultiURLValues(defaultValue, ref);
		}
	}

	/**
	 * Number format specifiers read prefix and suffix strings, a double multiplier and an integer
	 * fraction-digit count.
	 */
	private static class NumberFormatSpecifierParser extends EObjectParserBase<NumberFormatSpecifier> {

		public NumberFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(NumberFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.NUMBER_FORMAT_SPECIFIER__PREFIX:
				eObj.setPrefix(parseStringValue(value));
				return;
			case AttributePackage.NUMBER_FORMAT_SPECIFIER__SUFFIX:
				eObj.setSuffix(parseStringValue(value));
				return;
			case AttributePackage.NUMBER_FORMAT_SPECIFIER__MULTIPLIER:
				eObj.setMultiplier(Double.valueOf(value));
				return;
			case AttributePackage.NUMBER_FORMAT_SPECIFIER__FRACTION_DIGITS:
				eObj.setFractionDigits(Integer.valueOf(value));
				return;
			}
		}

		public NumberFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createNumberFormatSpecifier(defaultValue, ref);
		}
	}
	
	/**
	 * Palettes read only their name.
	 */
	private static class PaletteParser extends EObjectParserBase<Palette> {

		public PaletteParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Palette eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.PALETTE__NAME:
				eObj.setName(parseStringValue(value));
				return;
			}
		}

		public Palette startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createPalette(defaultValue, ref);
		}
	}


	/**
	 * Pattern images read the three image features plus a bitmap parsed with Long.valueOf.
	 */
	private static class PatternImageParser extends EObjectParserBase<PatternImage> {

		public PatternImageParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(PatternImage eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.PATTERN_IMAGE__TYPE:
				eObj.setType(Integer.valueOf(value));
				return;
			case AttributePackage.PATTERN_IMAGE__URL:
				eObj.setURL(parseStringValue(value));
				return;
			case AttributePackage.PATTERN_IMAGE__SOURCE:
				eObj.setSource(ImageSourceType.get(Integer.valueOf(value)));
				return;
			case AttributePackage.PATTERN_IMAGE__BITMAP:
				// The bitmap is a long, so values past int range parse, but forms other than
				// decimal digits with an optional leading sign, such as a 0x prefix, throw
				// NumberFormatException.
				eObj.setBitmap(Long.valueOf(value));
				return;
			}
		}

		public PatternImage startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createPatternImage(defaultValue, ref);
		}
	}

	private static class Rotation3DParser extends EObjectParserBase<Rotation3D> {

		public Rotation3DParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: Rotation3D has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(Rotation3D eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public Rotation3D startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createRotation3D(defaultValue, ref);
		}
	}

	/**
	 * Script values read only their script string.
	 */
	private static class ScriptValueParser extends EObjectParserBase<ScriptValue> {

		public ScriptValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(ScriptValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.SCRIPT_VALUE__SCRIPT:
				eObj.setScript(parseStringValue(value));
				return;
			}
		}

		public ScriptValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createScriptValue(defaultValue, ref);
		}
	}
	
	/**
	 * Series values read only their name.
	 */
	private static class SeriesValueParser extends EObjectParserBase<SeriesValue> {

		public SeriesValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(SeriesValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.SERIES_VALUE__NAME:
				eObj.setName(parseStringValue(value));
				return;
			}
		}

		public SeriesValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSeriesValue(defaultValue, ref);
		}
	}

	
	/**
	 * Size reads height and width as doubles; the order of the cases does not matter, since each
	 * returns at once.
	 */
	private static class SizeParser extends EObjectParserBase<Size> {

		public SizeParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Size eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.SIZE__HEIGHT:
				eObj.setHeight(Double.valueOf(value));
				return;
			case AttributePackage.SIZE__WIDTH:
				eObj.setWidth(Double.valueOf(value));
				return;
			}
		}

		public Size startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createSize(defaultValue, ref);
		}
	}


	/**
	 * String format specifiers read only their pattern.
	 */
	private static class StringFormatSpecifierParser extends EObjectParserBase<StringFormatSpecifier> {

		public StringFormatSpecifierParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(StringFormatSpecifier eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.STRING_FORMAT_SPECIFIER__PATTERN:
				eObj.setPattern(parseStringValue(value));
				return;
			}
		}

		public StringFormatSpecifier startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createStringFormatSpecifier(defaultValue, ref);
		}
	}

	private static class StyleParser extends EObjectParserBase<Style> {

		public StyleParser(EClass eClass) {
			super(eClass);
		}

		/**
		 * The switch has no cases: Style has no attributes, so getAttrFeatureId rejects any name.
		 */
		public void setAttribute(Style eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			}
		}

		public Style startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createStyle(defaultValue, ref);
		}
	}

	/**
	 * Style maps read only the component name, a StyledComponent enum decoded by integer value.
	 */
	private static class StyleMapParser extends EObjectParserBase<StyleMap> {

		public StyleMapParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(StyleMap eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.STYLE_MAP__COMPONENT_NAME:
				eObj.setComponentName(StyledComponent.get(Integer.valueOf(value)));
				return;
			}
		}

		public StyleMap startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createStyleMap(defaultValue, ref);
		}
	}

	/**
	 * Text reads only its value string.
	 */
	private static class TextParser extends EObjectParserBase<Text> {

		public TextParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(Text eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.TEXT__VALUE:
				eObj.setValue(parseStringValue(value));
				return;
			}
		}

		public Text startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createText(defaultValue, ref);
		}
	}

	/**
	 * Text alignment uses the int-keyed setAttribute: id 0 sets the horizontal alignment and id 1
	 * the vertical, each an enum looked up by integer value; other ids are ignored.
	 */
	private static class TextAlignmentParser extends EObjectParserBase<TextAlignment> {

		public TextAlignmentParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(TextAlignment eObj, int id, String value)
				throws ChartException {

			switch (id) {
			case 0:
				eObj.setHorizontalAlignment(HorizontalAlignment.get(Integer.valueOf(value)));
				return;
			case 1:
				eObj.setVerticalAlignment(VerticalAlignment.get(Integer.valueOf(value)));
				return;
			}
		}

		public TextAlignment startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createTextAlignment(defaultValue, ref);
		}
	}

	/**
	 * Tooltip values read a text string and an integer delay.
	 */
	private static class TooltipValueParser extends EObjectParserBase<TooltipValue> {

		public TooltipValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(TooltipValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.TOOLTIP_VALUE__TEXT:
				eObj.setText(parseStringValue(value));
				return;
			case AttributePackage.TOOLTIP_VALUE__DELAY:
				eObj.setDelay(Integer.valueOf(value));
				return;
			}
		}

		public TooltipValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createTooltipValue(defaultValue, ref);
		}
	}

	/**
	 * URL values read six strings, each through parseStringValue.
	 */
	private static class URLValueParser extends EObjectParserBase<URLValue> {

		public URLValueParser(EClass eClass) {
			super(eClass);
		}

		public void setAttribute(URLValue eObj, String name, String value)
				throws ChartException {
			switch (getAttrFeatureId(name)) {
			case AttributePackage.URL_VALUE__BASE_URL:
				eObj.setBaseUrl(parseStringValue(value));
				return;
			case AttributePackage.URL_VALUE__TARGET:
				eObj.setTarget(parseStringValue(value));
				return;
			case AttributePackage.URL_VALUE__BASE_PARAMETER_NAME:
				eObj.setBaseParameterName(parseStringValue(value));
				return;
			case AttributePackage.URL_VALUE__VALUE_PARAMETER_NAME:
				eObj.setValueParameterName(parseStringValue(value));
				return;
			case AttributePackage.URL_VALUE__SERIES_PARAMETER_NAME:
				eObj.setSeriesParameterName(parseStringValue(value));
				return;
			case AttributePackage.URL_VALUE__TOOLTIP:
				eObj.setTooltip(parseStringValue(value));
				return;
			}
		}

		public URLValue startNew(EObject defaultValue, EReference ref) {
			return ChartObjectsFactory.createURLValue(defaultValue, ref);
		}
	}

	static {
		// Runs once, when this class is initialized. Each call pairs an EClass literal with a
		// parser constructed from that same literal, so the parser's feature ids and its
		// registration key agree; constructing with one literal but registering under another
		// would resolve names against the wrong class.
		ActuateChartParser.regEObjectParser(ModelPackage.Literals.CHART, new ChartParser(ModelPackage.Literals.CHART));
		ActuateChartParser.regEObjectParser(ModelPackage.Literals.CHART_WITH_AXES, new ChartWithAxesParser(ModelPackage.Literals.CHART_WITH_AXES));
		ActuateChartParser.regEObjectParser(ModelPackage.Literals.CHART_WITHOUT_AXES, new ChartWithoutAxesParser(ModelPackage.Literals.CHART_WITHOUT_AXES));
		ActuateChartParser.regEObjectParser(ModelPackage.Literals.DIAL_CHART, new DialChartParser(ModelPackage.Literals.DIAL_CHART));

		// Series type parsers; the base SeriesParser is registered with the component group below.
		ActuateChartParser.regEObjectParser(TypePackage.Literals.AREA_SERIES, new AreaSeriesParser(TypePackage.Literals.AREA_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.BAR_SERIES, new BarSeriesParser(TypePackage.Literals.BAR_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.BUBBLE_SERIES, new BubbleSeriesParser(TypePackage.Literals.BUBBLE_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.DIAL_SERIES, new DialSeriesParser(TypePackage.Literals.DIAL_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.DIFFERENCE_SERIES, new DifferenceSeriesParser(TypePackage.Literals.DIFFERENCE_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.GANTT_SERIES, new GanttSeriesParser(TypePackage.Literals.GANTT_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.LINE_SERIES, new LineSeriesParser(TypePackage.Literals.LINE_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.PIE_SERIES, new PieSeriesParser(TypePackage.Literals.PIE_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.SCATTER_SERIES, new ScatterSeriesParser(TypePackage.Literals.SCATTER_SERIES));
		ActuateChartParser.regEObjectParser(TypePackage.Literals.STOCK_SERIES, new StockSeriesParser(TypePackage.Literals.STOCK_SERIES));

		// Component parsers, including the base Series parser and the data-set map entry parser
		// whose startNew bypasses the factory.
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.AXIS, new AxisParser(ComponentPackage.Literals.AXIS));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.CHART_PREFERENCES, new ChartPreferencesParser(ComponentPackage.Literals.CHART_PREFERENCES));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.CURVE_FITTING, new CurveFittingParser(ComponentPackage.Literals.CURVE_FITTING));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.DIAL, new DialParser(ComponentPackage.Literals.DIAL));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.DIAL_REGION, new DialRegionParser(ComponentPackage.Literals.DIAL_REGION));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.ESTRING_TO_DATA_SET_MAP_ENTRY, new EStringToDataSetMapEntryParser(ComponentPackage.Literals.ESTRING_TO_DATA_SET_MAP_ENTRY));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.GRID, new GridParser(ComponentPackage.Literals.GRID));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.LABEL, new LabelParser(ComponentPackage.Literals.LABEL));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.MARKER_LINE, new MarkerLineParser(ComponentPackage.Literals.MARKER_LINE));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.MARKER_RANGE, new MarkerRangeParser(ComponentPackage.Literals.MARKER_RANGE));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.NEEDLE, new NeedleParser(ComponentPackage.Literals.NEEDLE));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.SCALE, new ScaleParser(ComponentPackage.Literals.SCALE));
		ActuateChartParser.regEObjectParser(ComponentPackage.Literals.SERIES, new SeriesParser(ComponentPackage.Literals.SERIES));

		// Data package parsers, covering actions, data elements, data sets, queries, rules, sample
		// data, series definitions and triggers.
		ActuateChartParser.regEObjectParser(DataPackage.Literals.ACTION, new ActionParser(DataPackage.Literals.ACTION));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.BASE_SAMPLE_DATA, new BaseSampleDataParser(DataPackage.Literals.BASE_SAMPLE_DATA));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.BIG_NUMBER_DATA_ELEMENT, new BigNumberDataElementParser(DataPackage.Literals.BIG_NUMBER_DATA_ELEMENT));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.BUBBLE_DATA_SET, new BubbleDataSetParser(DataPackage.Literals.BUBBLE_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.DATA_ELEMENT, new DataElementParser(DataPackage.Literals.DATA_ELEMENT));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.DATA_SET, new DataSetParser(DataPackage.Literals.DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.DATE_TIME_DATA_ELEMENT, new DateTimeDataElementParser(DataPackage.Literals.DATE_TIME_DATA_ELEMENT));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.DATE_TIME_DATA_SET, new DateTimeDataSetParser(DataPackage.Literals.DATE_TIME_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.DIFFERENCE_DATA_SET, new DifferenceDataSetParser(DataPackage.Literals.DIFFERENCE_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.GANTT_DATA_SET, new GanttDataSetParser(DataPackage.Literals.GANTT_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.MULTIPLE_ACTIONS, new MultipleActionsParser(DataPackage.Literals.MULTIPLE_ACTIONS));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.NULL_DATA_SET, new NullDataSetParser(DataPackage.Literals.NULL_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.NUMBER_DATA_ELEMENT, new NumberDataElementParser(DataPackage.Literals.NUMBER_DATA_ELEMENT));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.NUMBER_DATA_SET, new NumberDataSetParser(DataPackage.Literals.NUMBER_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.ORTHOGONAL_SAMPLE_DATA, new OrthogonalSampleDataParser(DataPackage.Literals.ORTHOGONAL_SAMPLE_DATA));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.QUERY, new QueryParser(DataPackage.Literals.QUERY));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.RULE, new RuleParser(DataPackage.Literals.RULE));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.SAMPLE_DATA, new SampleDataParser(DataPackage.Literals.SAMPLE_DATA));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.SERIES_DEFINITION, new SeriesDefinitionParser(DataPackage.Literals.SERIES_DEFINITION));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.SERIES_GROUPING, new SeriesGroupingParser(DataPackage.Literals.SERIES_GROUPING));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.STOCK_DATA_SET, new StockDataSetParser(DataPackage.Literals.STOCK_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.TEXT_DATA_SET, new TextDataSetParser(DataPackage.Literals.TEXT_DATA_SET));
		ActuateChartParser.regEObjectParser(DataPackage.Literals.TRIGGER, new TriggerParser(DataPackage.Literals.TRIGGER));
		
		// Layout parsers for the block family, whose shared nine features are repeated in each.
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.BLOCK, new BlockParser(LayoutPackage.Literals.BLOCK));
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.CLIENT_AREA, new ClientAreaParser(LayoutPackage.Literals.CLIENT_AREA));
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.LABEL_BLOCK, new LabelBlockParser(LayoutPackage.Literals.LABEL_BLOCK));
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.LEGEND, new LegendParser(LayoutPackage.Literals.LEGEND));
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.PLOT, new PlotParser(LayoutPackage.Literals.PLOT));
		ActuateChartParser.regEObjectParser(LayoutPackage.Literals.TITLE_BLOCK, new TitleBlockParser(LayoutPackage.Literals.TITLE_BLOCK));
	
		// Attribute package parsers, including the four int-keyed ones for bounds, colours, insets
		// and text alignment.
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.ACCESSIBILITY_VALUE, new AccessibilityValueParser(AttributePackage.Literals.ACCESSIBILITY_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.ACTION_VALUE, new ActionValueParser(AttributePackage.Literals.ACTION_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.ANGLE3_D, new Angle3DParser(AttributePackage.Literals.ANGLE3_D));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.AXIS_ORIGIN, new AxisOriginParser(AttributePackage.Literals.AXIS_ORIGIN));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.BOUNDS, new BoundsParser(AttributePackage.Literals.BOUNDS));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.CALL_BACK_VALUE, new CallBackValueParser(AttributePackage.Literals.CALL_BACK_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.COLOR_DEFINITION, new ColorDefinitionParser(AttributePackage.Literals.COLOR_DEFINITION));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.CURSOR, new CursorParser(AttributePackage.Literals.CURSOR));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.DATA_POINT, new DataPointParser(AttributePackage.Literals.DATA_POINT));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.DATA_POINT_COMPONENT, new DataPointComponentParser(AttributePackage.Literals.DATA_POINT_COMPONENT));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.DATE_FORMAT_SPECIFIER, new DateFormatSpecifierParser(AttributePackage.Literals.DATE_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.EMBEDDED_IMAGE, new EmbeddedImageParser(AttributePackage.Literals.EMBEDDED_IMAGE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, new EStringToStringMapEntryParser(AttributePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.EXTENDED_PROPERTY, new ExtendedPropertyParser(AttributePackage.Literals.EXTENDED_PROPERTY));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.FILL, new FillParser(AttributePackage.Literals.FILL));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.FONT_DEFINITION, new FontDefinitionParser(AttributePackage.Literals.FONT_DEFINITION));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.FORMAT_SPECIFIER, new FormatSpecifierParser(AttributePackage.Literals.FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.FRACTION_NUMBER_FORMAT_SPECIFIER, new FractionNumberFormatSpecifierParser(AttributePackage.Literals.FRACTION_NUMBER_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.GRADIENT, new GradientParser(AttributePackage.Literals.GRADIENT));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.IMAGE, new ImageParser(AttributePackage.Literals.IMAGE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.INSETS, new InsetsParser(AttributePackage.Literals.INSETS));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.INTERACTIVITY, new InteractivityParser(AttributePackage.Literals.INTERACTIVITY));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.JAVA_DATE_FORMAT_SPECIFIER, new JavaDateFormatSpecifierParser(AttributePackage.Literals.JAVA_DATE_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER, new JavaNumberFormatSpecifierParser(AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.LINE_ATTRIBUTES, new LineAttributesParser(AttributePackage.Literals.LINE_ATTRIBUTES));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.LOCATION, new LocationParser(AttributePackage.Literals.LOCATION));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.LOCATION3_D, new Location3DParser(AttributePackage.Literals.LOCATION3_D));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.MARKER, new MarkerParser(AttributePackage.Literals.MARKER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.MULTIPLE_FILL, new MultipleFillParser(AttributePackage.Literals.MULTIPLE_FILL));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.MULTI_URL_VALUES, new MultiURLValuesParser(AttributePackage.Literals.MULTI_URL_VALUES));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.NUMBER_FORMAT_SPECIFIER, new NumberFormatSpecifierParser(AttributePackage.Literals.NUMBER_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.PALETTE, new PaletteParser(AttributePackage.Literals.PALETTE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.PATTERN_IMAGE, new PatternImageParser(AttributePackage.Literals.PATTERN_IMAGE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.ROTATION3_D, new Rotation3DParser(AttributePackage.Literals.ROTATION3_D));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.SCRIPT_VALUE, new ScriptValueParser(AttributePackage.Literals.SCRIPT_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.SERIES_VALUE, new SeriesValueParser(AttributePackage.Literals.SERIES_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.SIZE, new SizeParser(AttributePackage.Literals.SIZE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.STRING_FORMAT_SPECIFIER, new StringFormatSpecifierParser(AttributePackage.Literals.STRING_FORMAT_SPECIFIER));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.STYLE, new StyleParser(AttributePackage.Literals.STYLE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.STYLE_MAP, new StyleMapParser(AttributePackage.Literals.STYLE_MAP));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.TEXT, new TextParser(AttributePackage.Literals.TEXT));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.TEXT_ALIGNMENT, new TextAlignmentParser(AttributePackage.Literals.TEXT_ALIGNMENT));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.TOOLTIP_VALUE, new TooltipValueParser(AttributePackage.Literals.TOOLTIP_VALUE));
		ActuateChartParser.regEObjectParser(AttributePackage.Literals.URL_VALUE, new URLValueParser(AttributePackage.Literals.URL_VALUE));
	}
	
}
