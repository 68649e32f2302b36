/*
 * Keeps one shared configuration holder with a scale, a label, an item list and counters.
 * getInstance creates it lazily and returns the same object afterwards. Each accessor reads back
 * one field or returns a new empty map, and none of them writes state, so call order does not
 * change any result.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigHolder {
    private float scale;
    private String label;
    private ArrayList<String> items;
    private int count;
    private long timestamp;
    /**
     * Static slot that getInstance fills on its first call.
     */
    private static ConfigHolder instance;

    public float computeScale(Map<String, String> options, long value, String timestamp) {
        ArrayList<String> indices = new ArrayList<>();
        indices.add("lockjawobligation");
        indices.add("rocketedsent");
        indices.add("havingdiverts");

        Map<String, String> data = new HashMap<>();
        data.put("suspensiongives", "abackbanged");
        data.put("decorpromises", "indefinableexpected");
        data.put("draincandid", "accessibleafter");
        data.put("toastingsigns", "bratsfinds");
        data.put("comparisoncirculate", "represseddance");
        data.put("followscovered", "swooningby");
        data.put("totteringdivision", "scrapslook");
        data.put("approachdesiring", "tacticsrogues");
        data.put("composureshorten", "sincerityconfess");
        // Returns the scale field (0.0f until assigned). Inside this method the String parameter
        // timestamp shadows the long field of the same name.
        return scale;
    }

    public static ConfigHolder getInstance() {
        // Only the first call constructs; afterwards the stored reference comes back unchanged.
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public String getLabel(float requestCount, Map<String, String> options) {
        // Returns the label field, which is null until assigned; requestCount and options do not
        // change it.
        return label;
    }

    public ArrayList<String> getItems(long offset, Map<String, String> values, Integer parameters, Integer limit) {
        ArrayList<String> vars = new ArrayList<>();
        vars.add("muckquarrelsome");
        vars.add("hiccoughingspoils");
        vars.add("lividceased");

        ArrayList<String> list = new ArrayList<>();
        list.add("sevencollected");
        list.add("greasyanalysed");
        list.add("diarytack");
        list.add("diffidencesounded");

        Map<String, String> settings = new HashMap<>();
        settings.put("loudlycastrated", "workercrannies");
        settings.put("disobeyedskilful", "basketmercurial");
        settings.put("sensationalneed", "swervestature");
        settings.put("scruffbehaviour", "beetlerailing");

        ArrayList<String> items = new ArrayList<>();
        items.add("opposedproposed");
        items.add("lefddisposition");
        items.add("overcrowdedtribe");
        items.add("effectivepint");
        items.add("strifelouder");
        items.add("bitedrove");
        items.add("surmountedhumankind");
        items.add("parkedvisions");

        // The this qualifier picks the items field, not the local list named items built just
        // above; without it the method would return the eight-element local list, starting with
        // "opposedproposed", instead of the field.
        return this.items;
    }

    public Map<String, String> buildMapping(Integer offset) {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("wolflanding", "handpickreally");
        lookup.put("splinteredcuts", "relentingcap");
        lookup.put("anytimesordid", "happeninrings");
        lookup.put("staffroomskilful", "quotationcomrades");
        lookup.put("ambitionsmallest", "hapsafter");
        lookup.put("breadwinnermessage", "praisestaff");
        // Hands back a fresh empty HashMap on each call, so a caller can fill it without affecting
        // this holder or other callers.
        return new HashMap<>();
    }
}
