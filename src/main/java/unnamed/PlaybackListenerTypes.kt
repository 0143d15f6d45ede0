package unnamed

/**
 * Provides the chunks of one stream; PlaybackListener is one that can be given a new selection.
 */
interface ChunkProvider

/**
 * Chooses the tracks to play.
 */
interface TrackChooser

/**
 * The manifest of a stream, with its periods.
 */
interface StreamManifest

/**
 * Throws the error of a failed load, if there was one.
 */
interface LoadErrorThrower

/**
 * The format of one track.
 */
interface TrackFormat

/**
 * Handles the event messages in a stream.
 */
interface EmsgHandler {
    /**
     * The handler of one track's event messages.
     */
    interface TrackEmsgHandler
}

/**
 * Told of data transfers.
 */
interface TransferObserver
