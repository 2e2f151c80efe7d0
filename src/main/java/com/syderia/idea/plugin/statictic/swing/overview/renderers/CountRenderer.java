package com.syderia.idea.plugin.statictic.swing.overview.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Overview column 1: the number of files, right-aligned with grouping, e.g. 1,234.
 */
public class CountRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -5410937016128716472L;

	public CountRenderer(){
		setHorizontalAlignment(RIGHT);
	}

	@Override
	protected void setValue(Object value) {
		setText(value == null ? "" : String.format("%,d", value));
	}
}
