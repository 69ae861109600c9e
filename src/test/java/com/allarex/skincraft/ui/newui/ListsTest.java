/*
 * Runs both list screens offline and checks the grid's column count and search against the four
 * names in the bundled data. On the maps screen the search field must filter by name, ignoring
 * case, and blank input must bring every map back. The skins screen uses three columns. There both
 * the field and the toolbar's SearchView filter, and whichever changed last decides the grid.
 */
package com.allarex.skincraft.ui.newui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline, so the screens read the bundled asset. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Listed in the asset's order; the filter keeps that order, so each expected list is a
     * subsequence of this one.
     */
    private static final List<String> ALL_MAPS =
            asList("Sky Castle", "Desert Temple Run", "Ocean Base", "Parkour Tower");
    private static final List<String> ALL_SKINS = asList("Knight", "Ninja", "Astronaut", "Dark Knight");

    @Before
    public void goOffline() {
        Screens.offline();
    }

    @Test
    public void mapsShowTheAssetInTwoColumnsAndTheFieldFiltersByName() throws Exception {
        Activity screen = Screens.start(ListMapActivityNew.class);
        assertEquals(2, spanCount(screen));
        assertEquals(ALL_MAPS, Screens.names(screen));
        // "tEMPLE" lowercases to "temple", which occurs only in "Desert Temple Run".
        search(screen, "tEMPLE", asList("Desert Temple Run"));
        // No map name contains two spaces, yet whitespace-only input is expected to give all four
        // maps back.
        search(screen, "  ", ALL_MAPS);
    }

    @Test
    public void skinsShowTheAssetInThreeColumnsAndTheLastChangedSearchWins() throws Exception {
        Activity screen = Screens.start(ListSkinsctivityNew.class);
        assertEquals(3, spanCount(screen));
        assertEquals(ALL_SKINS, Screens.names(screen));
        // Both names contain "knight" once lowercased, and they stay in asset order.
        search(screen, "knight", asList("Knight", "Dark Knight"));
        SearchView searchView = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // With submit false only the text-change path runs, and the test expects it to filter just
        // as the field does.
        searchView.setQuery("NIN", false);
        awaitNames(screen, asList("Ninja"));
        // Typing in the field again overrides the "NIN" result set from the SearchView.
        search(screen, "dark", asList("Dark Knight"));
        // As a raw substring " " would keep only "Dark Knight", so the test expects a blank query
        // to restore all skins.
        searchView.setQuery(" ", false);
        awaitNames(screen, ALL_SKINS);
    }

    private static int spanCount(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        return ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
    }

    private static void search(Activity screen, String query, List<String> expected) throws Exception {
        ((EditText) screen.findViewById(R.id.edt_search_text)).setText(query);
        awaitNames(screen, expected);
    }

    /**
     * Results publish asynchronously, so the looper runs until the names match; waitFor returns
     * quietly after ten seconds, and the assert then reports the mismatch.
     */
    private static void awaitNames(Activity screen, List<String> expected) throws Exception {
        Screens.waitFor(() -> expected.equals(Screens.names(screen)));
        assertEquals(expected, Screens.names(screen));
    }
}
