package com.velriria.taobaoke.global;

import com.velriria.taobaoke.BuildConfig;

/**
 * Turns the image paths the server sends into absolute URLs.
 */
public class ApiKey {

    /** A relative path goes on BuildConfig.BASE_URL; an absolute URL stays; null or empty gives "". */
    public static String getImageUrl(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http")) return path;
        if (path.startsWith("//")) return "http:" + path;
        return BuildConfig.BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** JD goods images: the same rule as getImageUrl. */
    public static String getJDImageUrl(String path) {
        return getImageUrl(path);
    }
}
