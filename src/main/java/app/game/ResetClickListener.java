/*
 * Keeps a PuzzleFragment and a preferences editor given by the caller. On click it writes through
 * the editor and then works directly on the fragment's public views and its refreshLetterGrid
 * method.
 */
package app.game;

import android.content.SharedPreferences;
import android.view.View;

import app.util.StringDecoder;
import ir.velnotec.R;

/**
 * Resets the puzzle state, puts the grid back into unmatch mode and hides the help controls.
 */
public class ResetClickListener implements View.OnClickListener {
    public final PuzzleFragment fragment;
    public final SharedPreferences.Editor editor;

    public ResetClickListener(PuzzleFragment fragment, SharedPreferences.Editor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }
    @Override
    public void onClick(View v) {
        fragment.sound.play(R.raw.sound);
        // commit, unlike apply, writes to disk before it returns, so the zero is stored before the
        // grid refresh that follows.
        editor.putInt(StringDecoder.decode(-23314445143904L), 0).commit();
        fragment.refreshLetterGrid();
        // The item listener is replaced after the refresh, so later grid taps go to a new
        // UnmatchClickListener.
        fragment.letterGrid.setOnItemClickListener(new UnmatchClickListener(fragment));
        fragment.unlockButton.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.unlock_button_on));
        fragment.unlockText.setVisibility(View.GONE);
        fragment.coinButton.setVisibility(View.GONE);
        fragment.panel.setVisibility(View.GONE);
        fragment.helpButton.setVisibility(View.GONE);
    }
}
