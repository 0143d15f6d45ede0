// Stand-in for AdMob's banner view com.google.android.gms.ads.AdView: a plain view that accepts
// loadAd/pause/resume/destroy and stays an empty grey strip (no ad is ever loaded).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike AdMob's AdView, a ViewGroup that renders ads, this plain View shows none.
 */
public class AdView extends View {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        if (getBackground() == null) setBackgroundColor(Color.LTGRAY);
    }

    /** The request goes nowhere: there is no ad service, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
