/*
 * Differs from the default cell renderer only in alignment, set once in the constructor; the text
 * comes from the inherited setValue.
 */
package com.syderia.idea.plugin.statictic.swing.overview.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Overview column 0: the extension, left-aligned.
 */
public class ExtensionRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 4183225791560317034L;

	public ExtensionRenderer(){
		setHorizontalAlignment(LEFT);
	}
}
