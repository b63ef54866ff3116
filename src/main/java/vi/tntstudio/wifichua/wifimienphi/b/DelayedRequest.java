package vi.tntstudio.wifichua.wifimienphi.b;

import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Sends a GET request to the given URL, waiting up to three seconds for it.
final class DelayedRequest extends TimerTask {
    final String url;
    DelayedRequest(final String url) {
        this.url = url;
    }

    /**
     * Blocks the timer thread for up to three seconds. A timeout only stops the waiting, and the
     * request itself keeps running.
     */
    @Override
    public void run() {
        try {
            new RequestTask().execute(url).get(3L, TimeUnit.SECONDS);
        }
        catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
    }
}
