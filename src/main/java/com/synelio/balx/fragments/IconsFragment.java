/*
 * Reads the icons resource array into one single-entry map per icon and binds the maps into the
 * grid with a SimpleAdapter, showing each icon through the platform list-item layout's icon view.
 */
package com.synelio.balx.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.synelio.balx.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/*
 * The pack's icons, from the icons array, in a grid
 */
public final class IconsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        TypedArray icons = getResources().obtainTypedArray(R.array.icons);
        ArrayList<Map<String, Integer>> cells = new ArrayList<>();
        for (int i = 0; i < icons.length(); i++)
            cells.add(Collections.singletonMap("icon", icons.getResourceId(i, 0)));
        // Recycled only after every id has been read; the TypedArray must not be used after
        // recycle.
        icons.recycle();
        // SimpleAdapter sets an Integer bound to an ImageView as that view's image resource. The
        // layout's text view is left unbound.
        grid.setAdapter(new SimpleAdapter(getActivity(), cells, android.R.layout.activity_list_item,
                new String[]{"icon"}, new int[]{android.R.id.icon}));
        return grid;
    }
}
