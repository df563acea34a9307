/*
 * Single callback that receives the remaining time in milliseconds.
 */
package app.sleeptimer;

/**
 * Told the remaining time on each tick of a SleepTimer.
 */
public interface TimerListener {
    void onTick(long remainingMs);
}
