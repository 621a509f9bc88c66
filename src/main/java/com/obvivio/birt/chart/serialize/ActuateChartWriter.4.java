package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.util.Map;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.ChartPreferences;
import org.eclipse.birt.chart.model.component.CurveFitting;
import org.eclipse.birt.chart.model.component.Dial;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.Grid;
import org.eclipse.birt.chart.model.component.Label;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.MarkerRange;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.layout.Block;

/**
 * Writes chart model objects as XML entities. Attributes are written only when
 * they are explicitly set; a non-null default switches an entity to the form
 * that is compared against that default.
 */
public class ActuateChartWriter
{

	private SimpleXmlWriter xmlWriter;
	/**
	 * Shared converter that turns each attribute value into its string form.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter();

	public void writeAxis(String name, Axis eObj, Axis def) throws IOException, ChartException
	{
		// A null value is recorded only when a default exists, as a null entity in place of that
		// default. Without a default, a null value writes nothing at all.
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		// This flag and the one passed to endEntity must agree: true exactly when a default is
		// given.
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			// Each attribute is written only when explicitly set. All attributes come before the
			// first child entity.
			if(eObj.isSetType())
				xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType()));	
			if(eObj.isSetTitlePosition())
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));	
			if(eObj.isSetGapWidth())
				xmlWriter.writeAttribute("gapWidth", vc.valueToString(eObj.getGapWidth()));	
			if(eObj.isSetOrientation())
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));	
			if(eObj.isSetLabelPosition())
				xmlWriter.writeAttribute("labelPosition", vc.valueToString(eObj.getLabelPosition()));	
			if(eObj.isSetStaggered())
				xmlWriter.writeAttribute("staggered", vc.valueToString(eObj.isStaggered()));	
			if(eObj.isSetInterval())
				xmlWriter.writeAttribute("interval", vc.valueToString(eObj.getInterval()));	
			if(eObj.isSetPrimaryAxis())
				xmlWriter.writeAttribute("primaryAxis", vc.valueToString(eObj.isPrimaryAxis()));	
			if(eObj.isSetCategoryAxis())
				xmlWriter.writeAttribute("categoryAxis", vc.valueToString(eObj.isCategoryAxis()));	
			if(eObj.isSetPercent())
				xmlWriter.writeAttribute("percent", vc.valueToString(eObj.isPercent()));	
			if(eObj.isSetLabelWithinAxes())
				xmlWriter.writeAttribute("labelWithinAxes", vc.valueToString(eObj.isLabelWithinAxes()));	
			if(eObj.isSetAligned())
				xmlWriter.writeAttribute("aligned", vc.valueToString(eObj.isAligned()));	
			if(eObj.isSetSideBySide())
				xmlWriter.writeAttribute("sideBySide", vc.valueToString(eObj.isSideBySide()));	
			if(eObj.isSetLabelSpan())
				xmlWriter.writeAttribute("labelSpan", vc.valueToString(eObj.getLabelSpan()));	
			if(eObj.isSetAxisPercent())
				xmlWriter.writeAttribute("axisPercent", vc.valueToString(eObj.getAxisPercent()));
			writeLabel("title", eObj.getTitle(), def.getTitle());
			writeLabel("subTitle", eObj.getSubTitle(), def.getSubTitle());
			for(Axis element : eObj.getAssociatedAxes()){
				// Every associated axis is compared with the same orthogonal-axis default,
				// whatever the default of the enclosing axis holds.
				writeAxis("associatedAxes", element, ActuateChartSerializerValueProvider.defOrthogonalAxis());
			}
			for(Axis element : eObj.getAncillaryAxes()){
				// Ancillary axes share that same orthogonal-axis default.
				writeAxis("ancillaryAxes", element, ActuateChartSerializerValueProvider.defOrthogonalAxis());
			}
			// Each series definition gets its own default keyed by its position, so the first is
			// compared with defSeriesDefinition(0), the second with defSeriesDefinition(1), and so
			// on. Reordering the list changes which default each one is written against.
			int id = 0;
			for(SeriesDefinition element : eObj.getSeriesDefinitions()){
				writeSeriesDefinition("seriesDefinitions", element, ActuateChartSerializerValueProvider.defSeriesDefinition(id++));
			}
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			// Marker lines, marker ranges and triggers have no per-element default, so they are
			// written in the plain form even inside a defaulted axis.
			for(MarkerLine element : eObj.getMarkerLines()){
				writeMarkerLine("markerLines", element, null);
			}
			for(MarkerRange element : eObj.getMarkerRanges()){
				writeMarkerRange("markerRanges", element, null);
			}
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), def.getMajorGrid());
			writeGrid("minorGrid", eObj.getMinorGrid(), def.getMinorGrid());
			writeScale("scale", eObj.getScale(), def.getScale());
			writeAxisOrigin("origin", eObj.getOrigin(), def.getOrigin());
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			// Same attributes as the defaulted branch; every child entity below is then written
			// with no default.
			if(eObj.isSetType())
				xmlWriter.writeAttribute("type", vc.valueToString(eObj.getType()));	
			if(eObj.isSetTitlePosition())
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));	
			if(eObj.isSetGapWidth())
				xmlWriter.writeAttribute("gapWidth", vc.valueToString(eObj.getGapWidth()));	
			if(eObj.isSetOrientation())
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));	
			if(eObj.isSetLabelPosition())
				xmlWriter.writeAttribute("labelPosition", vc.valueToString(eObj.getLabelPosition()));	
			if(eObj.isSetStaggered())
				xmlWriter.writeAttribute("staggered", vc.valueToString(eObj.isStaggered()));	
			if(eObj.isSetInterval())
				xmlWriter.writeAttribute("interval", vc.valueToString(eObj.getInterval()));	
			if(eObj.isSetPrimaryAxis())
				xmlWriter.writeAttribute("primaryAxis", vc.valueToString(eObj.isPrimaryAxis()));	
			if(eObj.isSetCategoryAxis())
				xmlWriter.writeAttribute("categoryAxis", vc.valueToString(eObj.isCategoryAxis()));	
			if(eObj.isSetPercent())
				xmlWriter.writeAttribute("percent", vc.valueToString(eObj.isPercent()));	
			if(eObj.isSetLabelWithinAxes())
				xmlWriter.writeAttribute("labelWithinAxes", vc.valueToString(eObj.isLabelWithinAxes()));	
			if(eObj.isSetAligned())
				xmlWriter.writeAttribute("aligned", vc.valueToString(eObj.isAligned()));	
			if(eObj.isSetSideBySide())
				xmlWriter.writeAttribute("sideBySide", vc.valueToString(eObj.isSideBySide()));	
			if(eObj.isSetLabelSpan())
				xmlWriter.writeAttribute("labelSpan", vc.valueToString(eObj.getLabelSpan()));	
			if(eObj.isSetAxisPercent())
				xmlWriter.writeAttribute("axisPercent", vc.valueToString(eObj.getAxisPercent()));
			writeLabel("title", eObj.getTitle(), null);
			writeLabel("subTitle", eObj.getSubTitle(), null);
			for(Axis element : eObj.getAssociatedAxes()){
				writeAxis("associatedAxes", element, null);
			}
			for(Axis element : eObj.getAncillaryAxes()){
				writeAxis("ancillaryAxes", element, null);
			}
			for(SeriesDefinition element : eObj.getSeriesDefinitions()){
				writeSeriesDefinition("seriesDefinitions", element, null);
			}
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(MarkerLine element : eObj.getMarkerLines()){
				writeMarkerLine("markerLines", element, null);
			}
			for(MarkerRange element : eObj.getMarkerRanges()){
				writeMarkerRange("markerRanges", element, null);
			}
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), null);
			writeGrid("minorGrid", eObj.getMinorGrid(), null);
			writeScale("scale", eObj.getScale(), null);
			writeAxisOrigin("origin", eObj.getOrigin(), null);
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeChartPreferences(String name, ChartPreferences eObj, ChartPreferences def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			// Labels and blocks in the list have no per-element default, so both branches write
			// the same children; only the closing flag differs.
			for(Label element : eObj.getLabels()){
				writeLabel("labels", element, null);
			}
			for(Block element : eObj.getBlocks()){
				writeBlock("blocks", element, null);
			}
			xmlWriter.endEntity(true);
		}else{
			for(Label element : eObj.getLabels()){
				writeLabel("labels", element, null);
			}
			for(Block element : eObj.getBlocks()){
				writeBlock("blocks", element, null);
			}
			xmlWriter.endEntity(false);
		}
	}
	public void writeCurveFitting(String name, CurveFitting eObj, CurveFitting def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLabel("label", eObj.getLabel(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeDial(String name, Dial eObj, Dial def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetStartAngle())
				xmlWriter.writeAttribute("startAngle", vc.valueToString(eObj.getStartAngle()));	
			if(eObj.isSetStopAngle())
				xmlWriter.writeAttribute("stopAngle", vc.valueToString(eObj.getStopAngle()));	
			if(eObj.isSetRadius())
				xmlWriter.writeAttribute("radius", vc.valueToString(eObj.getRadius()));	
			if(eObj.isSetInverseScale())
				xmlWriter.writeAttribute("inverseScale", vc.valueToString(eObj.isInverseScale()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeFill("fill", eObj.getFill(), def.getFill());
			// Dial regions carry no per-element default, so each is written in the plain form even
			// when the dial has a default.
			for(DialRegion element : eObj.getDialRegions()){
				writeDialRegion("dialRegions", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), def.getMajorGrid());
			writeGrid("minorGrid", eObj.getMinorGrid(), def.getMinorGrid());
			writeScale("scale", eObj.getScale(), def.getScale());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetStartAngle())
				xmlWriter.writeAttribute("startAngle", vc.valueToString(eObj.getStartAngle()));	
			if(eObj.isSetStopAngle())
				xmlWriter.writeAttribute("stopAngle", vc.valueToString(eObj.getStopAngle()));	
			if(eObj.isSetRadius())
				xmlWriter.writeAttribute("radius", vc.valueToString(eObj.getRadius()));	
			if(eObj.isSetInverseScale())
				xmlWriter.writeAttribute("inverseScale", vc.valueToString(eObj.isInverseScale()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeFill("fill", eObj.getFill(), null);
			for(DialRegion element : eObj.getDialRegions()){
				writeDialRegion("dialRegions", element, null);
			}
			writeGrid("majorGrid", eObj.getMajorGrid(), null);
			writeGrid("minorGrid", eObj.getMinorGrid(), null);
			writeScale("scale", eObj.getScale(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeDialRegion(String name, DialRegion eObj, DialRegion def) throws IOException, ChartException
	{
		// Called directly, a dial region is written without the subtype marker.
		writeDialRegion(name, eObj, def, false);
	}
	private void writeDialRegion(String name, DialRegion eObj, DialRegion def, boolean bSubClass) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		// The subtype marker comes right after the entity opens and before any attribute. It is
		// written only on the path from writeMarkerRange.
		if(bSubClass)		    
			xmlWriter.writeSubTypeMetaAttribute("DialRegion");
				
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			if(eObj.isSetInnerRadius())
				xmlWriter.writeAttribute("innerRadius", vc.valueToString(eObj.getInnerRadius()));	
			if(eObj.isSetOuterRadius())
				xmlWriter.writeAttribute("outerRadius", vc.valueToString(eObj.getOuterRadius()));	
			writeLineAttributes("outline", eObj.getOutline(), def.getOutline());
			writeFill("fill", eObj.getFill(), def.getFill());
			writeDataElement("startValue", eObj.getStartValue(), def.getStartValue());
			writeDataElement("endValue", eObj.getEndValue(), def.getEndValue());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			// Triggers have no per-element default here either.
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			if(eObj.isSetInnerRadius())
				xmlWriter.writeAttribute("innerRadius", vc.valueToString(eObj.getInnerRadius()));	
			if(eObj.isSetOuterRadius())
				xmlWriter.writeAttribute("outerRadius", vc.valueToString(eObj.getOuterRadius()));	
			writeLineAttributes("outline", eObj.getOutline(), null);
			writeFill("fill", eObj.getFill(), null);
			writeDataElement("startValue", eObj.getStartValue(), null);
			writeDataElement("endValue", eObj.getEndValue(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeEStringToDataSetMapEntry(String name, Map.Entry<String, DataSet> eObj) throws IOException, ChartException
	{
		// A null entry writes nothing, not even a null entity, because this method takes no
		// default to compare against.
		if(eObj == null) {
			return;
		}		
		// A map entry is always written in the plain form.
		xmlWriter.startEntity(name, false);
		// A null key leaves out only the key attribute; the value is still written, always without
		// a default.
		if(eObj.getKey() != null)
		    xmlWriter.writeAttribute("key", vc.valueToString(eObj.getKey()));
		writeDataSet("value", eObj.getValue(), null);
		xmlWriter.endEntity(false);
	}
	public void writeGrid(String name, Grid eObj, Grid def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetTickStyle())
				xmlWriter.writeAttribute("tickStyle", vc.valueToString(eObj.getTickStyle()));	
			if(eObj.isSetTickSize())
				xmlWriter.writeAttribute("tickSize", vc.valueToString(eObj.getTickSize()));	
			if(eObj.isSetTickCount())
				xmlWriter.writeAttribute("tickCount", vc.valueToString(eObj.getTickCount()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeLineAttributes("tickAttributes", eObj.getTickAttributes(), def.getTickAttributes());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetTickStyle())
				xmlWriter.writeAttribute("tickStyle", vc.valueToString(eObj.getTickStyle()));	
			if(eObj.isSetTickSize())
				xmlWriter.writeAttribute("tickSize", vc.valueToString(eObj.getTickSize()));	
			if(eObj.isSetTickCount())
				xmlWriter.writeAttribute("tickCount", vc.valueToString(eObj.getTickCount()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeLineAttributes("tickAttributes", eObj.getTickAttributes(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeLabel(String name, Label eObj, Label def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetVisible())
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));	
			if(eObj.isSetEllipsis())
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));	
			writeText("caption", eObj.getCaption(), def.getCaption());
			writeFill("background", eObj.getBackground(), def.getBackground());
			writeLineAttributes("outline", eObj.getOutline(), def.getOutline());
			writeColorDefinition("shadowColor", eObj.getShadowColor(), def.getShadowColor());
			writeInsets("insets", eObj.getInsets(), def.getInsets());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetVisible())
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));	
			if(eObj.isSetEllipsis())
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));	
			writeText("caption", eObj.getCaption(), null);
			writeFill("background", eObj.getBackground(), null);
			writeLineAttributes("outline", eObj.getOutline(), null);
			writeColorDefinition("shadowColor", eObj.getShadowColor(), null);
			writeInsets("insets", eObj.getInsets(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeMarkerLine(String name, MarkerLine eObj, MarkerLine def) throws IOException, ChartException
	{
		if(eObj == null) {
			if(def != null)
				xmlWriter.writeNullEntity(name);
			return;
		}		
		xmlWriter.startEntity(name, def != null);
		if(def != null){
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), def.getLineAttributes());
			writeDataElement("value", eObj.getValue(), def.getValue());
			writeLabel("label", eObj.getLabel(), def.getLabel());
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), def.getCursor());
			xmlWriter.endEntity(true);
		}else{
			if(eObj.isSetLabelAnchor())
				xmlWriter.writeAttribute("labelAnchor", vc.valueToString(eObj.getLabelAnchor()));	
			writeLineAttributes("lineAttributes", eObj.getLineAttributes(), null);
			writeDataElement("value", eObj.getValue(), null);
			writeLabel("label", eObj.getLabel(), null);
			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);
			for(Trigger element : eObj.getTriggers()){
				writeTrigger("triggers", element, null);
			}
			writeCursor("cursor", eObj.getCursor(), null);
			xmlWriter.endEntity(false);
		}
	}
	public void writeMarkerRange(String name, MarkerRange eObj, MarkerRange def) throws IOException, ChartException
	{
		// a dial region is a marker range subtype and is written with a subtype marker
		if(eObj instanceof DialRegion)
		{
			// A default is passed on only when it is itself a DialRegion. Any other default is
			// dropped, and the region is then written in the plain form.
			writeDialRegion(name, (DialRegion)eObj, def instanceof DialRegion ? (DialRegion)def : null, true);
		} else {
			writeMarkerRange(name, eObj, def, false);
		}
	}


}
