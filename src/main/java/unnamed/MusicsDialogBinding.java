/*
 * Abstract binding for the music sheet layout, holding its dismiss and select buttons, its search
 * field and its track list. inflate builds the concrete class for R.layout.editor_music_dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_music_dialog, the music sheet.
 */
public abstract class MusicsDialogBinding extends ViewDataBinding {
    public final Button dismissButton;
    public final EditText searchInput;
    public final Button selectButton;
    public final RecyclerView musicsRecycler;

    public MusicsDialogBinding(Object bindingComponent, View root, int localFieldCount,
            Button dismissButton,
            EditText searchInput,
            Button selectButton,
            RecyclerView musicsRecycler) {
        // localFieldCount is the number of observable fields the concrete binding watches.
        super(bindingComponent, root, localFieldCount);
        this.dismissButton = dismissButton;
        this.searchInput = searchInput;
        this.selectButton = selectButton;
        this.musicsRecycler = musicsRecycler;
    }

    public static MusicsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent supplies the binding component, and inflateInternal
        // returns the concrete subclass for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.editor_music_dialog, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public static MusicsDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout params are not applied until the root is added to a
        // view.
        return inflate(inflater, null, false);
    }
}
