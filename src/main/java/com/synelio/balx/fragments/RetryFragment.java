/*
 * Shows retry_msg with a Retry button. A click starts a new background load and, once the load
 * ends, reruns the wallpaper action from this fragment.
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
import com.synelio.balx.core.wallpaper.Wallpapers;

/*
 * Shown when the wallpapers are not loaded: Retry loads them and opens the wallpaper screen
 */
public final class RetryFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) v.findViewById(R.id.text)).setText(R.string.retry_msg);
        Button retry = (Button) v.findViewById(R.id.button);
        retry.setText(R.string.retry);
        retry.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(final View v) {
        // The callback runs on the main thread after the load thread is done, whether or not the
        // load succeeded.
        Wallpapers.load(getActivity(), new Runnable() {
            // isAdded covers the user leaving this screen while the load ran; otherwise the
            // listener would act from a detached fragment.
            @Override
            public void run() {
                // Opens the wallpapers as the home action does, or this screen again if they failed
                if (isAdded())
                    new WallpaperClickListener(RetryFragment.this).onClick(v);
            }
        });
    }
}
