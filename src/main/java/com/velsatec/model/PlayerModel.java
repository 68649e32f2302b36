/*
 * Carries one role report that is parsed from the SUBMIBT_ROLE_INFO message's JSON and passed to
 * JavaEventHandler.submitPlayer. It is a plain bean with private fields, a getter and a setter for
 * each, and no checks on any value.
 */
package com.velsatec.model;

public class PlayerModel {
	/**
	 * Codes for the action field that tell which role event a report describes. action is a plain
	 * int, and nothing here checks it against these five values.
	 */
	public static final int TYPE_LOGIN = 1;
	public static final int TYPE_ENTER_SERVER = 2;
	public static final int TYPE_CREATE_ROLE = 3;
	public static final int TYPE_LEVEL_UP = 4;
	public static final int TYPE_ROLE_LOGOUT = 5;

	private int action;
	private String zoneId;
	private String zoneName;
	private String roleId;
	private String roleName;
	private String cpSign;
	private long cpTimestamp;
	/**
	 * Guild, profession and guild-title ids are ints, while zone and role ids are strings.
	 */
	private int guildId;
	private String guildName;
	private String userName;//角色名称或ID
	private String gender;//性别，如：女
	private int professionId;//职业编号
	private String profession;//职业名称，如：法师
	private int guildTitleId;//角色所在帮派职位的编号
	private String guildTitleName;//角色所在帮派职位的名称
	private long roleCTime;//玩家创建角色的时间 单位：秒
	private int power;// 玩家角色评分
	/**
	 * The VIP level, both recharge amounts and the game level are strings. They keep whatever text
	 * the script sends, with no numeric parsing or range check.
	 */
	private String vipLevel;//玩家VIP等级
	private String totalRechargeAmount;//玩家角色总充值金额
	private String firstRechargeAmount;//玩家角色首次充值金额
	private String gameLevel;//玩家角色等级
	private String[] friendsList;//玩家角色好友列表，好友ID列表

	public int getAction() {
		return action;
	}

	/**
	 * Accepts any int. For example, setAction(9) is stored as given, though no TYPE_ constant
	 * matches it.
	 */
	public void setAction(int action) {
		this.action = action;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getCpSign() {
		return cpSign;
	}

	public void setCpSign(String cpSign) {
		this.cpSign = cpSign;
	}

	public long getCpTimestamp() {
		return cpTimestamp;
	}

	public void setCpTimestamp(long cpTimestamp) {
		this.cpTimestamp = cpTimestamp;
	}

	public int getGuildId() {
		return guildId;
	}

	public void setGuildId(int guildId) {
		this.guildId = guildId;
	}

	public String getGuildName() {
		return guildName;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getProfessionId() {
		return professionId;
	}

	public void setProfessionId(int professionId) {
		this.professionId = professionId;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public int getGuildTitleId() {
		return guildTitleId;
	}

	public void setGuildTitleId(int guildTitleId) {
		this.guildTitleId = guildTitleId;
	}

	public String getGuildTitleName() {
		return guildTitleName;
	}

	public void setGuildTitleName(String guildTitleName) {
		this.guildTitleName = guildTitleName;
	}

	/**
	 * Returns the stored creation time unchanged. The unit noted on the field is not converted
	 * here.
	 */
	public long getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(long roleCTime) {
		this.roleCTime = roleCTime;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getTotalRechargeAmount() {
		return totalRechargeAmount;
	}

	public void setTotalRechargeAmount(String totalRechargeAmount) {
		this.totalRechargeAmount = totalRechargeAmount;
	}

	public String getFirstRechargeAmount() {
		return firstRechargeAmount;
	}

	public void setFirstRechargeAmount(String firstRechargeAmount) {
		this.firstRechargeAmount = firstRechargeAmount;
	}

	public String getGameLevel() {
		return gameLevel;
	}

	public void setGameLevel(String gameLevel) {
		this.gameLevel = gameLevel;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes the caller makes show up in this
	 * model.
	 */
	public String[] getFriendsList() {
		return friendsList;
	}

	/**
	 * Stores the caller's array by reference, so later changes the caller makes to it also change
	 * this model.
	 */
	public void setFriendsList(String[] friendsList) {
		this.friendsList = friendsList;
	}
}
