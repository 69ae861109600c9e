/*
 * Error callback for the maps request: shows a long toast made of "Loading maps failed: " and the
 * Volley error's string form, which OnlineTest matches on an HTTP 500.
 */
package listeners;

import android.widget.Toast;

import com.allarex.skincraft.ui.newui.ListMapActivityNew;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells the user that the maps could not be loaded.
 */
public class MapsErrorListener implements Response.ErrorListener {
    private final ListMapActivityNew activity;

    public MapsErrorListener(ListMapActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Loading maps failed: " + error, Toast.LENGTH_LONG).show();
    }
}
