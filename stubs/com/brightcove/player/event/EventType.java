// Stand-in for the Brightcove Player SDK's EventType: the event names the app and the ad player use.
package com.brightcove.player.event;

public final class EventType {
    /** Listeners registered for ALL receive every event. */
    public static final String ALL = "*";
    public static final String PLAY = "play";
    public static final String DID_PLAY = "didPlay";
    public static final String DID_PAUSE = "didPause";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String COMPLETED = "completed";
    public static final String ERROR = "error";
    public static final String SET_VIDEO_STILL = "setVideoStill";
    public static final String WILL_INTERRUPT_CONTENT = "willInterruptContent";
    public static final String WILL_RESUME_CONTENT = "willResumeContent";
    public static final String AD_BREAK_STARTED = "adBreakStarted";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_PROGRESS = "adProgress";
    public static final String AD_PAUSED = "adPaused";
    public static final String AD_RESUMED = "adResumed";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String AD_BREAK_COMPLETED = "adBreakCompleted";
    public static final String ACTIVITY_PAUSED = "activityPaused";
    public static final String ACTIVITY_RESUMED = "activityResumed";
    public static final String FRAGMENT_PAUSED = "fragmentPaused";
    public static final String FRAGMENT_RESUMED = "fragmentResumed";

    private EventType() {
    }
}
