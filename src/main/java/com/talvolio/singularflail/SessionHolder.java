/*
 * Keeps one shared session holder with a tag, version, attributes, weight and priority.
 * getInstance builds it on first use and returns the same object later. resolveVersion and
 * getVersion both return the version field, so they give the same long, 0 until assigned, and
 * createList returns a new empty list.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionHolder {
    private String tag;
    private long version;
    private Map<String, String> attributes;
    private double weight;
    private Integer priority;
    /**
     * Static slot set lazily by getInstance.
     */
    private static SessionHolder instance;

    public long resolveVersion(long value, Map<String, String> params, ArrayList<String> setup, float level) {
        ArrayList<String> info = new ArrayList<>();
        info.add("straighteningmajesty");
        info.add("unpredictableplaintiff");
        info.add("chucklingwork");
        info.add("successioncramming");
        info.add("banishseamen");

        Map<String, String> content = new HashMap<>();
        content.put("rusesearch", "ladenornamental");
        content.put("unoccupiedaired", "widelystung");
        content.put("goingscolleges", "postboxesfell");
        content.put("shamefulrelaxed", "organizationparticiples");
        content.put("requestdangerous", "wholeheartedlyexplain");
        // Same version field that getVersion returns, for any value, params, setup and level.
        return version;
    }

    public static SessionHolder getInstance() {
        if (instance == null) {
            // Construction happens only when no holder exists yet.
            instance = new SessionHolder();
        }
        return instance;
    }

    public ArrayList<String> createList(double key, long label) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("forbodingevening");
        keys.add("accomplicebefits");
        keys.add("ouiconversing");
        keys.add("gaskingrains");
        keys.add("hailedseek");
        keys.add("talkindebased");
        keys.add("viewminced");
        keys.add("bathsrelaxing");
        keys.add("declareknotted");
        // Returns a new empty list, not the nine-element keys list, so the caller owns it and key
        // and label have no effect.
        return new ArrayList<>();
    }

    public long getVersion() {
        return version;
    }
}
