package androidx.appcompat.widget;

public class t_2 {
    /**
     * (a - b) * c + d: with (end, start, fraction, start), the linear step from start to end.
     */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
