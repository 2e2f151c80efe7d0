/*
 * Swing table model that shows one StatisticRowBeanJava per row in eight visible columns: file
 * name, total lines, then code, comment and blank lines, each followed by its share. Rows are
 * added one at a time with addRow and removed all at once with deactivate. Both make their change
 * on the event dispatch thread, posting the work there when called from another thread, and then
 * notify the table's listeners.
 */
package com.syderia.idea.plugin.statictic.swing.java;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class StatisticTableModelJava extends AbstractTableModel{

	/**
	 * Not a visible column, as getColumnCount reports 8; getValueAt and getColumnClass accept -1
	 * so callers can fetch a row's VirtualFile.
	 */
	public static final int COLUMN_FILE = -1;
	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_TOTAL = 1;
	public static final int COLUMN_SOURCE = 2;
	public static final int COLUMN_SOURCE_P = 3;
	public static final int COLUMN_COMMENT = 4;
	public static final int COLUMN_COMMENT_P = 5;
	public static final int COLUMN_BLANK = 6;
	public static final int COLUMN_BLANK_P = 7;
	
	private static final long serialVersionUID = -2450932293710989968L;
	
	private final List<StatisticRowBeanJava> data = new ArrayList<StatisticRowBeanJava>();
	/**
	 * Indexed by the COLUMN_ constants 0 to 7, so the order of these headers must match them.
	 */
	private final String[] columnNames = {
			"Source File ",
			"Total Lines ",
			"Source Code Lines ",
			"Source Code Lines [%] ",
			"Comment Lines ",
			"Comment Lines [%] ",
			"Blank Lines ",
			"Blank Lines [%] "};
	
		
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
		
		if (rowIndex < 0 || rowIndex >= getRowCount()){
			throw new IllegalArgumentException("RowIndex is out of bound. RowIndex="+rowIndex);
		}
		if (columnIndex < COLUMN_FILE || columnIndex >= getColumnCount()){
			throw new IllegalArgumentException("ColumnIndex is out of bound. ColumnIndex="+columnIndex);
		}
		
		StatisticRowBeanJava bean = data.get(rowIndex);
		
		Object result;
		
		switch (columnIndex) {
			case COLUMN_NAME:
				result = bean.getName();
				break;
			case COLUMN_TOTAL:
				result = bean.getTotal();
				break;
			case COLUMN_BLANK:
				result = bean.getBlank();
				break;
			case COLUMN_BLANK_P:
				result = bean.getBlankPercentage();
				break;
			case COLUMN_COMMENT:
				result = bean.getComment();
				break;
			case COLUMN_COMMENT_P:
				result = bean.getCommentPercentage();
				break;
			case COLUMN_SOURCE:
				result = bean.getCode();
				break;
			case COLUMN_SOURCE_P:
				result = bean.getCodePercentage();
				break;
			case COLUMN_FILE:
				result = bean.getFile();
				break;
			default:
				throw new IllegalArgumentException("Column is out of bound. Index="+columnIndex);
		}
		
		return result;
	}
	
	/**
	 * Reports Integer for counts and Double for shares so a JTable can pick a renderer suited to
	 * each column's type.
	 */
	@Override
	public Class getColumnClass(int columnIndex) {
		
		Class c;
		switch (columnIndex) {
			case COLUMN_NAME:
				c = String.class;
				break;
			case COLUMN_TOTAL:
				c = Integer.class;
				break;
			case COLUMN_BLANK:
				c = Integer.class;
				break;
			case COLUMN_BLANK_P:
				c = Double.class;
				break;
			case COLUMN_COMMENT:
				c = Integer.class;
				break;
			case COLUMN_COMMENT_P:
				c = Double.class;
				break;
			case COLUMN_SOURCE:
				c = Integer.class;
				break;
			case COLUMN_SOURCE_P:
				c = Double.class;
				break;
			case COLUMN_FILE:
				c = VirtualFile.class;
				break;
			default:
				throw new IllegalArgumentException("Column is out of bound. Index="+columnIndex);
		}
		
		return c;
	}
	
	@Override
	public String getColumnName(int column) {
		
		if (column >= columnNames.length){
			throw new IllegalArgumentException("Column is out of bound. Index="+column);
		}
		
		return columnNames[column];
	}
	
	/**
	 * Callable from any thread; off the event dispatch thread the clearing is queued with
	 * invokeLater, so rows may still be present right after the call returns.
	 */
	public void deactivate(){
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
		data.clear();
		fireTableDataChanged();
	}
	
	/**
	 * Follows the same thread rule as deactivate; rows queued from one thread keep their call
	 * order, since invokeLater runs tasks in the order they were posted.
	 */
	public void addRow(final StatisticRowBeanJava bean){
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
	
	private void addRowSwing(StatisticRowBeanJava bean){
		data.add(bean);
		// Reports only the appended row, e.g. after the third add the inserted range is 2 to 2.
		fireTableRowsInserted(data.size()-1, data.size()-1);
	}
}
