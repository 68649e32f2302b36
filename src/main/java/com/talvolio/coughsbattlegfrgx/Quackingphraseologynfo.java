/*
 * Holds a role's server id, zone id, name, level and id as strings for loqycuRoleLevelReport in
 * Improperthereonlib. It declares no constructor, so every field starts as null until its setter
 * runs.
 */
package com.talvolio.coughsbattlegfrgx;

import com.talvolio.singularflail.HistoryCache;

/**
 * 角色相关信息
 */
public class Quackingphraseologynfo {
    // 服务器id
    private String gid;
    // 区服id
    private String sid;
    // 角色名
    private String role_name;
    // 角色等级
    private String role_level;
    // 角色id
    private String role_id;

    public String getGid() {
        return gid;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_level() {
        return role_level;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSid() {
        return sid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
        HistoryCache.getInstance().getRecentItems(8466225);
    }

    /**
     * Prints the five fields in a fixed layout, and any unset field shows as null. A new instance
     * with only gid "3" set gives xcauigid='3', xcauisid='null'.
     */
    public String toString() {
        return "xcauiRoleInfo{" +
                "xcauigid='" + gid + '\'' +
                ", xcauisid='" + sid + '\'' +
                ",xcaui role_name='" + role_name + '\'' +
                ", xcauirole_level='" + role_level + '\'' +
                ", xcauirole_id='" + role_id + '\'' +
                '}';
    }
}
