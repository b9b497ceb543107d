// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): there is no splash ad to turn off.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    static boolean splashDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }
}
