package app.bitmap;

/**
 * A key that goes back to its pool once the map no longer needs it.
 */
public interface Poolable {
    void offer();
}
