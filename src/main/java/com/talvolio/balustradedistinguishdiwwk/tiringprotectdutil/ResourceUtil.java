/*
 * Looks up resource ids by name at runtime in the context's own package through
 * Resources.getIdentifier, which returns 0 for an unknown name. Styleable ids and arrays are read
 * instead by reflection on the generated R$styleable class. getStyleId and getThemeId do the same
 * lookup.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtil {

  public static int getColorId(Context context, String name) {
    // A result of 0 means no resource of that name and type exists, so callers must check it
    // before use.
    return context.getResources().getIdentifier(name, "color", context.getPackageName());
  }

  public static int getDrawableId(Context context, String name) {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  public static int getViewId(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }

  public static int getLayoutId(Context context, String name) {
    return context.getResources().getIdentifier(name, "layout", context.getPackageName());
  }

  public static int getStringId(Context context, String name) {
    return context.getResources().getIdentifier(name, "string", context.getPackageName());
  }

  public static int getStyleId(Context context, String name) {
    return context.getResources().getIdentifier(name, "style", context.getPackageName());
  }

  /**
   * Styleables are no resource type, so the index is read like getStyleableArray reads its array.
   */
  public static int getStyleableId(Context context, String name) {
    try {
      // getPackageName gives the application id, so this only finds R$styleable when the R class
      // is generated under that same package name. Any failure, including a null context, ends in
      // the catch and gives 0.
      return Class.forName(context.getPackageName() + ".R$styleable").getDeclaredField(name).getInt(null);
    } catch (Throwable e) {
    }
    return 0;
  }

  public static final int[] getStyleableArray(Context context, String name) {

    // A null context returns null here, while getStyleableId relies on its catch for the same
    // case.
    if (context==null) {
      return null ;
    }

    try {
      // 通过反射读取 R.styleable 中的数组
      Class<?> obj = Class.forName(context.getPackageName() + ".R$styleable");
      Field field = obj.getDeclaredField(name);
      return (int[]) field.get(null);
    } catch (Throwable e) {
    }
    return null;
  }

  public static int getThemeId(Context context, String name) {
    return context.getResources().getIdentifier(name, "style", context.getPackageName());
  }
}
