/*
 * Binding for the select_type_export_dialog layout. It locates its ten child views by id and its
 * root LinearLayout, and hands them to ExportTypeDialogBinding. Construction marks it dirty and
 * requests a rebind. executeBindings binds nothing and only clears the flag, and onFieldChange
 * always reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.belnevia.videomaker.effectsforpictures.R;

public class SelectExportTypeDialogBinding extends ExportTypeDialogBinding {
    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slot 0 holds the
     * root, so the ids use slots 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.radio_normal, 1);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.radio_hd, 2);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.radio_hd_has_ads, 3);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.text_note_export, 4);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.button_cancel, 5);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.button_create, 6);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.layout_buy_vip, 7);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.image_continue, 8);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.button_buy_vip, 9);
        SelectExportTypeDialogBinding.sViewsWithIds.put(R.id.image_vip, 10);
    }

    public SelectExportTypeDialogBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 11 is the array size: the root plus the ten ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, SelectExportTypeDialogBinding.sViewsWithIds));
    }

    private SelectExportTypeDialogBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Views are passed by slot, not in slot order. For example, button_cancel at slot 5 is the
        // second view argument, and radio_normal at slot 1 is the ninth.
        super(dataBindingComponent, view, 0, (TextView) bindings[9], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (View) bindings[7], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[1], (TextView) bindings[4]);
        // The root tag is cleared and this binding is stored under R.id.dataBinding on
        // view.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // markDirty sets the flag to 1 and requests a rebind, replacing the -1 set just above.
        this.markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells ViewDataBinding that no observed field changed, so no rebind
        // follows.
        return false;
    }
}
