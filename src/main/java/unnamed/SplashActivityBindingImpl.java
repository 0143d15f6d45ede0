/*
 * Binds a layout with no identified views and no variables. Its only work is tagging the root and
 * keeping a dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {
    /**
     * Null means mapBindings looks up no views by id. The single slot below holds only the root,
     * which this class does not keep.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sViewsWithIds));
    }

    private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        // The tag lets DataBindingUtil.getBinding return this object for the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag again.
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
