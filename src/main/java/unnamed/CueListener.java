package unnamed;

import java.util.List;

/**
 * Implementations receive the whole current cue list on every change.
 */
public interface CueListener {

    /**
     * Called when the current cues change.
     *
     * @param cues The current cues.
     */
    void onCues(List<SubtitleCue> cues);
}
