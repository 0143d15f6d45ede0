/*
 * Gives the editor activity typed access to every control of its screen: the top buttons, the
 * preview views, the mode panels with their seek bars and lists, the tool buttons, the menu and
 * the loading view. EditorActivityBindingImpl fills these fields from the inflated tree. The
 * static inflate methods create the layout and its binding in one step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.view.LoadingViewLayout;
import com.belnevia.videomaker.effectsforpictures.view.MenuLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_activity, the editor screen. The mode panels: filterControls holds the music
 * title and buttons (music mode), frameControls the frame opacity (frame mode), musicControls the
 * filter opacity (filter mode), editControls the photo strip, frameView the edit tools (edit mode).
 */
public abstract class EditorBinding extends ViewDataBinding {
    public final Button menuButton;
    public final Button itemsCloseButton;
    public final Button reorderButton;
    public final Button exportButton;
    public final View previewLayout;
    public final ImageView previewImage;
    public final VideoView videoView;
    public final ImageView filterImage;
    public final ImageView frameImage;
    /**
     * Typed as plain View, like the other panels, so callers can change only generic properties
     * such as visibility without a cast.
     */
    public final View filterControls;
    public final TextView musicTitle;
    public final Button musicButton;
    public final Button cutterButton;
    public final View frameControls;
    /**
     * A plain SeekBar, so its range and listener are set by the caller; nothing in this binding
     * links it to frameImage or filterImage.
     */
    public final SeekBar frameOpacityBar;
    public final View musicControls;
    public final SeekBar filterOpacityBar;
    public final View editControls;
    public final RecyclerView selectedRecycler;
    public final RecyclerView mediaRecycler;
    public final View frameView;
    public final Button transitionButton;
    public final Button effectButton;
    public final Button cropButton;
    public final Button editImageButton;
    public final RecyclerView itemsRecyclerView;
    /**
     * MenuLayout and LoadingViewLayout are the program's own view types, so the casts in
     * EditorActivityBindingImpl need menu_layout and loading_view to be exactly these classes or
     * subclasses.
     */
    public final MenuLayout menuLayout;
    public final LoadingViewLayout loadingView;

    /**
     * Parameter order is the contract with EditorActivityBindingImpl, which passes slots 1 to 28
     * in this order; two neighbouring parameters of the same type, such as the Buttons, could be
     * swapped without any compile error.
     */
    public EditorBinding(Object bindingComponent, View root, int localFieldCount,
            Button menuButton,
            Button itemsCloseButton,
            Button reorderButton,
            Button exportButton,
            View previewLayout,
            ImageView previewImage,
            VideoView videoView,
            ImageView filterImage,
            ImageView frameImage,
            View filterControls,
            TextView musicTitle,
            Button musicButton,
            Button cutterButton,
            View frameControls,
            SeekBar frameOpacityBar,
            View musicControls,
            SeekBar filterOpacityBar,
            View editControls,
            RecyclerView selectedRecycler,
            RecyclerView mediaRecycler,
            View frameView,
            Button transitionButton,
            Button effectButton,
            Button cropButton,
            Button editImageButton,
            RecyclerView itemsRecyclerView,
            MenuLayout menuLayout,
            LoadingViewLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.itemsCloseButton = itemsCloseButton;
        this.reorderButton = reorderButton;
        this.exportButton = exportButton;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.videoView = videoView;
        this.filterImage = filterImage;
        this.frameImage = frameImage;
        this.filterControls = filterControls;
        this.musicTitle = musicTitle;
        this.musicButton = musicButton;
        this.cutterButton = cutterButton;
        this.frameControls = frameControls;
        this.frameOpacityBar = frameOpacityBar;
        this.musicControls = musicControls;
        this.filterOpacityBar = filterOpacityBar;
        this.editControls = editControls;
        this.selectedRecycler = selectedRecycler;
        this.mediaRecycler = mediaRecycler;
        this.frameView = frameView;
        this.transitionButton = transitionButton;
        this.effectButton = effectButton;
        this.cropButton = cropButton;
        this.editImageButton = editImageButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.menuLayout = menuLayout;
        this.loadingView = loadingView;
    }

    /**
     * Inflates editor_activity and returns the binding registered for that layout id, using the
     * default DataBindingComponent; attachToParent true adds the root to parent at once.
     */
    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.editor_activity, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless form: the root is returned unattached, with its layout params not resolved
     * against a parent, ready to be set as content by the caller.
     */
    public static EditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
