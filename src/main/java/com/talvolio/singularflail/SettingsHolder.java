/*
 * Lazily created singleton whose methods return values that do not depend on their arguments; the
 * lists and maps they fill are local and dropped on return. PluginStarter calls computeRatio and
 * computeId during plugin start and ignores what they return.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingsHolder {
    private static SettingsHolder instance = null;
    private Map<String, String> primaryMap;
    private Map<String, String> secondaryMap;
    private double ratio;
    private Map<String, String> tertiaryMap;

    /**
     * Returns the ratio field whatever factor is; no code in this class assigns it, so the result
     * is 0.0.
     */
    public double computeRatio(float factor) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("urgentends", "biddenblotted");
        pairs.put("flecksleaders", "hopelessshouts");
        pairs.put("crumbledeating", "gasbegging");
        pairs.put("sharpishfurnish", "bomberservice");
        pairs.put("raspingexercised", "socketstifled");
        pairs.put("gluedelbow", "genteelrational");
        pairs.put("farawayrigging", "effectiveearnestly");
        pairs.put("soapsudselections", "certainoracle");
        return ratio;
    }

    /**
     * Returns the same constant for any key, null included, since key is never read.
     */
    public float computeFlag(String key) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("mediumproceed");
        names.add("hollowupper");
        return 6.212673E6f;
    }

    /**
     * items is never read, so any list or null gives the same constant.
     */
    public long computeId(ArrayList<String> items) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("sweetnessmagnanimous");
        names.add("glamourcubs");
        names.add("toadishlypilot");
        names.add("programmableheap");
        names.add("murkyblast");
        ArrayList<String> moreNames = new ArrayList<String>();
        moreNames.add("criticalpulled");
        moreNames.add("reborndisputing");
        moreNames.add("pieceprivately");
        moreNames.add("waminglyscandalous");
        moreNames.add("swattingduring");
        moreNames.add("enragedworships");
        moreNames.add("independentlyridge");
        return 9592041;
    }

    public static SettingsHolder getInstance() {
        // Created on the first call and reused afterwards; the check has no locking.
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    /**
     * Each call returns a new, empty list, for any value including null.
     */
    public ArrayList<String> buildOptions(Integer value) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("sumptuouslydeliverance");
        names.add("eralstupid");
        names.add("confrontingendeavours");
        names.add("directionskin");
        names.add("howlsthrew");
        names.add("undergonefoundation");
        names.add("wealthliberty");
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("anecdotepeeped", "wiseveins");
        pairs.put("beratingworld", "suckermoral");
        pairs.put("silliestexpense", "flakestranslation");
        ArrayList<String> result = new ArrayList<String>();
        return result;
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getTimeout() {
        return 6015793;
    }
}
