/*
 * Opens a finished level again: the level id becomes a key in the fragment's selectedLevel, which
 * ItemDetailsActivity receives as an int together with the id, and a click sound follows.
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

/**
 * Click handler for finished levels, whose ids are below the stored value. Its lookup must stay
 * the same as NextLevelClickListener.
 */
public class PlayedLevelClickListener implements View.OnClickListener {
    public final GridItem level;
    public final LevelsFragment.LevelAdapter adapter;

    public PlayedLevelClickListener(LevelsFragment.LevelAdapter levelAdapter, GridItem gridItem) {
        this.adapter = levelAdapter;
        this.level = gridItem;
    }

    @Override
    public void onClick(View v) {
        // Low ids are their own key; id 7, for example, gives "7".
        if (level.levelId <= 19) {
            adapter.fragment.selectedLevel = String.valueOf(level.levelId);
        } else if (level.levelId > 19 && level.levelId <= 99) {
            String levelNamesD = adapter.progress.readEncodedStringD();
            String[] selectedLevelD = levelNamesD.split(StringDecoder.decode(-18675880464224L));
            adapter.fragment.selectedLevel = Arrays.asList(selectedLevelD).get(level.levelId - 20);
            Log.i(StringDecoder.decode(-25994504736608L), StringDecoder.decode(-26071814147936L) + Arrays.asList(selectedLevelD).get(level.levelId - 20));
        } else if (level.levelId > 99 && level.levelId <= 149) {
            String levelNamesE = adapter.progress.readEncodedStringE();
            String[] selectedLevelE = levelNamesE.split(StringDecoder.decode(-18916398632800L));
            // Id 120 reads index 20 of the E list; covering ids 100 to 149 needs 50 entries.
            adapter.fragment.selectedLevel = Arrays.asList(selectedLevelE).get(level.levelId - 100);
            Log.i(StringDecoder.decode(-26140533624672L), StringDecoder.decode(-26217843036000L) + Arrays.asList(selectedLevelE).get(level.levelId - 100));
        }
        Intent intent = ItemDetailsActivity.createIntent(adapter.fragment.requireActivity(), Integer.parseInt(adapter.fragment.selectedLevel), level.levelId);
        adapter.fragment.requireActivity().startActivity(intent);
        // soundPlayer is the one set by the adapter's latest onBindViewHolder call, shared by
        // every cell.
        adapter.soundPlayer.play(R.raw.click);
    }
}
