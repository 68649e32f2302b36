/*
 * Holds two int online-time counters parsed from the OnLineTime message and passed unchanged to
 * JavaEventHandler.submitUserOnlineTime.
 */
package com.velsatec.model;

public class OnlineModel {
	private int	totalOnlineTime;
	private int	userOnlineTime;

	public int getTotalOnlineTime() {
		return totalOnlineTime;
	}
	public int getUserOnlineTime() {
		return userOnlineTime;
	}
	public void setTotalOnlineTime(int totalOnlineTime) {
		this.totalOnlineTime = totalOnlineTime;
	}
	public void setUserOnlineTime(int userOnlineTime) {
		this.userOnlineTime = userOnlineTime;
	}
}
