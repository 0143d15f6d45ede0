/*
 * Declares the three views of a draft thumbnail row and inflates that row. rootLayout is the row's
 * root frame, imageThumb shows the picture, and clickArea is a separate view that the caller can
 * give the click listener.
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
 * Binding of home_draft_item: one draft's thumbnail on the home screen.
 */
public abstract class HomeDraftItemBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView imageThumb;
    public final View clickArea;

    public HomeDraftItemBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout rootLayout,
            ImageView imageThumb,
            View clickArea) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageThumb = imageThumb;
        this.clickArea = clickArea;
    }

    /**
     * Pass false for attachToParent when a RecyclerView adapter inflates the row, since the list
     * attaches rows itself.
     */
    public static HomeDraftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_draft_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
