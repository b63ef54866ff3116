/*
 * Builds and sends signed hotspot queries and handles first-run tasks. buildParams collects
 * request fields (package name, reversed timestamp, random odd number, coordinates, user id), and
 * buildUrl joins them into a query string, signs it with HMAC-SHA256 through signMessage and
 * toHex, and appends the result as token. httpGet fetches a URL and returns the body or null. On
 * first run, reportInstall schedules a delayed background GET through DelayedRequest and
 * RequestTask, and showFirstRunDialog shows a dialog and clears the first-run flag, so
 * reportInstall only fires if it is called before the dialog clears the flag.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import vi.tntstudio.wifichua.wifimienphi.R;

// Helpers for the Android network API.
public class NetworkHelper{

    public static int enabled = 1;

    /**
     * getActiveNetworkInfo returns null when no network is active, so callers must handle a null
     * result.
     */
    public static NetworkInfo getNetworkInfo(final Context context) {
        final ConnectivityManager CM = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return CM.getActiveNetworkInfo();
    }

    // Current time in seconds.
    public static String getTimestamp() {
        // Integer division drops the milliseconds, e.g. 12345678 ms gives 12345.
        long timestamp = (System.currentTimeMillis()) / 1000L;
        return Long.valueOf(timestamp).toString();
    }

    /**
     * Every key and value must be a String, or the casts throw ClassCastException. Pairs follow
     * HashMap iteration order, which is unspecified, and are inserted as-is, so values must not
     * contain '&', '=' or spaces.
     */
    public static String buildUrl(Context context, HashMap params) {
        boolean isFirst = true;
        String req_string = "";

        for (Object o : params.keySet()) {
            String key = (String) o;
            String value = (String) params.get(key);
            // The first pair gets no leading ampersand, e.g. {a=1, b=2} gives "a=1&b=2", in
            // whatever order the map yields them.
            if (isFirst) {
                req_string = req_string + key + "=" + value;
                isFirst = false;
            } else {
                req_string = req_string + "&" + key + "=" + value;
            }
        }

        // The query string is signed with HMAC-SHA256 and sent as the token.
        String token = "";
        // If signing fails, the exception is only printed and token stays empty, so the URL ends
        // in "&token=".
        try {
            token = signMessage(req_string,
                    context.getString(R.string.wifi_hack_warning));
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        // The host already ends with '?', so the query string is appended directly.
        String host = "http://203.0.113.10:3000/wifis?";

        return host + req_string + "&token=" + token;
    }

    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset;
     * malformed input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String string) {
        return new String(Base64.decode(string, Base64.DEFAULT));
    }

    /**
     * Computes HMAC-SHA256 of the message bytes under the key bytes, both in the default charset,
     * and returns 64 lowercase hex characters for the 32-byte MAC; both JCA failures are rethrown
     * as SignatureException.
     */
    public static String signMessage(String message, String key)
            throws SignatureException {
        String result;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(),
                    HMAC_SHA256_ALGORITHM);
            Mac mac = Mac.getInstance(signingKey.getAlgorithm());
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(message.getBytes());
            result = toHex(rawHmac);
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureException("error building signature, "
                    + "no such algorithm in device " + HMAC_SHA256_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException("error building signature, "
                    + "invalid key " + HMAC_SHA256_ALGORITHM);
        }
        return result;
    }

    /**
     * JCA algorithm names match case-insensitively, so this mixed-case name resolves to the
     * standard HmacSHA256.
     */
    public static final String HMAC_SHA256_ALGORITHM = "hmacSHA256";

    /**
     * %02x on a Byte uses its unsigned value, so (byte) -1 becomes "ff", not "ffffffff"; each byte
     * always yields exactly two digits.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        formatter.close();
        return sb.toString();
    }

    // Returns the response body, or null if the request failed.
    public static String httpGet(String... params) {
        // Only the first argument is used; a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String url = params[0];
        // The server setting: another server in place of the one that the URL names.
        String server = System.getProperty("wifimienphi.server");
        if (server != null) {
            url = url.replaceFirst("^[a-z]+://[^/]+", server);
        }
        String responseBody = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse response = httpClient.execute(get);
            StatusLine statusLine = response.getStatusLine();
            // A non-200 status closes the entity stream and throws, which the empty catch turns
            // into a null return.
            if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
                response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                // Decodes the body with the platform default charset, not the charset the response
                // declares.
                responseBody = out.toString();
                out.close();
            }
        } catch (IOException e) {

        }
        return responseBody;
    }

    public static HashMap buildParams(Context context, double lat, double lng,
            String user_id) {
        // Returns a raw map of String keys to String values for buildUrl; coordinates go through
        // Double.toString, e.g. 10.5 gives "10.5".
        HashMap params = new HashMap();
        params.put("app_type", "android");
        params.put("appid", NetworkHelper.getPackageName(context));
        params.put("of", "json");
        // The seconds timestamp is sent reversed, e.g. "12345" becomes "54321".
        params.put("mlr", reverse(NetworkHelper.getTimestamp()));
        params.put("cnt", randomOdd() + "");
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("user_id", user_id);
        params.put("version", "1.0");

        return params;
    }

    private static boolean isOdd(int i) {
        // Java's remainder keeps the dividend's sign, so -3 % 2 is -1 and negative odd numbers
        // count as not odd.
        return (i % 2) == 1;
    }

    private static int randomOdd() {
        Random r = new Random();
        // The first draw lies in 0..99999; later draws span all ints, and since isOdd rejects
        // negatives, the method always returns a positive odd int.
        for (int i = r.nextInt(100000); true; i = r.nextInt()) {
            if (!isOdd(i)) {
                continue;
            }
            return i;
        }
    }

    public static String reverse(String input) {
        return new StringBuffer(input).reverse().toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check short-circuits, so with no active network the result is false before the
        // other calls run.
        return ((connectivityManager.getActiveNetworkInfo() != null) && connectivityManager
                .getActiveNetworkInfo().isAvailable() && connectivityManager
                .getActiveNetworkInfo().isConnected());
    }

    /**
     * Schedules one GET of the decoded URL 200 ms later on a new Timer thread, where
     * DelayedRequest runs a RequestTask and waits up to three seconds. The flag is not cleared
     * here, so each call before showFirstRunDialog schedules another request.
     */
    public static void reportInstall(Context context) {
        String reporturl = NetworkHelper
                .decodeBase64("aHR0cDovLzEyOC4xOTkuMTA2LjEzOTozMzM1L2luc3RhbGw/cGFja2FnZT12aS50bnRzdHVkaW8ud2lmaWNodWEud2lmaW1pZW5waGk=");
        if (isFirstRun(context)) {
            Timer timer = new Timer();
            timer.schedule(new DelayedRequest(reporturl), 200);
        }
    }

    /**
     * A missing key defaults to true, so a fresh install counts as first run.
     */
    public static boolean isFirstRun(Context c) {
        return c.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true);
    }

    /**
     * The flag is cleared as soon as the dialog is shown, whichever button is pressed; apply
     * writes it asynchronously.
     */
    public static void showFirstRunDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.dialog_fire_missiles)
                .setTitle(context.getResources().getString(R.string.okok));
        builder.setPositiveButton(context.getString(R.string.fire), new PositiveButtonListener(context));
        builder.setNegativeButton(R.string.cancel_, new DismissListener());
        AlertDialog dialog = builder.create();
        dialog.show();
        context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).apply();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission and throws
     * SecurityException without it.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}
