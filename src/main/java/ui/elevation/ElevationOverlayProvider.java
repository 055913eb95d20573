/*
 * Tints surface-coloured backgrounds for elevation. The constructor reads the overlay switch, the
 * overlay, accent and surface colours and the screen density. compositeOverlay uses them to blend
 * in an overlay whose strength grows with elevation. When the switch is off, and for any colour
 * whose opaque form differs from the surface colour, the colour comes back unchanged.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    /**
     * Rounds to 5, used as the accent's alpha out of 255.
     */
    public static final int ROUNDED_OFFSET = (int)Math.round(5.1000000000000005);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // Missing attributes fall back to false and to colour 0.
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int n, float f) {
        // only surface-coloured backgrounds get an overlay, stronger with higher elevation
        if (this.enabled && ColorUtils.setAlphaComponent(n, 255) == this.surfaceColor) {
            float density = this.density;
            float f2;
            // Example: density 2 and f 4 give log1p(2)≈1.0986; times 4.5 plus 2 is about 6.94, so
            // f2≈0.069. The result is capped at 1, and zero or negative density or elevation gives
            // 0.
            if (!(density <= 0.0f) && !(f <= 0.0f)) {
                f2 = Math.min(((float) Math.log1p(f / density) * 4.5f + 2.0f) / 100.0f, 1.0f);
            } else {
                f2 = 0.0f;
            }
            // Alpha is saved so that the layered colour, built from the opaque background, gets it
            // back at the end.
            int alpha = Color.alpha(n);
            int n2 = MaterialColors.layer(ColorUtils.setAlphaComponent(n, 255), this.overlayColor, f2);
            // The faint accent is added only when some overlay was applied and an accent colour is
            // set.
            if (f2 > 0.0f && this.accentColor != 0) {
                n2 = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ROUNDED_OFFSET), n2);
            }
            n = ColorUtils.setAlphaComponent(n2, alpha);
        }
        return n;
    }
}
