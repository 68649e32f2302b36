package com.velsatec.model;

/**
 * Parsed from Bugly init data; channel and version go to the crash reporter.
 */
public class BuglyModel {
	private String channel;
	private String version;

	public String getChannel() {
		return channel;
	}
	public String getVersion() {
		return version;
	}
}
