/*
 * Fills the fields of ItemFileBinding from an inflated saved-video row: slot 0 becomes the root
 * frame, slot 1 the image_view picture and slot 2 the click area. There are no bound variables.
 * invalidateAll only sets the dirty flag and schedules a pass, and executeBindings only clears it,
 * so hasPendingBindings is true between the two.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;

public class HomeSavedItemBindingImpl extends ItemFileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.click_area, 2);
    }

    public HomeSavedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private HomeSavedItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The cast order must match the constructor of ItemFileBinding: frame, image, then click
        // area.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1],
                (View) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
