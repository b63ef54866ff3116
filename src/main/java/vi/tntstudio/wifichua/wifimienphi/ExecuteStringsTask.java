/*
 * Runs in the background and hands every URL it is executed with to NetworkHelper.httpGet,
 * discarding any result; the activity reference is only stored.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.os.AsyncTask;

import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;

class ExecuteStringsTask  extends AsyncTask<String, Void, Void> {
    final AdsActivity activity;
    ExecuteStringsTask(AdsActivity activity)
    {
        this.activity=activity;
    }
    protected Void executeStrings(String... urls) {
        NetworkHelper.httpGet(urls);
        return null;
    }

    @Override
    protected Void doInBackground(String... urls) {
        return executeStrings(urls);
    }
}
