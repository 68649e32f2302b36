/*
 * Holds user, game, channel, product, role and server fields as plain strings, with getters and
 * setters and no other behavior. Unlike Discomposestrictlyata, its constructor reads nothing from
 * SDK state. It has no extension field and does not implement Serializable.
 */
package com.talvolio.coughsbattlegfrgx;

/**
 * 角色相关信息
 */
public class Dribbledstrangelyata {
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

    /**
     * Every field starts as "", so getters return empty strings, not null, until a setter runs.
     * The setters store null unchanged, so a getter can return null after that.
     */
    public Dribbledstrangelyata() {
        this.user_id = "";
        this.game_id = "";
        this.cpsid = "";
        this.product_id = "";
        this.role_id = "";
        this.role_name = "";
        this.server_id = "";
        this.server_name = "";
        this.game_name = "";
    }

    public String getCpsid() {
        return cpsid;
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

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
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

    /**
     * user_id here is only what the caller sets; nothing is taken from the login profile.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
