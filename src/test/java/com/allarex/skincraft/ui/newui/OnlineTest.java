/*
 * Serves a chosen status and body from a JDK HttpServer on a free local port and points
 * DataRequest.DATA_URL at it. A good reply must fill each grid and dismiss the "Loading..."
 * dialog. An entry missing a key must show the JSONException message and leave the grid without an
 * adapter. An HTTP 500 must show each screen's load-failed toast. Each test calls serve first,
 * since stopServer stops the server that serve made.
 */
package com.allarex.skincraft.ui.newui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import network.DataRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

/** Online, with the data served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * DATA_URL is static; JUnit makes one instance per test, so this holds the value from before
     * each test for stopServer to restore.
     */
    private final String savedUrl = DataRequest.DATA_URL;
    private HttpServer server;

    @After
    public void stopServer() {
        DataRequest.DATA_URL = savedUrl;
        // server is set only in serve, so a test that fails before calling it also throws
        // NullPointerException here.
        server.stop(0);
    }

    private void serve(int status, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back for the URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length sent is the UTF-8 byte count, which can differ from the body's char
            // count.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing ends the exchange, so the client gets the whole reply.
            exchange.close();
        });
        server.start();
        // The context at "/" answers any path; the file name only keeps the URL shaped like the
        // default.
        DataRequest.DATA_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/skin_craft.json";
    }

    @Test
    public void eachScreenFillsItsGridFromTheServedDataAndClosesTheDialog() throws Exception {
        serve(200, "{\"Maps\": [{\"id\": 7, \"name_map\": \"Served Map\", \"map_url\": \"m\", \"view_map\": \"v\","
                + " \"des_map\": \"Far away\"}], \"Skin\": [{\"id\": 8, \"name_skin\": \"Served Skin\","
                + " \"skin_url\": \"s\", \"view_skin\": \"v\"}]}");
        ListMapActivityNew maps = (ListMapActivityNew) Screens.start(ListMapActivityNew.class);
        // The screen opens its ProgressDialog during setup, so the latest dialog right after start
        // is that one.
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        // adapter is assigned only after all entries parsed, so a non-null adapter means "Served
        // Map" is in the list.
        Screens.waitFor(() -> maps.adapter != null);
        assertEquals(asList("Served Map"), Screens.names(maps));
        // The description isn't in the names read from the grid, so it is checked on the model.
        assertEquals("Far away", maps.maps.get(0).textDes);
        assertFalse(dialog.isShowing());

        ListSkinsctivityNew skins = (ListSkinsctivityNew) Screens.start(ListSkinsctivityNew.class);
        // A different dialog shows that the skins screen opened its own rather than reusing the
        // maps one.
        assertNotSame(dialog, ShadowProgressDialog.getLatestDialog());
        dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        Screens.waitFor(() -> skins.adapter != null);
        assertEquals(asList("Served Skin"), Screens.names(skins));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aServedEntryMissingAKeyShowsTheErrorAndNoGrid() throws Exception {
        // The map entry parses id and name_map, then stops at the missing map_url; the skin entry
        // stops at name_skin, the first string key read after id.
        serve(200, "{\"Maps\": [{\"id\": 1, \"name_map\": \"No url\"}], \"Skin\": [{\"id\": 2}]}");
        assertToast(ListMapActivityNew.class, "No value for map_url");
        assertToast(ListSkinsctivityNew.class, "No value for name_skin");
    }

    @Test
    public void aFailedRequestIsReportedOnEachScreen() throws Exception {
        // Volley treats a 500 status as an error, so the error listener's toast appears and no
        // parsing runs.
        serve(500, "{}");
        assertToast(ListMapActivityNew.class, "Loading maps failed");
        // The toolbar SearchView on a screen with no adapter is also typed into; the test passes
        // only if that doesn't throw.
        Activity skins = assertToast(ListSkinsctivityNew.class, "Loading skins failed");
        ((SearchView) ((Toolbar) skins.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search)
                .getActionView()).setQuery("Sky", false);
    }

    /** Also types into the search field, which finds no list to filter. */
    private static Activity assertToast(Class<? extends Activity> screenClass, String expected) throws Exception {
        // Reset so a toast from an earlier screen can't end the wait.
        ShadowToast.reset();
        Activity screen = Screens.start(screenClass);
        // The error path and the parse-failure path both end in a toast, so one wait covers both.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains(expected));
        ((EditText) screen.findViewById(R.id.edt_search_text)).setText("Sky");
        // Typing into the field must not have led to an adapter on the grid.
        assertNull(((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter());
        return screen;
    }
}
