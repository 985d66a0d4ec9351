/*
 * Reuses the shared text-and-button layout, fills the text with launcher_unsupported and hides the
 * button, since there is nothing to apply.
 */
package com.synelio.balx.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.balx.R;

/*
 * Says that the default launcher takes no icon packs
 */
public final class LauncherUnsupportedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) v.findViewById(R.id.text)).setText(R.string.launcher_unsupported);
        // GONE rather than INVISIBLE, so the hidden button leaves no empty space.
        v.findViewById(R.id.button).setVisibility(View.GONE);
        return v;
    }
}
