package com.syderia.idea.plugin.statictic;

/**
 * The line counts of one file: every line, and how many of them are blank, comment and code.
 */
public final class LOCBean {

	private final int total;
	private final int blank;
	private final int comment;
	private final int code;
	
	public LOCBean(int total, int blank, int comment, int code){
		this.total = total;
		this.blank = blank;
		this.comment = comment;
		this.code = code;
	}

	public int getTotal() {
		return total;
	}

	public int getBlank() {
		return blank;
	}

	public int getComment() {
		return comment;
	}

	public int getCode() {
		return code;
	}
}
