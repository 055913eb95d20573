/*
 * Opens the details screen for cells below the current level, using the same level-to-id mapping
 * as ItemClickListener. It stores the id in the fragment's selectedId, starts ItemDetailsActivity
 * with that id and the level, and plays a tap sound.
 */
package app.game;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ir.velnotec.R;
import ir.velnotec.activity.ItemDetailsActivity;

import app.model.GridItem;
import app.util.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class RangeClickListener implements View.OnClickListener {
    public final GridFragment.GridAdapter adapter;
    public final GridItem item;
    
    public RangeClickListener(final GridFragment.GridAdapter adapter, final GridItem item) {
    this.adapter = adapter;
    this.item = item; } 
        
    @Override
      public void onClick(View view) {
            // Levels up to 39 use the level itself as the id. Levels 40 to 99, 100 to 159 and 160
            // to 219 index the player, zone and falcon lists, so level 170 reads falcon entry 10.
            if (item.level <= 39) {
              adapter.fragment.selectedId = String.valueOf(item.level);
            } else if (item.level > 39 && item.level <= 99) {
             String playerNames = adapter.settings.getPlayerNames();
             // Index level - 40 runs from 0 to 59, so the split list needs at least 60 entries.
             String[] names = playerNames.split(StringDecoder.decode(-18306513276768L));
              List<String> playerList = Arrays.asList(names);
              adapter.fragment.selectedId = playerList.get(item.level - 40);
              Log.i(StringDecoder.decode(-24194913439584L), StringDecoder.decode(-24272222850912L) + playerList.get(item.level - 40)); 
             } else if (item.level > 99 && item.level <= 159) {
              String zoneNames = adapter.settings.getZoneNames();
              String[] names = zoneNames.split(StringDecoder.decode(-18491196870496L));
              List<String> zoneList = Arrays.asList(names);
              adapter.fragment.selectedId = zoneList.get(item.level - 100);
              Log.i(StringDecoder.decode(-24340942327648L), StringDecoder.decode(-24418251738976L) + zoneList.get(item.level - 100));
             } else if (item.level > 159 && item.level <= 219) {
              String falconNames = adapter.settings.getFalconNames();
              String[] names = falconNames.split(StringDecoder.decode(-18731715039072L));
              List<String> falconList = Arrays.asList(names);
              adapter.fragment.selectedId = falconList.get(item.level - 160);
              Log.i(StringDecoder.decode(-24486971215712L), StringDecoder.decode(-24564280627040L) + falconList.get(item.level - 160));
           }
           // Above level 219 no branch runs and the previous selectedId is reused. Whatever it
           // holds must parse as an int here.
           Intent intent = ItemDetailsActivity.createIntent(adapter.fragment.requireActivity(), Integer.parseInt(adapter.fragment.selectedId), item.level);
           adapter.fragment.startActivity(intent);
           adapter.tapSound.play(R.raw.sub1);
        }
}
