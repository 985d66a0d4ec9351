/*
 * Reads the wallpaper list from its arguments, shows only the names, and sizes the grid from the
 * saved column preference. It adds one toolbar item, always shown, that opens a single-choice
 * dialog of 1 to 3 columns, and the choice goes to ColumnChangeListener.
 */
package com.synelio.balx.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.synelio.balx.R;
import com.synelio.balx.core.wallpaper.Wallpapers;
import com.synelio.balx.util.Preferences;

import java.util.ArrayList;

/*
 * The wallpapers of the "WallpaperFrag_data" argument, named in a grid of the chosen column count
 */
public final class WallpaperFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the columns item never appears.
        setHasOptionsMenu(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        ArrayList<String> names = new ArrayList<>();
        // The argument is stored as a Serializable, so the cast is unchecked. Names reach the
        // adapter in the list's order.
        for (Wallpapers.Wallpaper w : (ArrayList<Wallpapers.Wallpaper>) getArguments().getSerializable("WallpaperFrag_data"))
            names.add(w.name);
        // Falls back to 2 when nothing has been chosen, as Preferences gives.
        grid.setNumColumns(Preferences.getWallpaperColumns(getActivity()));
        grid.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        return grid;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(R.string.columns).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    // The one item asks for 1, 2 or 3 columns
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preselected index is the column count minus one: with 2 columns, item "2" at index 1
        // is checked.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.columns)
                .items("1", "2", "3")
                .itemsCallbackSingleChoice(Preferences.getWallpaperColumns(getActivity()) - 1, new ColumnChangeListener(this))
                .show();
        // Any item lands here, since this fragment adds only the one.
        return true;
    }
}
