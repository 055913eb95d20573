package app.model;

/**
 * One level row. Its callers read the same values under several names, and the store fills each:
 * level = levelId = kind (the row id), number = displayNumber (the number shown), imageName = image.
 * letters, word, image and unlockKey are encoded; ImageNameResolver gives their text.
 */
public class GridItem {
    public int level, levelId, kind, number, displayNumber, type;
    public String imageName, image, letters, word, unlockKey;
}
