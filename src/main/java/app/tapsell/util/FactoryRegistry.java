package app.tapsell.util;

/** The registry the instance factories are made for. */
public class FactoryRegistry {
}
