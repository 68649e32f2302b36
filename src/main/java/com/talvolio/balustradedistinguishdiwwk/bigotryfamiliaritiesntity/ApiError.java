package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

/**
 * A failed request: the server's code and msg, or the HTTP status / transport code and its text.
 */
public class ApiError {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
