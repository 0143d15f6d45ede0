package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
     * i is the local field count passed to ViewDataBinding. The views are stored in the same order
     * the constructor receives them.
     */
    public EditorMusicItemBinding(Object obj, View view, int i, ImageView imageView, CardView cardView, RelativeLayout relativeLayout, TextView textView,
            TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.image = imageView;
        this.card = cardView;
        this.layout = relativeLayout;
        this.titleText = textView;
        this.durationText = textView2;
        this.sizeText = textView3;
    }

    /**
     * Inflates editor_music_item with BindingDefaults.defaultComponent; z is attachToParent. The
     * cast needs the mapper to return an EditorMusicItemBinding subtype for this layout.
     */
    public static EditorMusicItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (EditorMusicItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.editor_music_item, viewGroup, z, BindingDefaults.defaultComponent);
    }
}
