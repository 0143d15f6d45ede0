/*
 * Fills EditorMusicCutterDialogBinding from the inflated cutter layout and keeps one dirty flag;
 * as no data is bound, rebinding clears the flag and leaves the title, range and buttons as the
 * caller set them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.jaygoo.widget.RangeSeekBar;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_music_cutter_dialog: maps the layout's views into EditorMusicCutterDialogBinding's fields.
 */
public class EditorMusicCutterDialogBindingImpl extends EditorMusicCutterDialogBinding {
    /**
     * Ids take slots 1 to 4, so mapBindings is asked for 5 entries; the RangeSeekBar slot is cast
     * to the library type below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.range_seek_bar, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.apply_button, 4);
    }

    public EditorMusicCutterDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private EditorMusicCutterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (RangeSeekBar) bindings[2],
                (Button) bindings[3],
                (Button) bindings[4]);
        // Replaces the tag mapBindings used with this binding, stored under R.id.dataBinding so
        // the root leads back to it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True between invalidateAll and the run of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Always false; there are no observable fields, since localFieldCount is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
