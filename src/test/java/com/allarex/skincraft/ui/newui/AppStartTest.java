/*
 * Checks, offline, that the manifest has exactly two launcher entries. Each entry must open a
 * screen titled Maps or Skins, with a search field, four grid names and the ad slot. Each screen
 * is started twice, to check that the imgback view and the toolbar's ImageButton each finish it.
 */
package com.allarex.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.modmcpe.skinmodminecraft.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void eachLauncherEntryOpensItsScreenAndBothBackControlsCloseIt() throws Exception {
        Screens.offline();
        List<Intent> entries = Screens.launcherIntents();
        assertEquals(2, entries.size());
        for (Intent entry : entries) {
            Activity screen = Screens.start(entry);
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            // Any screen other than the maps one is taken to be the skins screen, which holds only
            // while there are two entries.
            String title = screen instanceof ListMapActivityNew ? "Maps" : "Skins";
            assertEquals(title, toolbar.getTitle());
            assertNotNull(screen.findViewById(R.id.edt_search_text));
            assertEquals(4, Screens.names(screen).size());
            assertNotNull(screen.findViewById(R.id.layAds));
            screen.findViewById(R.id.imgback).performClick();
            assertTrue(screen.isFinishing());

            // A fresh instance is needed because the first is already finishing.
            screen = Screens.start(entry);
            toolbar = screen.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                // The toolbar's up button is found by type rather than by id, and every
                // ImageButton child is clicked.
                if (child instanceof ImageButton) {
                    child.performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
    }
}
