/*
 * Static no-op hooks: tracking and review calls are accepted and ignored here.
 */
package com.velsatec.jsc;

public abstract class JavaEventHandlerDefaults {
    public static void eventTracking(JavaEventHandler handler, String event, String data) {}
    public static void gameReview(JavaEventHandler handler) {}
}
