package vi.tntstudio.wifichua.wifimienphi.b;

import android.os.AsyncTask;

// An asynchronous AsyncTask used to send network requests off of the main
// thread.
class RequestTask extends AsyncTask<String, Void, Void> {
    // return value is always null

    @Override
    protected Void doInBackground(String... urls) {
        // The response body is dropped; callers can only wait for completion.
        NetworkHelper.httpGet(urls);
        return null;
    }
}
