package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public class TrackGroupSelection {
    public final FormatGroup trackGroup;
    public final int length;
    public final int[] trackIndices;
    public final FormatInfo[] formats;
    public int hashCodeValue;

    /**
     * tracks must be non-empty, and each entry must be a valid index into trackGroup.formats, or an
     * exception is thrown. n is not read.
     */
    public TrackGroupSelection(final FormatGroup trackGroup, final int[] tracks, final int n) {
        this.hashCodeValue = 0;
        this.length = tracks.length;
        Preconditions.checkArgument(this.length > 0);
        if (trackGroup == null) {
            // A null group throws NullPointerException.
            throw null;
        }
        this.trackGroup = trackGroup;
        this.formats = new FormatInfo[this.length];
        for (int i = 0; i < tracks.length; ++i) {
            this.formats[i] = trackGroup.formats[tracks[i]];
        }
        // Sorting reorders formats, so trackIndices follow FormatOrder.COMPARATOR order, not the
        // order of tracks.
        Arrays.sort(this.formats, FormatOrder.COMPARATOR);
        this.trackIndices = new int[this.length];
        for (int j = 0; j < this.length; ++j) {
            final FormatInfo format = this.formats[j];
            // A format that is not in the group maps to -1.
            int index = 0;
            while (true) {
                if (index >= trackGroup.formats.length) {
                    index = -1;
                    break;
                }
                // Formats are matched by reference, not by equals.
                if (format == trackGroup.formats[index]) {
                    break;
                }
                index++;
            }
            this.trackIndices[j] = index;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TrackGroupSelection trackGroupSelection = (TrackGroupSelection)o;
        // The group is compared by identity, which agrees with identityHashCode in hashCode.
        return this.trackGroup == trackGroupSelection.trackGroup && Arrays.equals(this.trackIndices, trackGroupSelection.trackIndices);
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as not yet computed, so a true hash of 0 is recomputed on every call.
        // trackIndices must not change after the first call.
        if (this.hashCodeValue == 0) {
            this.hashCodeValue = System.identityHashCode(this.trackGroup) * 31 + Arrays.hashCode(this.trackIndices);
        }
        return this.hashCodeValue;
    }
}
