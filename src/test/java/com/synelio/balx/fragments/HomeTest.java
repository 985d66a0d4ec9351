/*
 * Robolectric tests that build MainActivity and drive the home fragment through its views. They
 * cover the card list and theme colours, the expanding card, the delayed icon drop, the card menus
 * and more button with their Play Store fallbacks, and the analytics open event. Time is moved
 * forward by hand with idle, and popups are reached through the window manager's list of views.
 */
package com.synelio.balx.fragments;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.R.id;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;
import com.synelio.balx.fragments.model.HomeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store page that the first card's menu is expected to open and to put in its share text.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.roundicons";
    ActivityController<MainActivity> controller;
    MainActivity activity;
    HomeFragment home;

    @Before
    public void start() {
        // The support library's snackbar queue outlives each test's activity
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "android.support.design.widget.SnackbarManager"), "snackbarManager", null);
        // setup() runs create, start, resume and visible, so home is already resumed here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity adds home under the "home" tag.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    // Also README's start example: prints what the home screen shows
    @Test
    public void startsOnHome() {
        assertEquals("Home", activity.toolbar.getTitle());
        assertTrue(home.isResumed());
        System.out.println("Toolbar: " + activity.toolbar.getTitle());
        for (HomeItem item : home.items) System.out.println("Card: " + item.title);
        System.out.println("Actions row shown: " + home.homeActions.isShown());
    }

    @Test
    public void cardsShowForTheTitlesBeforeTheFirstEmptyOneInTheThemesColour() {
        // Detaching and reattaching recreates home's view, so the card setup runs again on the
        // same fragment.
        activity.getSupportFragmentManager().beginTransaction().detach(home).attach(home).commitNow();
        assertEquals(3, home.items.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card4).getVisibility());
        assertEquals(View.VISIBLE, home.homeActions.getVisibility());
        assertEquals(0xFFFFFFFF, home.actionsCard.getCardBackgroundColor().getDefaultColor());
        // commit() writes at once, so the new theme is read when start() builds a fresh activity.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("theme", 1).commit();
        // start() replaces activity and home, so the colour check below is on the dark-themed
        // instance.
        start();
        assertEquals(0xFF424242, home.cardView.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void expandsThenCollapses() {
        // The first click expands cardBackMore; idle(0) runs what is due on the main looper so the
        // height can be checked.
        home.expandButton.performClick();
        idle(0);
        assertTrue(home.cardBackMore.getVisibility() == View.VISIBLE && home.cardBackMore.getHeight() > 0);
        home.expandButton.performClick();
        idle(0);
        // After the collapse the height is 0, and CollapseListener has set GONE when the animation
        // ended.
        assertEquals(0, home.cardBackMore.getLayoutParams().height);
        assertEquals(View.GONE, home.cardBackMore.getVisibility());
    }

    @Test
    public void iconsDropHalfASecondAfterStartUnlessStoppedBefore() {
        View icon = activity.findViewById(R.id.home_icon_4);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        // The drop is due at 500 ms; before that the icon stays INVISIBLE.
        idle(500);
        assertEquals(View.VISIBLE, icon.getVisibility());
        start();
        // Stopping a fresh activity before its 500 ms are up must cancel the drop, so even after
        // 1000 ms the icon is still INVISIBLE.
        controller.pause().stop();
        idle(1000);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_icon_1).getVisibility());
    }

    @Test
    public void cardMenuOpensTheStorePageOrSharesOrShowsASnackbar() {
        chooseInCardMenu(R.id.Button2, 0);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        chooseInCardMenu(R.id.Button2, 1);
        // The share goes through a chooser, so the shared text sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Round Icons", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out Round Icons on Google Play Store " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        // From here on Robolectric throws ActivityNotFoundException for intents that nothing
        // handles, which sends the code to its snackbar fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        chooseInCardMenu(R.id.Button1, 0);
        assertSnackbar();
    }

    @Test
    public void moreButtonOpensTheDeveloperPageOrShowsASnackbar() {
        home.moreButton.performClick();
        // checkActivities is not on yet, so this click only records the started intent with the
        // developer page.
        assertEquals(activity.getString(R.string.play_store_dev_id), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        home.moreButton.performClick();
        assertSnackbar();
    }

    @Test
    public void everyStartSendsTheOpenEvent() {
        // setup() already started the activity once; stopping and starting again gives the second
        // start, hence two Open events.
        controller.pause().stop().start();
        int hits = 0;
        // Counts the log entries under the Analytics tag whose text ends with the home Open
        // event's fields.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Analytics"))
            if (log.msg.endsWith("{category=UI, action=Open, label=home}")) hits++;
        assertEquals(2, hits);
    }

    void chooseInCardMenu(int button, int position) {
        activity.findViewById(button).performClick();
        // The popup is the newest window added, the last entry of WindowManagerGlobal's mViews
        // list.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // The popup's first child holds the ListView as its own first child; position picks the
        // menu entry, 0 for the first.
        ViewGroup popup = (ViewGroup) windows.get(windows.size() - 1);
        ((ListView) ((ViewGroup) popup.getChildAt(0)).getChildAt(0)).performItemClick(null, position, 0);
        // The chosen item's action is queued, so idle(0) lets it run before the caller checks.
        idle(0);
    }

    void assertSnackbar() {
        // The snackbar appears through a queued step, so the looper is idled first; its text uses
        // the design library's snackbar_text id.
        idle(0);
        assertEquals(activity.getString(R.string.playstore), ((TextView) activity.findViewById(id.snackbar_text)).getText().toString());
    }

    static void idle(long millis) {
        // idleFor moves the looper clock forward by millis and runs every task due by then; 0 runs
        // only what is due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
