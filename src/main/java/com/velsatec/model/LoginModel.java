package com.velsatec.model;

/**
 * Login result sent to the script as JSON.
 */
public class LoginModel {
	private String userId;
	private String token;
	private boolean newUser;

	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}
}
