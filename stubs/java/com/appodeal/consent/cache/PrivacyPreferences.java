// Stand-in for Appodeal: compile surface only.
package com.appodeal.consent.cache;

import android.content.SharedPreferences;

public class PrivacyPreferences {
    public SharedPreferences getCmpPreferences() {
        return null;
    }

    public SharedPreferences getIabPreferences() {
        return null;
    }
}
