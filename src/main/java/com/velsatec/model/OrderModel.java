/*
 * Holds one order's product, role and zone ids and names, and extra data, read only through
 * getters.
 */
package com.velsatec.model;

/**
 * Parsed from recharge data and passed to JavaEventHandler.pay.
 */
public class OrderModel {
	/**
	 * Nothing in the class assigns these, so a field never filled stays null.
	 */
	private String productId;
	private String roleId;
	private String roleName;
	private String zoneId;
	private String zoneName;
	private String extraData;

	public String getProductId() {
		return productId;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getZoneId() {
		return zoneId;
	}
	public String getZoneName() {
		return zoneName;
	}
	public String getExtraData() {
		return extraData;
	}
}
