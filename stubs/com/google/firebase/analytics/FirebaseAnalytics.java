// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one
// instance per process that keeps the collection switch and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Only stored; Firebase's instance would start or stop sending events.
        collectionEnabled = enabled;
    }
}
