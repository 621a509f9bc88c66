package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.component.MarkerRange;
import org.eclipse.birt.chart.model.component.Needle;
import org.eclipse.birt.chart.model.component.Scale;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.data.Action;
import org.eclipse.birt.chart.model.data.BaseSampleData;
import org.eclipse.birt.chart.model.data.BigNumberDataElement;
import org.eclipse.birt.chart.model.data.BubbleDataSet;
import org.eclipse.birt.chart.model.data.DataElement;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.DateTimeDataElement;
import org.eclipse.birt.chart.model.data.DateTimeDataSet;
import org.eclipse.birt.chart.model.data.DifferenceDataSet;
import org.eclipse.birt.chart.model.data.GanttDataSet;
import org.eclipse.birt.chart.model.data.MultipleActions;
import org.eclipse.birt.chart.model.data.NullDataSet;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.Query;
import org.eclipse.birt.chart.model.data.StockDataSet;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.Trigger;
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

/**
 * Writer that serializes (converts from Java to XML) chart model objects.
 */
public class ActuateChartWriter {

    /**
     * All output passes through this writer. Every method here opens and closes its own entity on
     * it.
     */
    private SimpleXmlWriter xmlWriter;
    /**
     * A single converter turns every attribute value into text, so each attribute written here
     * uses the same formatting.
     */
    private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter();
    /**
     * Used only for series that DynamicExtension reports as extended.
     */
    private final DynamicExtension.Writer extWriter;

