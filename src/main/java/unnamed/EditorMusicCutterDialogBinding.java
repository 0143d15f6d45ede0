/*
 * Holds the views of the music cutter dialog: a title, a RangeSeekBar for choosing a range, and
 * the cancel and apply buttons. It also builds that layout together with its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.jaygoo.widget.RangeSeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_music_cutter_dialog, the music cutter.
 */
public abstract class EditorMusicCutterDialogBinding extends ViewDataBinding {
    public final TextView titleText;
    /**
     * RangeSeekBar comes from an external widget library, not the platform; its range and listener
     * are set by the caller.
     */
    public final RangeSeekBar rangeSeekBar;
    public final Button cancelButton;
    public final Button applyButton;

    public EditorMusicCutterDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText,
            RangeSeekBar rangeSeekBar,
            Button cancelButton,
            Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rangeSeekBar = rangeSeekBar;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }

    /**
     * Returns the binding registered for editor_music_cutter_dialog; attachToParent true adds the
     * root to parent at once.
     */
    public static EditorMusicCutterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.editor_music_cutter_dialog, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless form for a dialog, whose content view the caller sets from the returned root.
     */
    public static EditorMusicCutterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
