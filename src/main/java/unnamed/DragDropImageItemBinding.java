/*
 * Holds the views of one cell in the reorder grid, the photo and its order number, and builds that
 * cell layout with its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of drag_drop_image_item: one photo and its place in the order.
 */
public abstract class DragDropImageItemBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView imageThumb;
    public final TextView txtIndex;

    /**
     * DragDropImageItemBindingImpl passes rootLayout from slot 0 of its view array, and the image
     * and text from slots 1 and 2.
     */
    public DragDropImageItemBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout rootLayout,
            ImageView imageThumb,
            TextView txtIndex) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageThumb = imageThumb;
        this.txtIndex = txtIndex;
    }

    /**
     * With a parent given and attachToParent false, the cell's layout params resolve against that
     * parent while the caller, such as a RecyclerView adapter, attaches it.
     */
    public static DragDropImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.drag_drop_image_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
