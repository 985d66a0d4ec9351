/*
 * Fetches a JSON document over HTTP on a new thread, turns it into Category objects holding
 * Wallpaper entries, and publishes the whole list at once through the static categories field.
 * Readers never see a half-built list, because parse finishes before the single assignment.
 */
package com.synelio.balx.core.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.synelio.balx.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/*
 * The wallpaper categories, from the JSON document at wallpaper_url:
 * [{"name": "...", "wallpapers": [{"name": "...", "url": "..."}, ...]}, ...]
 */
public final class Wallpapers {

    // Null until a load succeeds; written by the loading thread
    public static volatile ArrayList<Category> categories;

    public static final class Category {
        public String name;
        public final ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    }

    /**
     * Serializable so that a list of these can travel in fragment arguments, where
     * WallpaperFragment reads it.
     */
    public static final class Wallpaper implements Serializable {
        public String name, url;
    }

    /**
     * Loads the categories off the main thread; on failure they stay as they were. Then done, if
     * given, runs on the main thread.
     */
    public static void load(Context context, final Runnable done) {
        final String url = context.getString(R.string.wallpaper_url);
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // The \A delimiter makes the whole stream one token, so next() returns the
                    // full body. An empty body makes next() throw NoSuchElementException, which is
                    // caught below as a RuntimeException.
                    categories = parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } catch (IOException | JSONException | RuntimeException e) {
                    // A failed fetch, malformed JSON or a missing key all end here and leave
                    // categories as it was.
                    Log.w("Wallpapers", "Could not load " + url, e);
                }
                // done is posted whether the load worked or not, so callers must check categories
                // themselves.
                if (done != null)
                    new Handler(Looper.getMainLooper()).post(done);
            }
        }.start();
    }

    /**
     * Any category without "name" or "wallpapers", or any wallpaper without "name" or "url",
     * throws JSONException, and nothing is returned. Example:
     * [{"name":"Nature","wallpapers":[{"name":"Forest","url":"..."}]}] gives one Category named
     * Nature holding one Wallpaper named Forest.
     */
    static ArrayList<Category> parse(String document) throws JSONException {
        ArrayList<Category> list = new ArrayList<>();
        JSONArray json = new JSONArray(document);
        for (int i = 0; i < json.length(); i++) {
            Category category = new Category();
            category.name = json.getJSONObject(i).getString("name");
            JSONArray wallpapers = json.getJSONObject(i).getJSONArray("wallpapers");
            for (int j = 0; j < wallpapers.length(); j++) {
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.name = wallpapers.getJSONObject(j).getString("name");
                wallpaper.url = wallpapers.getJSONObject(j).getString("url");
                category.wallpapers.add(wallpaper);
            }
            list.add(category);
        }
        return list;
    }
}
