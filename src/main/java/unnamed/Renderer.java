/*
 * Declares how a renderer is enabled with formats and a SampleSource, renders at given positions,
 * swaps its stream, and is stopped or reset, plus queries for state, clock, capabilities and end
 * of stream. Seven methods declare zzamy, while maybeThrowStreamError declares IOException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzamy;

import java.io.IOException;

public interface Renderer {
    void enable(RendererConfig configuration, StreamFormat[] formats, SampleSource stream, long positionUs, boolean joining, long offsetUs) throws zzamy;
    void handleMessage(int messageType, Object payload) throws zzamy;
    void render(long positionUs) throws zzamy;
    void renderFrame(long positionUs, long elapsedRealtimeUs) throws zzamy;
    void maybeThrowStreamError() throws IOException;
    void replaceStream(StreamFormat[] formats, SampleSource stream, long offsetUs) throws zzamy;
    void reset();
    void stop();
    void resetPosition() throws zzamy;
    PlaybackClock getMediaClock();
    int getState();
    int getTrackType();
    RendererCaps getCapabilities();
    boolean isEnded();
    SampleSource getSampleStream();
    boolean hasReadStreamToEnd();
    void throwIfError() throws zzamy;
    boolean isCurrentStreamFinal();
    boolean isReady();
    void setState(int state);
}
