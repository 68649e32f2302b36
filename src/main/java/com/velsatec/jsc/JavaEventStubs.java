package com.velsatec.jsc;

/**
 * Both methods have empty bodies, so calling them has no effect.
 */
public abstract class JavaEventStubs {
    public static void dispatchEvent(JavaEventHandler handler, String event, String data) {}
    public static void resetHandler(JavaEventHandler handler) {}
}
