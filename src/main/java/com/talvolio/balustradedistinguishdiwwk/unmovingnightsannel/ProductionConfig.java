/*
 * Keeps the environment type in one process-wide static, initially PRODUCTION_TYPE.
 */
package com.talvolio.balustradedistinguishdiwwk.unmovingnightsannel;

/**
 * loqycu环境类型配置
 */
public class ProductionConfig {
    public final static String PRODUCTION_TYPE = "SPETypeProduction";
    /**
     * 当前环境类型，默认生产环境
     */
    public static String type = PRODUCTION_TYPE;
    private String key = "dsrfjcbvakphon";

    public ProductionConfig() {
    }

    public static String getType() {
        return type;
    }

    /**
     * Accepts any string, including null, and changes what every later getType call returns.
     */
    public static void setType(String t) {
        type = t;
    }
}
