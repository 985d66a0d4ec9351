/*
 * Stand-in for Google Analytics (play-services-analytics), which no open registry serves: only the
 * members this app calls. Nothing is sent anywhere; each hit is written to the log.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    /**
     * Each call returns a new instance, unlike the library's shared singleton.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
