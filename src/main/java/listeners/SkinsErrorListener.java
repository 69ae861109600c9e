/*
 * Error callback for the skins request: shows a long toast made of "Loading skins failed: " and
 * the Volley error's string form, which OnlineTest matches on an HTTP 500.
 */
package listeners;

import android.widget.Toast;

import com.allarex.skincraft.ui.newui.ListSkinsctivityNew;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells the user that the skins could not be loaded.
 */
public class SkinsErrorListener implements Response.ErrorListener {
    private final ListSkinsctivityNew activity;

    public SkinsErrorListener(ListSkinsctivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Loading skins failed: " + error, Toast.LENGTH_LONG).show();
    }
}
