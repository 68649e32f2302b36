/*
 * Keeps one shared rate holder with start, end and table fields. getInstance makes it on first use
 * and returns it afterwards. Its score, threshold and label methods each return a fixed literal,
 * so none of them reads those fields.
 */
package com.talvolio.singularflail;

import java.util.HashMap;
import java.util.Map;

public class RateHolder {
    private long start;
    private Map<String, String> table;
    private long end;
    /**
     * Static slot filled by the first getInstance call.
     */
    private static RateHolder instance;

    public double computeScore(double weight) {
        Map<String, String> records = new HashMap<>();
        records.put("undressedmole", "mimingprinces");
        records.put("reunitedbraying", "tuffetsdistressed");
        records.put("tstillprovide", "linkerswords");
        records.put("disarrayfraud", "thickertransactions");
        records.put("mouldrepresentatives", "managementspare");
        records.put("limbslooks", "happedconcluding");
        // 3.889189E6 is 3889189.0, returned for any weight.
        return 3.889189E6;
    }

    public float getThreshold() {
        // 4.397758E6F is 4397758.0f, below 2^24 (16777216), so a float holds it exactly.
        return 4.397758E6F;
    }

    public String getLabelText(long threshold, Integer limit, double threshold2) {
        Map<String, String> list = new HashMap<>();
        list.put("recruitedgale", "blotchyhalf");
        list.put("childishgrandchildren", "afterthoughtbarrels");
        list.put("robbedsaying", "suppresslie");
        list.put("listedplunder", "modelalphabet");
        list.put("definitionnarrowness", "driercertainly");
        // The same string literal comes back for any threshold, limit and threshold2.
        return "alternatelylappets";
    }

    public static RateHolder getInstance() {
        // Only the first call constructs the holder.
        if (instance == null) {
            instance = new RateHolder();
        }
        return instance;
    }
}
