package unnamed

/**
 * What a TrackProvider returns for a track id.
 */
interface Track
