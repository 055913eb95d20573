package app.tapsell.util;

/** Makes a new instance of the type it was registered for. */
public interface InstanceFactory {
    Object create();
}
