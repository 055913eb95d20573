package ui.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import ui.elevation.ElevationOverlayProvider;

/** A material shape background whose elevation state is set field by field; onStateChanged hands it to the drawable. */
public class ShapeBackgroundDrawable extends MaterialShapeDrawable {
    public final State state = new State();

    public static class State {
        public float elevation;
        public ElevationOverlayProvider overlayProvider;
        public float parentElevation;
    }

    public void onStateChanged() {
        setElevation(state.elevation);
        setParentAbsoluteElevation(state.parentElevation);
    }
}
