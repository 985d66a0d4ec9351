/*
 * Picks the card colour resource from the theme number: 0 gives card_light, and any other value
 * gives card_dark.
 */
package com.synelio.balx.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.synelio.balx.R;

public final class Colors {

    /**
     * The cards' background: light or dark, as Themes says.
     */
    public static int getCardColor(Context context) {
        return ContextCompat.getColor(context, Themes.getTheme(context) == 0 ? R.color.card_light : R.color.card_dark);
    }
}
