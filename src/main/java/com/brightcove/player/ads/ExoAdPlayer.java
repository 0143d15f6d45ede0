/*
 * Plays ad media in its own ExoPlayer, shown in a PlayerView laid over the Brightcove player, and
 * reports the ad's lifecycle to registered AdPlayer listeners and, when the settings allow, as
 * events on the content event emitter. The create factories build the player and inflate the view.
 * The constructor wires up emitter listeners, a pause-aware control dispatcher and an ExoPlayer
 * listener. Callers then use loadAd to prepare a media source chosen by the asset's delivery type,
 * and playAd to start or resume it. Start and resume are detected from player state changes, while
 * a ProgressTracker polls the player every DELAY_IN_MS milliseconds to report progress and detect
 * the end of the ad; release nulls the shared references, so most later calls do nothing.
 */
package com.brightcove.player.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.player.C;
import com.brightcove.player.R;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.network.PlayerBandwidthMeter;
import com.brightcove.player.offline.MultiDataSource;
import com.brightcove.player.util.Objects;
import com.brightcove.player.view.BaseVideoView;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Example implementation of an {@link AdPlayer} that plays Ad manifests using the ExoPlayer.
 */
@Emits(
        events = {
                EventType.AD_BREAK_STARTED,
                EventType.AD_STARTED,
                EventType.AD_COMPLETED,
                EventType.AD_BREAK_COMPLETED,
                EventType.AD_RESUMED,
                EventType.AD_PAUSED,
                EventType.AD_PROGRESS,
                EventType.WILL_INTERRUPT_CONTENT,
                EventType.WILL_RESUME_CONTENT,
                EventType.PLAY
        }
)
@ListensFor(
        events = {
                EventType.ACTIVITY_PAUSED,
                EventType.ACTIVITY_RESUMED,
                EventType.FRAGMENT_PAUSED,
                EventType.FRAGMENT_RESUMED,
                EventType.AD_BREAK_STARTED,
                EventType.AD_BREAK_COMPLETED
        }
)
public final class ExoAdPlayer extends AbstractComponent implements AdPlayer<AdAsset> {

    public static final String TAG = ExoAdPlayer.class.getSimpleName();
    // Interval in milliseconds between ProgressTracker polls; at 250 ms a playing ad reports
    // progress about four times per second.
    public static final long DELAY_IN_MS = 250;

    public Context mContext;
    // Nulled by release, which is why nearly every method checks it before use.
    public ExoPlayer mExoplayer;
    public ProgressTracker mProgressTracker;
    public EventEmitter mContentEventEmitter;
    public AdAsset mAdAsset;
    // Set false by loadAd and true by the first ready-and-playing state, so onPlayerStateChanged
    // can tell a start from a resume.
    public boolean mHasAdStarted;
    // Follows the AD_BREAK_STARTED and AD_BREAK_COMPLETED events heard on the emitter; startAd
    // reads it so a break already under way is not announced a second time.
    public boolean mIsInAdBreak = false;

    public final PlayerView mAdPlayerView;
    public final PlayerBandwidthMeter mPlayerBandwidthMeter;
    public final AdPlayer.AdPlayerSettings mAdPlayerSettings;
    public final Player.EventListener mEventListener;
    // Ad callbacks, notified in the order they were added and emptied by release.
    public final List<Listener<AdAsset>> mListeners = new ArrayList<>();

    /**
     * Factory method that creates a new instance of ExoAdPlayer initialized with the default
     * {@link AdPlayerSettings}
     *
     * @param videoView the Brightcove player view
     * @return new instance of ExoAdPlayer
     */
    public static ExoAdPlayer create(BaseVideoView videoView) {
        return create(videoView, new AdPlayerSettings.Builder().build());
    }

    /**
     * Factory method that creates a new instance of ExoAdPlayer.
     *
     * @param videoView        the Brightcove player view
     * @param adPlayerSettings the Ad player settings
     * @return new instance of ExoAdPlayer
     */
    public static ExoAdPlayer create(BaseVideoView videoView, AdPlayer.AdPlayerSettings adPlayerSettings) {
        // The video view's own emitter is used both for listening to lifecycle events and for
        // emitting ad events.
        return create(videoView, videoView.getEventEmitter(), adPlayerSettings);
    }

