// Stand-in for Appodeal: compile surface only.
package com.appodeal.consent.cache;

public class IabConsentData {
    public Object getStatus() {
        return null;
    }

    public String getConsentString() {
        return null;
    }
}
