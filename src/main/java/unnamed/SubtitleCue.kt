package unnamed

/**
 * One subtitle cue, as a CueListener receives them.
 */
interface SubtitleCue
