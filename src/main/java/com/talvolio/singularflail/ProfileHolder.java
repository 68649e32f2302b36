/*
 * Keeps one shared profile holder with a name, an options map, an offset and a factor. getInstance
 * creates it once and returns it on later calls. name and options are read back as stored,
 * createList returns a new empty list, and computeHash and getTimeout return fixed numbers, so
 * results do not depend on call order or arguments.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileHolder {
    private String name;
    private Map<String, String> options;
    private float offset;
    private double factor;
    /**
     * Static slot that getInstance fills lazily.
     */
    private static ProfileHolder instance;

    public static ProfileHolder getInstance() {
        // The first call creates the holder; later calls reuse that object.
        if (instance == null) {
            instance = new ProfileHolder();
        }
        return instance;
    }

    public Integer computeHash(Integer value, ArrayList<String> data, Map<String, String> items) {
        ArrayList<String> vars = new ArrayList<>();
        vars.add("obituarytheirs");
        vars.add("sinewresolution");
        vars.add("intervenesearching");
        vars.add("upsetpotent");
        vars.add("brushbearing");

        ArrayList<String> content = new ArrayList<>();
        content.add("slurcomposure");
        content.add("prunednimble");
        content.add("duskyventuring");
        content.add("headmasterscovetous");
        content.add("accuracyminds");
        content.add("vividestsacrificing");
        // Returns 3196897 whatever value, data and items contain, null included.
        return 3196897;
    }

    public String getName(Integer amount, Map<String, String> items) {
        ArrayList<String> list = new ArrayList<>();
        list.add("volumesinn");
        // Returns the name field, null until assigned; amount and items do not change it.
        return name;
    }

    public ArrayList<String> createList(long threshold) {
        Map<String, String> table = new HashMap<>();
        table.put("moleskinsunk", "clamorpieces");

        ArrayList<String> mappingList = new ArrayList<>();
        mappingList.add("interestedlyimpudence");
        // The list returned is new and empty on each call, not the one-element mappingList, so the
        // caller owns it and threshold has no effect.
        return new ArrayList<>();
    }

    public Map<String, String> getOptions(ArrayList<String> timestamp, Integer totalSize, Map<String, String> extras) {
        ArrayList<String> list = new ArrayList<>();
        list.add("brainpowersubaltern");
        list.add("diskdeparture");
        // Returns the options field reference as stored; timestamp, an ArrayList here, and
        // totalSize and extras do not change it.
        return options;
    }

    public long getTimeout() {
        Map<String, String> table = new HashMap<>();
        table.put("lumpmarriage", "evefelled");
        table.put("downevaded", "piescrammed");
        table.put("countercursecontractions", "dischargedpenalties");
        table.put("glancehorse", "userimgabused");
        table.put("suffocateschasm", "floodedsounding");
        table.put("promotedoysters", "pitifuldeclining");

        ArrayList<String> data = new ArrayList<>();
        data.add("recoverempress");
        data.add("deafnessmanagement");
        data.add("dappledconsorts");
        data.add("peddlingtrick");
        data.add("tannedvery");
        data.add("outlinesfamiliar");
        data.add("upstempest");
        // Returns the fixed value 676604 as a long on each call.
        return 676604L;
    }
}
