/*
 * Declares the three views of a saved-video row and inflates that row with the default binding
 * component. The concrete binding supplies the views, already cast, through the constructor, and
 * they stay fixed afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of home_saved_item: one saved video's thumbnail on the home screen.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView imageView;
    public final View clickArea;

    public ItemFileBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout rootLayout, ImageView imageView, View clickArea) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.clickArea = clickArea;
    }

    /**
     * attachToParent false suits RecyclerView adapters, which attach the row themselves; parent
     * still supplies the row's layout parameters.
     */
    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_saved_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
