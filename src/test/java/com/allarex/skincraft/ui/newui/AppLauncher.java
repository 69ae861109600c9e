/*
 * For each launcher entry the manifest registers, starts its screen on the current network state.
 * It waits for either a grid adapter or a toast. It then prints the toolbar title, the grid's
 * names, the banner text and the latest toast. It asserts nothing; its result is the printed
 * lines.
 */
package com.allarex.skincraft.ui.newui;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric from the manifest's launcher entries and prints what each screen
 * shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        for (Intent entry : Screens.launcherIntents()) {
            // Cleared per screen so a toast from the previous entry isn't printed again.
            ShadowToast.reset();
            Activity screen = Screens.start(entry);
            RecyclerView grid = screen.findViewById(R.id.recyclerView);
            // A successful load sets an adapter and a failed one shows a toast instead, so the
            // wait ends on either outcome.
            Screens.waitFor(() -> grid.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
            RelativeLayout layAds = screen.findViewById(R.id.layAds);
            System.out.println("== " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
            System.out.println("grid: " + Screens.names(screen));
            // An empty ad slot prints "none"; otherwise its first child is read as a TextView.
            System.out.println("banner: " + (layAds.getChildCount() > 0 ? ((TextView) layAds.getChildAt(0)).getText() : "none"));
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
