/*
 * Declares the typed views of the export screen and the three observable fields it shows. The
 * concrete binding passes in the already-cast views through the constructor and keeps them in
 * final fields, so a view never changes for the life of the binding. The fields start null and are
 * replaced only through the abstract setters, which the subclass implements to move its change
 * observer and request a rebind. The getters return whatever was last set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.view.LoadingViewLayout;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.google.android.gms.ads.AdView;

/**
 * Binding of export_activity: the export screen. Its variables are the export's status text, its
 * progress (0 to 100) and whether it has completed, shown by the processing panel and the save and
 * share buttons.
 */
public abstract class ExportBinding extends ViewDataBinding {
    public final Button backButton;
    public final TextView previewButton;
    public final Button saveButton;
    public final Button shareButton;
    public final BrightcoveExoPlayerTextureVideoView videoView;
    public final Button playButton;
    public final LinearLayout processing;
    public final TextView textStatus;
    public final ProgressBar progressBar;
    public final TextView textProgress;
    public final AdView adView;
    public final LoadingViewLayout statusBar;

    /**
     * Null until its setter runs; the binding reads null as empty status, 0 progress and not
     * completed.
     */
    protected ObservableField<String> mExportStatus;
    protected ObservableField<Integer> mExportProgress;
    protected ObservableField<Boolean> mExportCompleted;

    public ExportBinding(Object bindingComponent, View root, int localFieldCount,
            Button backButton, TextView previewButton, Button saveButton, Button shareButton,
            BrightcoveExoPlayerTextureVideoView videoView, Button playButton,
            LinearLayout processing, TextView textStatus, ProgressBar progressBar,
            TextView textProgress, AdView adView, LoadingViewLayout statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.videoView = videoView;
        this.playButton = playButton;
        this.processing = processing;
        this.textStatus = textStatus;
        this.progressBar = progressBar;
        this.textProgress = textProgress;
        this.adView = adView;
        this.statusBar = statusBar;
    }

    /**
     * Setting a field replaces the observed one, so later changes to the old field no longer reach
     * the screen.
     */
    public abstract void setExportStatus(ObservableField<String> exportStatus);

    public abstract void setExportProgress(ObservableField<Integer> exportProgress);

    public abstract void setExportCompleted(ObservableField<Boolean> exportCompleted);

    /**
     * Returns the field last set, not a copy, so setting a value on it updates the screen.
     */
    public ObservableField<String> getExportStatus() {
        return mExportStatus;
    }

    public ObservableField<Integer> getExportProgress() {
        return mExportProgress;
    }

    public ObservableField<Boolean> getExportCompleted() {
        return mExportCompleted;
    }
}
