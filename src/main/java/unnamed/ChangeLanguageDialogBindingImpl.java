/*
 * Binds the change-language dialog's views to the fields of its binding class. mapBindings walks
 * the layout once and fills a five-slot array: slot 0 is the root, and slots 1 to 4 hold the views
 * whose ids are in sViewsWithIds. The private constructor casts those slots into the superclass
 * fields. The layout has no variables, so the dirty flag only records that one rebind is pending,
 * and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.R;

public class ChangeLanguageDialogBindingImpl extends DialogChangeLanguageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.rv_language, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public ChangeLanguageDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ChangeLanguageDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[1],
                (RecyclerView) bindings[2],
                (Button) bindings[3],
                (Button) bindings[4]);
        // The tag is cleared before this binding is stored on the root, so the root view leads
        // back to this object.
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
