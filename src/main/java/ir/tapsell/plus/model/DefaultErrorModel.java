package ir.tapsell.plus.model;

/** The backend's error body. */
public class DefaultErrorModel {
    private String name;

    public String getName() {
        return name;
    }
}
