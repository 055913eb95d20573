package androidx.activity.result;

/** Waterfall fetch result: f() stored, g(message) failed. */
public class c_2 {
    public void f() {
    }

    public void g(String message) {
    }
}
