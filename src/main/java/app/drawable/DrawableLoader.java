/*
 * Loads a drawable resource by id, leaving the version-specific lookup to the AndroidX
 * ContextCompat helper.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableLoader {
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