    /**
     * Factory method that creates a new instance of ExoAdPlayer configured with custom setting.
     *
     * @param viewGroup        the parent view group for the underlying {@link PlayerView}
     * @param emitter          the Brightcove player event emitter
     * @param adPlayerSettings the Ad player settings
     * @return new instance of ExoAdPlayer
     */
    public static ExoAdPlayer create(ViewGroup viewGroup, EventEmitter emitter, AdPlayerSettings adPlayerSettings) {
        // Check arguments
        Objects.requireNonNull(viewGroup, "ViewGroup cannot be null");
        // A null settings object is replaced by defaults rather than rejected, unlike a null view
        // group.
        if (adPlayerSettings == null) {
            adPlayerSettings = new AdPlayerSettings.Builder().build();
        }

        // Creating local variables
        Context context = viewGroup.getContext();
        TrackSelector trackSelector = new DefaultTrackSelector();
        RenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 65536),
                15000, 50000, 50000, 2500, 5000, -1, true, 0, false);
        // Util.getLooper gives the calling thread's looper, or the main looper when that thread
        // has none, and player callbacks are delivered on it.
        Looper looper = Util.getLooper();
        AnalyticsCollector.Factory analyticsCollectorFactory = new AnalyticsCollector.Factory();
        SimpleExoPlayer exoplayer = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl, null,
                DefaultBandwidthMeter.getSingletonInstance(context), analyticsCollectorFactory, looper);

        // Inflating AdPlayer view
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because a root is passed, the layout is attached to viewGroup and the returned view is
        // viewGroup itself, so the lookup below searches the whole parent for player_view.
        View view = inflater.inflate(R.layout.brightcove_ad_player, viewGroup);
        PlayerView adPlayerView = view.findViewById(R.id.player_view);
        adPlayerView.setPlayer(exoplayer);
        BandwidthMeter.EventListener listener = new BandwidthMeter.EventListener() {
            @Override
            public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            }
        };
        // The plain Handler binds to the calling thread's looper; the meter later serves loadAd as
        // both bandwidth meter and transfer listener.
        PlayerBandwidthMeter playerBandwidthMeter = new PlayerBandwidthMeter(context, new Handler(), listener);

        // Create ExoAdPlayer
        return new ExoAdPlayer(context, adPlayerView, emitter, exoplayer, playerBandwidthMeter, adPlayerSettings);
    }

    /**
     * Construct a new ExoAdPlayer from the given player, view and settings.
     *
     * @param context              A context instance
     * @param adPlayerView         An ExoPlayer pre-configured player view to be used to play the Ad
     * @param emitter              the Brightcove player event emitter
     * @param exoplayer            the ExoPlayer media player
     * @param playerBandwidthMeter the bandwidth meter used when loading the Ad
     * @param adPlayerSettings     Configuration settings
     */
    public ExoAdPlayer(@NonNull Context context, @NonNull PlayerView adPlayerView, @Nullable EventEmitter emitter, @NonNull ExoPlayer exoplayer,
                       @NonNull PlayerBandwidthMeter playerBandwidthMeter, @NonNull AdPlayerSettings adPlayerSettings) {
        super(emitter, ExoAdPlayer.class);

        mContext = Objects.requireNonNull(context, "Context cannot be null");
        mAdPlayerView = Objects.requireNonNull(adPlayerView, "PlayerView cannot be null");
        mExoplayer = Objects.requireNonNull(exoplayer, "ExoPlayer cannot be null");
        mContentEventEmitter = Objects.requireNonNull(emitter, "EventEmitter cannot be null");
        mPlayerBandwidthMeter = Objects.requireNonNull(playerBandwidthMeter, "PlayerBandwidthMeter cannot be null");
        mAdPlayerSettings = Objects.requireNonNull(adPlayerSettings, "AdPlayerSettings cannot be null");

        // The view stays hidden until an ad break starts, and the playback controls are shown only
        // if the settings ask for a play/pause button.
        mAdPlayerView.setVisibility(View.INVISIBLE);
        mAdPlayerView.setUseController(mAdPlayerSettings.shouldShowPlayPauseButton());

        // Any break event heard on the emitter toggles the view's visibility together with the
        // in-break flag, keeping the two in step.
        addListener(EventType.AD_BREAK_STARTED, event -> {
            mAdPlayerView.setVisibility(View.VISIBLE);
            mIsInAdBreak = true;
        });

        addListener(EventType.AD_BREAK_COMPLETED, event -> {
            mAdPlayerView.setVisibility(View.INVISIBLE);
            mIsInAdBreak = false;
        });

        // Pauses made through the on-screen controls pass through here, so they notify listeners
        // and emit AD_PAUSED just as pauseAd does; play presses need no hook because a resume is
        // detected in onPlayerStateChanged.
        mAdPlayerView.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                if (!playWhenReady) {
                    handleAdPaused();
                }
                return super.dispatchSetPlayWhenReady(player, playWhenReady);
            }
        });

        // Add ExoPlayer listeners
        mEventListener = new ExoplayerListener();
        // The same instance is kept in mEventListener so release can remove exactly this listener.
        mExoplayer.addListener(mEventListener);

        handleLifecycleEvents();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadAd(@NonNull AdAsset asset) {
        // Resetting the flag makes the next ready-and-playing state count as the start of this ad.
        mHasAdStarted = false;
        mAdAsset = asset;
        // A fresh tracker is made for each ad; its Handler binds to the calling thread, so loadAd
        // must run on a thread that has a Looper.
        mProgressTracker = new ProgressTracker(mExoplayer);

        // Create a data source factory
        DataSource.Factory dataSourceFactory = COMPANION.buildDataSourceFactory(mContext,
                new DefaultHttpDataSourceFactory(C.HTTP_USER_AGENT, mPlayerBandwidthMeter, 8000, 8000, true),
                mPlayerBandwidthMeter
        );

        // Create an Ad content source
        MediaSource mediaSource = COMPANION.getMediaSource(asset, dataSourceFactory);

        // Emit "will interrupt" content.
        maybeEmitAdEvent(EventType.WILL_INTERRUPT_CONTENT);

        // Prepare player with new media source
        if (mExoplayer != null) {
            // The HTTP factory above uses 8000 ms connect and read timeouts and allows
            // cross-protocol redirects. An unsupported delivery type throws in getMediaSource
            // before WILL_INTERRUPT_CONTENT is emitted. Playback begins only once playAd sets
            // playWhenReady.
            mExoplayer.prepare(mediaSource);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void playAd() {
        // Both checks make playAd a no-op before loadAd or after release. Position zero is taken
        // as a fresh ad: right after loadAd it calls startAd, while an ad paused at 3200 ms goes
        // to resumeAd, which only flips playWhenReady and leaves the running tracker alone.
        if (mExoplayer != null && mProgressTracker != null) {
            long position = mExoplayer.getCurrentPosition();
            if (position == 0) {
                startAd();
            } else {
                resumeAd();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pauseAd() {
        // Guarding on playWhenReady keeps repeated pauses, such as an activity and a fragment
        // pausing together, from emitting AD_PAUSED twice.
        if (mExoplayer != null && mExoplayer.getPlayWhenReady()) {
            mExoplayer.setPlayWhenReady(false);
            handleAdPaused();
        }
    }

    /**
     * Stops the ad player.
     */
    public void stop() {
        if (mExoplayer != null) {
            mExoplayer.stop();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListener(@NonNull Listener<AdAsset> listener) {
        mListeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekTo(long position) {
        if (mExoplayer != null) {
            // Position is in milliseconds; the tracker keeps polling, so the next report reflects
            // the new position.
            mExoplayer.seekTo(position);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void skipAd() {
        // The tracker stops here, so reaching the end does not report the ad complete again.
        if (mProgressTracker != null) {
            mProgressTracker.handler.removeCallbacks(mProgressTracker);
        }
        if (mExoplayer != null) {
            // Seeking to the duration puts the player at the end, and the completion events are
            // sent directly from here. Listeners then get onAdSkipped rather than onAdCompleted.
            mExoplayer.seekTo(mExoplayer.getDuration());
        }
        if (mAdAsset != null) {
            adCompleted(mAdAsset);
            for (Listener<AdAsset> listener : mListeners) {
                listener.onAdSkipped(mAdAsset);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeListener(@NonNull Listener<AdAsset> listener) {
        mListeners.remove(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // The view is detached first, then the listener is unhooked and ExoPlayer released.
        // Nulling the references afterwards makes later calls fall through their null guards.
        removePlayerView(mAdPlayerView);

        if (mExoplayer != null) {
            mExoplayer.removeListener(mEventListener);
            mExoplayer.release();
        }
        mListeners.clear();
        mContext = null;
        mExoplayer = null;
        mContentEventEmitter = null;
    }

    private void handleLifecycleEvents() {
        // Host lifecycle drives playback: pauses go to pauseAd, and resumes go through playAd,
        // which starts or resumes depending on the current position.
        addListener(EventType.ACTIVITY_PAUSED, event -> pauseAd());
        addListener(EventType.FRAGMENT_PAUSED, event -> pauseAd());
        addListener(EventType.ACTIVITY_RESUMED, event -> playAd());
        addListener(EventType.FRAGMENT_RESUMED, event -> playAd());
    }

    private void removePlayerView(@NonNull PlayerView playerView) {
        // Hides the player view and detaches it from its nearest parent view group.
        playerView.setVisibility(View.INVISIBLE);
        ViewParent parent = playerView.getParent();
        // getParent can return a ViewParent that is not a ViewGroup, so the loop climbs until it
        // finds one; if none is found, the view is only hidden.
        while (parent != null && !(parent instanceof ViewGroup)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            playerView.removeAllViews();
            viewGroup.removeView(playerView);
        }
    }

    private void startAd() {
        if (mExoplayer != null) {
            // AD_BREAK_STARTED, carrying only the adId, is emitted just for the first ad of a
            // break and only when no break is already marked active. Later ads in the break start
            // without any break-level event.
            if (mAdAsset != null && mAdAsset.isFirstAdInAdBreak() && !mIsInAdBreak && mContentEventEmitter != null) {
                mAdPlayerView.setVisibility(View.VISIBLE);
                Map<String, Object> adAssetProperties = new HashMap<>(1);
                adAssetProperties.put("adId", mAdAsset.getAdId());
                maybeEmitAdEvent(EventType.AD_BREAK_STARTED, adAssetProperties);
            }
            mExoplayer.setPlayWhenReady(true);
            // Polling begins at once, and the tracker reposts itself until the player is idle or
            // ended.
            mProgressTracker.start();
        }
    }

    private void resumeAd() {
        // Only playWhenReady changes here; AD_RESUMED is emitted later from onPlayerStateChanged
        // once the player reaches the ready state.
        if (mExoplayer != null && !mExoplayer.getPlayWhenReady()) {
            mExoplayer.setPlayWhenReady(true);
        }
    }

    private void adCompleted(@NonNull AdAsset ad) {
        // Stops the player
        if (mExoplayer != null) {
            // Halting playback keeps the player from running on; both a skip and a natural end
            // arrive here.
            mExoplayer.setPlayWhenReady(false);
        }

        if (mContentEventEmitter != null) {
            maybeEmitAdEvent(EventType.AD_COMPLETED);

            // Checks to see if this Ad is the last in the Ad break.  If so, emits the AD_BREAK_COMPLETED
            // and WILL_RESUME_CONTENT events
            if (ad.isLastAdInAdBreak() && mContentEventEmitter != null) {
                // For the last ad, the view is hidden and the events go out as AD_BREAK_COMPLETED,
                // then WILL_RESUME_CONTENT, then PLAY unless the ad is a post-roll. An ad that is
                // not last in its break emits only AD_COMPLETED.
                mAdPlayerView.setVisibility(View.INVISIBLE);
                Map<String, Object> adAssetProperties = new HashMap<>(1);
                adAssetProperties.put("adId", ad.getAdId());
                maybeEmitAdEvent(EventType.AD_BREAK_COMPLETED, adAssetProperties);
                maybeEmitAdEvent(EventType.WILL_RESUME_CONTENT);
                // Emits a play event to resume the content video playback.  For post-roll Ad breaks, the
                // playback is not resumed.
                if (ad.getAdType() != AdAsset.AdType.POSTROLL) {
                    maybeEmitAdEvent(EventType.PLAY);
                }
            }
        }
    }

    private void handleAdStarted() {
        if (mExoplayer != null && mAdAsset != null) {
            // Listeners are told before the emitter event goes out.
            for (Listener<AdAsset> listener : mListeners) {
                listener.onAdStarted(mAdAsset);
            }
            if (mContentEventEmitter != null) {
                maybeEmitAdEvent(EventType.AD_STARTED);
            }
        }
    }

    private void handleAdPaused() {
        if (mExoplayer != null && mAdAsset != null) {
            for (Listener<AdAsset> listener : mListeners) {
                listener.onAdPaused(mAdAsset);
            }
            if (mAdAsset != null) {
                // The paused event carries the position and duration at the moment of pausing.
                long currentPosition = mExoplayer.getCurrentPosition();
                long duration = mExoplayer.getDuration();
                Map<String, Object> adProperties = getAdAssetProperties(mAdAsset, currentPosition, duration);
                maybeEmitAdEvent(EventType.AD_PAUSED, adProperties);
            }
        }
    }

    private void handleAdResumed() {
        // Resume mirrors start: listeners are notified first, then AD_RESUMED goes out with
        // position, duration, id and title.
        if (mExoplayer != null && mAdAsset != null) {
            for (Listener<AdAsset> listener : mListeners) {
                listener.onAdResumed(mAdAsset);
            }
            if (mAdAsset != null && mContentEventEmitter != null) {
                long currentPosition = mExoplayer.getCurrentPosition();
                long duration = mExoplayer.getDuration();
                Map<String, Object> adProperties = getAdAssetProperties(mAdAsset, currentPosition, duration);
                maybeEmitAdEvent(EventType.AD_RESUMED, adProperties);
            }
        }
    }

    private void maybeEmitAdEvent(String eventType) {
        maybeEmitAdEvent(eventType, null);
    }

    private void maybeEmitAdEvent(String eventType, Map<String, Object> adAssetProperties) {
        // Events go out only when an emitter is present and the settings allow ad events;
        // otherwise listener callbacks still run but nothing reaches the emitter.
        if (mContentEventEmitter != null && mAdPlayerSettings.shouldHandleAdEvents()) {
            // A null map selects the emit overload without properties.
            if (adAssetProperties != null) {
                mContentEventEmitter.emit(eventType, adAssetProperties);
            } else {
                mContentEventEmitter.emit(eventType);
            }
        }
    }

    private Map<String, Object> getAdAssetProperties(AdAsset ad, long currentPosition, long duration) {
        // Four keys, hence the initial capacity: playheadPosition and duration in the player's
        // milliseconds, plus adId and adTitle.
        Map<String, Object> map = new HashMap<>(4);
        map.put("playheadPosition", currentPosition);
        map.put("duration", duration);
        map.put("adId", ad.getAdId());
        map.put("adTitle", ad.getAdTitle());
        return map;
    }

    public class ExoplayerListener implements Player.EventListener {

        private ExoplayerListener() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            // Duration is TIME_UNSET until the timeline knows it, so listeners only ever hear a
            // known duration, possibly more than once as the timeline changes.
            if (mExoplayer != null && mExoplayer.getDuration() != com.google.android.exoplayer2.C.TIME_UNSET) {
                for (Listener<AdAsset> listener : mListeners) {
                    listener.onDurationChanged(mExoplayer.getDuration());
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only a ready state with playWhenReady set counts. The first such state after loadAd
            // reports a start, and any later one, such as after a pause or after buffering ends,
            // reports a resume.
            if (mAdAsset != null && playWhenReady && playbackState == Player.STATE_READY && mExoplayer != null) {
                if (!mHasAdStarted) {
                    mHasAdStarted = true;
                    handleAdStarted();
                } else {
                    handleAdResumed();
                }

            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (mAdAsset != null) {
                // Each listener gets both error overloads, the plain one first; an error raised
                // before any loadAd reaches no listener.
                for (Listener<AdAsset> listener : mListeners) {
                    listener.onError(error);
                    listener.onError(mAdAsset, error);
                }
            }
        }
    }

    public class ProgressTracker implements Runnable {
        public final Player player;
        public final Handler handler;

        public ProgressTracker(Player player) {
            this.player = player;
            handler = new Handler();
        }

        @Override
        public void run() {
            // A null player is treated as idle, which ends the polling loop.
            int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();

            if (mAdAsset != null) {
                // Idle or ended stops polling because nothing is reposted; ended also reports
                // completion to the emitter and to listeners.
                if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                    if (playbackState == Player.STATE_ENDED) {
                        adCompleted(mAdAsset);
                        for (Listener<AdAsset> listener : mListeners) {
                            listener.onAdCompleted(mAdAsset);
                        }
                    }
                } else {
                    // While buffering or paused the loop keeps polling without reporting, so
                    // progress reports resume when playback does.
                    if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                        long currentPosition = player.getCurrentPosition();

                        for (Listener<AdAsset> listener : mListeners) {
                            listener.onAdProgress(currentPosition, mAdAsset);
                        }

                        if (mExoplayer != null) {
                            Map<String, Object> adAssetProperties = new HashMap<>(4);
                            // Same four keys as getAdAssetProperties builds.
                            adAssetProperties.put("playheadPosition", mExoplayer.getCurrentPosition());
                            adAssetProperties.put("duration", mExoplayer.getDuration());
                            adAssetProperties.put("adId", mAdAsset.getAdId());
                            adAssetProperties.put("adTitle", mAdAsset.getAdTitle());
                            maybeEmitAdEvent(EventType.AD_PROGRESS, adAssetProperties);
                        }
                    }
                    // Repost after DELAY_IN_MS; a 15-second ad played straight through yields
                    // about 15000 / 250 = 60 progress reports.
                    handler.postDelayed(this, DELAY_IN_MS);
                }
            }
        }

        public void start() {
            // A second start (a resume while still at zero) replaces the loop rather than adding one.
            handler.removeCallbacks(this);
            handler.post(this);
        }
    }

    public static final Companion COMPANION = new Companion();

    public static final class Companion {

        private Companion() {

        }

        /**
         * Builds a {@code DataSource} factory for a given {@code context} using the given
         * {@code baseDataSource} and {@code transferListener}.
         *
         * @param context           the Android context
         * @param baseDataSource    a base HTTP data source factory
         * @param transferListener  the transfer listener
         * @return                  The built {@code DataSource} factory
         */
        public DataSource.Factory buildDataSourceFactory(Context context, HttpDataSource.BaseFactory baseDataSource, PlayerBandwidthMeter transferListener) {
            // The bandwidth meter is also passed as the transfer listener for the combined data
            // source.
            return new MultiDataSource.Factory(context, baseDataSource, transferListener);
        }

        /**
         * Returns a media source for a given ad asset using the given data source factory.
         *
         * @param asset             the ad asset
         * @param dataSourceFactory a data source factory
         * @return                  a {@code MediaSource} instance
         * @throws IllegalStateException for unsupported delivery types
         */
        public MediaSource getMediaSource(AdAsset asset, DataSource.Factory dataSourceFactory) {
            DeliveryType type = asset.getDeliveryType();
            MediaSource mediaSource;
            // Switching on a null delivery type throws NullPointerException before any case is
            // tried.
            switch (type) {
                case HLS:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(asset.getUrl()));
                    break;
                case DASH:
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(asset.getUrl()));
                    break;
                case MP4:
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                    // MP4 goes through the extractor-based source, with the default extractors and
                    // the default load-error handling policy.
                    mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                            .setExtractorsFactory(extractorsFactory)
                            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                            .createMediaSource(Uri.parse(asset.getUrl()));
                    break;
                // Delivery types other than HLS, DASH and MP4 are refused.
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
            return mediaSource;
        }

    }
}
