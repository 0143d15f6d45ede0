/*
 * Holds the drafts screen's back button, draft list and banner view as final fields that the
 * concrete binding's constructor sets once; the screen reads them instead of looking views up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of my_draft_activity: the My drafts screen (back button, list, banner).
 */
public abstract class MyDraftBinding extends ViewDataBinding {
    public final Button backToExit;
    public final RecyclerView rvDraftList;
    public final VungleBannerView bannerView1;

    public MyDraftBinding(Object bindingComponent, View root, int localFieldCount,
            Button backToExit, RecyclerView rvDraftList, VungleBannerView bannerView1) {
        super(bindingComponent, root, localFieldCount);
        this.backToExit = backToExit;
        this.rvDraftList = rvDraftList;
        this.bannerView1 = bannerView1;
    }
}
