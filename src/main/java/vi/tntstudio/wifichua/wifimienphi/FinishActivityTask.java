/*
 * When the timer fires, it finishes the main activity from the Timer's own thread, not the main
 * thread.
 */
package vi.tntstudio.wifichua.wifimienphi;

import java.util.TimerTask;

class FinishActivityTask extends TimerTask {
    final MainActivity activity;
    FinishActivityTask(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
