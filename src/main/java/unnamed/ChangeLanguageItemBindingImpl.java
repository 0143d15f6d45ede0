/*
 * Fills ChangeLanguageItemBinding's fields from the inflated row. mapBindings returns a three-slot
 * array: slot 0 is the root, which becomes rootLayout without needing an id, and slots 1 and 2 are
 * the radio button and the name found through sViewsWithIds. With no layout variables,
 * invalidateAll only sets a pending flag and requests a rebind, and executeBindings just clears
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.belnevia.videomaker.effectsforpictures.R;

public class ChangeLanguageItemBindingImpl extends ChangeLanguageItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rb_selected, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
    }

    public ChangeLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private ChangeLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (RadioButton) bindings[1],
                (TextView) bindings[2]);
        // Stored under R.id.dataBinding after the tag is cleared, so the row's root leads back to
        // this binding.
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
        // Nothing is observed, so field changes never mark the row dirty.
        return false;
    }
}
