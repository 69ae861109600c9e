/*
 * Shows a three-column grid of skins, with a text search box, a search action in the toolbar menu
 * and an ad banner. On create it checks connectivity. When online, it shows a progress dialog and
 * queues a DataRequest whose response and error listeners receive this activity (the response
 * listener also gets the dialog). When offline, it parses the "Skin" array of the bundled
 * skin_craft.json asset, builds a SkinAdapter and attaches it. Both the EditText watcher and the
 * menu's SearchView filter the same adapter, so whichever changed last sets the filter. Neither
 * does anything while adapter is null.
 */
package com.allarex.skincraft.ui.newui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import adapters.SkinAdapter;

import ads.BannerAds;
import ads.BannerAdsBackup;

import config.AdsConfig;

import listeners.SkinsErrorListener;
import listeners.SkinsResponseListener;

import models.SkinItem;

import network.DataRequest;
import network.RequestQueueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public, so any object holding a reference to this activity, such as the listeners
 * built in onCreate, can reach the grid, the list and the adapter.
 */
public class ListSkinsctivityNew extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * The list the adapter is built from; it is created empty on every onCreate, and in this
     * method only the offline path fills it.
     */
    public ArrayList<SkinItem> skins;
    /**
     * Null until a list is attached; both search paths return early in that case.
     */
    public SkinAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout already being set.
        setContentView(R.layout.activity_list_skins_new);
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
        setTitle(getString(R.string.list_skins));

        // Init RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        // Three columns per row; the maps screen uses two.
        GridLayoutManager manager = new GridLayoutManager(ListSkinsctivityNew.this, 3);
        recyclerView.setLayoutManager(manager);
        ImageView img_back = findViewById(R.id.imgback);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        skins = new ArrayList<>();
        // Online and offline are mutually exclusive here: when connected, the bundled asset is
        // never read, and when offline, no request is made.
        if (checkInternet()) {
            // Declared final so the anonymous listener construction below can capture it; nothing
            // in this method dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ListSkinsctivityNew.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            DataRequest skinsRequestNew = new DataRequest(new SkinsResponseListener(ListSkinsctivityNew.this,
                    progressDialog), new SkinsErrorListener(ListSkinsctivityNew.this));
            // The request completes asynchronously, after onCreate has returned and the banner and
            // search box are already wired.
            RequestQueueManager.getInstance(ListSkinsctivityNew.this).addToRequestQueue(skinsRequestNew);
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
                // Every entry must carry id, name_skin, skin_url and view_skin; unlike the maps
                // screen, no description is read. A missing key throws JSONException and aborts
                // the loop. For example, with five entries where the fourth lacks skin_url, three
                // are added and no adapter is attached.
                JSONArray arraySkins = obj.getJSONArray("Skin");
                for (int i = 0; i < arraySkins.length(); i++) {
                    JSONObject jsonObject = arraySkins.getJSONObject(i);
                    SkinItem skinItem = new SkinItem();
                    // The value is discarded, but a missing or non-integer id still throws and so
                    // rejects the list.
                    jsonObject.getInt("id");
                    skinItem.textName = jsonObject.getString("name_skin");
                    skinItem.url = jsonObject.getString("skin_url");
                    skinItem.viewUrl = jsonObject.getString("view_skin");
                    skins.add(skinItem);
                }
                // The adapter is built only after the loop finishes, so it receives every parsed
                // entry at once.
                adapter = new SkinAdapter(ListSkinsctivityNew.this,skins);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // The exception text is shown as a long toast, and the grid stays without an
                // adapter.
                Toast.makeText(ListSkinsctivityNew.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Chooses the banner provider by the AdsConfig.ADS_NETWORK key; with no default branch, an
        // unmatched key shows no banner. Where a branch tests isMaintain, "1" selects BannerAds
        // with the main app and banner IDs, and any other value selects BannerAdsBackup with the
        // backup IDs.
        switch (AdsConfig.ADS_NETWORK) {
            case "ADMOB":
                if (AdsConfig.isMaintain.equals("1")) {
                    BannerAds.showAdmobBanner(
                            ListSkinsctivityNew.this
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
                            ListSkinsctivityNew.this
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
                            ListSkinsctivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_APP_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showFacebookBanner(
                            ListSkinsctivityNew.this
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
                        ListSkinsctivityNew.this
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
                            ListSkinsctivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showStartAppBanner(
                            ListSkinsctivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                    );
                }
                break;
            case "APPLOVIN-D":
                BannerAds.showApplovinDiscoveryBanner(
                        ListSkinsctivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
            case "APPLOVIN-M":
                if (AdsConfig.isMaintain.equals("1")) {
                    BannerAds.showApplovinMaxBanner(
                            ListSkinsctivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_APP_ID
                            , AdsConfig.ADS_BANNER_ID
                    );
                } else {
                    BannerAdsBackup.showApplovinMaxBanner(
                            ListSkinsctivityNew.this
                            , layAds
                            , AdsConfig.ADS_MAIN_ID
                            , AdsConfig.ADS_BACKUP_APP_ID
                            , AdsConfig.ADS_BACKUP_BANNER_ID
                    );
                }
                break;
            case "GOOGLE-ADS":
                BannerAds.showGoogleAdsBanner(
                        ListSkinsctivityNew.this
                        , layAds
                        , AdsConfig.ADS_MAIN_ID
                        , AdsConfig.ADS_APP_ID
                        , AdsConfig.ADS_BANNER_ID
                );
                break;
            case "IRON":
                BannerAds.showIronSourceBanner(
                        ListSkinsctivityNew.this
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
                // text goes through untrimmed, so " red" filters by " red" with its leading space.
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

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Ties the SearchView to the searchable configuration registered for this activity's
        // component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_skins));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves handling of a submitted query to the SearchView's default
                // behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Same rule as the EditText watcher: do nothing until an adapter exists, and treat
                // text made only of spaces as the empty query.
                if (adapter == null) {
                    return false;
                }
                if (s.trim().length() == 0) {
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(s);
                }
                // Returning false lets the SearchView carry on with its default handling, such as
                // showing suggestions.
                return false;
            }
        });
        // Returning true makes the inflated menu appear.
        return true;
    }

    /**
     * This method is used to check the condition of the network
     */
    private boolean checkInternet() {
        // Returns true only when an active network exists and reports itself both connected and
        // available; a null active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                ListSkinsctivityNew.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.isAvailable();
    }

}
