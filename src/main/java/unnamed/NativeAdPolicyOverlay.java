package unnamed;

import android.view.View;

import java.util.Map;

public final class NativeAdPolicyOverlay implements Validator {
    public static final Validator instance = new NativeAdPolicyOverlay();

    // this method makes the native ad policy validator overlay visible
    @Override
    public final void validate(Object obj, Map map) {
        // The map argument is ignored, and obj must be an OverlayHost or this cast throws.
        OverlayHost host = (OverlayHost) obj;

        AdLog.log("Show native ad policy validator overlay.");

        View view = host.getOverlayView();

        view.setVisibility(View.VISIBLE);
    }
}
