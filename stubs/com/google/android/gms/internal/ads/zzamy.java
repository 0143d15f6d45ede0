// Stand-in for zzamy in the Google Mobile Ads SDK (com.google.android.gms.internal.ads): the
// playback error that the SDK's bundled media renderers throw.
package com.google.android.gms.internal.ads;

public final class zzamy extends Exception {
}
