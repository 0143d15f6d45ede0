/*
 * Fills DeleteVideoDialogBinding's buttons from the inflated view tree and tracks a single dirty
 * flag; because the layout binds no expressions, a rebind only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;

public class DeleteVideoDialogBindingImpl extends DeleteVideoDialogBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 has no id here, so an
     * array size of 3 covers slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to 1 by invalidateAll and back to 0 once executeBindings has run; hasPendingBindings
     * reports it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm_delete, 2);
    }

    public DeleteVideoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private DeleteVideoDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        // Clears the view tag mapBindings read, then stores this binding under R.id.dataBinding so
        // it can be found from the root view.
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
