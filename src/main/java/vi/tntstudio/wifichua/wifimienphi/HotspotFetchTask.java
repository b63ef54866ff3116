/*
 * Fetches hotspots near the request task's coordinates in the background, then turns the JSON
 * array into Hotspot objects on the main thread. The URL is built by NetworkHelper from the task's
 * context, latitude, longitude and device id. Each parsed hotspot goes both into a fresh list for
 * the task's callback and into the shared WifiLists.loadedHotspots. A null response gives the
 * callback null instead of a list.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.os.AsyncTask;

import com.b.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;
import vi.tntstudio.wifichua.wifimienphi.b.HttpClient2;
import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;
import vi.tntstudio.wifichua.wifimienphi.b.RequestMethod;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

class HotspotFetchTask extends AsyncTask<Void, Void, JSONArray> {
    final HotspotRequestTask task;
    HotspotFetchTask(HotspotRequestTask task)
    {
        this.task = task;
    }

    protected JSONArray fetchHotspots(Void... params) {
        HttpClient2 client = new HttpClient2();
        String requestUrl = NetworkHelper.buildUrl(task.context, NetworkHelper.buildParams(task.context, task.latitude, task.longitude, NetworkHelper.getDeviceId(task.context)));
        return client.request(RequestMethod.GET, requestUrl, null);
    }

    protected void parseHotspots(JSONArray jsonArray) {
        // This method is not itself the override, so it calls AsyncTask's onPostExecute directly.
        super.onPostExecute(jsonArray);
        if(jsonArray != null) {
            List list = new ArrayList();
            for(int i = 0;i<jsonArray.length();i++){
                try {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("_id");
                    String name =  jsonObject.getString("name");
                    String address = jsonObject.getString("address");
                    String password = jsonObject.getString("password");
                    // Coordinates arrive as [longitude, latitude], so index 1 is the latitude and
                    // index 0 the longitude.
                    double latitude = jsonObject.getJSONObject("loc").getJSONArray("coordinates").getDouble(1);
                    double longitude = jsonObject.getJSONObject("loc").getJSONArray("coordinates").getDouble(0);
                    // The value is multiplied by 1000 and then rounded. For example, 0.2345
                    // becomes 234.5, then 235, stored as 235.0.
                    double distance = Math.round(jsonObject.getDouble("distance")*1000);
                    try {
                        // If a.b throws IndexOutOfBoundsException, the entry is left out of both
                        // lists; otherwise its result becomes the hotspot's password.
                        String decodepass = a.b(password);
                        Hotspot hotspot = new Hotspot(id, name, address, decodepass, latitude, longitude, distance);
                        list.add(hotspot);
                        // Nothing here clears loadedHotspots, so it grows across fetches, while
                        // list is new for each call.
                        WifiLists.loadedHotspots.add(hotspot);
                    } catch (IndexOutOfBoundsException ex) {
                        ex.getMessage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            task.callback.onHotspotsLoaded(list);
        }
        else
            task.callback.onHotspotsLoaded(null);
    }

    @Override
    protected JSONArray doInBackground(Void... params) {
        return fetchHotspots(params);
    }

    @Override
    protected void onPostExecute(JSONArray jsonArray) {
        parseHotspots(jsonArray);
    }
}
