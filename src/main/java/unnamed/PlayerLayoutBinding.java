/*
 * Gives the player screen typed access to its buttons, video view and banner.
 * PlayerActivityBindingImpl passes the views in already cast.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.google.android.gms.ads.AdView;

/**
 * Binding of player_activity: the player of a saved video with its close, share and delete
 * buttons and a banner.
 */
public abstract class PlayerLayoutBinding extends ViewDataBinding {
    public final Button closeIcon;
    public final Button shareIcon;
    public final Button deleteIcon;
    public final BrightcoveExoPlayerTextureVideoView videoplayer;
    public final AdView adView;

    /**
     * The parameters follow the order in which PlayerActivityBindingImpl casts bindings 1 to 5, so
     * changing one side needs the other changed too.
     */
    public PlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Button closeIcon, Button shareIcon, Button deleteIcon,
            BrightcoveExoPlayerTextureVideoView videoplayer, AdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.videoplayer = videoplayer;
        this.adView = adView;
    }
}
