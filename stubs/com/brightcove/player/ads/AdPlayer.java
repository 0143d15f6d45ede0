// Stand-in for the Brightcove Player SDK's AdPlayer plug-in interface, its listener and settings.
package com.brightcove.player.ads;

public interface AdPlayer<T> {
    void loadAd(T ad);

    void playAd();

    void pauseAd();

    void seekTo(long position);

    void skipAd();

    void addListener(Listener<T> listener);

    void removeListener(Listener<T> listener);

    void release();

    /** Told of each step of an ad; every callback does nothing unless overridden. */
    interface Listener<T> {
        default void onAdStarted(T ad) {
        }

        default void onAdProgress(long position, T ad) {
        }

        default void onAdPaused(T ad) {
        }

        default void onAdResumed(T ad) {
        }

        default void onAdSkipped(T ad) {
        }

        default void onAdCompleted(T ad) {
        }

        default void onDurationChanged(long duration) {
        }

        default void onError(Exception error) {
        }

        default void onError(T ad, Exception error) {
        }
    }

    /**
     * How the ad player behaves. The stand-in's builder gives the defaults only: no play/pause
     * control over the ad, and ad events sent to the player's emitter.
     */
    final class AdPlayerSettings {
        private final boolean showPlayPauseButton;
        private final boolean handleAdEvents;

        private AdPlayerSettings(boolean showPlayPauseButton, boolean handleAdEvents) {
            this.showPlayPauseButton = showPlayPauseButton;
            this.handleAdEvents = handleAdEvents;
        }

        public boolean shouldShowPlayPauseButton() {
            return showPlayPauseButton;
        }

        public boolean shouldHandleAdEvents() {
            return handleAdEvents;
        }

        public static final class Builder {
            public AdPlayerSettings build() {
                return new AdPlayerSettings(false, true);
            }
        }
    }
}
