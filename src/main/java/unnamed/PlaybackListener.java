/*
 * Interface extending ChunkProvider with callbacks for a new TrackChooser and a newly selected
 * manifest period. Its nested Factory builds instances from the manifest, period, track and
 * event-message settings.
 */
package unnamed;

import java.util.List;

public interface PlaybackListener extends ChunkProvider {
    interface Factory {
        PlaybackListener create (LoadErrorThrower errorThrower, StreamManifest manifest, int periodIndex, int[] adaptationSetIndices, TrackChooser trackChooser, int trackType, long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack, List<TrackFormat> closedCaptionFormats, EmsgHandler.TrackEmsgHandler emsgHandler,
                                 TransferObserver transferObserver);
    }

    void onSourceChanged(TrackChooser trackChooser);

    void onTrackSelected(StreamManifest manifest, int periodIndex);
}
