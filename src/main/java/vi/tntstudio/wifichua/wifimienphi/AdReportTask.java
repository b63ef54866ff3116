/*
 * Timer task that sends one click report by running ExecuteStringsTask on the report URL and
 * waiting up to three seconds for it. Interruption, failure or timeout is printed, not rethrown.
 */
package vi.tntstudio.wifichua.wifimienphi;

import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class AdReportTask extends TimerTask {
    final AdClickListener parentListener;
    final String reportUrl;

    AdReportTask(AdClickListener listener, String reportUrl) {
        parentListener = listener;
        this.reportUrl = reportUrl;
    }

    @Override
    public void run() {
        ExecuteStringsTask task = new ExecuteStringsTask(parentListener.adsActivity);
        try {
            // get blocks this Timer thread, not the UI thread; a timeout only stops the wait and
            // does not cancel the task.
            task.execute(reportUrl).get(3, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
    }
}
