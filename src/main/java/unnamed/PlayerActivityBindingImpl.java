/*
 * Fills PlayerLayoutBinding from an inflated player layout. mapBindings collects the five
 * identified views by index, and the private constructor casts them into the base class's fields.
 * A dirty flag records whether a rebind is pending, though nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.belnevia.videomaker.effectsforpictures.R;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.google.android.gms.ads.AdView;

public class PlayerActivityBindingImpl extends PlayerLayoutBinding {
    /**
     * The ids take indexes 1 to 5, with index 0 for the root. Each index must match the cast at
     * the same index in the private constructor, or the cast throws or the wrong view lands in a
     * field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.videoplayer, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public PlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private PlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0], the root, is not passed on, because the base class keeps no field for it.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2],
                (Button) bindings[3], (BrightcoveExoPlayerTextureVideoView) bindings[4],
                (AdView) bindings[5]);
        root.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this object for it.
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
