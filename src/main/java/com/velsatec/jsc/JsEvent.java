/*
 * Names the messages Java sends to the script side through JsbCaller.triggerJsEvent.
 */
package com.velsatec.jsc;

public enum JsEvent {
    LOGIN("kwin_login"),
    LOGOUT("kwin_logout"),
    SPLASH("kwin_splash"),
    Exit("kwin_exit"),
    FadeIn("kwin_fade_in");

    private String name;

    private JsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
