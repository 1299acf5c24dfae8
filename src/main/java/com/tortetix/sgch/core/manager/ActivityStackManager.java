/*
 * Keeps a shared stack of open activities, filled by addActivity and pruned by removeActivity. It
 * also caches the latest MainNewActivity and RoadActivity so other code can reach them directly.
 * finishAll finishes every tracked activity and empties the stack. exitApp does the same and then
 * kills the process.
 */
package com.tortetix.sgch.core.manager;

import android.app.Activity;

import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;

import java.util.Stack;

import util.LogUtils;

/**
 * Description : Activity管理
 */

public class ActivityStackManager {
    /**
     * Stays null until the first addActivity call creates it.
     */
    public static Stack activities;
    public static ActivityStackManager instance = null;
    public MainNewActivity mainActivity;

    public RoadActivity roadActivity;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                instance = new ActivityStackManager();
            }
        }
        return instance;
    }

    public void exitApp() {
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }
    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack();
        }
        // A later instance of the same type replaces the cached reference, while both stay on the
        // stack.
        if (activity instanceof MainNewActivity) {
            mainActivity = (MainNewActivity) activity;
        }
        if (activity instanceof RoadActivity) {
            roadActivity = (RoadActivity) activity;
        }
        activities.add(activity);
    }

    public Activity getTopActivity() {
        // Returns the most recently added activity; on an empty stack, Stack.lastElement throws
        // NoSuchElementException.
        Activity activity = (Activity) activities.lastElement();
        return activity;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // Clears a cached reference only when it is this exact object, so removing an older
            // duplicate keeps the newer one cached.
            if (activity == mainActivity) {
                mainActivity = null;
            }
            if (activity == roadActivity) {
                roadActivity = null;
            }
            // Finishes the activity after it has already left the stack.
            activity.finish();
        }
    }

    public void finishAll() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (activities.get(i) != null) {
                ((Activity) activities.get(i)).finish();
            }
        }
        activities.clear();
    }

    public MainNewActivity getMainActivity() {
        return mainActivity;
    }

    public RoadActivity getRoadActivity() {
        return roadActivity;
    }
}
