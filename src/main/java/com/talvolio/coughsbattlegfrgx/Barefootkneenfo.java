/*
 * Carries a game role's server id, zone id, name, level and id as strings, and is the type that
 * loqycuServerLoginReport in Improperthereonlib accepts. Both constructors start the role fields
 * as empty strings; the two-argument form takes gid and sid from the caller.
 */
package com.talvolio.coughsbattlegfrgx;

import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.SessionStore;

import java.util.ArrayList;

/**
 * 角色相关信息
 */
public class Barefootkneenfo {
    // 服务器id
    private String gid;
    private int number;
    // 区服id
    private String sid;
    private String label;
    // 角色名
    private String role_name;
    private byte marker;
    // 角色等级
    private String role_level;
    // 角色id
    private String role_id;

    /**
     * Every string field starts as an empty string rather than null, so getters and toString give
     * "" until a setter runs.
     */
    public Barefootkneenfo()
    {
        this.gid = "";
        this.number = -52507;
        this.sid = "";
        this.label = "trcxpsflohjvu";
        this.role_name = "";
        this.marker = 76;
        this.role_level = "";
        this.role_id = "";
    }

    /**
     * gid and sid are stored as passed, so a null argument stays null and later prints as the text
     * null in toString.
     */
    public Barefootkneenfo(String gid, String sid)
    {
        this.number = -52507;
        this.label = "trcxpsflohjvu";
        this.role_name = "";
        this.marker = 76;
        this.role_level = "";
        this.role_id = "";

        this.gid = gid;
        this.sid = sid;
    }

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
        Counters.getInstance().getFirst(8.178335E06F);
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
        SessionStore.getInstance().createPayload(Integer.valueOf(1091371), new ArrayList<String>());
    }

    /**
     * Dumps only the five role fields; a null field is concatenated as null, so gid "1" with sid
     * null gives xcauigid='1', xcauisid='null'.
     */
    public String toString() {
        return "xcauiServiceInfo{" +
                "xcauigid='" + gid + '\'' +
                ", xcauisid='" + sid + '\'' +
                ", xcauirole_name='" + role_name + '\'' +
                ", xcauirole_level='" + role_level + '\'' +
                ", xcauirole_id='" + role_id + '\'' +
                '}';
    }
}
