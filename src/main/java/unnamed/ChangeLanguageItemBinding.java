/*
 * Exposes the three views of a language-list row as final fields, set once in the constructor.
 * inflate hands the work to the data binding library with its default component and returns the
 * binding the library makes for change_language_item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of change_language_item: one row of the language list.
 */
public abstract class ChangeLanguageItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RadioButton rbSelected;
    public final TextView txtName;

    public ChangeLanguageItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout,
            RadioButton rbSelected,
            TextView txtName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rbSelected = rbSelected;
        this.txtName = txtName;
    }

    public static ChangeLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Pass attachToParent false when a RecyclerView adds the row itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.change_language_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
