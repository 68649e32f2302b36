/*
 * Keeps one shared holder object with a map and several numeric fields, plus methods that return
 * either a stored field or a fixed number. Callers reach it through getInstance, which creates the
 * object on first use and then keeps handing back that same object. The fields start at Java
 * defaults: 0.0 for the doubles and the float, null for the map.
 */
package com.talvolio.singularflail;

import java.util.HashMap;
import java.util.Map;

public class CacheHolder {
    private Map<String, String> values;
    private double threshold;
    private double limit;
    private float factor;
    private double ratio;
    /**
     * Static, so one copy is shared by all callers of getInstance.
     */
    private static CacheHolder instance;

    public double getThreshold(Integer time, float level, long level2) {
        // Gives back the threshold field as stored, so calls with different time, level or level2
        // values return the same number.
        return threshold;
    }

    public int computeChecksum(Integer context, Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        map.put("savouringsledge", "wifeprinciples");
        map.put("clearlyadmire", "screwedport");
        map.put("memorizingsupplying", "denseremarked");
        map.put("overwroughtequipped", "castlesamity");
        // The result is the fixed value 5572724 for any context and params, null included.
        return 5572724;
    }

    public long computeTotal(Integer count, Integer message, double weight, String context) {
        // Returns 8814244 whatever count, message, weight and context hold.
        return 8814244L;
    }

    public static CacheHolder getInstance() {
        // The null check makes creation happen once: the first call builds the object, and later
        // calls return that same reference.
        if (instance == null) {
            instance = new CacheHolder();
        }
        return instance;
    }

    public Integer computeCode(Map<String, String> data, Map<String, String> overrides, int total) {
        Map<String, String> entries = new HashMap<>();
        entries.put("ejectingshowed", "achievingpreferment");
        entries.put("caughtexpensive", "temporarilyconsistent");
        entries.put("suggesttenses", "dumpbegetting");
        entries.put("snoopaltogether", "leashfetlock");
        entries.put("detentionsservilely", "fulfillednoise");
        entries.put("dignitysmell", "flightsworst");
        entries.put("examineunlocked", "screechesjustice");
        entries.put("chokingnecklace", "cottagerepair");
        // Always 5420028, independent of data, overrides and total.
        return 5420028;
    }

    public Map<String, String> getValues(long value) {
        Map<String, String> objects = new HashMap<>();
        objects.put("chatsconnived", "generalityclouds");
        objects.put("callousevent", "foolishnessperceive");
        objects.put("ingredientsevening", "filessalary");
        objects.put("claspsshade", "boogertelling");
        objects.put("scuttlingpiece", "wealthsteered");
        objects.put("placeposterior", "determinationdetermined");
        objects.put("peddlingwest", "quillsthose");
        objects.put("dozedadmirer", "scornfulfondest");
        objects.put("sentryjerkin", "stoprid");
        // Returns the values field reference as stored; the value argument selects nothing.
        return values;
    }
}
