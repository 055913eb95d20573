/*
 * Handles a tap on the next level to play: it maps the level id to a level key, opens
 * ItemDetailsActivity with it and plays a click sound. Ids 0 to 19 use the id itself, while ids 20
 * to 99 and 100 to 149 look up an entry in the split D or E strings of the adapter's
 * SecurePrefsStore.
 */
package app.game;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.ItemDetailsActivity;
import app.model.GridItem;

import java.util.Arrays;

public class NextLevelClickListener implements View.OnClickListener {
    public final GridItem level;
    public final LevelsFragment.LevelAdapter adapter;

    public NextLevelClickListener(LevelsFragment.LevelAdapter levelAdapter, GridItem gridItem) {
        this.adapter = levelAdapter;
        this.level = gridItem;
    }

    @Override
    public void onClick(View v) {
        if (level.levelId <= 19) {
            adapter.fragment.selectedLevel = String.valueOf(level.levelId);
        } else if (level.levelId > 19 && level.levelId <= 99) {
            String levelNamesD = adapter.progress.readEncodedStringD();
            String[] selectedLevelD = levelNamesD.split(StringDecoder.decode(-18675880464224L));
            // The offset of 20 makes id 20 pick the first entry; id 45 picks index 25, and the
            // list must have that many entries or get throws IndexOutOfBoundsException.
            adapter.fragment.selectedLevel = Arrays.asList(selectedLevelD).get(level.levelId - 20);
            Log.i(StringDecoder.decode(-25702446960480L), StringDecoder.decode(-25779756371808L) + Arrays.asList(selectedLevelD).get(level.levelId - 20));
        } else if (level.levelId > 99 && level.levelId <= 149) {
            String levelNamesE = adapter.progress.readEncodedStringE();
            String[] selectedLevelE = levelNamesE.split(StringDecoder.decode(-18916398632800L));
            adapter.fragment.selectedLevel = Arrays.asList(selectedLevelE).get(level.levelId - 100);
            Log.i(StringDecoder.decode(-25848475848544L), StringDecoder.decode(-25925785259872L) + Arrays.asList(selectedLevelE).get(level.levelId - 100));
        }
        // selectedLevel must parse as an int; for an id above 149 it keeps the value from the
        // previous tap.
        Intent intent = ItemDetailsActivity.createIntent(adapter.fragment.requireActivity(), Integer.parseInt(adapter.fragment.selectedLevel), level.levelId);
        adapter.fragment.requireActivity().startActivity(intent);
        adapter.soundPlayer.play(R.raw.click);
    }
}
