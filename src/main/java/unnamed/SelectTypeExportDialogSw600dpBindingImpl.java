/*
 * Fills ExportTypeDialogBinding for the large-screen layout. mapBindings finds the ten identified
 * views, and the private constructor casts each slot to the type the base class expects. A dirty
 * flag marks a pending rebind that binds nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of select_type_export_dialog (layout-sw600dp): maps the layout's views into ExportTypeDialogBinding's fields.
 */
public class SelectTypeExportDialogSw600dpBindingImpl extends ExportTypeDialogBinding {
    /**
     * Indexes 1 to 10 follow the constructor's argument order, and index 0 is the root, which is
     * not kept. If an index and its cast disagree, inflation throws ClassCastException or a view
     * lands in the wrong field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.button_buy_vip, 1);
        sViewsWithIds.put(R.id.button_cancel, 2);
        sViewsWithIds.put(R.id.button_create, 3);
        sViewsWithIds.put(R.id.image_continue, 4);
        sViewsWithIds.put(R.id.image_vip, 5);
        sViewsWithIds.put(R.id.layout_buy_vip, 6);
        sViewsWithIds.put(R.id.radio_hd, 7);
        sViewsWithIds.put(R.id.radio_hd_has_ads, 8);
        sViewsWithIds.put(R.id.radio_normal, 9);
        sViewsWithIds.put(R.id.text_note_export, 10);
    }

    public SelectTypeExportDialogSw600dpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private SelectTypeExportDialogSw600dpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layout_buy_vip is passed as a plain View, so the layout may use any view type for it.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (View) bindings[6],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (TextView) bindings[10]);
        root.setTag(null);
        // The tag lets DataBindingUtil.getBinding return this object for the root.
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
