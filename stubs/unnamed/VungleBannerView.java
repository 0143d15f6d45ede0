// Stand-in for the Vungle banner view of the my-saved / my-drafts screens (bannerView1): a plain
// view that accepts its calls and stays an empty grey strip (no ad is ever loaded).
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class VungleBannerView extends View {
    public VungleBannerView(Context context) {
        this(context, null);
    }

    public VungleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        if (getBackground() == null) setBackgroundColor(Color.LTGRAY);
    }

    /** The request goes nowhere: there is no ad service, so the banner stays empty. */
    public void loadBanner(AdRequest request) {
    }

    public void pauseVungleBanner() {
    }

    public void resumeVungleBanner() {
    }

    public void destroyVungleBanner() {
    }
}
