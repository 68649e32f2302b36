package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import org.json.JSONObject;

import java.util.Map;

/**
 * Request body of the gateway: the params as one JSON object.
 */
public class BodyEncoder {

    public static String encode(Map<String, String> params) {
        return new JSONObject(params).toString();
    }
}
