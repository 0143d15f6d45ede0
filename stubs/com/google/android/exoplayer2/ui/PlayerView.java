// Stand-in for ExoPlayer 2's PlayerView: shows the stand-in player's video on a TextureView and,
// when its controller is in use, toggles play/pause on a tap through the control dispatcher.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private Player player;
    private Surface surface;
    private DefaultControlDispatcher controlDispatcher = new DefaultControlDispatcher();

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws on a TextureView, where ExoPlayer's PlayerView uses a SurfaceView by default.
        TextureView contentView = new TextureView(context);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                showOn(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                showOn(null);
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setPlayer(Player player) {
        // A player set earlier keeps the surface it was given. ExoPlayer's PlayerView detaches its
        // views from the old player before it attaches the new one.
        this.player = player;
        showOn(surface);
    }

    public void setControlDispatcher(DefaultControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher;
    }

    public void setUseController(boolean useController) {
        if (useController) {
            setOnClickListener(view -> {
                if (player != null) {
                    controlDispatcher.dispatchSetPlayWhenReady(player, !player.getPlayWhenReady());
                }
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    private void showOn(Surface surface) {
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurface(surface);
        }
    }
}
