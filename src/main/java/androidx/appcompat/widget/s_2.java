package androidx.appcompat.widget;

import android.content.Context;

import java.util.List;

import app.model.GridItem;
import app.storage.ItemStore;

/** The lazy-mode levels: ItemStore's twin over its own asset. */
public class s_2 extends ItemStore {
    private static s_2 instance;

    private s_2(Context context) {
        super(context, "levels_lazy.txt");
    }

    public static synchronized s_2 b(Context context) {
        if (instance == null) instance = new s_2(context);
        return instance;
    }

    public void e() {
        open();
    }

    public void c(List<GridItem> items) {
        loadItems(items);
    }
}
