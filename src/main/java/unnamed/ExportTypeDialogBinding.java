/*
 * Declares the typed views of the export-type dialog: the normal, HD and HD-with-ads radio
 * buttons, the create and cancel buttons, and the buy-VIP area with its images and note text.
 * Subclasses fill the final fields from their own layout variant. Callers get an instance only
 * through inflate, which lets the data-binding library choose the variant for the current
 * configuration.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of select_type_export_dialog, the export-type dialog (normal or HD). Its layout variants
 * are bound by SelectExportTypeDialogBinding and SelectTypeExportDialogSw600dpBindingImpl.
 */
public abstract class ExportTypeDialogBinding extends ViewDataBinding {
    public final TextView buttonBuyVip;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonCreate;
    public final ImageView imageContinue;
    public final ImageView imageVip;
    public final View layoutBuyVip;
    public final RadioButton radioHd;
    public final RadioButton radioHdHasAds;
    public final RadioButton radioNormal;
    public final TextView textNoteExport;

    public ExportTypeDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView buttonBuyVip, MaterialButton buttonCancel, MaterialButton buttonCreate,
            ImageView imageContinue, ImageView imageVip, View layoutBuyVip, RadioButton radioHd,
            RadioButton radioHdHasAds, RadioButton radioNormal, TextView textNoteExport) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBuyVip = buttonBuyVip;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.imageContinue = imageContinue;
        this.imageVip = imageVip;
        this.layoutBuyVip = layoutBuyVip;
        this.radioHd = radioHd;
        this.radioHdHasAds = radioHdHasAds;
        this.radioNormal = radioNormal;
        this.textNoteExport = textNoteExport;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent and the caller places it, for example as a dialog's content. The result is whichever
     * subclass the library built for the chosen variant.
     */
    public static ExportTypeDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.select_type_export_dialog, null,
                false, DataBindingUtil.getDefaultComponent());
    }
}
