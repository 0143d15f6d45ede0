/*
 * Builds the editor screen's binding from an inflated editor_activity tree. mapBindings finds the
 * 28 listed views by id, and the constructor casts each slot to its field type and hands them to
 * EditorBinding before the root is tagged with this binding. Because the layout binds no
 * expressions, the only state is mDirtyFlags: invalidateAll sets it to 1, and executeBindings
 * clears it when the scheduled rebind runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.belnevia.videomaker.effectsforpictures.view.LoadingViewLayout;
import com.belnevia.videomaker.effectsforpictures.view.MenuLayout;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of editor_activity: maps the layout's views into EditorBinding's fields.
 */
public class EditorActivityBindingImpl extends EditorBinding {
    /**
     * Maps view ids to slots in the array mapBindings returns; slots run 1 to 28, and slot 0
     * carries no id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized (this), so hasPendingBindings sees the latest
     * value set by invalidateAll or executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.menu_button, 1);
        sViewsWithIds.put(R.id.items_close_button, 2);
        sViewsWithIds.put(R.id.reorder_button, 3);
        sViewsWithIds.put(R.id.export_button, 4);
        sViewsWithIds.put(R.id.preview_layout, 5);
        sViewsWithIds.put(R.id.preview_image, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.filter_image, 8);
        sViewsWithIds.put(R.id.frame_image, 9);
        sViewsWithIds.put(R.id.filter_controls, 10);
        sViewsWithIds.put(R.id.music_title, 11);
        sViewsWithIds.put(R.id.music_button, 12);
        sViewsWithIds.put(R.id.cutter_button, 13);
        sViewsWithIds.put(R.id.frame_controls, 14);
        sViewsWithIds.put(R.id.frame_opacity_bar, 15);
        sViewsWithIds.put(R.id.music_controls, 16);
        sViewsWithIds.put(R.id.filter_opacity_bar, 17);
        sViewsWithIds.put(R.id.edit_controls, 18);
        sViewsWithIds.put(R.id.selected_recycler, 19);
        sViewsWithIds.put(R.id.media_recycler, 20);
        sViewsWithIds.put(R.id.frame_view, 21);
        sViewsWithIds.put(R.id.transition_button, 22);
        sViewsWithIds.put(R.id.effect_button, 23);
        sViewsWithIds.put(R.id.crop_button, 24);
        sViewsWithIds.put(R.id.edit_image_button, 25);
        sViewsWithIds.put(R.id.items_recycler_view, 26);
        sViewsWithIds.put(R.id.menu_layout, 27);
        sViewsWithIds.put(R.id.loading_view, 28);
    }

    public EditorActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is one past the highest slot, 28, so the array holds every mapped view plus slot 0;
        // adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sViewsWithIds));
    }

    private EditorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order and EditorBinding's parameter order. A view whose type differs
        // from its cast throws ClassCastException here, and an id absent from the layout leaves
        // its field null.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (Button) bindings[3],
                (Button) bindings[4],
                (View) bindings[5],
                (ImageView) bindings[6],
                (VideoView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (View) bindings[10],
                (TextView) bindings[11],
                (Button) bindings[12],
                (Button) bindings[13],
                (View) bindings[14],
                (SeekBar) bindings[15],
                (View) bindings[16],
                (SeekBar) bindings[17],
                (View) bindings[18],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[20],
                (View) bindings[21],
                (Button) bindings[22],
                (Button) bindings[23],
                (Button) bindings[24],
                (Button) bindings[25],
                (RecyclerView) bindings[26],
                (MenuLayout) bindings[27],
                (LoadingViewLayout) bindings[28]);
        // Drops the tag mapBindings consumed and stores this binding under R.id.dataBinding on the
        // root.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the flag set, so the first scheduled rebind clears it.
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

    /**
     * No observable field is registered, localFieldCount being 0, so no change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
