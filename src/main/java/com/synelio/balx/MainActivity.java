/*
 * Hosts every screen. The toolbar becomes the action bar, the drawer toggle ties the drawer to it,
 * and drawer selections come back to this activity. Start-up also starts the background wallpaper
 * load and, on a fresh start only, puts the home fragment in the container. Each screen change
 * goes through switchFragment, which replaces the container's fragment and sets the title. The
 * static instance lets other classes reach the most recently created activity.
 */
package com.synelio.balx;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.synelio.balx.core.wallpaper.Wallpapers;
import com.synelio.balx.fragments.HomeFragment;
import com.synelio.balx.fragments.IconsClickListener;
import com.synelio.balx.fragments.LauncherClickListener;
import com.synelio.balx.fragments.RequestClickListener;
import com.synelio.balx.fragments.WallpaperClickListener;

/*
 * The one activity: a toolbar, the drawer and the container that shows each screen
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in each onCreate, so it points to the most recently created activity.
     */
    public static MainActivity instance;
    public Toolbar toolbar;
    public NavigationView navigationView;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state; without
        // it the icon can show the wrong state after creation.
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setNavigationItemSelectedListener(this);

        // Loaded once, in the background, for the wallpaper screen
        if (Wallpapers.categories == null)
            Wallpapers.load(this, null);

        // After a configuration change the fragment manager restores the previous fragment itself,
        // so adding home again would throw away the screen the user was on.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.navigation_home);
            switchFragment(new HomeFragment(), "home", false, 0, getString(R.string.drawer_home));
        }
    }

    /**
     * Shows the fragment in the container under the tag, and the title on the toolbar as the
     * activity's title (which start-up would otherwise put back there).
     */
    public void switchFragment(Fragment fragment, String tag, boolean fromDrawer, int position, String title) {
        // replace removes whatever the container holds, so only one screen is shown there. The
        // commit is queued rather than run at once, which is why the tests idle the main looper
        // before looking a fragment up by tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
        setTitle(title);
    }

    /**
     * Each drawer item opens its screen through the home screen's own action.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawers();
        // The fragment now in the container is handed to each listener, which acts from it as the
        // matching home-screen button would.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        int id = item.getItemId();
        if (id == R.id.navigation_apply) new LauncherClickListener(shown).onClick(null);
        else if (id == R.id.navigation_icons) new IconsClickListener(shown).onClick(null);
        else if (id == R.id.navigation_request) new RequestClickListener(shown).onClick(null);
        else if (id == R.id.navigation_wallpaper) new WallpaperClickListener(shown).onClick(null);
        else switchFragment(new HomeFragment(), "home", true, 0, getString(R.string.drawer_home));
        // Returning true marks the item as the selected one in the drawer.
        return true;
    }
}
