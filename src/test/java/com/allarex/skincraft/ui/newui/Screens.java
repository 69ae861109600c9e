/*
 * Helpers for the Robolectric tests. They start screens through a full Activity setup, either from
 * a class or from a launcher intent found in the manifest. They also run the main looper until a
 * condition holds and read the names the grid shows after forcing a layout. offline clears the
 * active network info before a screen starts.
 */
package com.allarex.skincraft.ui.newui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the screens as the app's launcher does and reads what they show. */
final class Screens {
    private Screens() {
    }

    static Context context() {
        // The Robolectric application, used for the system services, the package manager and
        // building intents.
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        // With no active network info the screens take the offline branch, which ListsTest expects
        // to read the bundled asset.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The launcher entries that the manifest registers, one intent each. */
    static List<Intent> launcherIntents() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : context().getPackageManager().queryIntentActivities(main, 0)) {
            // Copying main keeps ACTION_MAIN and the launcher category, and setClassName pins the
            // activity that resolved.
            intents.add(new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return intents;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so both start overloads share one
        // path; setup drives create, start, post-create, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Activity start(Class<? extends Activity> screen) throws ClassNotFoundException {
        return start(new Intent(context(), screen));
    }

    /** Runs the main looper until done holds, for ten seconds at the most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Deadline-based: returns as soon as done holds, or silently after ten seconds, so callers
        // check again afterwards.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            // idle runs main-thread work posted since the last pass, such as Volley deliveries and
            // filter results.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Sleeping gives the network and filtering threads time to post between passes.
            Thread.sleep(10);
        }
    }

    /** The names that the screen's grid shows, in order. */
    static List<String> names(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Measuring and laying out a 1080 by 1920 pixel grid makes RecyclerView create its cells;
        // only cells placed within that area are counted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each cell is read through its txt_name TextView, which both item layouts provide to
            // the adapters.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }
}
