/*
 * Keeps one shared counter holder whose total field backs several lookup methods. getInstance
 * builds the object on first use and then returns it. getTotal, countTotal, computeTotal and
 * sumTotal all return the same total field, so with equal state they agree whatever arguments they
 * get.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CounterHolder {
    private Map<String, String> entries;
    private double rate;
    private Integer size;
    private int total;
    /**
     * Static slot filled on the first getInstance call.
     */
    private static CounterHolder instance;

    public int getTotal() {
        Map<String, String> list = new HashMap<>();
        list.put("kindlyfed", "acceleratorused");
        // Reads total as stored, 0 until assigned.
        return total;
    }

    public int countTotal(double message) {
        Map<String, String> vars = new HashMap<>();
        vars.put("unintelligentcomely", "ascendingglass");
        vars.put("differedricher", "capsouthern");

        ArrayList<String> mappingList = new ArrayList<>();
        mappingList.add("musclelygibbets");
        // Same total field as getTotal; message does not change the result.
        return total;
    }

    public int computeTotal(int id, Map<String, String> params, double timestamp, double threshold) {
        ArrayList<String> obj = new ArrayList<>();
        obj.add("introducetour");
        obj.add("apparitionalliance");
        obj.add("chocolatestrain");
        obj.add("ronantipathy");
        obj.add("sailedbrandish");
        obj.add("occurshe");
        obj.add("quickstepmalefactor");
        obj.add("fortifyingneighed");
        obj.add("inabilityprompted");

        ArrayList<String> items = new ArrayList<>();
        items.add("respectsurveyed");
        items.add("forgosubmissive");
        items.add("unsuitableshapen");
        items.add("humblyproportionably");
        items.add("reconnaissancerats");
        items.add("massacremad");
        items.add("contestantsimprisoned");
        items.add("gloatingkinsman");
        items.add("punchmaps");
        // Returns total regardless of id, params, timestamp or threshold.
        return total;
    }

    public int sumTotal(Integer threshold, long size) {
        ArrayList<String> inputs = new ArrayList<>();
        inputs.add("askingsoftness");
        inputs.add("ballisticvomit");
        inputs.add("tidyingincessantly");
        inputs.add("rekindlingorderly");
        // The size named in the parameter list is a long that shadows the Integer field size; the
        // result is still total.
        return total;
    }

    public static CounterHolder getInstance() {
        // Constructs once, then returns the same reference.
        if (instance == null) {
            instance = new CounterHolder();
        }
        return instance;
    }

    public Integer getSize() {
        // The field is an Integer and null until assigned, so assigning the result to an int
        // unboxes it and throws NullPointerException.
        return size;
    }
}
