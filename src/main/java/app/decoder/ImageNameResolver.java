package app.decoder;

/**
 * Gives the text of an encoded level field. A field is written in letter codes: two digits 00..32
 * a letter, the code of the k-th of the 33 letters the letter adapters draw (harf_* in their
 * order); a space stays a space. Code k reads as the k-th symbol of LETTERS.
 */
public class ImageNameResolver {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456";

    public String resolve(String field) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < field.length(); ) {
            if (field.charAt(i) == ' ') {
                text.append(' ');
                i++;
            } else {
                text.append(LETTERS.charAt(Integer.parseInt(field.substring(i, i + 2))));
                i += 2;
            }
        }
        return text.toString();
    }

    public String format(String field) {
        return resolve(field);
    }
}
