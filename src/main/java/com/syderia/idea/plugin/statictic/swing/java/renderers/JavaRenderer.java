package com.syderia.idea.plugin.statictic.swing.java.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * All columns of the Java table: the file name left-aligned, line counts right-aligned with
 * grouping, and the [%] fractions as percentages, e.g. 0.25 as 25.0 %.
 */
public class JavaRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -8016264805457316262L;

	@Override
	protected void setValue(Object value) {
		if (value instanceof Double){
			setHorizontalAlignment(RIGHT);
			setText(String.format("%.1f %%", ((Double) value) * 100));
		}else if (value instanceof Number){
			setHorizontalAlignment(RIGHT);
			setText(String.format("%,d", value));
		}else{
			setHorizontalAlignment(LEFT);
			super.setValue(value);
		}
	}
}
