/*
 * A script error parsed from JSON. JsbCaller sends str as the message and stack as the trace.
 */
package com.velsatec.model;

public class BuglyErrorModel {
	private String	str;
	private String stack;

	public String getStack() {
		return stack;
	}
	public String getStr() {
		return str;
	}
	public void setStack(String stack) {
		this.stack = stack;
	}
	public void setStr(String str) {
		this.str = str;
	}
}
