package com.syderia.idea.plugin.statictic.swing.overview;

import com.intellij.openapi.vfs.VirtualFile;
import com.syderia.idea.plugin.statictic.LOCBean;

import java.util.Map;

/**
 * One row of the overview table: the files of one extension with their count, size and line
 * values. Two rows are never equal, so a set keeps every extension.
 */
public final class StatisticRowBeanOverview {

	private final Map<VirtualFile, LOCBean> files;
	private final String extension;
	private int count;
	private StatisticBeanValues<Long> size;
	private StatisticBeanValues<Integer> lines;
	
	public StatisticRowBeanOverview(Map<VirtualFile, LOCBean> files, String extension, int count, StatisticBeanValues<Long> size, StatisticBeanValues<Integer> lines){
		this.files = files;
		this.extension = extension;
		this.count = count;
		this.size = size;
		this.lines = lines;
	}
	
	/**
	 * Adds another row into this one, as the Total row does: counts and totals add up, min and max
	 * take the other row's values while this row has no files yet, and the averages are worked out
	 * again from the summed totals. The files map is left as it is.
	 */
	public void addStatisticRowBean(StatisticRowBeanOverview bean){
		boolean first = count == 0;
		count = count + bean.getCount();
		
		long totalSize = size.getTotal() + bean.getSize().getTotal();
		long minSize = first ? bean.getSize().getMin() : Math.min(size.getMin(), bean.getSize().getMin());
		long maxSize = first ? bean.getSize().getMax() : Math.max(size.getMax(), bean.getSize().getMax());
		size = new StatisticBeanValues<Long>(totalSize, minSize, maxSize, totalSize/count, ((double)totalSize)/count);
		
		int totalLines = lines.getTotal() + bean.getLines().getTotal();
		int minLines = first ? bean.getLines().getMin() : Math.min(lines.getMin(), bean.getLines().getMin());
		int maxLines = first ? bean.getLines().getMax() : Math.max(lines.getMax(), bean.getLines().getMax());
		lines = new StatisticBeanValues<Integer>(totalLines, minLines, maxLines, totalLines/count, ((double)totalLines)/count);
	}

	public Map<VirtualFile, LOCBean> getFiles() {
		return files;
	}

	public String getExtension() {
		return extension;
	}

	public int getCount() {
		return count;
	}

	public StatisticBeanValues<Long> getSize() {
		return size;
	}

	public StatisticBeanValues<Integer> getLines() {
		return lines;
	}
}
