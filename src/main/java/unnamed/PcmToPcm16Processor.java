/*
 * Converts queued PCM audio in three accepted input encodings into 2-byte samples, one buffer at a
 * time. configure must precede queueInput, which converts all remaining input into outputBuffer.
 * getOutput hands that buffer out once. isEnded turns true after queueEndOfStream once the output
 * has been taken. reset clears the pending output and the end flag, and flush also forgets the
 * format.
 */
package unnamed;

import android.media.AudioFormat;

import com.google.android.gms.internal.ads.zzaoa;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmToPcm16Processor implements PcmProcessor {
    /**
     * -1 and ENCODING_INVALID mark an unconfigured processor, so the first accepted configure call
     * always reports a change.
     */
    public int sampleRate = -1;
    public int channelCount = -1;
    public int encoding = AudioFormat.ENCODING_INVALID;
    public ByteBuffer outputBuffer;
    public ByteBuffer pendingOutput;
    public boolean inputEnded;

    public PcmToPcm16Processor() {
        // Both buffers start as the shared empty buffer, which isEnded compares by reference.
        pendingOutput = outputBuffer = PcmProcessor.EMPTY_BUFFER;
    }

    @Override
    public final boolean configure(final int sampleRate, final int channelCount, final int encoding) throws zzaoa {
        // Accepts 8-bit, 16-bit, Integer.MIN_VALUE and 1073741824; any other encoding throws zzaoa
        // carrying the requested format.
        if (encoding != AudioFormat.ENCODING_PCM_8BIT && encoding != AudioFormat.ENCODING_PCM_16BIT && encoding != Integer.MIN_VALUE && encoding != 1073741824) {
            throw new zzaoa(sampleRate, channelCount, encoding);
        }
        if (this.sampleRate == sampleRate && this.channelCount == channelCount && this.encoding == encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // With 16-bit input the buffer is dropped; isActive is then false, and queueInput would
        // throw.
        if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        final int inputSize = limit - position;
        int outputSize = 0;
        switch (this.encoding) {
            case Integer.MIN_VALUE: {
                // Every 3 input bytes give 2 output bytes: 6 bytes give 6/3 + 6/3 = 4.
                outputSize = inputSize / 3 + inputSize / 3;
                break;
            }
            case AudioFormat.ENCODING_PCM_8BIT: {
                // 8-bit doubles the size: 5 bytes give 10.
                outputSize = inputSize + inputSize;
                break;
            }
            case 1073741824: {
                // Every 4 input bytes give 2: 8 bytes give 4.
                outputSize = inputSize / 2;
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        // A new direct buffer in native order is allocated only when the old one is too small.
        // Otherwise the old buffer is cleared and reused, so earlier output must be consumed
        // first.
        if (this.outputBuffer.capacity() < outputSize) {
            this.outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        }
        else {
            ((Buffer) this.outputBuffer).clear();
        }
        switch (this.encoding) {
            case Integer.MIN_VALUE: {
                // Keeps bytes 1 and 2 of each 3-byte group and drops byte 0.
                for (int i = position; i < limit; i += 3) {
                    this.outputBuffer.put(byteBuffer.get(i + 1));
                    this.outputBuffer.put(byteBuffer.get(i + 2));
                }
                break;
            }
            case AudioFormat.ENCODING_PCM_8BIT: {
                for (int j = position; j < limit; ++j) {
                    this.outputBuffer.put((byte) 0);
                    // Writes a zero byte and then the unsigned value minus 128, so 0x80 becomes 0
                    // and 0xFF becomes 127.
                    this.outputBuffer.put((byte)((byteBuffer.get(j) & 0xFF) - 128));
                }
                break;
            }
            case 1073741824: {
                for (int k = position; k < limit; k += 4) {
                    // Keeps bytes 2 and 3 of each 4-byte group.
                    this.outputBuffer.put(byteBuffer.get(k + 2));
                    this.outputBuffer.put(byteBuffer.get(k + 3));
                }
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) this.outputBuffer).flip();
        // The input is marked fully consumed, and the flipped output stays pending until getOutput
        // takes it.
        this.pendingOutput = this.outputBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        final ByteBuffer pendingOutput = this.pendingOutput;
        // Output is handed out once; later calls return the empty buffer until more input is
        // queued.
        this.pendingOutput = PcmProcessor.EMPTY_BUFFER;
        return pendingOutput;
    }

    @Override
    public final boolean isEnded() {
        return this.inputEnded && this.pendingOutput == PcmProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.reset();
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        this.sampleRate = -1;
        this.channelCount = -1;
        this.encoding = AudioFormat.ENCODING_INVALID;
    }

    @Override
    public final void reset() {
        this.pendingOutput = PcmProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
    }

    @Override
    public final boolean isActive() {
        return this.encoding != AudioFormat.ENCODING_INVALID && this.encoding != AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public final int getOutputChannelCount() {
        return this.channelCount;
    }

    @Override
    public final int getOutputBytesPerSample() {
        return 2;
    }
}
