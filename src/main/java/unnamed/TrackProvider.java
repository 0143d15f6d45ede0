/*
 * Contract for looking up a Track by its int id.
 */
package unnamed;

public interface TrackProvider {
    Track getTrack(final int id);
}
