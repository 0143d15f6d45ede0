/*
 * Holds the views of one cell in the editor's photo strip: the photo, its number, and a view
 * marking the chosen photo. It also builds the cell layout together with its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_image_selected_item, one photo of the editor's photo strip.
 */
public abstract class EditorImageSelectedItemBinding extends ViewDataBinding {
    public final ImageView imagePhoto;
    public final TextView textIndex;
    /**
     * A plain View, so marking a cell as chosen means changing a generic property such as
     * visibility or background.
     */
    public final View selectedIndicator;

    public EditorImageSelectedItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imagePhoto,
            TextView textIndex,
            View selectedIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.imagePhoto = imagePhoto;
        this.textIndex = textIndex;
        this.selectedIndicator = selectedIndicator;
    }

    /**
     * Returns the binding registered for editor_image_selected_item; an adapter passes its parent
     * with false so RecyclerView does the attaching.
     */
    public static EditorImageSelectedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.editor_image_selected_item, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public static EditorImageSelectedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
