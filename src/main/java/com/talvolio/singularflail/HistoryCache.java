/*
 * Lazily created singleton returning its own fields or fixed constants. Arguments are ignored, and
 * none of its fields is assigned within the class.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryCache {
    private static HistoryCache instance = null;
    private double score;
    private ArrayList<String> recentItems;
    private ArrayList<String> olderItems;

    /**
     * Returns score, which stays at its default 0.0 because nothing here sets it.
     */
    public double computeWeight(float factor, Integer value) {
        return score;
    }

    /**
     * The map built here is not used; the result is the same float constant for any index or
     * value.
     */
    public float buildIndex(int index, Integer value) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("tidiedfuture", "reflownurses");
        pairs.put("occupantsmasts", "overdoneinnocent");
        pairs.put("transfixedtumble", "happierdeputy");
        pairs.put("quotedistinction", "nicknamenews");
        pairs.put("defendingrock", "wokenlaughing");
        pairs.put("uprootedbayonets", "scarceellipses");
        pairs.put("classmatesquarrelsome", "fumblingsubstances");
        pairs.put("overperfumedsupplied", "artifactbeholding");
        return 1.881231E6f;
    }

    /**
     * The time argument is ignored and one constant is returned.
     */
    public long getWindow(long time) {
        return 836220;
    }

    public static HistoryCache getInstance() {
        if (instance == null) {
            instance = new HistoryCache();
        }
        return instance;
    }

    /**
     * Returns recentItems, which is null since no method assigns it; the index is not used.
     */
    public ArrayList<String> getRecentItems(int index) {
        return recentItems;
    }
}
