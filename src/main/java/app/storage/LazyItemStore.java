package app.storage;

import android.content.Context;

import java.util.List;

import app.model.GridItem;

/** The lazy-mode levels: ItemStore's twin over its own asset. */
public class LazyItemStore extends ItemStore {
    private static LazyItemStore instance;

    private LazyItemStore(Context context) {
        super(context, "levels_lazy.txt");
    }

    public static synchronized LazyItemStore b(Context context) {
        if (instance == null) instance = new LazyItemStore(context);
        return instance;
    }

    public void e() {
        open();
    }

    public void c(List<GridItem> items) {
        loadItems(items);
    }
}
