package pool;

import java.util.ArrayDeque;
import java.util.Queue;

import app.bitmap.Poolable;

/**
 * Reuses up to 20 keys; get makes a new one when none is free.
 */
public abstract class BaseKeyPool {
    public final Queue<Poolable> keyPool = new ArrayDeque<>(20);

    public abstract Poolable create();

    public Poolable get() {
        Poolable key = keyPool.poll();
        return key != null ? key : create();
    }

    public void offer(Poolable key) {
        if (keyPool.size() < 20) keyPool.offer(key);
    }
}
