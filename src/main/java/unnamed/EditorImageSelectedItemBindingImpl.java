/*
 * Fills EditorImageSelectedItemBinding from the inflated strip cell and tracks whether a rebind is
 * pending; with no data expressions in the layout, rebinding only resets the flag and leaves every
 * view as the caller set it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_image_selected_item: maps the layout's views into EditorImageSelectedItemBinding's fields.
 */
public class EditorImageSelectedItemBindingImpl extends EditorImageSelectedItemBinding {
    /**
     * Three ids sit at slots 1 to 3; mapBindings is asked for 4 slots so index 3 fits, with slot 0
     * left unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_photo, 1);
        sViewsWithIds.put(R.id.text_index, 2);
        sViewsWithIds.put(R.id.selected_indicator, 3);
    }

    public EditorImageSelectedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    /**
     * Each cast must match the view class in the layout for that id, or construction fails with
     * ClassCastException.
     */
    private EditorImageSelectedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3]);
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
            // Clears the flag only; the views keep whatever values the adapter set.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
