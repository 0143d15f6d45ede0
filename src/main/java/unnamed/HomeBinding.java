/*
 * Holds the home screen's views as final typed fields, set once by the concrete binding's
 * constructor and never reassigned. The screen has no bound variables, so any click handlers or
 * list adapters must be attached to these fields by whoever holds the binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

/**
 * Binding of home_activity: language, new-video buttons, saved and draft lists, banner.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final LinearLayout llLanguage;
    public final TextView txtSelectedLanguage;
    public final Button btnPortrait;
    public final Button btnLandscape;
    public final Button btnSquare;
    public final LinearLayout llMySave;
    public final RecyclerView rclSaved;
    public final TextView btnLinkDraft;
    public final RecyclerView rclDraft;
    public final AdView adView;

    /**
     * The argument order mirrors the slot order of HomeActivityBindingImpl, so a reordering here
     * needs the same change there.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llLanguage,
            TextView txtSelectedLanguage,
            Button btnPortrait,
            Button btnLandscape,
            Button btnSquare,
            LinearLayout llMySave,
            RecyclerView rclSaved,
            TextView btnLinkDraft,
            RecyclerView rclDraft,
            AdView adView) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the home
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.llLanguage = llLanguage;
        this.txtSelectedLanguage = txtSelectedLanguage;
        this.btnPortrait = btnPortrait;
        this.btnLandscape = btnLandscape;
        this.btnSquare = btnSquare;
        this.llMySave = llMySave;
        this.rclSaved = rclSaved;
        this.btnLinkDraft = btnLinkDraft;
        this.rclDraft = rclDraft;
        this.adView = adView;
    }
}
