/*
 * Holds the per-extension statistic rows behind the overview table and maps each (row, column)
 * pair to one field of a row bean or of its size and line summaries. Rows are only appended or all
 * cleared. addRow and deactivate run the change at once on the Swing event thread, or queue it
 * there with invokeLater, and each change fires the matching table event so the JTable reads the
 * model again. getRowCount and getValueAt synchronize on the model, and getColumnClass gives the
 * value type of every column, the hidden files column included.
 */
package com.syderia.idea.plugin.statictic.swing.overview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Table model over StatisticRowBeanOverview rows, one per extension. Rows are added and cleared
 * on the Swing event dispatch thread; getRowCount and getValueAt are synchronized.
 */
public class StatisticTableModelOverview extends AbstractTableModel{

	/**
	 * -1 is a hidden column, as in StatisticTableModelJava: getValueAt answers it with the row's
	 * map of files.
	 */
	public static final int COLUMN_FILES = -1;
	/**
	 * Indices 0 to 9 are the visible columns. getColumnCount counts only these, so the table never
	 * asks for the hidden column -1 on its own.
	 */
	public static final int COLUMN_EXTENSION = 0;
	public static final int COLUMN_COUNT = 1;
	public static final int COLUMN_SIZE_TOTAL = 2;
	public static final int COLUMN_SIZE_MIN = 3;
	public static final int COLUMN_SIZE_MAX = 4;
	public static final int COLUMN_SIZE_AVG = 5;
	public static final int COLUMN_LINES_TOTAL = 6;
	public static final int COLUMN_LINES_MIN = 7;
	public static final int COLUMN_LINES_MAX = 8;
	public static final int COLUMN_LINES_AVG = 9;
	
	private static final long serialVersionUID = 6187021348531985017L;
	
	/**
	 * Kept in insertion order: a row's position in this list is its table row index.
	 */
	private final List<StatisticRowBeanOverview> data = new ArrayList<StatisticRowBeanOverview>();
	/**
	 * The order must match the COLUMN_* indices 0 to 9.
	 */
	private final String[] columnNames = {
			"Extension ",
			"Files ",
			"Size ",
			"Size Min ",
			"Size Max ",
			"Size Avg ",
			"Lines ",
			"Lines Min ",
			"Lines Max ",
			"Lines Avg "};
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public synchronized int getRowCount() {
		return data.size();
	}
	
	@Override
	public synchronized Object getValueAt(int rowIndex, int columnIndex) {
		
		// getRowCount is synchronized too, so this call re-enters the lock the thread already
		// holds.
		if (rowIndex < 0 || rowIndex >= getRowCount()){
			throw new IllegalArgumentException("RowIndex is out of bound. RowIndex="+rowIndex);
		}
		// The lower bound is COLUMN_FILES, not 0, so -1 passes and reaches the files case, while
		// -2 or 10 throw.
		if (columnIndex < COLUMN_FILES || columnIndex >= getColumnCount()){
			throw new IllegalArgumentException("ColumnIndex is out of bound. ColumnIndex="+columnIndex);
		}
		
		StatisticRowBeanOverview bean = data.get(rowIndex);
		
		Object result;
		
		// After the bounds check, every index from -1 to 9 has a case. The default is reached only
		// if the constants and these cases stop matching.
		switch (columnIndex) {
			case COLUMN_EXTENSION:
				result = bean.getExtension();
				break;
			case COLUMN_COUNT:
				result = bean.getCount();
				break;
			case COLUMN_SIZE_TOTAL:
				result = bean.getSize().getTotal();
				break;
			case COLUMN_SIZE_MIN:
				result = bean.getSize().getMin();
				break;
			case COLUMN_SIZE_MAX:
				result = bean.getSize().getMax();
				break;
			case COLUMN_SIZE_AVG:
				result = bean.getSize().getAverage();
				break;
			case COLUMN_LINES_TOTAL:
				result = bean.getLines().getTotal();
				break;
			case COLUMN_LINES_MIN:
				result = bean.getLines().getMin();
				break;
			case COLUMN_LINES_MAX:
				result = bean.getLines().getMax();
				break;
			case COLUMN_LINES_AVG:
				result = bean.getLines().getAverage();
				break;
			case COLUMN_FILES:
				result = bean.getFiles();
				break;
			default:
				throw new IllegalArgumentException("Column is out of bound. Index="+columnIndex);
		}
		
		return result;
	}
	
	@Override
	public Class getColumnClass(int columnIndex) {
		
		Class c;
		switch (columnIndex) {
			case COLUMN_EXTENSION:
				c = String.class;
				break;
			case COLUMN_COUNT:
			case COLUMN_LINES_TOTAL:
			case COLUMN_LINES_MIN:
			case COLUMN_LINES_MAX:
			case COLUMN_LINES_AVG:
				c = Integer.class;
				break;
			case COLUMN_SIZE_TOTAL:
			case COLUMN_SIZE_MIN:
			case COLUMN_SIZE_MAX:
			case COLUMN_SIZE_AVG:
				c = Long.class;
				break;
			case COLUMN_FILES:
				c = Map.class;
				break;
			default:
				throw new IllegalArgumentException("Column is out of bound. Index="+columnIndex);
		}
		
		return c;
	}
	
	@Override
	public String getColumnName(int column) {
		
		// Only the upper bound is checked, so a negative index such as COLUMN_FILES fails on the
		// array access with ArrayIndexOutOfBoundsException instead.
		if (column >= columnNames.length){
			throw new IllegalArgumentException("Column is out of bound. Index="+column);
		}
		
		return columnNames[column];
	}
	
	/**
	 * May be called from any thread. Off the event thread the clear is queued with invokeLater.
	 */
	public void deactivate(){
		// On the event thread the clear is done before this method returns. Otherwise invokeLater
		// runs queued tasks in order, so a clear queued after some addRow calls still comes after
		// them.
		if(SwingUtilities.isEventDispatchThread()){
			deactivateSwing();
		}else{
			SwingUtilities.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					deactivateSwing();
				}
			});
		}
	}
	
	private void deactivateSwing(){
		// Clearing and then firing a data change makes the table re-read both the row count and
		// every cell.
		data.clear();
		fireTableDataChanged();
	}
	
	/**
	 * Same threading rule as deactivate.
	 */
	public void addRow(final StatisticRowBeanOverview bean){
		if(SwingUtilities.isEventDispatchThread()){
			addRowSwing(bean);
		}else{
			SwingUtilities.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					addRowSwing(bean);
				}
			});
		}
	}
	
	private void addRowSwing(StatisticRowBeanOverview bean){
		data.add(bean);
		// The new bean is always last, e.g. the third add leaves size 3 and reports row 2 to 2 as
		// inserted.
		fireTableRowsInserted(data.size()-1, data.size()-1);
	}
}
