package vi.tntstudio.wifichua.wifimienphi.b;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

// Sends a request and reads its answer as a JSON array.
public class HttpClient2 {
    // Returns null if the request failed or the answer is no JSON array.
    public JSONArray request(RequestMethod method, String url, HashMap params) {
        String body = NetworkHelper.httpGet(url);
        if (body == null) {
            return null;
        }
        try {
            // An answer that is a JSON object, or any other text, lands in the catch and gives
            // null, not an empty array.
            return new JSONArray(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
