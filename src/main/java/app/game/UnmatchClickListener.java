package app.game;

import android.view.View;
import android.widget.AdapterView;

import app.util.StringDecoder;
import app.model.LetterTile;

import ir.velnotec.R;

/**
 * Undoes a revealed letter without refunding its cost.
 */
public class UnmatchClickListener implements AdapterView.OnItemClickListener {
    public final PuzzleFragment screen;

    public UnmatchClickListener(PuzzleFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LetterTile tile = screen.tiles.get(position);
        // Only tiles that are both filled and movable can be undone.
        if (!tile.filled || !tile.movable) {
            return;
        }
        screen.sound.play(R.raw.sub1);
        // Only the first revealed slot holding this letter is cleared. If none matches, the tile
        // stays filled.
        for (int k = 0; k < screen.targetChars.length; k++) {
            if (screen.tiles.get(position).shown.equals(String.valueOf(screen.targetChars[k]))
                    && screen.revealed[k]) {
                screen.revealed[k] = false;
                screen.tiles.get(position).shown = StringDecoder.decode(-21952940511072L);
                screen.tiles.get(position).correct = false;
                screen.tiles.get(position).filled = false;
                break;
            }
        }
        screen.refreshAnswerGrid();
        screen.refreshLetterGrid();
    }
}
