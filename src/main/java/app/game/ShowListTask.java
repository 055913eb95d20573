/*
 * Makes the grid visible, reading the RecyclerView from the RevealTask that posted it.
 */
package app.game;

import android.view.View;

public class ShowListTask implements Runnable {
    public final RevealTask reveal;
    
    public ShowListTask(final RevealTask reveal) {this.reveal = reveal; }

    @Override
    public void run() {
        reveal.listView.setVisibility(View.VISIBLE);
    
     }
}
