/*
 * Keeps one shared list, reached through INSTANCE, that callers push to and pop from. Pushing the
 * same activity twice stores it twice, and each pop removes only its first occurrence.
 */
package com.velriria.taobaoke.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every live activity. */
    public void closeAllActivity() {
        // Iterates over a copy, so any removal from mActivities made while an activity finishes
        // cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        mActivities.clear();
    }
}
