/*
 * Lazily created singleton whose methods return the ratio field or new empty maps. Local lists and
 * maps are filled but never returned or stored. Arguments never affect a result.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    /**
     * No method in this class writes ratio, so both score methods return 0.0. The lastAccess,
     * maxSize and retryCount fields are never read or written by any method here.
     */
    private double ratio;
    private static SessionStore instance = null;
    private long lastAccess;
    private int maxSize;
    private int retryCount;

    /**
     * None of the four arguments are consulted. The three lists filled here are dropped, and the
     * result is ratio, which is 0.0.
     */
    public double computeScore(long ts, Map<String, String> map, String name, long num) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("syllablenothing");
        names.add("accomplicesconcealed");
        names.add("criticizeus");
        ArrayList<String> moreNames = new ArrayList<String>();
        moreNames.add("elbowassist");
        moreNames.add("strippingresent");
        ArrayList<String> extraNames = new ArrayList<String>();
        extraNames.add("crowdabstracted");
        extraNames.add("placeenclosed");
        extraNames.add("asylumpress");
        extraNames.add("separatelylower");
        extraNames.add("overseenoffer");
        extraNames.add("smarterfearfulness");
        extraNames.add("congratulatingcentre");
        extraNames.add("constrainedpart");
        extraNames.add("practicesuck");
        return ratio;
    }

    /**
     * The value argument is ignored; like computeScore, this returns ratio, which is 0.0.
     */
    public double scoreFor(Integer value) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("fhtstudied");
        names.add("sulkconfine");
        names.add("uptightprepare");
        names.add("sewnnaturally");
        names.add("drawnreasonable");
        names.add("livedshow");
        names.add("hauntspowerful");
        names.add("sandwichestour");
        return ratio;
    }

    /**
     * The filled list and map are not what is returned. The caller always gets a separate, newly
     * created empty HashMap.
     */
    public Map<String, String> buildDefaults() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("substantialfigure");
        names.add("yesterdayas");
        names.add("stretchingthat");
        names.add("raptextract");
        names.add("claspsimpeachment");
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("whiffgrant", "elaborateinjuries");
        pairs.put("saucepanvices", "bearingsebullient");
        pairs.put("scrubscircles", "grindstonelather");
        pairs.put("slinkingrather", "frequentdevoured");
        HashMap<String, String> result = new HashMap<String, String>();
        return result;
    }

    /**
     * Returns a new empty map each call; value and items are not read.
     */
    public Map<String, String> createPayload(Integer value, ArrayList<String> items) {
        return new HashMap<String, String>();
    }

    /**
     * Creates the instance on the first call via a plain null check and reuses it afterwards.
     */
    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    /**
     * Nine pairs are put into a local map, but a different, empty map is returned, so callers
     * always receive no entries.
     */
    public Map<String, String> buildHeaders() {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("gulpinggroundless", "optionscraunch");
        pairs.put("transfiguredquarrel", "coolingeffectual");
        pairs.put("murderdevour", "afreshpilots");
        pairs.put("jostleddescended", "monotonousgradations");
        pairs.put("bathsquadrants", "brotheradversary");
        pairs.put("sacraficeanother", "studdedfemales");
        pairs.put("achievementfirmly", "comparisonadjust");
        pairs.put("constrainedsuddenly", "dawnedand");
        pairs.put("attackershogs", "rulerinstructor");
        HashMap<String, String> result = new HashMap<String, String>();
        return result;
    }
}
