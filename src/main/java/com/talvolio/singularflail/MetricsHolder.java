/*
 * Keeps one shared metrics holder with a map, a weight, a limit and a factor. getInstance builds
 * it on first use and keeps returning it. The getters hand back a stored field as it stands, and
 * computeChecksum returns a fixed number, so no call depends on another having run.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricsHolder {
    private Map<String, String> mapping;
    private double weight;
    private Integer limit;
    private double factor;
    /**
     * Static slot set by the first getInstance call.
     */
    private static MetricsHolder instance;

    public double getWeight(Map<String, String> values, ArrayList<String> param) {
        // Returns the weight field, 0.0 until assigned, for any values and param.
        return weight;
    }

    public int computeChecksum(ArrayList<String> mappingList, Integer id) {
        ArrayList<String> list = new ArrayList<>();
        list.add("shrugtools");
        list.add("furorrefunding");
        list.add("expertiseoperators");
        list.add("mutatingsat");

        ArrayList<String> vars = new ArrayList<>();
        vars.add("glowerintermission");
        vars.add("publicizingpossess");
        vars.add("acceptdozen");
        vars.add("castersbelonged");
        vars.add("designglutinous");
        vars.add("yolkcloak");
        vars.add("reverseblurred");
        vars.add("tautleak");
        vars.add("strollinghither");
        // Always 8931443, for any mappingList and id.
        return 8931443;
    }

    public static MetricsHolder getInstance() {
        // The null test limits construction to the first call.
        if (instance == null) {
            instance = new MetricsHolder();
        }
        return instance;
    }

    public Integer getLimit(float count, Map<String, String> obj) {
        Map<String, String> content = new HashMap<>();
        content.put("arguewrestle", "tremordaughter");
        content.put("glimpseseager", "throuhghspiders");
        content.put("combinationseminal", "declaimsdeclare");
        content.put("datesbook", "underneathshare");
        content.put("streamsweasel", "curfewvocabulary");
        content.put("lankphysic", "poundageice");
        content.put("sistertowers", "wandworkeight");
        // limit is an Integer that starts null, so unboxing the result into an int throws
        // NullPointerException until it is set.
        return limit;
    }

    public Map<String, String> getMapping(ArrayList<String> obj, String state, float length, long list) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("resumepudding");
        keys.add("traverseease");
        keys.add("meddledmastiff");
        keys.add("skatesforbid");
        keys.add("greetseized");
        // Returns the mapping field reference; obj, state, length and list, a long here, do not
        // choose an entry.
        return mapping;
    }
}
