/*
 * Abstract binding for one drafts row, holding its root layout, thumbnail, name and delete button.
 * inflate builds the concrete binding, which sets these fields once.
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
 * Binding of my_draft_item: one row of the My drafts list (thumbnail, name, delete button).
 */
public abstract class MyDraftItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageThumb;
    public final TextView textName;
    public final Button buttonDelete;

    public MyDraftItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, ImageView imageThumb, TextView textName, Button buttonDelete) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageThumb = imageThumb;
        this.textName = textName;
        this.buttonDelete = buttonDelete;
    }

    public static MyDraftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A RecyclerView adds the row itself, so attachToParent must be false there, as
        // MyDraftAdapter passes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_draft_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
