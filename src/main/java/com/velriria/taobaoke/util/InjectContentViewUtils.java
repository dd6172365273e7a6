/*
 * Finds @ContentView on the class or on its nearest annotated superclass and applies it. An
 * activity gets setContentView; a fragment gets a view inflated from the layout, which is returned
 * to the caller.
 */
package com.velriria.taobaoke.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the layout named by a class's @ContentView.
 */
public class InjectContentViewUtils {

    public static void inject(Activity activity) {
        ContentView contentView = find(activity.getClass());
        if (contentView != null) activity.setContentView(contentView.value());
    }

    public static View inject(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        ContentView contentView = find(fragment.getClass());
        // Returns null when no class in the chain is annotated. attachToRoot is false because the
        // fragment manager adds the returned view to the container itself.
        return contentView == null ? null : inflater.inflate(contentView.value(), container, false);
    }

    private static ContentView find(Class<?> clazz) {
        // The walk is needed because ContentView is not @Inherited. It lets a subclass use its
        // parent's layout, and the nearest annotation wins.
        for (; clazz != null; clazz = clazz.getSuperclass()) {
            ContentView contentView = clazz.getAnnotation(ContentView.class);
            if (contentView != null) return contentView;
        }
        return null;
    }
}
