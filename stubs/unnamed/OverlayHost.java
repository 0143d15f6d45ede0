// Stand-in for the ads SDK's ad container that holds the native-ad policy validator overlay.
package unnamed;

import android.view.View;

public interface OverlayHost {
    View getOverlayView();
}
