package z2;

/** The registry the instance factories are made for. */
public class FactoryRegistry {
}
