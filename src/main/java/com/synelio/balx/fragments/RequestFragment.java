/*
 * Builds the app list once, when the view is created, by asking the package manager for every
 * activity that answers the launcher intent. It shows that list, and the button hands the same
 * text to an email chooser. The apps field carries the text from onCreateView to onClick.
 */
package com.synelio.balx.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.synelio.balx.R;

/*
 * Lists the installed apps and sends them by email as an icon request
 */
public final class RequestFragment extends Fragment implements View.OnClickListener {

    // One line per launchable app: its name and its component
    String apps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PackageManager pm = getActivity().getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StringBuilder list = new StringBuilder();
        for (ResolveInfo app : pm.queryIntentActivities(launchable, 0)) {
            // Each line is label, colon, package, slash, activity class. The test's app gives
            // "Notes: com.example.notes/com.example.notes.Main".
            list.append(app.loadLabel(pm)).append(": ").append(app.activityInfo.packageName).append('/')
                    .append(app.activityInfo.name).append('\n');
        }
        apps = list.toString();

        View v = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) v.findViewById(R.id.text)).setText(apps);
        Button send = (Button) v.findViewById(R.id.button);
        send.setText(R.string.send);
        send.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The message/rfc822 type limits the choice to apps that handle mail. The subject is the
        // app name followed by " icon request".
        Intent email = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.request_email)})
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " icon request")
                .putExtra(Intent.EXTRA_TEXT, apps);
        // The chooser wraps the email intent, so the email sits in the chooser's EXTRA_INTENT,
        // which is where the test reads it.
        startActivity(Intent.createChooser(email, getString(R.string.send)));
    }
}
