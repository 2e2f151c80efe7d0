/*
 * Turns a byte count into text with binary units, dividing by 1024 for each step up and keeping
 * one decimal.
 */
package com.syderia.idea.plugin.statictic.swing.overview.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Overview columns 2 to 5: sizes in bytes, right-aligned and readable, e.g. 512 B, 3.6 KB, 2.7 MB.
 */
public class SizeRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 7731958024622715860L;

	public SizeRenderer(){
		setHorizontalAlignment(RIGHT);
	}

	@Override
	protected void setValue(Object value) {
		// Any Number is read as a long, so Integer works too.
		setText(value == null ? "" : format(((Number) value).longValue()));
	}

	/**
	 * E.g. 5000 is not below 1024 but is below 1048576, so it gives 5000/1024 = 4.9 KB. The
	 * decimal mark follows the default locale.
	 */
	static String format(long bytes){
		if (bytes < 1024){
			return bytes + " B";
		}else if (bytes < 1024 * 1024){
			return String.format("%.1f KB", bytes / 1024d);
		}else if (bytes < 1024 * 1024 * 1024){
			return String.format("%.1f MB", bytes / (1024d * 1024));
		}
		return String.format("%.1f GB", bytes / (1024d * 1024 * 1024));
	}
}
