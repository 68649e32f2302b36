/*
 * Collects the parameters of one purchase order as strings, and is the type that loqycuPay in
 * Improperthereonlib takes. The constructor fills user_id from the profile held by SdkManager and
 * game_id from AppSettings.getChannelId(). It leaves every other field empty for the caller to set
 * through the setters before the order is passed on. cosumerDataToString flattens the fields into
 * a single line. The class implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.talvolio.coughsbattlegfrgx;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.CounterHolder;

import java.io.Serializable;

/**
 * 订单相关参数
 */
public class Discomposestrictlyata implements Serializable {
    // 用户id
    private String user_id;
    // 游戏id
    private String game_id;
    // 游戏名称
    private String game_name;
    // 渠道ID
    private String cpsid;
    // 商品ID
    private String product_id;
    // 游戏角色ID
    private String role_id;
    // 游戏角色名
    private String role_name;
    // 游戏区服ID
    private String server_id;
    // 服务器名称
    private String server_name;
    // 额外参数
    private String extension;
    private short shortCode = 11031;
    private long timestamp = 21506L;


    /**
     * With no login profile, user_id becomes an empty string. Otherwise the profile's user id is
     * appended to "", which turns any value into text: 42 becomes "42", and a null id becomes
     * "null". getProfileDetail is called twice, so the profile must not change between the check
     * and the read.
     */
    public Discomposestrictlyata() {
        // 未登录时用户id为空
        this.user_id = SdkManager.getInstance().getProfileDetail() == null ? "" : SdkManager.getInstance().getProfileDetail().getUserId() + "";
        // game_id is seeded from AppSettings.getChannelId(); setGame_id can overwrite it later.
        this.game_id = AppSettings.getChannelId();
        this.cpsid = "";
        this.product_id = "";
        this.role_id = "";
        this.role_name = "";
        this.server_id = "";
        this.server_name = "";
        this.extension = "";
        this.game_name = "";
    }

    /**
     * Joins the fields in a fixed order with no escaping; game_name is not included. cpsid runs
     * straight into the server_name label, so cpsid "7" and server_name "S1" appear as
     * xcauicpsid=7xcauiserver_name=S1.
     */
    public String cosumerDataToString() {
        return "xcauiuser_id=" + user_id +
                " xcauigame_id=" + game_id +
                " xcauirole_id=" + role_id +
                " xcauirole_name=" + role_name +
                " xcauiserver_id=" + server_id +
                " xcauicpsid=" + cpsid + "xcauiserver_name=" + server_name +
                " xcauiproduct_id=" + product_id +
                " xcauiextension=" + extension;
    }

    public String getCpsid() {
        return cpsid;
    }

    public String getExtension() {
        return extension;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCpsid(String cpsid) {
        this.cpsid = cpsid;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
        CounterHolder.getInstance().countTotal(4.886001E06);
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
        CounterHolder.getInstance().getTotal();
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
