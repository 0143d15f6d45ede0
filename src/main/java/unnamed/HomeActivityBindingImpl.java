/*
 * Connects the home screen's view tree to the typed fields of HomeBinding: the language row, the
 * three orientation buttons, the saved and draft lists and the banner. The slot table locates the
 * views, mapBindings collects them, and the private constructor casts them in slot order. The
 * layout binds no variables, so invalidateAll only sets the dirty flag and executeBindings only
 * clears it, with no view updates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.R;
import com.google.android.gms.ads.AdView;

public class HomeActivityBindingImpl extends HomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ll_language, 1);
        sViewsWithIds.put(R.id.txt_selected_language, 2);
        sViewsWithIds.put(R.id.btn_portrait, 3);
        sViewsWithIds.put(R.id.btn_landscape, 4);
        sViewsWithIds.put(R.id.btn_square, 5);
        sViewsWithIds.put(R.id.ll_my_save, 6);
        sViewsWithIds.put(R.id.rcl_saved, 7);
        sViewsWithIds.put(R.id.btn_link_draft, 8);
        sViewsWithIds.put(R.id.rcl_draft, 9);
        sViewsWithIds.put(R.id.ad_view, 10);
    }

    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, one more than the highest slot, 10. The slot order must match the order of
        // HomeBinding's constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed fields, which is why onFieldChange never has anything to react to and
        // returns false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (Button) bindings[3],
                (Button) bindings[4],
                (Button) bindings[5],
                (LinearLayout) bindings[6],
                (RecyclerView) bindings[7],
                (TextView) bindings[8],
                (RecyclerView) bindings[9],
                (AdView) bindings[10]);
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
