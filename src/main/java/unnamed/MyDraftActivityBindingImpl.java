/*
 * Fills MyDraftBinding for the drafts screen. The back button, the list and the banner view are
 * found by id in one pass and placed in the base class's final fields. With no variables, a rebind
 * only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevia.videomaker.effectsforpictures.R;

public class MyDraftActivityBindingImpl extends MyDraftBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Each id's number is its slot in the array mapBindings fills, and the constructor's casts
        // read the same slots.
        sViewsWithIds.put(R.id.back_to_exit, 1);
        sViewsWithIds.put(R.id.rv_draft_list, 2);
        sViewsWithIds.put(R.id.banner_view_1, 3);
    }

    public MyDraftActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots, and the ids above take slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private MyDraftActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A cast fails with ClassCastException if the view at that id in the layout changes type.
        super(bindingComponent, root, 0, (Button) bindings[1], (RecyclerView) bindings[2],
                (VungleBannerView) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then schedules a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
