package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.ClientArea;
import org.eclipse.birt.chart.model.layout.LabelBlock;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;

/**
 * Writes chart layout model objects as XML entities, each against an optional default object. When
 * a default is given, every nested object is written against the matching part of that default.
 * Without one, everything nested is written with a null default.
 */
public class ActuateChartWriter {

	private SimpleXmlWriter xmlWriter;
	/**
	 * Every attribute value passes through this single converter before it is written as text.
	 */
	private SimpleXmlWriter.ValueConverter vc = SimpleXmlWriter.defaultValueConverter( );
	
	public void writeTrigger(String name, Trigger eObj, Trigger def)
			throws java.io.IOException, ChartException {
		// A null value is recorded as a null entity only when a default exists. With no default,
		// nothing is written for this name at all.
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		// The flag given to startEntity is true exactly when a default exists, and each branch
		// below closes with endEntity using that same value. Keep the two in step when editing
		// either branch.
		xmlWriter.startEntity(name, def != null);

		// With no default, the nested action is also written against a null default, so it goes
		// out in full.
		if (def == null) {
			if (eObj.isSetCondition()) {
				xmlWriter.writeAttribute("condition", vc.valueToString(eObj.getCondition()));
			}

			if (eObj.isSetTriggerFlow()) {
				xmlWriter.writeAttribute("triggerFlow", vc.valueToString(eObj.getTriggerFlow()));
			}

			writeAction("action", eObj.getAction(), null);

			xmlWriter.endEntity(false);
			return;
		}

		// Attributes are written the same way in both branches. Only the nested action differs,
		// being compared with the default's action.
		if (eObj.isSetCondition()) {
			xmlWriter.writeAttribute("condition", vc.valueToString(eObj.getCondition()));
		}

		if (eObj.isSetTriggerFlow()) {
			xmlWriter.writeAttribute("triggerFlow", vc.valueToString(eObj.getTriggerFlow()));
		}

		writeAction("action", eObj.getAction(), def.getAction() );

		xmlWriter.endEntity(true);
	}
	
	/**
	 * Picks the writer from the runtime type so each subtype gets its own fields, and bSubClass
	 * true adds a subtype meta attribute. For titles, legends and plots the caller's def is
	 * ignored and the provider's default for that type is used. A label block keeps def only if
	 * def is itself a LabelBlock. A null eObj matches no test and falls to the plain Block writer.
	 */
	public void writeBlock(String name, Block eObj, Block def)
			throws java.io.IOException, ChartException {
		// TitleBlock is tested before LabelBlock because a title block is also a label block.
		// Swapping the two tests would send titles through writeLabelBlock and tag them as
		// "LabelBlock".
		if (eObj instanceof TitleBlock) {
			writeTitleBlock(name, (TitleBlock) eObj, ActuateChartSerializerValueProvider.defTitleBlock(), true);
		} else if (eObj instanceof LabelBlock) {
			writeLabelBlock(name, (LabelBlock) eObj, (def instanceof LabelBlock)?(LabelBlock)def:null,  true);
		} else if (eObj instanceof Legend) {
			writeLegend( name, (Legend)eObj, ActuateChartSerializerValueProvider.defLegend(), true );
		} else  if (eObj instanceof Plot) {
			writePlot( name, (Plot) eObj, ActuateChartSerializerValueProvider.defPlot(), true );
		} else {
			writeBlock( name, eObj, def, false );
		}
	}
	
