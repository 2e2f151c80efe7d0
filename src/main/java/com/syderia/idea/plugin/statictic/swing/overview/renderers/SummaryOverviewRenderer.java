package com.syderia.idea.plugin.statictic.swing.overview.renderers;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Columns 1 to 9 of the overview's Total row, in bold: the model gives sizes as Long, shown like
 * SizeRenderer, and counts and lines as Integer, shown like CountRenderer.
 */
public class SummaryOverviewRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1795014337466325087L;

	public SummaryOverviewRenderer(){
		setHorizontalAlignment(RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		component.setFont(component.getFont().deriveFont(Font.BOLD));
		return component;
	}

	@Override
	protected void setValue(Object value) {
		if (value instanceof Long){
			setText(SizeRenderer.format((Long) value));
		}else{
			setText(value == null ? "" : String.format("%,d", value));
		}
	}
}
