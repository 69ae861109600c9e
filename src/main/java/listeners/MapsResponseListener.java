/*
 * Success callback for the data request on the maps screen. It turns each object of the "Maps"
 * array into a MapItem and appends it to activity.maps. It then wraps that same list in a new
 * MapAdapter and sets it on the grid. A missing key or unreadable value throws JSONException,
 * which skips the adapter step and shows the exception text instead. The passed dialog is
 * dismissed in both cases.
 */
package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.allarex.skincraft.ui.newui.ListMapActivityNew;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.MapAdapter;
import models.MapItem;

/**
 * Fills the maps screen from the response's "Maps" array, with the same keys and rules as the
 * screen's offline branch, and closes the loading dialog.
 */
public class MapsResponseListener implements Response.Listener<JSONObject> {
    private final ListMapActivityNew activity;
    private final ProgressDialog progressDialog;

    public MapsResponseListener(ListMapActivityNew activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray arrayMaps = response.getJSONArray("Maps");
            for (int i = 0; i < arrayMaps.length(); i++) {
                JSONObject jsonObject = arrayMaps.getJSONObject(i);
                MapItem mapItem = new MapItem();
                // The value is discarded; the call only makes an entry whose id can't be read as
                // an int abort the load.
                jsonObject.getInt("id");
                mapItem.textName = jsonObject.getString("name_map");
                mapItem.url = jsonObject.getString("map_url");
                mapItem.viewUrl = jsonObject.getString("view_map");
                mapItem.textDes = jsonObject.getString("des_map");
                // Appended as each entry parses, so entries before a failing one stay in
                // activity.maps even though no adapter is set.
                activity.maps.add(mapItem);
            }
            // The adapter keeps activity.maps as its full list, so later searches filter that
            // list.
            activity.adapter = new MapAdapter(activity, activity.maps);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // Outside the try, so the dialog also closes when parsing fails.
        progressDialog.dismiss();
    }
}
