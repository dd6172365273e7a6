/*
 * Wraps one private SharedPreferences file, fetched by name on each call. putString saves
 * asynchronously with apply, and getString returns null for a missing key. remove only stages the
 * removal on a fresh editor, so nothing changes until commit or apply is called on that editor.
 */
package com.velriria.taobaoke.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class SPUtils {

    private static final String NAME = "taobaoke";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /** Returns the editor with the removal; the caller commits it. */
    public static SharedPreferences.Editor remove(Context context, String key) {
        return sp(context).edit().remove(key);
    }
}
