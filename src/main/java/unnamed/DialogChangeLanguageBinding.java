/*
 * Holds the views of the language picker dialog: a search field, the list of languages, and the
 * cancel and OK buttons. It also builds that layout together with this binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of change_language_dialog: the language list with its search box and buttons.
 */
public abstract class DialogChangeLanguageBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final RecyclerView rvLanguage;
    public final Button btnCancel;
    public final Button btnOk;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable fields to watch;
     * each view field is final and set once here.
     */
    public DialogChangeLanguageBinding(Object bindingComponent, View root, int localFieldCount,
            EditText edtSearch,
            RecyclerView rvLanguage,
            Button btnCancel,
            Button btnOk) {
        super(bindingComponent, root, localFieldCount);
        this.edtSearch = edtSearch;
        this.rvLanguage = rvLanguage;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    /**
     * Returns the binding registered for change_language_dialog, built with the default
     * DataBindingComponent; attachToParent decides whether the root is added to parent.
     */
    public static DialogChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.change_language_dialog, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the caller to attach the root view.
     */
    public static DialogChangeLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