	/**
	 * Writes only the fields common to all blocks. Subtypes are routed elsewhere by the public
	 * writeBlock before reaching here.
	 */
	private void writeBlock(String name, Block eObj, Block def, boolean bSubClass)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if (def == null) {
			// Each attribute is written only when it is explicitly set in the model. An unset
			// attribute is left out even though its getter still returns a value.
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			// There is no default here, so each child is written in full.
			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		{
			// Children are paired with the default's children while both have entries
			xmlWriter.startOrderedList(eObj.getChildren( ).size( ));
			// With 3 children and 2 default children, the first two are written against their
			// defaults and the third is written in full. Default children beyond eObj's count are
			// never written, and the list size is always eObj's count.
			Iterator<Block> it = eObj.getChildren( ).iterator( );
			Iterator<Block> itDef = def.getChildren( ).iterator( );
			while (it.hasNext( ) && itDef.hasNext( )) {
				Block element = (Block) it.next( );
				Block elementDef = (Block) itDef.next( );
				writeBlock("children", element, elementDef);
			}
			// Children left over after the defaults run out have nothing to compare against, so
			// they go out in full.
			while (it.hasNext( )) {
				Block element = (Block) it.next( );
				writeBlock("children", element, null);
			}
			xmlWriter.endOrderedList( );
		}

		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		// Triggers are written with a null default even when def exists, so every trigger is
		// written in full and none is compared with the default's triggers.
		for (Trigger element : eObj.getTriggers( ) ) {
			writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		xmlWriter.endEntity(true);
	}

	/**
	 * This writer has no subtype dispatch or meta attribute. Nested fill, outline, shadow color
	 * and insets are written against the default's matching parts when a default is given.
	 */
	public void writeClientArea(String name, ClientArea eObj, ClientArea def)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if (def == null) {
			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			writeFill("background", eObj.getBackground(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeColorDefinition("shadowColor", eObj.getShadowColor(), null);

			writeInsets("insets", eObj.getInsets(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		writeFill("background", eObj.getBackground(), def.getBackground());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeColorDefinition("shadowColor", eObj.getShadowColor(), def.getShadowColor());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		xmlWriter.endEntity(true);
	}
	
	public void writeLabelBlock(String name,
			LabelBlock eObj, LabelBlock def )
			throws java.io.IOException, ChartException {
		// This is the same redirection as in writeBlock: a title block is written against the
		// provider's title default, not against def.
		if (eObj instanceof TitleBlock) {
			writeTitleBlock(name, (TitleBlock) eObj, ActuateChartSerializerValueProvider.defTitleBlock(), true);
		} else  {
			writeLabelBlock( name, eObj, def, false );
		}
	}

	/**
	 * This follows the same null and default rules as writeBlock, and adds the label after the
	 * common block fields.
	 */
	private void writeLabelBlock(String name,
			LabelBlock eObj, LabelBlock def, boolean bSubClass )
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}
		
		xmlWriter.startEntity(name, def != null);
		
		// The subtype name goes out right after the entity opens and before any attribute. It is
		// written only when the call comes through a type dispatcher.
		if( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute("LabelBlock");
		}

		if (def == null) {
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			writeLabel("label", eObj.getLabel(), null);

			xmlWriter.endEntity(false);
			
			return;
		}
		
		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		// Here each child is written with no default and without an ordered list, even though a
		// default is present.
		for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
		}

		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		writeLabel("label", eObj.getLabel(), def.getLabel());

		xmlWriter.endEntity(true);
	}
	
	/**
	 * This public entry writes no subtype meta attribute. The "Legend" marker appears only when a
	 * legend is reached through writeBlock.
	 */
	public void writeLegend(String name, Legend eObj, Legend def)
			throws java.io.IOException, ChartException {

		writeLegend( name, eObj, def, false );
	}
	
	private void writeLegend(String name, Legend eObj, Legend def, boolean bSubClass)
			throws java.io.IOException, ChartException {
		if (eObj == null) {
			if (def != null) {
				xmlWriter.writeNullEntity(name);
			}
			return;
		}

		xmlWriter.startEntity(name, def != null);

		if( bSubClass )
		{
			xmlWriter.writeSubTypeMetaAttribute("Legend");
		}
		
		if (def == null) {
			if (eObj.isSetAnchor()) {
				xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
			}

			if (eObj.isSetStretch()) {
				xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
			}

			if (eObj.isSetRow()) {
				xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
			}

			if (eObj.isSetColumn()) {
				xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
			}

			if (eObj.isSetRowspan()) {
				xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
			}

			if (eObj.isSetColumnspan()) {
				xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
			}

			if (eObj.isSetVisible()) {
				xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
			}

			if (eObj.isSetWidthHint()) {
				xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
			}

			if (eObj.isSetHeightHint()) {
				xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
			}

			if (eObj.isSetHorizontalSpacing()) {
				xmlWriter.writeAttribute("horizontalSpacing", vc.valueToString(eObj.getHorizontalSpacing()));
			}

			if (eObj.isSetVerticalSpacing()) {
				xmlWriter.writeAttribute("verticalSpacing", vc.valueToString(eObj.getVerticalSpacing()));
			}

			if (eObj.isSetOrientation()) {
				xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));
			}

			if (eObj.isSetDirection()) {
				xmlWriter.writeAttribute("direction", vc.valueToString(eObj.getDirection()));
			}

			if (eObj.isSetPosition()) {
				xmlWriter.writeAttribute("position", vc.valueToString(eObj.getPosition()));
			}

			if (eObj.isSetItemType()) {
				xmlWriter.writeAttribute("itemType", vc.valueToString(eObj.getItemType()));
			}

			if (eObj.isSetTitlePosition()) {
				xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));
			}

