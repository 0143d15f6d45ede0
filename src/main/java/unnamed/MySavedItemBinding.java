/*
 * Holds the views of one saved-video row so an adapter can reach them without findViewById.
 * MySavedItemBindingImpl fills the fields from the inflated layout, and inflate is the way to
 * create one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of my_saved_item: one row of the My saveds list (thumbnail, name, delete button).
 */
public abstract class MySavedItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageThumb;
    public final TextView textName;
    public final Button buttonDelete;

    /**
     * The views arrive already cast by the subclass, in this order. The fields are final, so each
     * stays tied to this row's views.
     */
    public MySavedItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, ImageView imageThumb, TextView textName, Button buttonDelete) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageThumb = imageThumb;
        this.textName = textName;
        this.buttonDelete = buttonDelete;
    }

    /**
     * With attachToParent false, parent only supplies layout params, which is how a list adapter's
     * row must be inflated.
     */
    public static MySavedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_saved_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
