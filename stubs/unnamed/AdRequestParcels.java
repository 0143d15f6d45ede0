// Stand-in for AdMob's internal converter of an AdRequest into the parcel sent to the ad
// service: the app's package, the unit's test device ids and MobileAds' configured ones.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public final class AdRequestParcels {
    public static final AdRequestParcels instance = new AdRequestParcels();

    public Bundle toParcel(Context context, AdRequest request) {
        ArrayList<String> testDeviceIds = new ArrayList<>(request.getTestDeviceIds());
        testDeviceIds.addAll(MobileAds.getRequestConfiguration().getTestDeviceIds());
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putStringArrayList("test_device_ids", testDeviceIds);
        return bundle;
    }
}
