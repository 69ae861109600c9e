/*
 * Shows a two-column grid of map entries, a text search box and an ad banner. On create it checks
 * connectivity. When online, it shows a progress dialog and queues a DataRequest whose response
 * and error listeners receive this activity (the response listener also gets the dialog). When
 * offline, it parses the "Maps" array of the bundled skin_craft.json asset itself, builds a
 * MapAdapter and attaches it to the grid. The public recyclerView, maps and adapter fields are the
 * state that both load paths and the search watcher share.
 */
package com.allarex.skincraft.ui.newui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import adapters.MapAdapter;

import ads.BannerAds;
import ads.BannerAdsBackup;

import config.AdsConfig;

import listeners.MapsErrorListener;
import listeners.MapsResponseListener;

import models.MapItem;

import network.DataRequest;
import network.RequestQueueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public, so any object holding a reference to this activity, such as the listeners
 * built in onCreate, can reach the grid, the list and the adapter.
 */
public class ListMapActivityNew extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * The list the adapter is built from; it is created empty on every onCreate, and in this
     * method only the offline path fills it.
     */
    public ArrayList<MapItem> maps;
    /**
     * Stays null until a list has been attached; the search watcher checks for this before
     * filtering.
     */
    public MapAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout already being set.
        setContentView(R.layout.activity_list_map_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because the toolbar was made the support action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Both this toolbar arrow and the separate imgback view simply finish the activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.list_maps));
        // Init RecyclerView

        recyclerView = findViewById(R.id.recyclerView);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        // Two columns per row; the skins screen uses three.
        GridLayoutManager manager = new GridLayoutManager(ListMapActivityNew.this, 2);
        // The layout manager is set before either load path can attach an adapter.
        recyclerView.setLayoutManager(manager);
        ImageView img_back = findViewById(R.id.imgback);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        maps = new ArrayList<>();
        // Online and offline are mutually exclusive here: when connected, the bundled asset is
        // never read, and when offline, no request is made.
        if (checkInternet()) {
            // Declared final so the anonymous listener construction below can capture it; nothing
            // in this method dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ListMapActivityNew.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            DataRequest mapsRequestNew = new DataRequest(new MapsResponseListener(ListMapActivityNew.this,
                    progressDialog), new MapsErrorListener(ListMapActivityNew.this));
            // The request runs asynchronously, so onCreate returns, and the banner and search box
            // are set up, while adapter is still null.
            RequestQueueManager.getInstance(ListMapActivityNew.this).addToRequestQueue(mapsRequestNew);
        } else {
            // Stays null if opening or reading the asset throws; the exception's stack trace is
            // only printed.
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");
                // The buffer is sized from available() and filled by a single read call, then
                // decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();

            }

            try {
                JSONObject obj = new JSONObject(json);
                // Every entry must carry id, name_map, map_url, view_map and des_map. A missing
                // key throws JSONException and aborts the whole loop. For example, with three
                // entries where the second lacks des_map, only the first reaches maps and no
                // adapter is attached.
                JSONArray arrayMaps = obj.getJSONArray("Maps");
                for (int i = 0; i < arrayMaps.length(); i++) {
                    JSONObject jsonObject = arrayMaps.getJSONObject(i);
                    MapItem mapItem = new MapItem();
                    // The value is discarded, but a missing or non-integer id still throws and so
                    // rejects the list.
                    jsonObject.getInt("id");
                    mapItem.textName = jsonObject.getString("name_map");
                    mapItem.url = jsonObject.getString("map_url");
                    mapItem.viewUrl = jsonObject.getString("view_map");
                    mapItem.textDes = jsonObject.getString("des_map");
                    maps.add(mapItem);
                }
                // The adapter is built only after the loop finishes, so it receives every parsed
                // entry at once.
                adapter = new MapAdapter(ListMapActivityNew.this,maps);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // The exception text is shown as a long toast, and the grid stays without an
                // adapter.
                Toast.makeText(ListMapActivityNew.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Chooses the banner provider by the AdsConfig.ADS_NETWORK key; with no default branch, an
        // unmatched key shows no banner. Where a branch tests isMaintain, "1" selects BannerAds
        // with the main app and banner IDs, and any other value selects BannerAdsBackup with the
        // backup IDs. ADS_MAIN_ID is passed in both cases.
        switch (AdsConfig.ADS_NETWORK) {
            case "ADMOB":
                if (AdsConfig.isMaintain.equals("1")) {
                    BannerAds.showAdmobBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_APP_ID
                            , AdsConfig.ADS_BANNER_ID
                            , AdsConfig.ADMOB_LEVEL1_ID
                            , AdsConfig.ADMOB_LEVEL2_ID
                            , AdsConfig.ADMOB_LEVEL3_ID
                            , AdsConfig.ADMOB_LEVEL4_ID
                            , AdsConfig.ADMOB_LEVEL5_ID
                    );
                } else {
                    BannerAdsBackup.showAdmobBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_APP_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                            , AdsConfig.ADMOB_LEVEL1_ID
                            , AdsConfig.ADMOB_LEVEL2_ID
                            , AdsConfig.ADMOB_LEVEL3_ID
                            , AdsConfig.ADMOB_LEVEL4_ID
                            , AdsConfig.ADMOB_LEVEL5_ID
                    );
                }
                break;
            case "FACEBOOK":
                if (AdsConfig.isMaintain.equals("1")) {
                    BannerAds.showFacebookBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_APP_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showFacebookBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_APP_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                    );
                }
                break;
            case "ALIEN-M":
                AdsConfig.isMaintain.equals("1");
                break;
            case "ALIEN-V":
                // This key has no isMaintain check, so it always uses BannerAds with the main IDs,
                // as do the APPLOVIN-D, GOOGLE-ADS and IRON keys below.
                BannerAds.showAlienBanner(
                        ListMapActivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
            case "STARTAPP":
                if (AdsConfig.isMaintain.equals("1")) {
                    // This provider's call takes no app ID, only the main ID and a banner ID.
                    BannerAds.showStartAppBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showStartAppBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                    );
                }
                break;
            case "APPLOVIN-D":
                BannerAds.showApplovinDiscoveryBanner(
                        ListMapActivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
            case "APPLOVIN-M":
                if (AdsConfig.isMaintain.equals("1")) {
                    BannerAds.showApplovinMaxBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_APP_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showApplovinMaxBanner(
                            ListMapActivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_APP_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                    );
                }
                break;
            case "GOOGLE-ADS":
                BannerAds.showGoogleAdsBanner(
                        ListMapActivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
            case "IRON":
                BannerAds.showIronSourceBanner(
                        ListMapActivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
        }
        // search view
        EditText editText_search_text = findViewById(R.id.edt_search_text);
        // Only onTextChanged reacts; the other two callbacks are required by the interface and
        // left empty.
        editText_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // There is no adapter while the request runs or after a failed load, so there is
                // nothing to filter.
                if (adapter == null) {
                    return;
                }
                // Text made only of spaces is passed to the filter as the empty string. Any other
                // text goes through untrimmed, so " cave" filters by " cave" with its leading
                // space.
                if (s.toString().trim().length() == 0) {
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean checkInternet() {
        // Returns true only when an active network exists and reports itself both connected and
        // available; a null active network, meaning no network, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                ListMapActivityNew.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.isAvailable();
    }

}
