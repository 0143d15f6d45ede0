/*
 * Contract for one stage of PCM audio processing. configure takes the input sample rate, channel
 * count and encoding; after that, input is queued, output is drained until isEnded, and flush or
 * reset clears the stage.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoa;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Processes PCM audio: configure with the input format, queue input, then take output until it
 * is ended.
 */
public interface PcmProcessor {
    /** The buffer handed out when there is no output. */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean configure(int sampleRate, int channelCount, int encoding) throws zzaoa;

    boolean isActive();

    int getOutputChannelCount();

    int getOutputBytesPerSample();

    void queueInput(ByteBuffer buffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
