/*
 * Keeps the running Application in a static field once onCreate has run, and builds each named
 * tracker the first time it is asked for, caching it so that later calls return the same object.
 */
package com.synelio.balx;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/*
 * The application: hands out one analytics tracker per name
 */
public final class Analytics extends Application {

    public enum TrackerName { APP }

    static Analytics instance;
    final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    public static Analytics getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Synchronized so that two threads asking at once can't both miss the map and build two
     * trackers. Every name gets a tracker for the same ga_tracking_id string.
     */
    public synchronized Tracker getTracker(TrackerName name) {
        if (!trackers.containsKey(name))
            trackers.put(name, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)));
        return trackers.get(name);
    }
}
