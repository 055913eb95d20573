/*
 * Loads level rows from a text asset into GridItem objects once and hands them out. getInstance
 * keeps one store over levels_story.txt. open reads the asset on first use under the store's lock,
 * turns each non-empty line into an item and keeps the list. loadItems calls open and then appends
 * that cached list to the caller's list, so later callers get the same item objects without
 * rereading the asset.
 */
package app.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.GridItem;

/**
 * The story levels, read once from an asset: one row a line, fields split by '|':
 * id|number|image|letters|word|type|hint.
 */
public class ItemStore {
    private static ItemStore instance;
    private final Context context;
    private final String assetName;
    private List<GridItem> rows;

    /**
     * Protected so a subclass can reuse the parsing over another asset name; only the application
     * context is kept.
     */
    protected ItemStore(Context context, String assetName) {
        this.context = context.getApplicationContext();
        this.assetName = assetName;
    }

    public static synchronized ItemStore getInstance(Context context) {
        if (instance == null) instance = new ItemStore(context, "levels_story.txt");
        return instance;
    }

    public synchronized void open() {
        // A non-null rows marks a finished load, while a failed read leaves it null so the next
        // call tries again.
        if (rows != null) return;
        List<GridItem> read = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                // The -1 limit keeps trailing empty fields, so a line ending in '|' still gives
                // seven entries. A line with fewer fields throws ArrayIndexOutOfBoundsException,
                // and a non-numeric id, number or type throws NumberFormatException, both escaping
                // open.
                String[] f = line.split("\\|", -1);
                GridItem item = new GridItem();
                item.level = item.levelId = item.kind = Integer.parseInt(f[0]);
                item.number = item.displayNumber = Integer.parseInt(f[1]);
                item.imageName = item.image = f[2];
                item.letters = f[3];
                item.word = f[4];
                item.type = Integer.parseInt(f[5]);
                item.unlockKey = f[6];
                read.add(item);
            }
        } catch (IOException e) {
            throw new IllegalStateException(assetName, e);
        }
        // Set only after every line has parsed, so a failure partway through never caches a
        // partial list.
        rows = read;
    }

    /** Appends the rows, in id order. */
    public void loadItems(List<GridItem> items) {
        open();
        items.addAll(rows);
    }
}
