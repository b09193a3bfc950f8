/*
 * One callback for each reel stop; ReelGameFragment counts these calls to know when all reels have
 * stopped.
 */
package listeners;

/**
 * Told when a reel has come to rest: the face it shows and the steps it ran.
 */
public interface SlotEndListener {
    void onSpinEnd(int index, int share);
}
