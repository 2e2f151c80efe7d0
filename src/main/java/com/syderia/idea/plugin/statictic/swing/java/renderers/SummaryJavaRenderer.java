package com.syderia.idea.plugin.statictic.swing.java.renderers;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

/**
 * All columns of the Java tab's Total row: like the Java table, in bold.
 */
public class SummaryJavaRenderer extends JavaRenderer {

	private static final long serialVersionUID = 5057412290178932604L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		component.setFont(component.getFont().deriveFont(Font.BOLD));
		return component;
	}
}
