/*
 * Lets the extension renderer set text, colours and alignment, then puts a bold form of that font
 * on the same component before returning it.
 */
package com.syderia.idea.plugin.statictic.swing.overview.renderers;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

/**
 * Column 0 of the overview's Total row: like the extension column, in bold.
 */
public class SummaryOverviewExtensionRenderer extends ExtensionRenderer {

	private static final long serialVersionUID = -3269318520413364757L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The parent resets the font from the table on each call, so bolding here does not build
		// up.
		component.setFont(component.getFont().deriveFont(Font.BOLD));
		return component;
	}
}
