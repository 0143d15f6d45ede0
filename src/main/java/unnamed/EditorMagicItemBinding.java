/*
 * Holds the views of one list entry: a thumbnail, a name, a pro label and a selection marker. It
 * also builds that entry layout together with its binding.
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
 * Binding of editor_magic_item, one entry of the editor's transition, effect, frame, filter and
 * music lists.
 */
public abstract class EditorMagicItemBinding extends ViewDataBinding {
    public final ImageView imageThumb;
    public final TextView textName;
    /**
     * A separate TextView from textName, so the pro label can be shown or hidden per entry on its
     * own.
     */
    public final TextView textPro;
    /**
     * Typed as View, so showing which entry is chosen goes through generic properties such as
     * visibility.
     */
    public final View selectedIndicator;

    public EditorMagicItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageThumb,
            TextView textName,
            TextView textPro,
            View selectedIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.imageThumb = imageThumb;
        this.textName = textName;
        this.textPro = textPro;
        this.selectedIndicator = selectedIndicator;
    }

    /**
     * Returns the binding registered for editor_magic_item, made with the default
     * DataBindingComponent.
     */
    public static EditorMagicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.editor_magic_item, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public static EditorMagicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
