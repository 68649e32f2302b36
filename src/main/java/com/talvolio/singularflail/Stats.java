/*
 * Lazily created singleton whose methods return fields, fixed constants or a new empty map.
 * Arguments are never read, and the lists built inside each method are not kept. No method
 * modifies any field.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Stats {
    /**
     * Nothing in this class writes baseValue, cachedId, counter, names or multiplier, so their
     * values stay at the Java defaults.
     */
    private double baseValue;
    private Integer cachedId;
    private int counter;
    private ArrayList<String> names;
    private static Stats instance = null;
    private double multiplier;

    /**
     * All four arguments are ignored and the local list is not used. The result is baseValue,
     * which remains 0.0.
     */
    public double computeBase(String key, ArrayList<String> items, ArrayList<String> otherItems, long time) {
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("familiarityconfident");
        labels.add("interviewedguess");
        labels.add("disassociatemale");
        labels.add("appealinghams");
        labels.add("mosquitoesdisturb");
        labels.add("lingeredarrival");
        labels.add("flakingtransactions");
        return baseValue;
    }

    /**
     * Time, value, map and factor are all ignored, and the same float constant comes back on every
     * call.
     */
    public float computeWeight(long time, Integer value, Map<String, String> map, double factor) {
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("serenelyimportunate");
        labels.add("pilferedfirm");
        labels.add("entangledstings");
        labels.add("sizefrequent");
        ArrayList<String> moreLabels = new ArrayList<String>();
        moreLabels.add("gravestoneprovocation");
        moreLabels.add("aroandwindward");
        moreLabels.add("wrapquarrelsome");
        moreLabels.add("unbrokenbashfulness");
        moreLabels.add("ectostaunch");
        return 8.303781E6f;
    }

    /**
     * The time argument is not used, so the same constant is returned for any input. The map and
     * list built here go unread.
     */
    public long computeTimestamp(long time) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("likingspeaker", "blownembraced");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("marrowencouraged");
        labels.add("houseroomhollowed");
        labels.add("generouscured");
        labels.add("gingerlydemanded");
        labels.add("grudgingpoliter");
        labels.add("anomalycultivated");
        labels.add("suffocatinground");
        labels.add("blurrilyincur");
        return 8180305;
    }

    /**
     * Creates the instance on the first call with a plain null check, returning the same object on
     * later calls.
     */
    public static Stats getInstance() {
        if (instance == null) {
            instance = new Stats();
        }
        return instance;
    }

    /**
     * The factor and the local list have no bearing on the result. The method returns cachedId,
     * which stays null because no method assigns it.
     */
    public Integer getCachedId(float factor) {
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("leastcultivated");
        labels.add("patheticallydialect");
        labels.add("repeatedcurrent");
        labels.add("sludgeeconomy");
        labels.add("seeracoustics");
        labels.add("allegiancehundred");
        return cachedId;
    }

    /**
     * Returns a newly created empty HashMap; the value argument is not read.
     */
    public Map<String, String> buildMap(Integer value) {
        HashMap<String, String> result = new HashMap<String, String>();
        return result;
    }
}