			if (eObj.isSetShowValue()) {
				xmlWriter.writeAttribute("showValue", vc.valueToString(eObj.isShowValue()));
			}

			if (eObj.isSetShowPercent()) {
				xmlWriter.writeAttribute("showPercent", vc.valueToString(eObj.isShowPercent()));
			}

			if (eObj.isSetShowTotal()) {
				xmlWriter.writeAttribute("showTotal", vc.valueToString(eObj.isShowTotal()));
			}

			if (eObj.isSetWrappingSize()) {
				xmlWriter.writeAttribute("wrappingSize", vc.valueToString(eObj.getWrappingSize()));
			}

			if (eObj.isSetMaxPercent()) {
				xmlWriter.writeAttribute("maxPercent", vc.valueToString(eObj.getMaxPercent()));
			}

			if (eObj.isSetTitlePercent()) {
				xmlWriter.writeAttribute("titlePercent", vc.valueToString(eObj.getTitlePercent()));
			}

			if (eObj.isSetEllipsis()) {
				xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));
			}

			for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
			}

			writeBounds("bounds", eObj.getBounds(), null);

			writeInsets("insets", eObj.getInsets(), null);

			writeSize("minSize", eObj.getMinSize(), null);

			writeLineAttributes("outline", eObj.getOutline(), null);

			writeFill("background", eObj.getBackground(), null);

			for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
			}

			writeCursor("cursor", eObj.getCursor(), null);

			// The legend-only parts follow the common block fields. Both branches write them in
			// the same order: client area, text, separator, title, format specifier.
			writeClientArea("clientArea", eObj.getClientArea(), null);

			writeText("text", eObj.getText(), null);

			writeLineAttributes("separator", eObj.getSeparator(), null);

			writeLabel("title", eObj.getTitle(), null);

			writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), null);

			xmlWriter.endEntity(false);
			return;
		}

		if (eObj.isSetAnchor()) {
			xmlWriter.writeAttribute("anchor", vc.valueToString(eObj.getAnchor()));
		}

		if (eObj.isSetStretch()) {
			xmlWriter.writeAttribute("stretch", vc.valueToString(eObj.getStretch()));
		}

		if (eObj.isSetRow()) {
			xmlWriter.writeAttribute("row", vc.valueToString(eObj.getRow()));
		}

		if (eObj.isSetColumn()) {
			xmlWriter.writeAttribute("column", vc.valueToString(eObj.getColumn()));
		}

		if (eObj.isSetRowspan()) {
			xmlWriter.writeAttribute("rowspan", vc.valueToString(eObj.getRowspan()));
		}

		if (eObj.isSetColumnspan()) {
			xmlWriter.writeAttribute("columnspan", vc.valueToString(eObj.getColumnspan()));
		}

		if (eObj.isSetVisible()) {
			xmlWriter.writeAttribute("visible", vc.valueToString(eObj.isVisible()));
		}

		if (eObj.isSetWidthHint()) {
			xmlWriter.writeAttribute("widthHint", vc.valueToString(eObj.getWidthHint()));
		}

		if (eObj.isSetHeightHint()) {
			xmlWriter.writeAttribute("heightHint", vc.valueToString(eObj.getHeightHint()));
		}

		if (eObj.isSetHorizontalSpacing()) {
			xmlWriter.writeAttribute("horizontalSpacing", vc.valueToString(eObj.getHorizontalSpacing()));
		}

		if (eObj.isSetVerticalSpacing()) {
			xmlWriter.writeAttribute("verticalSpacing", vc.valueToString(eObj.getVerticalSpacing()));
		}

		if (eObj.isSetOrientation()) {
			xmlWriter.writeAttribute("orientation", vc.valueToString(eObj.getOrientation()));
		}

		if (eObj.isSetDirection()) {
			xmlWriter.writeAttribute("direction", vc.valueToString(eObj.getDirection()));
		}

		if (eObj.isSetPosition()) {
			xmlWriter.writeAttribute("position", vc.valueToString(eObj.getPosition()));
		}

		if (eObj.isSetItemType()) {
			xmlWriter.writeAttribute("itemType", vc.valueToString(eObj.getItemType()));
		}

		if (eObj.isSetTitlePosition()) {
			xmlWriter.writeAttribute("titlePosition", vc.valueToString(eObj.getTitlePosition()));
		}

		if (eObj.isSetShowValue()) {
			xmlWriter.writeAttribute("showValue", vc.valueToString(eObj.isShowValue()));
		}

		if (eObj.isSetShowPercent()) {
			xmlWriter.writeAttribute("showPercent", vc.valueToString(eObj.isShowPercent()));
		}

		if (eObj.isSetShowTotal()) {
			xmlWriter.writeAttribute("showTotal", vc.valueToString(eObj.isShowTotal()));
		}

		if (eObj.isSetWrappingSize()) {
			xmlWriter.writeAttribute("wrappingSize", vc.valueToString(eObj.getWrappingSize()));
		}

		if (eObj.isSetMaxPercent()) {
			xmlWriter.writeAttribute("maxPercent", vc.valueToString(eObj.getMaxPercent()));
		}

		if (eObj.isSetTitlePercent()) {
			xmlWriter.writeAttribute("titlePercent", vc.valueToString(eObj.getTitlePercent()));
		}

		if (eObj.isSetEllipsis()) {
			xmlWriter.writeAttribute("ellipsis", vc.valueToString(eObj.getEllipsis()));
		}

		for (Block element : eObj.getChildren( ) ) {
				writeBlock("children", element, null);
		}

		writeBounds("bounds", eObj.getBounds(), def.getBounds());

		writeInsets("insets", eObj.getInsets(), def.getInsets());

		writeSize("minSize", eObj.getMinSize(), def.getMinSize());

		writeLineAttributes("outline", eObj.getOutline(), def.getOutline());

		writeFill("background", eObj.getBackground(), def.getBackground());

		for (Trigger element : eObj.getTriggers( ) ) {
				writeTrigger("triggers", element, null);
		}

		writeCursor("cursor", eObj.getCursor(), def.getCursor());

		writeClientArea("clientArea", eObj.getClientArea(), def.getClientArea());

		writeText("text", eObj.getText(), def.getText());

		writeLineAttributes("separator", eObj.getSeparator(), def.getSeparator());

		writeLabel("title", eObj.getTitle(), def.getTitle());

		writeFormatSpecifier("formatSpecifier", eObj.getFormatSpecifier(), def.getFormatSpecifier());

		xmlWriter.endEntity(true);
	}

}
