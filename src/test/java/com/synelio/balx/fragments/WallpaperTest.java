/*
 * Tests that drive the wallpaper action against a local HTTP server serving a JSON file. They
 * cover the offline dialog, the retry screen when the first load fails, and the column choice.
 * Because the load runs on its own thread, the tests poll with short sleeps while idling the main
 * looper, so posted callbacks and fragment transactions can run. Wallpapers.categories is static
 * and is reset after each test.
 */
package com.synelio.balx.fragments;

import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;
import com.synelio.balx.MainActivity;
import com.synelio.balx.R;
import com.synelio.balx.core.wallpaper.Wallpapers;
import com.synelio.balx.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    HttpServer server;
    MainActivity activity;

    @After
    public void stopServer() {
        // stop(0) closes the port at once so the next test can bind it again.
        if (server != null) server.stop(0);
        // Without this, a list loaded in one test would carry into the next, and the retry case
        // would never see a missing list.
        Wallpapers.categories = null;
    }

    @Test
    public void offlineShowsTheNoConnectionDialogThatOkCloses() {
        start();
        // With no active network, Network.isConnected reports false, and the wallpaper action
        // answers with the dialog.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.actions_wallpaper).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("No connection", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutWallpapersRetryLoadsThemAndOpensTheScreen() throws Exception {
        start();
        // No server is running, so the start-up load has failed and the action shows the retry
        // screen.
        activity.findViewById(R.id.actions_wallpaper).performClick();
        Fragment retry = await("retry");
        // The server starts only now, so the Retry load is the one that succeeds.
        serve();
        retry.getView().findViewById(R.id.button).performClick();
        assertEquals(2, ((GridView) await("wallpaper").getView()).getAdapter().getCount());
    }

    @Test
    public void loadedWallpapersOpenInTheChosenColumns() throws Exception {
        // Serving before start lets the load that MainActivity starts succeed.
        serve();
        start();
        // Waits up to 100 × 50 ms, about 5 s, for the load thread to publish categories.
        for (int i = 0; i < 100 && Wallpapers.categories == null; i++) Thread.sleep(50);
        activity.findViewById(R.id.actions_wallpaper).performClick();
        GridView grid = (GridView) await("wallpaper").getView();
        assertEquals("Forest", grid.getAdapter().getItem(0));
        // 2 is the default from Preferences.
        assertEquals(2, grid.getNumColumns());

        // The toolbar's first item is the columns item that WallpaperFragment adds.
        activity.toolbar.getMenu().performIdentifierAction(activity.toolbar.getMenu().getItem(0).getItemId(), 0);
        HomeTest.idle(0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        // The first entry, "1", stores 1 column, while the analytics label carries the index 0,
        // not the count.
        assertEquals(1, Preferences.getWallpaperColumns(activity));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("category=UX, action=Wallpaper Column Change, label=0"));
        // The grid is looked up again after the change and must now have one column.
        assertEquals(1, ((GridView) await("wallpaper").getView()).getNumColumns());
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The stand-in wallpaper server: stubs/wallpapers.json on loopback, where wallpaper_url points
    void serve() throws IOException {
        // Read relative to the working directory, so the tests must run from the module folder.
        byte[] json = Files.readAllBytes(Paths.get("stubs/wallpapers.json"));
        // A backlog of 0 leaves the queue size to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/wallpapers.json", exchange -> {
            // The declared length equals the body size, so the client reads exactly the file.
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
    }

    // The screen shown once the background load has ended
    Fragment await(String tag) throws InterruptedException {
        // Checks up to 100 times, sleeping 50 ms after each miss, about 5 s in all.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            // Idling on each pass runs the posted done callback and any queued fragment
            // transaction.
            HomeTest.idle(0);
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A non-null view means onCreateView has run, so the caller can use getView.
            if (shown != null && shown.getView() != null) return shown;
        }
        throw new AssertionError("no " + tag);
    }
}
