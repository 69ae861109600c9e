package network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET request for the data file that the bundled asset also holds, with both arrays, "Maps" and
 * "Skin".
 */
public class DataRequest extends JsonObjectRequest {
    /** Where the data file is served; the README's stand-in data server listens here. */
    public static String DATA_URL = "http://localhost:8080/skin_craft.json";

    public DataRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, DATA_URL, null, listener, errorListener);
    }
}
