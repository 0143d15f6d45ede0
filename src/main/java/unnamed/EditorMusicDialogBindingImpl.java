/*
 * Connects the music-picking dialog's inflated view tree to the typed fields of
 * MusicsDialogBinding. The static table gives each view id a slot. mapBindings fills an array by
 * those slots, and the private constructor casts each slot to its view type. The layout binds no
 * variables, so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_music_dialog: maps the layout's views into MusicsDialogBinding's fields.
 */
public class EditorMusicDialogBindingImpl extends MusicsDialogBinding {
    /**
     * Id-to-slot table shared by every instance; each slot must stay below the array size passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.select_button, 3);
        sViewsWithIds.put(R.id.musics_recycler, 4);
    }

    public EditorMusicDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 5 is one more than the highest slot in sViewsWithIds, which is 4. A view
        // added with slot 5 needs this number raised, or its lookup falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private EditorMusicDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (EditText) bindings[2],
                (Button) bindings[3],
                (RecyclerView) bindings[4]);
        root.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
