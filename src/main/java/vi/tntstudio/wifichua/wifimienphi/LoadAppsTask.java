/*
 * Downloads the promoted apps in the background and rebuilds the shared WifiLists.makerApps from
 * the result. The request URL is the activity's decoded encodedUrl with type 0 appended when the
 * activity's language is "vi", and type 1 otherwise. Each array element becomes a WifiInfo that is
 * also stored as the activity's adItem, so that field ends up holding the last parsed entry.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;
import vi.tntstudio.wifichua.wifimienphi.b.HttpClient2;
import vi.tntstudio.wifichua.wifimienphi.b.RequestMethod;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

class LoadAppsTask extends AsyncTask<Void,Void,Void> {
    JSONArray jsonArray;
    final MainActivity activity;
    LoadAppsTask(MainActivity activity)
    {
        this.activity = activity;
    }
    protected Void loadApps(Void... params) {
        HttpClient2 client = new HttpClient2();
        String adsUrl = MainActivity.decodeBase64(activity.encodedUrl);
        // language must be non-null here, or equals throws NullPointerException.
        if (activity.language.equals("vi"))
            jsonArray = client.request(RequestMethod.GET, adsUrl + "&type=0", null);
        else
            jsonArray = client.request(RequestMethod.GET, adsUrl + "&type=1", null);
        // The list is cleared before the null check, so a failed request leaves it empty rather
        // than stale.
        WifiLists.makerApps.clear();
        if(jsonArray!=null) {
            for(int i = 0;i<jsonArray.length();i++){
                try {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String pkg =  jsonObject.getString("pkg");
                    String type = jsonObject.getString("type");
                    String icon = jsonObject.getString("icon");
                    activity.adItem = new WifiInfo(name,pkg,type,icon);
                    WifiLists.makerApps.add(activity.adItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadApps(params);
    }

}
