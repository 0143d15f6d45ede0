/*
 * Fields of the saved videos screen: back button, list of saved files and banner view, set once by
 * the concrete binding and read by the screen.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of my_saved_activity: the My saveds screen (back button, list, banner).
 */
public abstract class MySavedBinding extends ViewDataBinding {
    public final Button backToExit;
    public final RecyclerView rvSavedList;
    public final VungleBannerView bannerView1;

    public MySavedBinding(Object bindingComponent, View root, int localFieldCount,
            Button backToExit, RecyclerView rvSavedList, VungleBannerView bannerView1) {
        super(bindingComponent, root, localFieldCount);
        this.backToExit = backToExit;
        this.rvSavedList = rvSavedList;
        this.bannerView1 = bannerView1;
    }
}
