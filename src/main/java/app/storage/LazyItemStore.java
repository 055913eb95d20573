package app.storage;

import android.content.Context;

/** The lazy-mode levels: ItemStore's twin over its own asset. */
public class LazyItemStore extends ItemStore {
    private static LazyItemStore instance;

    private LazyItemStore(Context context) {
        super(context, "levels_lazy.txt");
    }

    public static synchronized LazyItemStore getInstance(Context context) {
        if (instance == null) instance = new LazyItemStore(context);
        return instance;
    }
}
