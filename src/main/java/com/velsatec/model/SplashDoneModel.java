package com.velsatec.model;

/**
 * Splash answer sent to the script as JSON.
 */
public class SplashDoneModel {
	private String version;

	public SplashDoneModel(String version) {
		this.version = version;
	}
}
