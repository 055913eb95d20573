/*
 * Shows a four-column grid of level buttons for the current sub-stage, with the decor around it.
 * onCreateView picks a layout by the stored flag, loads GridItems from ItemStore into items,
 * attaches GridAdapter and posts RevealTask to bring the grid in. GridAdapter maps each grid
 * position to an item by a per-sub-stage offset. It styles each cell as locked, current or passed
 * by comparing item.level with the current level. Its click listeners write this fragment's
 * selectedId before opening the details screen. onResume places the clock for stages 4 and 5,
 * starts the loading animation and rebinds the grid, and paging stays off until onPause turns it
 * back on.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.velnotec.R;

import ir.velnotec.activity.ViewPagerActivity;

import app.util.StringDecoder;
import app.storage.ItemStore;
import app.settings.store.SecurePrefsStore;
import app.decoder.ImageNameResolver;
import app.audio.SoundPlayer;
import app.model.GridItem;
import app.drawable.DrawableLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GridFragment extends Fragment {
    static {
    String decodedValue = StringDecoder.decode(-24882108206944L);
    String message = StringDecoder.decode(-24959417618272L);
    }
    
    /**
     * Filled by ItemStore.loadItems in onCreateView and handed to GridAdapter. onBindViewHolder
     * later replaces this field with a newly loaded list, while the adapter keeps the list it was
     * given.
     */
    public ArrayList<GridItem> items;
    public GridAdapter adapter;
    /**
     * Written by ItemClickListener and RangeClickListener just before they parse it as the int id
     * for the details screen. It stays null until the first click.
     */
    public String selectedId = null;
    public View rootView;
    /**
     * startIconAnimation casts this view's drawable to AnimationDrawable, so the layout must give
     * it one.
     */
    public ImageView loadingIcon;
    /**
     * Created in onCreateView and read again in onResume, so onResume relies on onCreateView
     * having run first.
     */
    public SecurePrefsStore settings;
    
    /**
     * Binds the slice of the item list that belongs to the current sub-stage. Its settings and
     * tapSound fields are replaced during binding and read later by the click listeners, so a
     * click uses whatever was stored last.
     */
    public class GridAdapter extends RecyclerView.Adapter {
        public SoundPlayer tapSound;
        public SecurePrefsStore settings;
        public ImageNameResolver lookup;
        /**
         * Every sub-stage reads from this one list by offset. Sub-stage 11's last position maps to
         * index 219, so the list must hold at least 220 items.
         */
        public List<GridItem> items;
        // outer fragment, used by the click listeners
        public final GridFragment fragment = GridFragment.this;
        
        public GridAdapter(List<GridItem> items) {
            this.items = items;
        }
        
        /**
         * Resolves the item for this position and refreshes the sync values when migration is
         * complete. It then reloads the fragment's item list, checks the item's asset, styles the
         * holder by level, and hides the holder until a delayed runnable runs.
         */
        @SuppressLint("ClickableViewAccessibility") @Override
        public void onBindViewHolder(RecyclerView.ViewHolder boundHolder, int position) {
         GridViewHolder holder = (GridViewHolder) boundHolder;
         settings = new SecurePrefsStore(requireActivity());
         lookup = new ImageNameResolver();
         GridItem item;
         // Each sub-stage starts at a fixed offset that matches getItemCount: sub-stage 0 starts
         // at 0 with 6 items, sub-stage 1 at 6 with 14, and later ones step by 20. For example,
         // sub-stage 3 at position 5 reads items.get(45).
         switch (settings.getSubStage()) {
             case 0: item = items.get(position); break;
             case 1: item = items.get(position + 6); break;
             case 2: item = items.get(position + 20); break;
             case 3: item = items.get(position + 40); break;
             case 4: item = items.get(position + 60); break;
             case 5: item = items.get(position + 80); break;
             case 6: item = items.get(position + 100); break;
             case 7: item = items.get(position + 120); break;
             case 8: item = items.get(position + 140); break;
             case 9: item = items.get(position + 160); break;
             case 10: item = items.get(position + 180); break;
             case 11: item = items.get(position + 200); break;
             // Sub-stages outside 0 to 11 have no offset and stop binding with this exception,
             // even though getItemCount still reports 20 rows for them.
             default: throw new IllegalStateException(StringDecoder.decode(-24706014547808L) + settings.getSubStage());
}
            tapSound = new SoundPlayer(requireActivity());
        
         
         // This runs on every bind while the flag holds. The two sync values go to 0 and the
         // alternate value gets a new random number.
         if (settings.isMigrationComplete()) { 
         settings.storeSyncValues(0);
         settings.storeSyncOffset(0);
         Random random = new Random();   
         // nextInt(900) gives 0 to 899, so the stored value lies from 1 to 900.
         int syncedValueAlt = random.nextInt(900) + 1;
         settings.storeSyncValuesAlt(syncedValueAlt);
        }    
         
        
        // This replaces the outer fragment's list object, not the one this adapter reads from. The
        // item above was already taken from the adapter's own list.
        GridFragment.this.items = new ArrayList<>();
        final ItemStore itemStore = ItemStore.getInstance(requireActivity());
        itemStore.open();
        itemStore.loadItems(GridFragment.this.items); 
        
        AssetManager assets = (requireActivity()).getAssets();
        // A missing asset is only logged, and binding carries on. An opened one is closed again.
        try {
            assets.open(StringDecoder.decode(-24787618926432L) + lookup.resolve(item.imageName)).close();
        } catch (IOException e) { e.printStackTrace(); }   
            
        // The item is compared with the current level. Higher items get only a drawable, with the
        // label and listeners a reused holder kept taken off. The current item gets a number label
        // and ItemClickListener. Lower items get a label and RangeClickListener.
        if (item.level > settings.getCurrentLevel()) {
        holder.image.setImageDrawable(DrawableLoader.getDrawable(requireActivity(), R.drawable.item_page_item_lock));
        holder.label.setVisibility(View.GONE);
        holder.image.setOnClickListener(null);
        holder.image.setOnTouchListener(null);
        
        } else if (item.level == settings.getCurrentLevel()) {
        holder.image.setImageDrawable(DrawableLoader.getDrawable(requireActivity(), R.drawable.item_page_item_green));
        holder.label.setVisibility(View.VISIBLE);
        holder.label.setText(String.valueOf(item.number));
        // Both listeners receive this adapter, so at click time they read the settings and
        // tapSound fields it holds.
        holder.image.setOnClickListener(new ItemClickListener(this, item));
        holder.image.setOnTouchListener(new PressAlphaListener(this, holder));
        
        } else {
        holder.image.setImageDrawable(DrawableLoader.getDrawable(requireActivity(), R.drawable.item_page_item_blue));
        holder.label.setVisibility(View.VISIBLE);
        holder.label.setText(String.valueOf(item.number));
        holder.image.setOnClickListener(new RangeClickListener(this, item));
        holder.image.setOnTouchListener(new PressFadeListener(this, holder));
        } 
       
        // The cell starts hidden on every bind. A ButtonRevealRunnable holding this holder is
        // posted to the cell's own queue to run 50 ms later.
        holder.itemView.setVisibility(View.GONE);
        holder.itemView.postDelayed(new ButtonRevealRunnable(this, holder), 50);

        }
        
      @Override
       public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // The view is inflated without attaching it, because RecyclerView adds it to the parent
       // itself.
       View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_level, parent, false);
       return new GridViewHolder(view);
        }
      
     
      /**
       * Caches the icon and number views, so onBindViewHolder and the touch listeners reach them
       * without repeated lookups.
       */
      public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;
        
        public GridViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.level_icon);
            this.label = view.findViewById(R.id.level_number);
        }
    }
    
        /**
         * Row count per sub-stage is 6 for sub-stage 0, 14 for sub-stage 1 and 20 for every other
         * value. Since 6 + 14 = 20, sub-stage 2 starts at offset 20 in onBindViewHolder.
         */
        @Override
        public int getItemCount() {
        settings = new SecurePrefsStore(requireActivity());
        
        if (settings.getSubStage() == 0) {
            return 6;
            
        } else if (settings.getSubStage() == 1) {
            return 14;
        } else {
            return 20;
        }
      
      }
    
    }
    
    /**
     * Resets the page index, builds the layout and decor from stored settings, hides the matching
     * chapter page, loads the items into the grid and schedules the reveal.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        settings = new SecurePrefsStore(requireActivity());
        settings.storePageIndex(0);

        // Only flags 1 and 2 inflate a layout. With any other value rootView is not assigned here,
        // yet the lookups below need it.
        switch (settings.getStoredFlag()) {
        case 1: rootView = inflater.inflate(2131427396, container, false);
        break;
        case 2: rootView = inflater.inflate(2131427397, container, false);
        }
          
        ImageView stageImage = rootView.findViewById(R.id.backButton_5);
       // Stages 0 to 3 swap in their own picture; other stages keep the drawable set by the
       // layout.
       switch (settings.getStage()) {
       case 0: stageImage.setImageDrawable(getResources().getDrawable(R.drawable.bom_1_malakeh));
       break;
       case 1: stageImage.setImageDrawable(getResources().getDrawable(R.drawable.bom_2_baradar));
       break;
       case 2: stageImage.setImageDrawable(getResources().getDrawable(R.drawable.bom_3_rusi));
       break;
       case 3: stageImage.setImageDrawable(getResources().getDrawable(R.drawable.bom_4_vazir));
       break;
          
       }       
        
      
       // Sub-stages come in pairs, and each pair hides the chapter page that matches it. That
       // fragment's static views and animations must already be set, or this throws.
       switch (settings.getSubStage()) {        
        case 0: case 1: app.slides.ChapterOneFragment.topLayout.startAnimation(app.slides.ChapterOneFragment.slideOutAnim); app.slides.ChapterOneFragment.bottomLayout.setVisibility(View.GONE); 
        break; case 2: case 3: app.slides.ChapterTwoFragment.topLayout.startAnimation(app.slides.ChapterTwoFragment.slideOutAnim); app.slides.ChapterTwoFragment.bottomLayout.setVisibility(View.GONE); 
        break; case 4: case 5: app.slides.FirstSlideFragment.panelLayout.startAnimation(app.slides.FirstSlideFragment.enterAnimation); app.slides.FirstSlideFragment.optionsPanel.setVisibility(View.GONE); 
        break; case 6: case 7: app.slides.SecondSlideFragment.panelLayout.startAnimation(app.slides.SecondSlideFragment.enterAnimation2); app.slides.SecondSlideFragment.optionsPanel.setVisibility(View.GONE); 
        break; case 8: case 9: app.slides.FirstPageFragment.constraintLayout.startAnimation(app.slides.FirstPageFragment.animationIn); app.slides.FirstPageFragment.constraintLayout2.setVisibility(View.GONE); app.slides.FirstPageFragment.loadingImage.setVisibility(View.GONE); app.slides.FirstPageFragment.toastImage.setVisibility(View.VISIBLE); 
        break; case 10: case 11: app.slides.SecondPageFragment.constraintLayout.startAnimation(app.slides.SecondPageFragment.animationIn); app.slides.SecondPageFragment.constraintLayout2.setVisibility(View.GONE);
        }
                    
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.page_set_in);
        AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.grid_fade);
        AnimationSet setOutAnim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.page_set_out);
  
        loadingIcon = rootView.findViewById(R.id.loading);
        
        // setAnimation only schedules setOutAnim, so it plays when these views are next drawn. The
        // flag 1 and flag 2 layouts animate different containers.
        switch (settings.getStoredFlag()) {
           case 1: rootView.findViewById(R.id.mainLayout).setAnimation(setOutAnim);
        ((ImageView) rootView.findViewById(R.id.headerView)).setAnimation(setOutAnim);
        break; case 2: ((ConstraintLayout) rootView.findViewById(R.id.clockLayout)).setAnimation(setOutAnim);
        // For stage 4, onResume later changes this view's background from level 152 on.
        if (settings.getStage() == 4) rootView.findViewById(R.id.coinView).setVisibility(View.VISIBLE);        
        }
        
        final ImageView revealView = rootView.findViewById(R.id.reveal_view_2);
        final ImageView secondView = rootView.findViewById(R.id.reveal_view_3);
        // A new list is built each time the view is made, filled from the shared store, which is
        // opened before reading.
        items = new ArrayList<>();
        final ItemStore itemStore = ItemStore.getInstance(requireActivity());
        itemStore.open();
        itemStore.loadItems(items); 
        final RecyclerView listView = rootView.findViewById(R.id.grid_view_2);

        // With four columns, a 20-item sub-stage fills five rows, and sub-stage 0's 6 items fill
        // one full row and half of another.
        listView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        adapter = new GridAdapter(items);
        listView.setAdapter(adapter);     
        
        // The grid is revealed 400 ms after creation, and RevealTask then chains further delayed
        // steps.
        rootView.postDelayed(new RevealTask(this, revealView, secondView, listView), 400);
                  
      // When MainMenuFragment has no decodedKey, ViewPagerActivity is started on top, and this
      // view is still returned.
      if(MainMenuFragment.decodedKey == null) {  
      startActivity(new Intent(requireActivity(), ViewPagerActivity.class));
        }         
        
        return rootView;
    }
    
    @Override
    public void onPause() {
       super.onPause();
      
     // Turns paging back on after onResume() turned it off.
     ViewPagerActivity.viewPager.setUserInputEnabled(true);
    }
    
    /**
     * Lays out the clock for flag 2 layouts and starts the loading animation where the level calls
     * for it. It then rebinds the grid so the cells follow the stored level, and turns paging off.
     */
    @Override
    public void onResume() {
       super.onResume();
     
    // Flag 1 layouts get no clock work; all the constraint edits below apply to flag 2 only.
    if (settings.getStoredFlag() == 2) {
        View clockIcon = rootView.findViewById(R.id.clockIcon);
        AnimationSet anim;
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.clockLayout_2);
        ConstraintSet constraintSet = new ConstraintSet();
        // Edits go to a copy of clockLayout_2's constraints and take effect only when applyTo runs
        // below.
        constraintSet.clone(constraintLayout);
        
       // Stages 4 and 5 move the clock image through ten bands of four levels each. Stage 4 covers
       // levels 140 to 179, and stage 5 covers levels 180 to 219.
       switch(settings.getStage()) {
        case 4: 
        View coinView = rootView.findViewById(R.id.coinView);
        if (settings.getCurrentLevel() >= 140) {
        
        // The band is (level - 140) / 4, so level 150 gives band 2, which means bias 0.15 and
        // clock_band_2. Across the ten bands the biases rise 0, 0.10, 0.15, 0.24, 0.35, 0.45, 0.6,
        // 0.7, 0.8 and 1.0.
        if (settings.getCurrentLevel() >= 140 && settings.getCurrentLevel() < 144) {
       constraintSet.setVerticalBias(R.id.clockimage, 0f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_0);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 144 && settings.getCurrentLevel() < 148) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.10f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_1);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 148 && settings.getCurrentLevel() < 152) {
        constraintSet.setVerticalBias(R.id.clockimage, 0.15f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_2);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 152 && settings.getCurrentLevel() < 156) {
        // From band 3 on, the coin view gets one background, and from band 5 on it gets another.
        coinView.setBackgroundResource(2131165503);
        constraintSet.setVerticalBias(R.id.clockimage, 0.24f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_3);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 156 && settings.getCurrentLevel() < 160) {
        coinView.setBackgroundResource(2131165503);
        constraintSet.setVerticalBias(R.id.clockimage, 0.35f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_4);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 160 && settings.getCurrentLevel() < 164) {
        coinView.setBackgroundResource(2131165502);
        constraintSet.setVerticalBias(R.id.clockimage, 0.45f);
      anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_5);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 164 && settings.getCurrentLevel() < 168) {
        coinView.setBackgroundResource(2131165502);
        constraintSet.setVerticalBias(R.id.clockimage, 0.6f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_6);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 168 && settings.getCurrentLevel() < 172) {
        coinView.setBackgroundResource(2131165502);
        constraintSet.setVerticalBias(R.id.clockimage, 0.7f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_7);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 172 && settings.getCurrentLevel() < 176) {
        coinView.setBackgroundResource(2131165502);
        constraintSet.setVerticalBias(R.id.clockimage, 0.8f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_8);
      clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 176 && settings.getCurrentLevel() < 180) {
       coinView.setBackgroundResource(2131165502);
        constraintSet.setVerticalBias(R.id.clockimage, 1.0f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_9);
      clockIcon.setAnimation(anim);
          } else if (settings.getCurrentLevel() >= 180) {
          coinView.setBackgroundResource(2131165502);
          View minuteHand = rootView.findViewById(R.id.clockIcon_minutes);
                  minuteHand.setVisibility(View.VISIBLE);
                  minuteHand.setBackgroundResource(2131165500);
         } 
       } else { 
       // Below level 140 the clock image sits at the start of its vertical range.
       constraintSet.setVerticalBias(R.id.clockimage, 0.0f);
       }
        break; case 5: 
        if (settings.getCurrentLevel() >= 180) {
        // These are the same bands as stage 4, shifted by 40: band = (level - 180) / 4, so level
        // 205 gives band 6 and bias 0.6. Stage 5 leaves the coin view as it is.
        if (settings.getCurrentLevel() >= 180 && settings.getCurrentLevel() < 184) {
       constraintSet.setVerticalBias(R.id.clockimage, 0f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_0);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 184 && settings.getCurrentLevel() < 188) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.10f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_1);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 188 && settings.getCurrentLevel() < 192) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.15f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_2);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 192 && settings.getCurrentLevel() < 196) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.24f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_3);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 196 && settings.getCurrentLevel() < 200) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.35f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_4);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 200 && settings.getCurrentLevel() < 204) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.45f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_5);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 204 && settings.getCurrentLevel() < 208) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.6f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_6);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 208 && settings.getCurrentLevel() < 212) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.7f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_7);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 212 && settings.getCurrentLevel() < 216) {
       constraintSet.setVerticalBias(R.id.clockimage, 0.8f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_8);
       clockIcon.setAnimation(anim);
       } else if (settings.getCurrentLevel() >= 216 && settings.getCurrentLevel() < 220) {
       constraintSet.setVerticalBias(R.id.clockimage, 1.0f);
       anim = (AnimationSet) AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.clock_band_9);
       clockIcon.setAnimation(anim);
          } else if (settings.getCurrentLevel() >= 220) {
                  View minuteHand = rootView.findViewById(R.id.clockIcon_minutes);
                  minuteHand.setVisibility(View.VISIBLE);
                  minuteHand.setBackgroundResource(2131165500);
         } 
       } else {
       constraintSet.setVerticalBias(R.id.clockimage, 0f);
       }
      break;
          }     
        
        // This is applied even when neither stage case ran, in which case the cloned constraints
        // are applied unchanged.
        constraintSet.applyTo(constraintLayout);
        }
        
      // Flag 1 always starts the loading animation. Flag 2 starts it only inside the stage's clock
      // range, which is the same range that selects a band above.
      switch (settings.getStoredFlag()) {
      case 1: startIconAnimation(); break;
      case 2: 
      
      if (settings.getStage() == 4) {
       if (settings.getCurrentLevel() >= 140 && settings.getCurrentLevel() < 180) {
       MotionLayout ml = rootView.findViewById(R.id.clockimage);
       // The loading view is made visible in the MotionLayout's end state as well, and
       // rebuildScene takes the updated state into use.
       ConstraintSet cs = ml.getConstraintSet(R.id.end);
       cs.setVisibility(R.id.loading, View.VISIBLE);
       ml.updateState(R.id.end, cs);
       ml.rebuildScene();
       loadingIcon.setVisibility(View.VISIBLE);
       startIconAnimation();
       }
       } else if (settings.getStage() == 5) {
       if (settings.getCurrentLevel() >= 180 && settings.getCurrentLevel() < 220) {
       MotionLayout ml = rootView.findViewById(R.id.clockimage);
       ConstraintSet cs = ml.getConstraintSet(R.id.end);
       cs.setVisibility(R.id.loading, View.VISIBLE);
       ml.updateState(R.id.end, cs);
       ml.rebuildScene();
       loadingIcon.setVisibility(View.VISIBLE);
       startIconAnimation();
              }
            }
            break;
        }
           
        // Rebinds every cell, so the lock, current and passed styles follow the level stored since
        // the last bind.
        adapter.notifyDataSetChanged();
    
         // Paging stays off until onPause() runs.
         ViewPagerActivity.viewPager.setUserInputEnabled(false);
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requireActivity().getSharedPreferences(StringDecoder.decode(-24864928337760L), 0);
    }
    
   /**
    * Posted to the view's queue, so it runs after the current UI work. The isRunning check keeps a
    * playing animation from restarting when onResume calls this again.
    */
   public final void startIconAnimation() {
        loadingIcon.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable loadingIconDrawable = (AnimationDrawable) loadingIcon.getDrawable();
                if (!loadingIconDrawable.isRunning()) {
                    loadingIconDrawable.start();
                }
            }
        });
    }
    
}
