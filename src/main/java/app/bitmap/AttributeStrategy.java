/*
 * Pools bitmaps grouped by exact width, height and config. Both put and get fill a pooled Key with
 * those three values and hand it to a GroupedLinkedMap, which holds the bitmaps per key and orders
 * the groups by use. The describe methods render the same triple as text, and getSize defers to
 * Glide's byte-size calculation. Keys come from keyPool and go back to it through offer when the
 * map already holds an equal key.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import pool.BaseKeyPool;

public class AttributeStrategy implements BitmapStrategy {
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        BaseKeyPool pool = this.keyPool;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // The cast relies on the pool yielding Key objects, as KeyPool.create does; all three
        // fields are overwritten, so nothing from the key's earlier use leaks into the new entry.
        Key poolKey = (Key) pool.get();
        poolKey.width = width;
        poolKey.height = height;
        poolKey.config = config;
        this.groupedMap.put(poolKey, bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return this.groupedMap.removeLast();
    }

    @Override
    public Bitmap get(int n, int n2, Bitmap.Config config) {
        Key poolKey = (Key) this.keyPool.get();
        poolKey.width = n;
        poolKey.height = n2;
        poolKey.config = config;
        // Returns a bitmap only when width, height and config all match, else null; the map either
        // keeps the lookup key or offers it back to the pool.
        return this.groupedMap.get(poolKey);
    }

    @Override
    public String describe(Bitmap bitmap) {
        return AttributeStrategy.describeDimensions(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String describeDimensions(int n, int n2, Bitmap.Config config) {
        // For 100, 200 and ARGB_8888 this yields [100x200], ARGB_8888.
        return "[" + n + "x" + n2 + "], " + config;
    }

    @Override
    public String describe(int n, int n2, Bitmap.Config config) {
        return AttributeStrategy.describeDimensions(n, n2, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    public String toString() {
        return "AttributeStrategy:\n  " + this.groupedMap;
    }

    public static class KeyPool
            extends BaseKeyPool {
        @Override
        public Poolable create() {
            return new Key(this);
        }
    }

    public static class Key
            implements Poolable {
        public Bitmap.Config config;
        public int height;
        public final KeyPool pool;
        public int width;

        public Key(KeyPool keyPool) {
            this.pool = keyPool;
        }

        @Override
        public void offer() {
            this.pool.offer(this);
        }

        public boolean equals(Object object) {
            if (!(object instanceof Key)) {
                return false;
            }
            object = (Key) object;
            // Configs compare by reference, which suits the enum; a key with a null config equals
            // only another key with a null config.
            return this.width == ((Key) object).width && this.height == ((Key) object).height && this.config == ((Key) object).config;
        }

        public int hashCode() {
            int n = this.width;
            int n2 = this.height;
            int configHash = this.config != null ? this.config.hashCode() : 0;
            // For 100x200 with a null config: (100*31+200)*31+0 = 102300.
            return (n * 31 + n2) * 31 + configHash;
        }

        public String toString() {
            return AttributeStrategy.describeDimensions(this.width, this.height, this.config);
        }
    }
}
