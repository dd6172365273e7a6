package com.velriria.taobaoke.util;

import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isEmpty(TextView view) {
        return isEmpty(getString(view));
    }

    /** The trimmed text of a view. */
    public static String getString(TextView view) {
        return view.getText().toString().trim();
    }

    /** value, or fallback when value is null or empty. */
    public static String getString(String value, String fallback) {
        return isEmpty(value) ? fallback : value;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
