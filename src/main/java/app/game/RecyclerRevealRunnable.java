/*
 * Sets the grid of the owning GridRevealRunnable visible; that runnable posts this after its icon
 * animation.
 */
package app.game;

import android.view.View;

public class RecyclerRevealRunnable implements Runnable {
    public final GridRevealRunnable owner;

    public RecyclerRevealRunnable(GridRevealRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void run() {
        owner.recycler.setVisibility(View.VISIBLE);
    }
}
