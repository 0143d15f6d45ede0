package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

public abstract class EditorMusicItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final CardView card;
    public final RelativeLayout layout;
    public final TextView titleText;
    public final TextView durationText;
    public final TextView sizeText;

    /**
     * localFieldCount is passed on to ViewDataBinding. The views are stored in the same order
     * the constructor receives them.
     */
    public EditorMusicItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, CardView card, RelativeLayout layout, TextView titleText,
            TextView durationText, TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.card = card;
        this.layout = layout;
        this.titleText = titleText;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }

    /**
     * Inflates editor_music_item with DataBindingUtil.getDefaultComponent(). The
     * cast needs the mapper to return an EditorMusicItemBinding subtype for this layout.
     */
    public static EditorMusicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (EditorMusicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editor_music_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
