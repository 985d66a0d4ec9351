/*
 * Robolectric tests that click each home action and drawer item and check which fragment ends up
 * under which tag and what its button does. Fake apps are registered with the shadow package
 * manager, so each test can choose the default launcher and the launchable apps.
 */
package com.synelio.balx.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void applyOpensTheLauncherScreenWhoseButtonAppliesTheIcons() {
        // Registering this home app makes it the launcher that resolves, and it is one in
        // Launchers' table.
        install(Intent.CATEGORY_HOME, "org.adw.launcher");
        Fragment launcher = click(R.id.actions_apply, "launcher");
        // Opening the launcher screen from the home action also checks the matching drawer item.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.navigation_apply).isChecked());
        launcher.getView().findViewById(R.id.button).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.adw.launcher.SET_THEME", apply.getAction());
        // The extra carries this app's own package name.
        assertEquals("com.synelio.balx", apply.getStringExtra("org.adw.launcher.theme.NAME"));
    }

    @Test
    public void applyOpensTheUnsupportedScreenForOtherLaunchers() {
        // A home app that isn't in the table gets the unsupported screen under the same "launcher"
        // tag.
        install(Intent.CATEGORY_HOME, "com.android.launcher3");
        assertTrue(click(R.id.actions_apply, "launcher") instanceof LauncherUnsupportedFragment);
    }

    @Test
    public void iconsShowsTheIconGrid() {
        // The grid has one cell per entry of the icons array, four in the test resources.
        assertEquals(4, ((GridView) click(R.id.actions_icons, "icons").getView()).getAdapter().getCount());
    }

    @Test
    public void requestMailsTheInstalledApps() {
        // install labels the fake app Notes, so its request line starts with "Notes: " and
        // continues with the package and activity.
        install(Intent.CATEGORY_LAUNCHER, "com.example.notes");
        click(R.id.actions_request, "icon_request").getView().findViewById(R.id.button).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("requests@localhost", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Notes: com.example.notes/com.example.notes.Main\n"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // performIdentifierAction goes through the activity's navigation listener; the replace is
        // queued, so the looper is idled before the lookup.
        activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_icons, 0);
        HomeTest.idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("icons") instanceof IconsFragment);
        activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        HomeTest.idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
    }

    /**
     * Clicks a home action, lets the queued transaction run, and returns the fragment under tag,
     * or null.
     */
    Fragment click(int action, String tag) {
        activity.findViewById(action).performClick();
        HomeTest.idle(0);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    void install(String category, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // The chained assignment sets both fields to the package name; the next line turns the
        // activity name into package + ".Main", for example com.example.notes.Main.
        app.activityInfo.packageName = app.activityInfo.name = packageName;
        app.activityInfo.name += ".Main";
        // nonLocalizedLabel is what loadLabel returns, so every fake app is named Notes.
        app.nonLocalizedLabel = "Notes";
        // Only an intent with ACTION_MAIN and this category resolves to the app, so one helper
        // serves both home and launcher queries.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(category), app);
    }
}
