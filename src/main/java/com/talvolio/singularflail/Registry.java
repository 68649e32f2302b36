/*
 * Lazily created singleton whose methods return fixed constants or the entries field.
 * HttpRequest.readStream calls collectEntries and ignores its result. Because collectEntries
 * changes no state, that call has no effect on the stream being read.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Registry {
    private static Registry instance;
    private double total;
    private Map<String, String> headers;
    private double average;
    private int size;
    private ArrayList<String> entries;

    /**
     * Both local lists are discarded unread, and the same float constant is returned for any key
     * or value.
     */
    public float measure(String key, Integer value) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("ngihtreapers");
        names.add("delvedtravelled");
        names.add("waitedraving");
        ArrayList<String> moreNames = new ArrayList<String>();
        moreNames.add("administeredde");
        moreNames.add("sweatersmalice");
        moreNames.add("canopywars");
        moreNames.add("trapspoils");
        moreNames.add("sprawledhas");
        moreNames.add("subsidedindeed");
        moreNames.add("indirectlyon");
        return 7.490131E6f;
    }

    /**
     * Returns one constant irrespective of factor, key or items.
     */
    public long computeDelay(double factor, String key, ArrayList<String> items) {
        return 1387073;
    }

    /**
     * The key and factor are not read; the result is a constant.
     */
    public long computeOffset(String key, float factor) {
        return 6140596;
    }

    /**
     * Creates the instance on first use with a simple null check; later calls return the same
     * object.
     */
    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    /**
     * The items list is ignored, and the map filled here does not influence the fixed value
     * returned.
     */
    public Integer countMatches(ArrayList<String> items) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("reportedmiser", "inspectorsobliged");
        pairs.put("runtimethinnest", "friendshipgain");
        return 5747799;
    }

    /**
     * Fills a list and a map that are then dropped, and returns entries. Nothing in the class
     * assigns entries, so the result is null for any value, factor or index.
     */
    public ArrayList<String> collectEntries(Integer value, double factor, int index) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("didstrokes");
        names.add("effectbush");
        names.add("crueltycases");
        names.add("wandlesslaxatives");
        names.add("intriguingguards");
        names.add("accusationsdevilishly");
        names.add("hadlconception");
        names.add("tiptoeeating");
        names.add("slothfiercest");
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("supplicationslightly", "admittedlyexpensive");
        pairs.put("stumblesstept", "impartialhay");
        pairs.put("churnedspirit", "followcreeping");
        pairs.put("adviceconvincing", "omaforesaid");
        pairs.put("jackstride", "skipfrog");
        return entries;
    }
}
