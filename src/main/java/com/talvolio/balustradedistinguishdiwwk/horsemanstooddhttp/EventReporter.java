package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Page and click events (name, "0"/"1", reason) go to BehaviorReporter's event entries, which send
 * nothing; the behaviour reports beside the calls carry the data. The billing events (a map of
 * keys) are sent to the report centre.
 */
public class EventReporter {

    public static void report(String event, String value, String reason, String key2, String value2) {
        BehaviorReporter.reportUnused(event, value, reason, key2, value2);
    }

    public static void report(Map<String, String> params) {
        BehaviorReporter.submitReport(params, new HashMap<String, String>());
    }

    public static void reportEvent(String event, String value, String reason, String key2, String value2) {
        BehaviorReporter.reportUnused(event, value, reason, key2, value2);
    }

    public static void reportEventDetailed(String event, String value, String reason, String key2, String value2) {
        BehaviorReporter.reportUnused(event, value, reason, key2, value2);
    }

    public static void reportUnused(String event, String value, String reason, String key2, String value2) {
        BehaviorReporter.reportUnused(event, value, reason, key2, value2);
    }
}
