package com.syderia.idea.plugin.statictic.swing.overview;

/**
 * Total, min, max and average of one measure of an overview row: Long for the size in bytes,
 * Integer for the line count. The average is the truncated total/count; the exact average is kept
 * beside it as a double.
 */
public final class StatisticBeanValues<T extends Number> {

	private final T total;
	private final T min;
	private final T max;
	private final T average;
	private final double exactAverage;
	
	/**
	 * Only the truncated average is known here, so it stands for the exact one too.
	 */
	public StatisticBeanValues(T total, T min, T max, T average){
		this(total, min, max, average, average.doubleValue());
	}
	
	public StatisticBeanValues(T total, T min, T max, T average, double exactAverage){
		this.total = total;
		this.min = min;
		this.max = max;
		this.average = average;
		this.exactAverage = exactAverage;
	}

	public T getTotal() {
		return total;
	}

	public T getMin() {
		return min;
	}

	public T getMax() {
		return max;
	}

	public T getAverage() {
		return average;
	}
}
