/*
 * Maps a resource name to its generated id for each resource type by delegating to one lookup in
 * the app's package.
 */
package com.velsatec.utils;

import android.content.Context;

import com.cocos.service.SDKWrapper;

/**
 * Looks resources up by name in the app's package, through the activity SDKWrapper holds.
 */
public class ResourceUtils {

    /**
     * Needs SDKWrapper to hold an activity; getIdentifier returns 0 when no resource of that name
     * and type exists, so callers get 0 for a missing name.
     */
    private static int getIdentifier(String name, String type) {
        Context context = SDKWrapper.shared().getActivity();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getAnimId(String name) {
        return getIdentifier(name, "anim");
    }
}
