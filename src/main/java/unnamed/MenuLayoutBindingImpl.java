/*
 * Data-binding implementation for menu_layout, which has no variables. The constructor maps the
 * tagged views once, tags the root with this binding and schedules one rebind. executeBindings
 * only clears the dirty flag, since there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.belnevia.videomaker.effectsforpictures.view.MenuLayout;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of menu_layout: maps the layout's views into MenuLayoutBinding's fields. MenuLayout
 * inflates menu_layout itself, so the layout holds no MenuLayout view and menuLayout is null when
 * menu_layout is bound on its own.
 */
public class MenuLayoutBindingImpl extends MenuLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.menu_layout, 1);
    }

    public MenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 2 slots, and slot 1 gets the view with id R.id.menu_layout if
        // there is one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private MenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MenuLayout) bindings[1]);
        root.setTag(null);
        // DataBindingUtil.getBinding finds this object later through the R.id.dataBinding tag on
        // the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks everything dirty, and requestRebind schedules executeBindings.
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
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }
}
