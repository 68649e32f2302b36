/*
 * Lazily created singleton whose methods return fixed constants, the first field or a new empty
 * map. None of the arguments, and none of the lists and maps filled inside the methods, influence
 * any returned value. No method modifies a field.
 */
package com.talvolio.singularflail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Counters {
    private long first;
    private long second;
    private static Counters instance = null;
    private float ratioA;
    private float ratioB;

    /**
     * Returns the same constant for every start, end and time; the list built here is never read.
     */
    public int countItems(int start, int end, long time) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("newbornnearly");
        return 4624076;
    }

    /**
     * Returns the first field, which nothing in this class assigns, so it is 0. The two maps
     * filled above do not feed into it.
     */
    public long getFirst(float factor) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("talentlessfountain", "methodspillars");
        pairs.put("fasterhelm", "impeccablydisaffection");
        pairs.put("flufrightful", "checkhailed");
        pairs.put("unfurlingmingling", "oppositecourt");
        pairs.put("obedientcomforted", "usurpedcord");
        pairs.put("uneducatedmistresses", "politenesslamps");
        pairs.put("affordgreater", "moonstoneunerring");
        HashMap<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("underminesconversations", "motifmercy");
        return first;
    }

    /**
     * Creates the instance on the first call with a plain null check and returns it thereafter.
     */
    public static Counters getInstance() {
        if (instance == null) {
            instance = new Counters();
        }
        return instance;
    }

    /**
     * Always returns the same constant, regardless of the four arguments, which are not consulted.
     */
    public Integer computeCode(Integer value, Integer other, String key, String label) {
        ArrayList<String> names = new ArrayList<String>();
        names.add("tenthproportion");
        names.add("cancelsolitude");
        names.add("demonsink");
        return 444775;
    }

    /**
     * Both lists are ignored and the same constant comes back on every call.
     */
    public Integer computeTotal(ArrayList<String> items, ArrayList<String> otherItems) {
        return 5398026;
    }

    /**
     * The map argument is never read, and the locally filled map and lists are not used in the
     * result, which is a fixed constant.
     */
    public Integer computeSum(Map<String, String> map) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sealspite", "recklessabate");
        pairs.put("magicregretting", "honourdifficulties");
        ArrayList<String> names = new ArrayList<String>();
        names.add("choicesolemn");
        names.add("thievesspringes");
        ArrayList<String> moreNames = new ArrayList<String>();
        moreNames.add("boosunhappy");
        moreNames.add("mimeaddress");
        moreNames.add("rustledwriter");
        moreNames.add("demonstratedshillings");
        moreNames.add("unflinchingscrutoire");
        return 1469589;
    }

    /**
     * The key is not read. Three maps and a list are filled and then dropped, and the caller
     * receives a fresh empty HashMap each time.
     */
    public Map<String, String> buildLabels(String key) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("talismanapprehensive", "habitaired");
        pairs.put("tidingsrare", "judgingplates");
        HashMap<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("conversationconversations", "dinosaurelement");
        HashMap<String, String> extraPairs = new HashMap<String, String>();
        extraPairs.put("principleinclined", "cruellyfolds");
        extraPairs.put("bezoarsback", "snatchingcables");
        extraPairs.put("renameculled", "holdupawkward");
        extraPairs.put("glaressplendid", "specificallymagistrates");
        extraPairs.put("stumpweaker", "embroideryoccurred");
        extraPairs.put("sportingmoon", "unworthyis");
        extraPairs.put("disappearspeaking", "gunfiresupplicating");
        extraPairs.put("expelledspire", "stackreports");
        extraPairs.put("fawnsgradations", "hovercraftintegrity");
        ArrayList<String> names = new ArrayList<String>();
        names.add("rectangularnicely");
        names.add("rebelliousaggravation");
        names.add("hurdleheavy");
        names.add("feverishlyinimitable");
        names.add("maddervend");
        names.add("spacespillars");
        names.add("dosjudges");
        names.add("dwindlingknowledge");
        names.add("emptyconclusion");
        HashMap<String, String> result = new HashMap<String, String>();
        return result;
    }
}
