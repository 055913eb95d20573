/*
 * Wraps a context in the materialThemeOverlay style read from the attributes. It then layers any
 * android:theme or app:theme from the same attributes on top, so an explicit theme still wins over
 * the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper{

    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    // wraps the context in its materialThemeOverlay style unless it already carries that overlay
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        boolean applied;

        TypedArray overlayAttrs = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, and the original context is returned.
        int overlayId = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();

        // Skipping a context that already carries this overlay keeps repeated calls from wrapping
        // it twice.
        applied = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper)context).getThemeResId() == overlayId;

        if(overlayId == 0 || applied){
            return context;
        }

        ContextThemeWrapper themeContext = new ContextThemeWrapper(context, overlayId);
        TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int themeRes = themeAttrs.getResourceId(0, 0);
        int materialThemeRes = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();

        // android:theme takes precedence. For example, android:theme 0 and app:theme T gives T,
        // and neither set applies nothing.
        int themeOverride = themeRes != 0 ? themeRes : materialThemeRes;
        if(themeOverride != 0){
            // force true lets the theme's values replace those already set by the overlay.
            themeContext.getTheme().applyStyle(themeOverride, true);
        }
        return themeContext;
    }
}
