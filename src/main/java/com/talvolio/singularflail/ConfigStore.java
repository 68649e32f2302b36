/*
 * Lazily created singleton whose methods return its fields, fixed constants or new empty lists.
 * Parameters and locally built collections do not affect any result, and no method changes the
 * object's state.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    private Integer label;
    private double weight;
    private int count;
    private double threshold;
    private float level;
    private static ConfigStore instance = null;

    /**
     * Nothing in this class assigns level, so this returns 0.0f whatever the arguments.
     */
    public float getLevel(Integer value, Map<String, String> map, Integer other) {
        return level;
    }

    public int getCount(long time) {
        return count;
    }

    /**
     * Creates the instance on the first call with a plain null check, then returns that same
     * object.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * The two local lists go out of scope unread, so the result is the label field, which nothing
     * assigns and so stays null.
     */
    public Integer lookupLabel(double factor, int index, long time) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("puffedbelow");
        names.add("reckonsissues");
        names.add("insensitivelyconsulted");
        names.add("shimmerpinks");
        names.add("sorersilence");
        ArrayList<String> moreNames = new ArrayList<String>();
        moreNames.add("tinkerinfield");
        moreNames.add("cubicleinterpreted");
        moreNames.add("questionregarded");
        moreNames.add("positionedexpose");
        moreNames.add("inventionstrokes");
        moreNames.add("colorwooden");
        return label;
    }

    /**
     * The filled map is not returned; the caller always gets a new empty list.
     */
    public ArrayList<String> buildTags(float factor, double scale, ArrayList<String> items) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("technicalitystrewing", "hutretired");
        pairs.put("thumpingsobserved", "removesmention");
        ArrayList<String> result = new ArrayList<String>();
        return result;
    }

    /**
     * Always returns the same constant, with no input or state involved.
     */
    public long fetchTimeout() {
        return 904038;
    }
}
