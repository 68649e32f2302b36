/*
 * Names the messages the script side sends to Java. JsbCaller.call compares each incoming event
 * string with getName() of these constants to choose a branch, so each string must match the
 * script side exactly.
 */
package com.velsatec.jsc;

public enum JavaEvent {
    INIT("kwin_init"),
    LOGIN("kwin_login"),
    LOGOUT("kwin_logout"),
    OnLineTime("kwin_onLineTime"),
    RECHARGE("kwin_recharge"),
    SUBMIBT_ROLE_INFO("kwin_submitRoleInfo"),
    Exit("kwin_exit"),
    OpenH5Browser("kwin_openH5InBrower"),
    Copy("kwin_copy"),
    SPLASH("kwin_splash"),
    BuglyError("kwin_bugly_error"),
    BuglyLog("kwin_bugly_log"),
    Bugly("kwin_bugly_bugly"),
    BuglyUser("kwin_bugly_user"),
    OPEN_EXTERNAL_BROWSER("kwin_openExternalBrower"),
    EVENT_TRACKING("kwin_event_tracking"),
    GAME_SCENE_INITED("kwin_game_scene_inited"),
    GAME_REVIEW("kwin_game_review");

    private String name;

    private JavaEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
