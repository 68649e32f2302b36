/*
 * Keeps one shared token holder with a key, a code and a value. getInstance creates it on first
 * use and returns it afterwards. getValue reads back the value field, three compute methods return
 * fixed numbers, and createMap and createEntries each return a new empty collection, so results
 * depend on no argument.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TokenHolder {
    private String key;
    private Integer code;
    private double value;
    /**
     * Static slot filled by the first getInstance call.
     */
    private static TokenHolder instance;

    public double getValue(int limit, Integer id, int threshold) {
        Map<String, String> keys = new HashMap<>();
        keys.put("effusionsublunary", "revisitingrevived");
        keys.put("horsehappy", "nationalitieshobble");

        ArrayList<String> values = new ArrayList<>();
        values.add("gougedarts");
        values.add("wasandtouching");
        values.add("leadershipfomented");
        values.add("reboltingpocket");
        values.add("disconnectarmy");
        values.add("obstinatebroad");
        values.add("flappedfarther");
        values.add("gatheringmeant");
        // value here is the double field, 0.0 until assigned, not the local list named values;
        // limit, id and threshold do not change it.
        return value;
    }

    public float computeRatio(ArrayList<String> info, ArrayList<String> timestamp, double amount, String text) {
        ArrayList<String> items = new ArrayList<>();
        items.add("dusneeze");
        items.add("stupidcoldness");
        items.add("birthrightpreserve");
        items.add("logssake");
        items.add("chippingrarely");
        items.add("severaldreadful");
        // 7.154013E6F is 7154013.0f, below 2^24 (16777216), so the float is exact.
        return 7.154013E6F;
    }

    public int computeIndex(Map<String, String> data) {
        Map<String, String> vars = new HashMap<>();
        vars.put("sageregularly", "administratorspoke");
        vars.put("inspechang", "revelrysignifies");
        vars.put("odourconfounding", "formerviewing");

        ArrayList<String> inputs = new ArrayList<>();
        inputs.add("clientfolios");
        inputs.add("numbcrudeness");
        inputs.add("shuffleddwindled");
        inputs.add("galleonsarising");
        // Returns 6574093 whatever data holds.
        return 6574093;
    }

    public int computeOffset(Map<String, String> objects, int total, ArrayList<String> entries) {
        ArrayList<String> obj = new ArrayList<>();
        obj.add("hoistcheerfulness");
        obj.add("sorrowperused");
        obj.add("bewitchmentfriendship");
        obj.add("perioddispute");
        obj.add("breadboardforce");
        obj.add("retellingcry");
        obj.add("loveaim");
        obj.add("downfalloutliving");
        obj.add("semicirclecranny");
        // Returns 9688508 for any objects, total and entries.
        return 9688508;
    }

    public static TokenHolder getInstance() {
        // The first call builds the holder; later calls reuse it.
        if (instance == null) {
            instance = new TokenHolder();
        }
        return instance;
    }

    public Map<String, String> createMap(float start, long label, ArrayList<String> setup) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("admirationcovering");
        keys.add("socksserviceable");
        // A fresh empty HashMap on each call, not the two-element keys list, so the caller can
        // change it freely.
        return new HashMap<>();
    }

    public ArrayList<String> createEntries() {
        Map<String, String> vars = new HashMap<>();
        vars.put("receivegrandfather", "seenter");

        Map<String, String> content = new HashMap<>();
        content.put("mehostile", "speckencumbrance");
        // Returns a new empty ArrayList on each call, so the caller owns it.
        return new ArrayList<>();
    }
}
