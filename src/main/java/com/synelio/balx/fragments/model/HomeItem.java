/*
 * Holds a card's title and link, both set once in the constructor.
 */
package com.synelio.balx.fragments.model;

/*
 * One home card: its title and the Play Store id it links to
 */
public final class HomeItem {
    public final String title;
    public final String link;

    public HomeItem(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
