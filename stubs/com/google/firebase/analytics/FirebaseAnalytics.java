// Stand-in for Firebase Analytics (an analytics service, not served here): does nothing. Called members only.
package com.google.firebase.analytics;

import android.content.Context;

/** An analytics handle that records nothing. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
