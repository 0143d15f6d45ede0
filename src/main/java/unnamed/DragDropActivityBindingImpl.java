/*
 * Fills DragDropBinding's back and next buttons, photo grid and progress bar from the inflated
 * drag_drop_activity tree; it binds no expressions, so its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.R;

public class DragDropActivityBindingImpl extends DragDropBinding {
    /**
     * Ids map to slots 1 to 4 of the array mapBindings returns; with slot 0 unused, the array
     * needs 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.rv_images, 3);
        sViewsWithIds.put(R.id.progress_preparing, 4);
    }

    public DragDropActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private DragDropActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast reads the slot its id was given above, so a slot change there must be matched
        // here; the order must also match DragDropBinding's constructor.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (RecyclerView) bindings[3],
                (ProgressBar) bindings[4]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which here only clears the flag.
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
