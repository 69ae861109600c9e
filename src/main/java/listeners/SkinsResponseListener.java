/*
 * Success callback for the data request on the skins screen. It turns each object of the "Skin"
 * array into a SkinItem, reading no description, and appends it to activity.skins. It then wraps
 * that list in a new SkinAdapter on the grid. Any JSONException skips the adapter and shows its
 * message as a toast, and the dialog is dismissed either way.
 */
package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.allarex.skincraft.ui.newui.ListSkinsctivityNew;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.SkinAdapter;
import models.SkinItem;

/**
 * Fills the skins screen from the response's "Skin" array, with the same keys and rules as the
 * screen's offline branch, and closes the loading dialog.
 */
public class SkinsResponseListener implements Response.Listener<JSONObject> {
    private final ListSkinsctivityNew activity;
    private final ProgressDialog progressDialog;

    public SkinsResponseListener(ListSkinsctivityNew activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray arraySkins = response.getJSONArray("Skin");
            for (int i = 0; i < arraySkins.length(); i++) {
                JSONObject jsonObject = arraySkins.getJSONObject(i);
                SkinItem skinItem = new SkinItem();
                // Only a check: an id that can't be read as an int throws and stops the whole
                // load.
                jsonObject.getInt("id");
                skinItem.textName = jsonObject.getString("name_skin");
                skinItem.url = jsonObject.getString("skin_url");
                skinItem.viewUrl = jsonObject.getString("view_skin");
                // Entries parsed before a failing one remain in activity.skins, though no adapter
                // is then set.
                activity.skins.add(skinItem);
            }
            activity.adapter = new SkinAdapter(activity, activity.skins);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs after the catch too, so a failed parse doesn't leave the dialog open.
        progressDialog.dismiss();
    }
}
