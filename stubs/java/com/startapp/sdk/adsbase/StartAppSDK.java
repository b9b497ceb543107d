// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): it only remembers what the app
// sets and shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;
    static boolean consent;
    static boolean testAds;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean granted) {
        consent = granted;
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAds = enabled;
    }
}
