package unnamed

/**
 * How a Renderer is enabled.
 */
interface RendererConfig

/**
 * The format of a stream that a Renderer reads.
 */
interface StreamFormat

/**
 * The stream of samples that a Renderer reads.
 */
interface SampleSource

/**
 * The clock a Renderer may drive playback with.
 */
interface PlaybackClock

/**
 * What a Renderer can handle.
 */
interface RendererCaps
