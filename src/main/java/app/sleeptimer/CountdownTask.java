/*
 * Runs on a java.util.Timer thread and keeps the owner SleepTimer's remainingMs in step with
 * scheduled time, posting each value to the owner's handler for the listener's onTick and calling
 * stopTimer(false) once it reaches zero or below.
 */
package app.sleeptimer;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final SleepTimer owner;
    public long startOffsetMs = -1;

    public CountdownTask(SleepTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (startOffsetMs < 0) {
            // The first run only fixes a start point, moved back by the time already spent: with
            // durationMs 60000, remainingMs 45000 and a run at T, startOffsetMs is T-15000, so a
            // run at T+1000 gives 44000.
            startOffsetMs = scheduledExecutionTime() -
                    (owner.durationMs - owner.remainingMs);
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.listener != null) {

      ToolsMainActivity.TimerCallback callback=(ToolsMainActivity.TimerCallback)   owner.listener;
       callback.onTick(owner.remainingMs);
                    }
                }
            });
        } else {
            owner.remainingMs = owner.durationMs - (scheduledExecutionTime() -
                    startOffsetMs);
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.listener != null) {
                        ToolsMainActivity.TimerCallback callback=(ToolsMainActivity.TimerCallback)   owner.listener;
       callback.onTick(owner.remainingMs);
                    }
                }
            });
            if (owner.remainingMs <= 0) {
                owner.stopTimer(false);
            }
        }
    }


}
