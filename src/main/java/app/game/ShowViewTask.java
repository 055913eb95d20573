/*
 * Makes the second reveal view visible, reading it from the RevealTask that posted this task 500
 * ms after starting.
 */
package app.game;

import android.view.View;

public class ShowViewTask implements Runnable {
    public final RevealTask reveal;
    
    public ShowViewTask(final RevealTask reveal) {this.reveal = reveal; }

    @Override
    public void run() {
        reveal.secondView.setVisibility(View.VISIBLE);
        }
}
