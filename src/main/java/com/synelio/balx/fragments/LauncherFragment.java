/*
 * Looks up the default home app each time the view is created and shows its label in the
 * launcher_default text. The button starts the apply intent that Launchers builds for that
 * launcher.
 */
package com.synelio.balx.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.synelio.balx.R;
import com.synelio.balx.util.Launchers;

/*
 * Names the default launcher and applies the icons in it
 */
public final class LauncherFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text, container, false);
        CharSequence name = Launchers.getDefault(getActivity()).loadLabel(getActivity().getPackageManager());
        ((TextView) v.findViewById(R.id.text)).setText(getString(R.string.launcher_default, name));
        Button apply = (Button) v.findViewById(R.id.button);
        apply.setText(R.string.apply);
        apply.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The intent targets the launcher's own action and carries this app's package as its
        // extra; ScreensTest checks this for the adw launcher.
        startActivity(Launchers.getApplyIntent(getActivity()));
    }
}
