// Stand-in for the StartApp ad SDK's Mrec banner (an ad service, not rebuilt): an empty view
// where the ad would be.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {
    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
