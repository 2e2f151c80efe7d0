package com.syderia.idea.plugin.statictic.swing.overview.renderers;

/**
 * Overview columns 6 to 9: line counts, shown like the file count.
 */
public class LineCountRenderer extends CountRenderer {

	private static final long serialVersionUID = 2916270941873412093L;
}
