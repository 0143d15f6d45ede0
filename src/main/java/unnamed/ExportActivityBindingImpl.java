/*
 * Drives the export screen from three observable fields: the status text, the progress and the
 * completion flag. Each setter moves a shared change callback from the previous field to the new
 * one and marks the binding dirty, and a change of any observed field does the same through the
 * callback. When the framework then runs executeBindings, it reads all three fields at once. It
 * writes the status text, the bar and the percentage text, and the enabled state of save and
 * share. Every pass redraws every bound view, since a single dirty bit covers all three fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.belnevia.videomaker.effectsforpictures.R;
import com.belnevia.videomaker.effectsforpictures.view.LoadingViewLayout;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.google.android.gms.ads.AdView;

public class ExportActivityBindingImpl extends ExportBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One bit covers everything: 1 means a rebind is pending, and 0 means the views match the
     * fields. It is guarded by this, because the change callback fires from whichever thread sets
     * a field.
     */
    private long mDirtyFlags;

    /** A change of any bound variable's value marks the binding dirty and asks for a rebind. */
    private final Observable.OnPropertyChangedCallback mChangeCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    invalidateAll();
                }
            };

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.preview_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.play_button, 6);
        sViewsWithIds.put(R.id.processing, 7);
        sViewsWithIds.put(R.id.text_status, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.text_progress, 10);
        sViewsWithIds.put(R.id.ad_view, 11);
        sViewsWithIds.put(R.id.status_bar, 12);
    }

    public ExportActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, because the twelve named views take slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private ExportActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 3, (Button) bindings[1], (TextView) bindings[2],
                (Button) bindings[3], (Button) bindings[4],
                (BrightcoveExoPlayerTextureVideoView) bindings[5], (Button) bindings[6],
                (LinearLayout) bindings[7], (TextView) bindings[8], (ProgressBar) bindings[9],
                (TextView) bindings[10], (AdView) bindings[11], (LoadingViewLayout) bindings[12]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setExportStatus(ObservableField<String> exportStatus) {
        // Moving the callback first stops the replaced field from triggering rebinds. Passing the
        // same field again removes the callback and adds it back, so it is never registered twice.
        observe(mExportStatus, exportStatus);
        mExportStatus = exportStatus;
        invalidateAll();
    }

    @Override
    public void setExportProgress(ObservableField<Integer> exportProgress) {
        observe(mExportProgress, exportProgress);
        mExportProgress = exportProgress;
        invalidateAll();
    }

    @Override
    public void setExportCompleted(ObservableField<Boolean> exportCompleted) {
        observe(mExportCompleted, exportCompleted);
        mExportCompleted = exportCompleted;
        invalidateAll();
    }

    /**
     * Either argument may be null. A null previous means nothing was observed yet, and a null next
     * stops observing; executeBindings then treats that value as absent.
     */
    private void observe(Observable previous, Observable next) {
        if (previous != null) {
            previous.removeOnPropertyChangedCallback(mChangeCallback);
        }
        if (next != null) {
            next.addOnPropertyChangedCallback(mChangeCallback);
        }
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

    /**
     * Shows the status text, the progress on the bar and as a percentage, and enables save and
     * share once the export has completed.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Reads each field once per pass; a field that was never set gives null, the same as a
        // field holding null.
        String status = mExportStatus != null ? mExportStatus.get() : null;
        Integer progress = mExportProgress != null ? mExportProgress.get() : null;
        Boolean completed = mExportCompleted != null ? mExportCompleted.get() : null;
        // Null progress shows as 0. For example, progress 42 sets the bar to 42 and formats
        // export_progress with 42, while no progress yet shows 0 on both.
        int percent = progress != null ? progress : 0;
        textStatus.setText(status);
        progressBar.setProgress(percent);
        textProgress.setText(textProgress.getResources().getString(R.string.export_progress,
                percent));
        // Boolean.TRUE.equals keeps save and share disabled for both null and false, so they
        // enable only once completed holds true.
        saveButton.setEnabled(Boolean.TRUE.equals(completed));
        shareButton.setEnabled(Boolean.TRUE.equals(completed));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