    /**
     * Writes an EObject belonging to MarkerRange.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeMarkerRange(String name, MarkerRange eObj,
            MarkerRange def, boolean bSubClass) throws IOException,
            ChartException {
        // A null object is written as an explicit null entity only when there is a default to
        // compare to. With no default, nothing at all is written for this name. Every writer here
        // follows the same rule.
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The flag passed to startEntity must match the argument later given to endEntity; both
        // branches derive it from def != null. Changing one without the other leaves the start and
        // end of the entity out of step.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            // Attributes guarded by isSet are written only when explicitly set on the model
            // object. An unset attribute is omitted, while one explicitly set to its default value
            // is still written. Every attribute is written before any nested entity, and the same
            // order holds in the branch without a default.
            if (eObj.isSetLabelAnchor()) {
                xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor())); //$NON-NLS-1$
            }
            // Nested parts are compared against the matching part of the default marker range.
            writeLineAttributes("outline", eObj.getOutline(), def //$NON-NLS-1$
                    .getOutline());
            writeFill("fill", eObj.getFill(), def.getFill()); //$NON-NLS-1$
            writeDataElement("startValue", eObj.getStartValue(), def //$NON-NLS-1$
                    .getStartValue());
            writeDataElement("endValue", eObj.getEndValue(), def.getEndValue()); //$NON-NLS-1$
            writeLabel("label", eObj.getLabel(), def.getLabel()); //$NON-NLS-1$
            writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def //$NON-NLS-1$
                    .getFormatSpecifier());
            // Triggers are always written with a null default, even in the branch that has one, so
            // every trigger is written in full.
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCursor("cursor", eObj.getCursor(), def.getCursor()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            // This branch mirrors the one above with every nested default set to null. Any field
            // added to one branch has to be added to the other, or it is lost whenever there is no
            // default.
            if (eObj.isSetLabelAnchor()) {
                xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor())); //$NON-NLS-1$
            }
            writeLineAttributes("outline", eObj.getOutline(), null); //$NON-NLS-1$
            writeFill("fill", eObj.getFill(), null); //$NON-NLS-1$
            writeDataElement("startValue", eObj.getStartValue(), null); //$NON-NLS-1$
            writeDataElement("endValue", eObj.getEndValue(), null); //$NON-NLS-1$
            writeLabel("label", eObj.getLabel(), null); //$NON-NLS-1$
            writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), //$NON-NLS-1$
                    null);
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCursor("cursor", eObj.getCursor(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Needle.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeNeedle(String name, Needle eObj, Needle def)
            throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The needle follows the same rule: a non-null default selects comparison against the
        // default's line attributes, and the flag is echoed to endEntity.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetDecorator()) {
                xmlWriter.writeAttribute("decorator", vc.valueToString(eObj.getDecorator())); //$NON-NLS-1$
            }
            writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def //$NON-NLS-1$
                    .getLineAttributes());
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetDecorator()) {
                xmlWriter.writeAttribute("decorator", vc.valueToString(eObj.getDecorator())); //$NON-NLS-1$
            }
            writeLineAttributes("lineAttributes", eObj.getLineAttributes(), //$NON-NLS-1$
                    null);
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Scale.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeScale(String name, Scale eObj, Scale def)
            throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            // Each scale attribute is written only when explicitly set. This attribute list and
            // the one in the branch without a default must stay identical in order and content.
            if (eObj.isSetStep()) {
                xmlWriter.writeAttribute("step", vc.valueToString(eObj.getStep())); //$NON-NLS-1$
            }
            if (eObj.isSetUnit()) {
                xmlWriter.writeAttribute("unit", vc.valueToString(eObj.getUnit())); //$NON-NLS-1$
            }
            if (eObj.isSetMinorGridsPerUnit()) {
                xmlWriter.writeAttribute("minorGridsPerUnit", vc.valueToString(eObj //$NON-NLS-1$
                        .getMinorGridsPerUnit()));
            }
            if (eObj.isSetStepNumber()) {
                xmlWriter.writeAttribute("stepNumber", vc.valueToString(eObj.getStepNumber())); //$NON-NLS-1$
            }
            if (eObj.isSetShowOutside()) {
                xmlWriter.writeAttribute("showOutside", vc.valueToString(eObj.isShowOutside())); //$NON-NLS-1$
            }
            if (eObj.isSetTickBetweenCategories()) {
                xmlWriter.writeAttribute("tickBetweenCategories", vc.valueToString(eObj //$NON-NLS-1$
                        .isTickBetweenCategories()));
            }
            if (eObj.isSetAutoExpand()) {
                xmlWriter.writeAttribute("autoExpand", vc.valueToString(eObj.isAutoExpand())); //$NON-NLS-1$
            }
            if (eObj.isSetMajorGridsStepNumber()) {
                xmlWriter.writeAttribute("majorGridsStepNumber", vc.valueToString(eObj //$NON-NLS-1$
                        .getMajorGridsStepNumber()));
            }
            if (eObj.isSetFactor()) {
                xmlWriter.writeAttribute("factor", vc.valueToString(eObj.getFactor())); //$NON-NLS-1$
            }
            // Min and max are nested entities, so they follow all of the scale's attributes. Each
            // is compared against the matching value of the default scale.
            writeDataElement("min", eObj.getMin(), def.getMin()); //$NON-NLS-1$
            writeDataElement("max", eObj.getMax(), def.getMax()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            // Same attributes as the branch with a default. Only min and max lose their defaults
            // here.
            if (eObj.isSetStep()) {
                xmlWriter.writeAttribute("step", vc.valueToString(eObj.getStep())); //$NON-NLS-1$
            }
            if (eObj.isSetUnit()) {
                xmlWriter.writeAttribute("unit", vc.valueToString(eObj.getUnit())); //$NON-NLS-1$
            }
            if (eObj.isSetMinorGridsPerUnit()) {
                xmlWriter.writeAttribute("minorGridsPerUnit", vc.valueToString(eObj //$NON-NLS-1$
                        .getMinorGridsPerUnit()));
            }
            if (eObj.isSetStepNumber()) {
                xmlWriter.writeAttribute("stepNumber", vc.valueToString(eObj.getStepNumber())); //$NON-NLS-1$
            }
            if (eObj.isSetShowOutside()) {
                xmlWriter.writeAttribute("showOutside", vc.valueToString(eObj.isShowOutside())); //$NON-NLS-1$
            }
            if (eObj.isSetTickBetweenCategories()) {
                xmlWriter.writeAttribute("tickBetweenCategories", vc.valueToString(eObj //$NON-NLS-1$
                        .isTickBetweenCategories()));
            }
            if (eObj.isSetAutoExpand()) {
                xmlWriter.writeAttribute("autoExpand", vc.valueToString(eObj.isAutoExpand())); //$NON-NLS-1$
            }
            if (eObj.isSetMajorGridsStepNumber()) {
                xmlWriter.writeAttribute("majorGridsStepNumber", vc.valueToString(eObj //$NON-NLS-1$
                        .getMajorGridsStepNumber()));
            }
            if (eObj.isSetFactor()) {
                xmlWriter.writeAttribute("factor", vc.valueToString(eObj.getFactor())); //$NON-NLS-1$
            }
            writeDataElement("min", eObj.getMin(), null); //$NON-NLS-1$
            writeDataElement("max", eObj.getMax(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Series.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeSeries(String name, Series eObj, Series def)
            throws IOException, ChartException {
        // Extended series are handed to the dynamic extension writer before any instanceof test,
        // so an extended object is never written by one of the built-in series writers below,
        // whatever interface it implements.
        if (DynamicExtension.isExtended(eObj)) {
            extWriter.write(ComponentPackage.eINSTANCE.getSeries(), name, eObj);
        } else if (eObj instanceof BubbleSeries) {
            writeBubbleSeries(name, (BubbleSeries) eObj,
                    ActuateChartSerializerValueProvider.defBubbleSeries(), true);
        } else if (eObj instanceof DifferenceSeries) {
            writeDifferenceSeries(name, (DifferenceSeries) eObj,
                    ActuateChartSerializerValueProvider.defDifferenceSeries(),
                    true);
        } else if (eObj instanceof AreaSeries) {
            writeAreaSeries(name, (AreaSeries) eObj,
                    ActuateChartSerializerValueProvider.defAreaSeries(), true);
        } else if (eObj instanceof ScatterSeries) {
            writeScatterSeries(name, (ScatterSeries) eObj,
                    ActuateChartSerializerValueProvider.defScatterSeries(),
                    true);
        } else if (eObj instanceof BarSeries) {
            writeBarSeries(name, (BarSeries) eObj,
                    ActuateChartSerializerValueProvider.defBarSeries(), true);
        } else if (eObj instanceof DialSeries) {
            writeDialSeries(name, (DialSeries) eObj,
                    ActuateChartSerializerValueProvider.defDialSeries(), true);
        } else if (eObj instanceof GanttSeries) {
            writeGanttSeries(name, (GanttSeries) eObj,
                    ActuateChartSerializerValueProvider.defGanttSeries(), true);
        } else if (eObj instanceof LineSeries) {
            writeLineSeries(name, (LineSeries) eObj,
                    ActuateChartSerializerValueProvider.defLineSeries(), true);
        } else if (eObj instanceof PieSeries) {
            writePieSeries(name, (PieSeries) eObj,
                    ActuateChartSerializerValueProvider.defPieSeries(), true);
        } else if (eObj instanceof StockSeries) {
            writeStockSeries(name, (StockSeries) eObj,
                    ActuateChartSerializerValueProvider.defStockSeries(), true);
        } else {
            // instanceof is false for null, so a null eObj that is not extended also lands here.
            // The null check in the private overload then writes a null entity, because def may
            // still be non-null.
            writeSeries(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to Series.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeSeries(String name, Series eObj, Series def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The start flag and the endEntity argument in each branch both come from def != null.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetVisible()) {
                xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible())); //$NON-NLS-1$
            }
            // Unlike the isSet-guarded attributes, the identifier is written whenever it is
            // non-null. The cast to Object selects the valueToString(Object) overload.
            if (eObj.getSeriesIdentifier() != null) {
                xmlWriter.writeAttribute(
                        "seriesIdentifier", vc.valueToString((Object) eObj.getSeriesIdentifier())); //$NON-NLS-1$
            }
            if (eObj.isSetLabelPosition()) {
                xmlWriter.writeAttribute(
                        "labelPosition", vc.valueToString(eObj.getLabelPosition())); //$NON-NLS-1$
            }
            if (eObj.isSetStacked()) {
                xmlWriter.writeAttribute("stacked", vc.valueToString(eObj.isStacked())); //$NON-NLS-1$
            }
            if (eObj.isSetTranslucent()) {
                xmlWriter.writeAttribute("translucent", vc.valueToString(eObj.isTranslucent())); //$NON-NLS-1$
            }
            writeLabel("label", eObj.getLabel(), def.getLabel()); //$NON-NLS-1$
            // Each query is written with a null default, so it is always written in full, even in
            // the branch that has a series default.
            for (Query element : eObj.getDataDefinition()) {
                writeQuery("dataDefinition", element, null); //$NON-NLS-1$
            }
            // The data point is compared against the default's data point only in this branch. In
            // the branch without a default it is written with null.
            writeDataPoint("dataPoint", eObj.getDataPoint(), def.getDataPoint()); //$NON-NLS-1$
            // Each map entry becomes its own "dataSets" entity, written in the map's iteration
            // order.
            for (Map.Entry<String, DataSet> element : eObj.getDataSets()) {
                writeEStringToDataSetMapEntry("dataSets", element); //$NON-NLS-1$
            }
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCurveFitting(
                    "curveFitting", eObj.getCurveFitting(), def.getCurveFitting()); //$NON-NLS-1$
            writeCursor("cursor", eObj.getCursor(), def.getCursor()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetVisible()) {
                xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible())); //$NON-NLS-1$
            }
            if (eObj.getSeriesIdentifier() != null) {
                xmlWriter.writeAttribute(
                        "seriesIdentifier", vc.valueToString((Object) eObj.getSeriesIdentifier())); //$NON-NLS-1$
            }
            if (eObj.isSetLabelPosition()) {
                xmlWriter.writeAttribute(
                        "labelPosition", vc.valueToString(eObj.getLabelPosition())); //$NON-NLS-1$
            }
            if (eObj.isSetStacked()) {
                xmlWriter.writeAttribute("stacked", vc.valueToString(eObj.isStacked())); //$NON-NLS-1$
            }
            if (eObj.isSetTranslucent()) {
                xmlWriter.writeAttribute("translucent", vc.valueToString(eObj.isTranslucent())); //$NON-NLS-1$
            }
            writeLabel("label", eObj.getLabel(), null); //$NON-NLS-1$
            for (Query element : eObj.getDataDefinition()) {
                writeQuery("dataDefinition", element, null); //$NON-NLS-1$
            }
            writeDataPoint("dataPoint", eObj.getDataPoint(), null); //$NON-NLS-1$
            for (Map.Entry<String, DataSet> element : eObj.getDataSets()) {
                writeEStringToDataSetMapEntry("dataSets", element); //$NON-NLS-1$
            }
            for (Trigger element : eObj.getTriggers()) {
                writeTrigger("triggers", element, null); //$NON-NLS-1$
            }
            writeCurveFitting("curveFitting", eObj.getCurveFitting(), null); //$NON-NLS-1$
            writeCursor("cursor", eObj.getCursor(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to Action.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeAction(String name, Action eObj, Action def)
            throws IOException, ChartException {
        // Only MultipleActions is dispatched separately. A default that is not also a
        // MultipleActions is dropped to null rather than compared field by field.
        if (eObj instanceof MultipleActions) {
            writeMultipleActions(name, (MultipleActions) eObj,
                    !(def instanceof MultipleActions) ? null
                            : (MultipleActions) def, true);
        } else {
            writeAction(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to Action.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeAction(String name, Action eObj, Action def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        // The type is written only when explicitly set. The value is compared against the
        // default's value only when a default action exists.
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.isSetType()) {
                xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType())); //$NON-NLS-1$
            }
            writeActionValue("value", eObj.getValue(), def.getValue()); //$NON-NLS-1$
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetType()) {
                xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType())); //$NON-NLS-1$
            }
            writeActionValue("value", eObj.getValue(), null); //$NON-NLS-1$
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BaseSampleData.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBaseSampleData(String name, BaseSampleData eObj,
            BaseSampleData def) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            // A null representation writes no attribute, leaving an entity with no attributes.
            if (eObj.getDataSetRepresentation() != null) {
                xmlWriter.writeAttribute("dataSetRepresentation", vc.valueToString(eObj //$NON-NLS-1$
                        .getDataSetRepresentation()));
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getDataSetRepresentation() != null) {
                xmlWriter.writeAttribute("dataSetRepresentation", vc.valueToString(eObj //$NON-NLS-1$
                        .getDataSetRepresentation()));
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BigNumberDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBigNumberDataElement(String name, BigNumberDataElement eObj,
            BigNumberDataElement def) throws IOException, ChartException {
        // The public entry passes false because the caller already names the concrete type, so no
        // sub-type meta attribute is written.
        writeBigNumberDataElement(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to BigNumberDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeBigNumberDataElement(String name,
            BigNumberDataElement eObj, BigNumberDataElement def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        // The sub-type meta attribute is written straight after the entity starts, ahead of every
        // other attribute. It appears only when this writer is reached through the polymorphic
        // writeDataElement, which passes true.
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("BigNumberDataElement");
        }
        if (def != null) {
            // The value is written only when non-null. A null value still produces the entity, but
            // with no value attribute.
            if (eObj.getValue() != null) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValue() != null) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to BubbleDataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeBubbleDataSet(String name, BubbleDataSet eObj,
            BubbleDataSet def) throws IOException, ChartException {
        // As with the other typed entries, false suppresses the sub-type meta attribute. Only the
        // writeDataSet dispatcher passes true.
        writeBubbleDataSet(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to BubbleDataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeBubbleDataSet(String name, BubbleDataSet eObj,
            BubbleDataSet def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("BubbleDataSet");
        }
        if (def != null) {
            if (eObj.getValues() != null) {
                // The cast to Object selects the valueToString(Object) overload for the values. A
                // null value list writes no attribute.
                xmlWriter.writeAttribute("values", vc.valueToString((Object) eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValues() != null) {
                xmlWriter.writeAttribute("values", vc.valueToString((Object) eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to DataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDataElement(String name, DataElement eObj, DataElement def)
            throws IOException, ChartException {
        // A default of a different concrete type is replaced by null, so the element is written
        // without comparison. For example, a NumberDataElement with a DateTimeDataElement default
        // starts its entity with false and closes it with endEntity(false). As with series, a
        // subtype has to be tested before any type it extends.
        if (eObj instanceof BigNumberDataElement) {
            writeBigNumberDataElement(name, (BigNumberDataElement) eObj,
                    !(def instanceof BigNumberDataElement) ? null
                            : (BigNumberDataElement) def, true);
        } else if (eObj instanceof DateTimeDataElement) {
            writeDateTimeDataElement(name, (DateTimeDataElement) eObj,
                    !(def instanceof DateTimeDataElement) ? null
                            : (DateTimeDataElement) def, true);
        } else if (eObj instanceof NumberDataElement) {
            writeNumberDataElement(name, (NumberDataElement) eObj,
                    !(def instanceof NumberDataElement) ? null
                            : (NumberDataElement) def, true);
        } else {
            writeDataElement(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to DataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDataElement(String name, DataElement eObj,
            DataElement def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);

    }

    /**
     * Writes an EObject belonging to DataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDataSet(String name, DataSet eObj, DataSet def)
            throws IOException, ChartException {
        // As with data elements, a default whose concrete type differs from eObj becomes null, and
        // the branch order decides which writer a subtype reaches. A null eObj matches no branch
        // and falls through to the private overload.
        if (eObj instanceof BubbleDataSet) {
            writeBubbleDataSet(name, (BubbleDataSet) eObj,
                    !(def instanceof BubbleDataSet) ? null
                            : (BubbleDataSet) def, true);
        } else if (eObj instanceof DateTimeDataSet) {
            writeDateTimeDataSet(name, (DateTimeDataSet) eObj,
                    !(def instanceof DateTimeDataSet) ? null
                            : (DateTimeDataSet) def, true);
        } else if (eObj instanceof DifferenceDataSet) {
            writeDifferenceDataSet(name, (DifferenceDataSet) eObj,
                    !(def instanceof DifferenceDataSet) ? null
                            : (DifferenceDataSet) def, true);
        } else if (eObj instanceof GanttDataSet) {
            writeGanttDataSet(name, (GanttDataSet) eObj,
                    !(def instanceof GanttDataSet) ? null : (GanttDataSet) def,
                    true);
        } else if (eObj instanceof NullDataSet) {
            writeNullDataSet(name, (NullDataSet) eObj,
                    !(def instanceof NullDataSet) ? null : (NullDataSet) def,
                    true);
        } else if (eObj instanceof NumberDataSet) {
            writeNumberDataSet(name, (NumberDataSet) eObj,
                    !(def instanceof NumberDataSet) ? null
                            : (NumberDataSet) def, true);
        } else if (eObj instanceof StockDataSet) {
            writeStockDataSet(name, (StockDataSet) eObj,
                    !(def instanceof StockDataSet) ? null : (StockDataSet) def,
                    true);
        } else if (eObj instanceof TextDataSet) {
            writeTextDataSet(
                    name, (TextDataSet) eObj, !(def instanceof TextDataSet) ? null
                            : (TextDataSet) def, true);
        } else {
            writeDataSet(name, eObj, def, false);
        }
    }

    /**
     * Writes an EObject belonging to DataSet.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDataSet(String name, DataSet eObj, DataSet def,
            boolean bSubClass) throws IOException, ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (def != null) {
            if (eObj.getValues() != null) {
                // A null values object writes no attribute, so the entity is written with no
                // values at all.
                xmlWriter.writeAttribute("values", vc.valueToString((Object) eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.getValues() != null) {
                xmlWriter.writeAttribute("values", vc.valueToString((Object) eObj.getValues())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

    /**
     * Writes an EObject belonging to DateTimeDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @throws IOException
     */
    public void writeDateTimeDataElement(String name, DateTimeDataElement eObj,
            DateTimeDataElement def) throws IOException, ChartException {
        // Passes false, so no sub-type meta attribute is written. Through writeDataElement the
        // same element is marked as DateTimeDataElement.
        writeDateTimeDataElement(name, eObj, def, false);
    }

    /**
     * Writes an EObject belonging to DateTimeDataElement.
     * 
     * @param name
     *            The entity name
     * @param eObj
     *            The object to write, may be <code>null</code>.
     * @param def
     *            The default object with values to compare to
     * @param bSubClass
     *            Determines if a subclass attribute should be written.
     * @throws IOException
     */
    private void writeDateTimeDataElement(String name, DateTimeDataElement eObj,
            DateTimeDataElement def, boolean bSubClass) throws IOException,
            ChartException {
        if (eObj == null) {
            if (def != null) {
                xmlWriter.writeNullEntity(name);
            }
            return;
        }
        xmlWriter.startEntity(name, def != null);
        if (bSubClass) {
            xmlWriter.writeSubTypeMetaAttribute("DateTimeDataElement");
        }
        if (def != null) {
            // Only an explicitly set value is written. An unset value leaves an entity carrying at
            // most the sub-type meta attribute.
            if (eObj.isSetValue()) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(true);
        } else {
            if (eObj.isSetValue()) {
                xmlWriter.writeAttribute("value", vc.valueToString(eObj.getValue())); //$NON-NLS-1$
            }
            xmlWriter.endEntity(false);
        }
    }

}
