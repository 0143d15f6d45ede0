// Stand-in for zzaoa in the Google Mobile Ads SDK (com.google.android.gms.internal.ads): thrown by
// an audio processor that cannot handle an input format.
package com.google.android.gms.internal.ads;

public final class zzaoa extends Exception {
    public zzaoa(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
