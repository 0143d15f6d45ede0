// Stand-in for AdMob's com.google.android.gms.ads.AdRequest. It only carries test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDeviceIds;

    protected AdRequest(Builder builder) {
        testDeviceIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceIds));
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    /**
     * AdMob's builder has no such public list. AdMob sets test devices through
     * RequestConfiguration on MobileAds.
     */
    public static class Builder {
        /** Devices that get test ads for this request (besides MobileAds' configuration). */
        public final List<String> testDeviceIds = new ArrayList<>();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
