/*
 * Holds one table row's line counts for the Java statistics view, together with the blank, comment
 * and code shares of the total as fractions between 0 and 1. Counts are set at construction and
 * can be grown with addLOC, which recomputes the shares; setters replace single counts and notify
 * PropertyChangeListeners registered through addPropertyChangeListener.
 */
package com.syderia.idea.plugin.statictic.swing.java;

import com.intellij.openapi.vfs.VirtualFile;
import com.syderia.idea.plugin.statictic.LOCBean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class StatisticRowBeanJava {
    
	public static final String PROPERTY_NAME = "name";
	public static final String PROPERTY_COUNT = "count";
	public static final String PROPERTY_BLANK = "blank";
	public static final String PROPERTY_COMMENT = "comment";
	public static final String PROPERTY_CODE = "code";
	
	/**
	 * Listeners added here receive the setters' change events keyed by the PROPERTY_ names;
	 * PROPERTY_COUNT is the key used for the total.
	 */
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
    private VirtualFile file;
	private String name;
	private Integer total;
	private Integer blank;
	private Integer comment;
	private Integer code;
	
	private Double blankPercentage;
	private Double commentPercentage;
	private Double codePercentage;
	
	public StatisticRowBeanJava(){}
	
	public StatisticRowBeanJava(VirtualFile file, String name, Integer total, Integer blank, Integer comment, Integer code){
		this.file = file;
		this.name = name;
		this.total = total;
		this.blank = blank;
		this.comment = comment;
		this.code = code;
		
		// Shares are fractions, not percents: 5 blank lines out of 20 gives 0.25. A zero total
		// yields 0 instead of dividing by zero.
		blankPercentage = total>0 ? ((double)blank)/total : 0;
		commentPercentage = total>0 ? ((double)comment)/total : 0;
		codePercentage = total>0 ?((double)code)/total : 0;
	}
	
	/**
	 * Adds another breakdown to the running counts, e.g. a total of 10 plus 6 gives 16, and
	 * recomputes all three shares. The counts must be non-null, since the no-arg constructor
	 * leaves them null and unboxing null throws NullPointerException.
	 */
	public void addLOC(LOCBean loc){
		total = total + loc.getTotal();
		blank = blank + loc.getBlank();
		comment = comment + loc.getComment();
		code = code + loc.getCode();
		
		blankPercentage = total>0 ? ((double)blank)/total : 0;
		commentPercentage = total>0 ? ((double)comment)/total : 0;
		codePercentage = total>0 ? ((double)code)/total : 0;
	}

	public VirtualFile getFile() {
		return file;
	}

	public String getName() {
		return name;
	}

	/**
	 * Setters fire a change event but leave the three shares as they were; only the constructor
	 * and addLOC derive them.
	 */
	public void setName(String name) {
		String oldValue = this.name;
		this.name = name;
		propertyChangeSupport.firePropertyChange(PROPERTY_NAME, oldValue, name);
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer count) {
		Integer oldValue = this.total;
		this.total = count;
		propertyChangeSupport.firePropertyChange(PROPERTY_COUNT, oldValue, count);
	}

	public Integer getBlank() {
		return blank;
	}

	public void setBlank(Integer blank) {
		Integer oldValue = this.blank;
		this.blank = blank;
		propertyChangeSupport.firePropertyChange(PROPERTY_BLANK, oldValue, blank);
	}

	public Integer getComment() {
		return comment;
	}

	public void setComment(Integer comment) {
		Integer oldValue = this.comment;
		this.comment = comment;
		propertyChangeSupport.firePropertyChange(PROPERTY_COMMENT, oldValue, comment);
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		Integer oldValue = this.code;
		this.code = code;
		propertyChangeSupport.firePropertyChange(PROPERTY_CODE, oldValue, code);
	}

	public Double getBlankPercentage() {
		return blankPercentage;
	}

	public Double getCommentPercentage() {
		return commentPercentage;
	}

	public Double getCodePercentage() {
		return codePercentage;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("extension=").append(this.name);
		buffer.append(",count=").append(this.total);
		buffer.append(",size=").append(this.blank);
		buffer.append(",lines=").append(this.comment);
		
		return buffer.toString();
	}
	
	public void addPropertyChangeListener(PropertyChangeListener l) {
    	propertyChangeSupport.addPropertyChangeListener(l);
    }
	
	public void removePropertyChangeListener(PropertyChangeListener l) {
    	propertyChangeSupport.removePropertyChangeListener(l);
    }
}
