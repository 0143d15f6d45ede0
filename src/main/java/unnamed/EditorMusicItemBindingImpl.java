/*
 * Connects one row of the music list to the typed fields of EditorMusicItemBinding: the picture,
 * the card, the layout and the title, duration and size texts. Each view id maps to a slot in the
 * table below. mapBindings collects the views into an array of seven, and the private constructor
 * casts the slots to their types. No variables are bound, so executeBindings only resets the dirty
 * flag that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_music_item: maps the layout's views into EditorMusicItemBinding's fields.
 */
public class EditorMusicItemBindingImpl extends EditorMusicItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.duration_text, 5);
        sViewsWithIds.put(R.id.size_text, 6);
    }

    public EditorMusicItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the highest slot, 6, plus one; this size and the table have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private EditorMusicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (CardView) bindings[2],
                (RelativeLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        // Clears the root's plain tag before storing this binding under R.id.dataBinding, where
        // DataBindingUtil looks it up.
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
