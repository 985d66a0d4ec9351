/*
 * Builds the home screen. onCreateView finds the views once. onViewCreated then fills items from
 * the title and link string arrays, shows one card per item, styles both CardViews and gives each
 * button and action row its own listener. Those listeners read the package-visible fields, so the
 * fragment holds the shared state for expand and collapse (cardBackMore, moreAnimator) and for the
 * card menus (items). onStart schedules the icon drop-in after 500 ms, and onStop and onDestroy
 * cancel it.
 */
package com.synelio.balx.fragments;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synelio.balx.Analytics;
import com.synelio.balx.MainActivity;
import com.synelio.balx.R;
import com.synelio.balx.fragments.model.HomeItem;
import com.synelio.balx.util.Colors;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

/*
 * Display homescreen
 */
public final class HomeFragment extends Fragment {

    /**
     * Card data in display order; ShareMenuItemListener reads entry n for Button(n+1), so this
     * order must match buttonIds and cardIds.
     */
    final ArrayList<HomeItem> items = new ArrayList<>();
    CardView cardView;
    CardView actionsCard;
    ImageView expandButton;
    LinearLayout cardAll;
    RelativeLayout cardBack;
    RelativeLayout cardBackMore;
    /**
     * Set by PreDrawMeasureListener on the first pre-draw pass and null until then;
     * ExpandClickListener starts it to expand.
     */
    ValueAnimator moreAnimator;
    LinearLayout homeActions;
    RelativeLayout applyAction;
    RelativeLayout iconsAction;
    RelativeLayout requestAction;
    RelativeLayout wallpaperAction;
    Button moreButton;
    /**
     * handler and startRunnable are replaced on every onStart, so the cancel calls target the
     * latest posted runnable.
     */
    Handler handler;
    Runnable startRunnable;

    // For Dynamic card popup menu
    int[] buttonIds = new int[]{R.id.Button1, R.id.Button2, R.id.Button3,
            R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7,
            R.id.Button8, R.id.Button9, R.id.Button10};

    /**
     * Ten card slots, paired by index with the ten menu buttons above, so at most ten items can be
     * shown.
     */
    int[] cardIds = new int[]{R.id.card1, R.id.card2, R.id.card3,
            R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8,
            R.id.card9, R.id.card10};

    public HomeFragment() {
        /* Required empty public constructor */
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        cardView = (CardView) v.findViewById(R.id.cardview);
        actionsCard = (CardView) v.findViewById(R.id.cardview_actions);
        expandButton = (ImageView) v.findViewById(R.id.btn_expand);
        cardAll = (LinearLayout) v.findViewById(R.id.card_all);
        cardBack = (RelativeLayout) v.findViewById(R.id.card_back);
        cardBackMore = (RelativeLayout) v.findViewById(R.id.card_back_more);
        homeActions = (LinearLayout) v.findViewById(R.id.home_actions);
        applyAction = (RelativeLayout) v.findViewById(R.id.actions_apply);
        iconsAction = (RelativeLayout) v.findViewById(R.id.actions_icons);
        requestAction = (RelativeLayout) v.findViewById(R.id.actions_request);
        wallpaperAction = (RelativeLayout) v.findViewById(R.id.actions_wallpaper);
        moreButton = (Button) v.findViewById(R.id.btn_more);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.drawer_home));

        // Retrieve resources value
        boolean displayHomeActions = getActivity().getResources().getInteger(R.integer.home_actions) != 0;

        // show home actions?
        if (!displayHomeActions)
            homeActions.setVisibility(View.GONE);

        // Get arrays of cards
        String[] titles = getResources().getStringArray(R.array.home_title);
        String[] links = getResources().getStringArray(R.array.home_link);

        // Prepare the cards data
        items.clear();
        // The loop stops at the first empty title, so entries after a blank are ignored; for
        // example, titles {A, B, "", C} give two items. links is read at the same index, so it
        // needs at least as many entries as the titles used.
        for (int i=0 ; i < titles.length && !titles[i].equalsIgnoreCase("") ; i++) {
            HomeItem item = new HomeItem(titles[i], links[i]);
            items.add(item);
        }

        // Use this to display the correct number of cards, and not fill it too low
        for (int i=0 ; i < cardIds.length ; i++) {
            // With two items, card1 and card2 stay visible and card3 to card10 are hidden; each id
            // in cardIds must exist in the layout as a RelativeLayout.
            RelativeLayout card = (RelativeLayout) view.findViewById(cardIds[i]);
            if (i < items.size()) {
                card.setVisibility(View.VISIBLE);
            }
            else card.setVisibility(View.GONE);
        }

        // Set the cards' background color
        cardView.setCardBackgroundColor(Colors.getCardColor(getActivity()));
        actionsCard.setCardBackgroundColor(Colors.getCardColor(getActivity()));

        // Remove Radius for KitKat and lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // A radius of 0 gives square corners on API 19 and below.
            cardView.setRadius(0);
            actionsCard.setRadius(0);
        }

        // Each menu button gets its own opener, which holds that button as the popup anchor.
        for (int id : buttonIds) {
            final ImageView b = (ImageView) view.findViewById(id);
            b.setOnClickListener(new ThemeMenuOpener(this, b));
        }

        // Measure the hidden card part before it is drawn, to animate its expansion later
        cardBackMore.getViewTreeObserver().addOnPreDrawListener(new PreDrawMeasureListener(this));

        expandButton.setOnClickListener(new ExpandClickListener(this));

        applyAction.setOnClickListener(new LauncherClickListener(this));

        iconsAction.setOnClickListener(new IconsClickListener(this));

        requestAction.setOnClickListener(new RequestClickListener(this));

        wallpaperAction.setOnClickListener(new WallpaperClickListener(this));

        moreButton.setOnClickListener(new PlayStoreDevClickListener(this));
    }

    /**
     * Builds an integer animator from start to end whose frames are written to the view's layout
     * height. Callers start it themselves and may add end listeners. It serves both expand (0 to
     * measured height) and collapse (current height to 0).
     */
    final ValueAnimator createHeightAnimator(View showHideView, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        CardHeightAnimatorListener listener = new CardHeightAnimatorListener(this, showHideView);
        animator.addUpdateListener(listener);

        return animator;
    }

    @Override
    public void onStart() {
        super.onStart();

        Analytics.getInstance().getTracker(Analytics.TrackerName.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("home").build());

        // A new Handler is made on each start, and IconDropRunnable is posted to reveal the icons
        // 500 ms later.
        handler = new Handler();
        startRunnable = new IconDropRunnable(this);
        handler.postDelayed(startRunnable, 500);
    }

    @Override
    public void onDestroy() {
        if (handler != null) handler.removeCallbacks(startRunnable);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Cancelling here stops the drop-in from running after the fragment stops; onDestroy makes
        // the same call.
        if(handler != null)
            handler.removeCallbacks(startRunnable);
        super.onStop();
    }
}
