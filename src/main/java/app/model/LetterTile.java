package app.model;

/** One answer slot of a puzzle. */
public class LetterTile {
    public int position;
    /** The letter drawn in the slot. */
    public String shown;
    /** The solution letter (a space between words). */
    public String letter;
    public String tag;
    public boolean filled, correct, movable;
}
