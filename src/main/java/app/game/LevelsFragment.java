/*
 * Shows one page of the level grid, where a stored mode from 0 to 7 selects the page and the next
 * and previous buttons move between pages. A move writes the new mode into SecurePrefsStore's
 * preferences and calls notifyDataSetChanged, and LevelAdapter reads the mode again on each bind
 * to turn a position into an index into the loaded level list. Each cell is drawn as locked, next
 * or played by comparing its levelId with readConsistentValueC(), and next and played cells get
 * click listeners that open the level. The game icon and the grid are revealed after a 400 ms
 * delay through GridRevealRunnable.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.storage.LazyItemStore;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import app.audio.SoundPlayer;
import app.drawable.DrawableLoader;
import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;
import app.model.GridItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevelsFragment extends Fragment {

    /**
     * Loaded in onCreateView and handed to LevelAdapter; each bind later replaces this field with
     * a fresh list, while the adapter keeps the list it was given.
     */
    public ArrayList<GridItem> levels;

    /**
     * Key of the level last tapped, set by the click listeners just before they parse it as an
     * int; null until the first tap.
     */
    public String selectedLevel = null;

    public View rootView;
    public ImageView nextButton;
    public ImageView prevButton;
    public TextView titleView;

    public LevelAdapter adapter;
    public SecurePrefsStore progress;

    static {
        StringDecoder.decode(-26814843490144L);
        StringDecoder.decode(-26892152901472L);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every cell when the fragment comes back to the foreground, so the page and the
        // lock states follow values stored while another screen was in front.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getSharedPreferences(StringDecoder.decode(-26501310877536L), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        progress = new SecurePrefsStore(this.requireActivity());
        // Writes 0 through storeValueJ every time the view is built, which includes returning from
        // the back stack.
        progress.storeValueJ(0);

        rootView = inflater.inflate(R.layout.fragment_levels, container, false);

        titleView = rootView.findViewById(R.id.level_title);
        // Title for the page given by the stored mode; a mode outside 0 to 7 leaves the layout's
        // title text.
        switch (progress.getStoredMode()) {
            case 0:
                titleView.setText(StringDecoder.decode(-26518490746720L));
                break;
            case 1:
                titleView.setText(StringDecoder.decode(-26552850485088L));
                break;
            case 2:
                titleView.setText(StringDecoder.decode(-26587210223456L));
                break;
            case 3:
                titleView.setText(StringDecoder.decode(-26621569961824L));
                break;
            case 4:
                titleView.setText(StringDecoder.decode(-26664519634784L));
                break;
            case 5:
                titleView.setText(StringDecoder.decode(-26703174340448L));
                break;
            case 6:
                titleView.setText(StringDecoder.decode(-26737534078816L));
                break;
            case 7:
                titleView.setText(StringDecoder.decode(-26776188784480L));
                break;
        }
        prevButton = rootView.findViewById(R.id.prev_icon);
        // The first page has no previous button and the last page (mode 7) has no next button; the
        // click handlers below show them again as the mode changes.
        if (progress.getStoredMode() == 0) { prevButton.setVisibility(View.GONE); }
        nextButton = rootView.findViewById(R.id.next_icon);
        if (progress.getStoredMode() == 7) { nextButton.setVisibility(View.GONE); }
        nextButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // The guard at 7 keeps the mode from passing the
                                              // last page; a tap at 7 only runs the title switch
                                              // again.
                                              if (progress.getStoredMode() < 7) {
                                                  int nextMode = progress.getStoredMode() + 1;
                                                  SharedPreferences.Editor editor = progress.preferences.edit();
                                                  editor.putInt(StringDecoder.decode(-48036276899680L), nextMode);
                                                  // commit() writes before it returns, and
                                                  // notifyDataSetChanged then rebinds the cells, which
                                                  // read the mode again for their offset.
                                                  editor.commit();
                                                  adapter.notifyDataSetChanged();
                                              }
                                              // Reads the mode again after the write; reaching 1
                                              // means page 0 was left, so the previous button
                                              // comes back, and reaching 7 hides next.
                                              switch (progress.getStoredMode()) {
                                                  case 0:
                                                      titleView.setText(StringDecoder.decode(-25015252193120L));
                                                      break;
                                                  case 1:
                                                      titleView.setText(StringDecoder.decode(-25049611931488L));
                                                      prevButton.setVisibility(View.VISIBLE);
                                                      break;
                                                  case 2:
                                                      titleView.setText(StringDecoder.decode(-25083971669856L));
                                                      break;
                                                  case 3:
                                                      titleView.setText(StringDecoder.decode(-25118331408224L));
                                                      break;
                                                  case 4:
                                                      titleView.setText(StringDecoder.decode(-25161281081184L));
                                                      break;
                                                  case 5:
                                                      titleView.setText(StringDecoder.decode(-25199935786848L));
                                                      break;
                                                  case 6:
                                                      titleView.setText(StringDecoder.decode(-25234295525216L));
                                                      break;
                                                  case 7:
                                                      titleView.setText(StringDecoder.decode(-25272950230880L));
                                                      nextButton.setVisibility(View.GONE);
                                                      break;
                                              }
                                          }
                                      }
        );
        prevButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              {
                                                  // Mirrors the next handler: the mode never goes
                                                  // below 0, and reaching 6 means the last page was
                                                  // left, so next is shown again.
                                                  if (progress.getStoredMode() != 0) {
                                                      int previousMode = progress.getStoredMode() - 1;
                                                      SharedPreferences.Editor editor = progress.preferences.edit();
                                                      editor.putInt(StringDecoder.decode(-48036276899680L), previousMode);
                                                      editor.commit();
                                                      adapter.notifyDataSetChanged();
                                                  }
                                                  switch (progress.getStoredMode()) {
                                                      case 0:
                                                          titleView.setText(StringDecoder.decode(-25311604936544L));
                                                          prevButton.setVisibility(View.GONE);
                                                          break;
                                                      case 1:
                                                          titleView.setText(StringDecoder.decode(-25345964674912L));
                                                          break;
                                                      case 2:
                                                          titleView.setText(StringDecoder.decode(-25380324413280L));
                                                          break;
                                                      case 3:
                                                          titleView.setText(StringDecoder.decode(-25414684151648L));
                                                          break;
                                                      case 4:
                                                          titleView.setText(StringDecoder.decode(-25457633824608L));
                                                          break;
                                                      case 5:
                                                          titleView.setText(StringDecoder.decode(-25496288530272L));
                                                          break;
                                                      case 6:
                                                          titleView.setText(StringDecoder.decode(-25530648268640L));
                                                          nextButton.setVisibility(View.VISIBLE);
                                                          break;
                                                      case 7:
                                                          titleView.setText(StringDecoder.decode(-25569302974304L));
                                                          break;
                                                  }
                                              }
                                          }
                                      }
        );

        ImageView gameIcon = rootView.findViewById(R.id.game_icon);
        levels = new ArrayList<>();
        // Fills levels from the store after opening it; the adapter below is given this same list.
        LazyItemStore levelSource = LazyItemStore.getInstance(requireActivity());
        levelSource.open();
        levelSource.loadItems(levels);

        RecyclerView gridView = rootView.findViewById(R.id.grid_view);
        GridLayoutManager layoutManager;
        // Four columns: a 20-cell page fills five rows, and the 10-cell last page fills three, the
        // third holding two cells.
        layoutManager = new GridLayoutManager(requireActivity(), 4);
        gridView.setLayoutManager(layoutManager);

        // Initialize the LevelAdapter with levels
        adapter = new LevelAdapter(levels);
        gridView.setAdapter(adapter);

        // After 400 ms, GridRevealRunnable animates the icon and then shows the grid 400 ms later.
        rootView.postDelayed(new GridRevealRunnable(this, gameIcon, gridView), 400);

        // When MainMenuFragment has no decoded key, ViewPagerActivity is started over this screen;
        // the view is still built and returned.
        if (MainMenuFragment.decodedKey == null) {
            startActivity(new Intent(this.requireActivity(), ViewPagerActivity.class));
        }

        return rootView;
    }

    /**
     * Adapter for one page: getItemCount and onBindViewHolder both read the stored mode, so the
     * page shown follows whatever mode is stored at bind time.
     */
    public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
        public List<GridItem> levels;
        /**
         * soundPlayer and progress are replaced on every bind and read by the click listeners, so
         * a tap uses the objects made by the last bind.
         */
        public SoundPlayer soundPlayer;
        public SecurePrefsStore progress;
        public final LevelsFragment fragment;

        public LevelAdapter(List<GridItem> levels) {
            this.fragment = LevelsFragment.this;
            this.levels = levels;
        }

        @Override
        public @NonNull
        LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.fragment.requireActivity()).inflate(R.layout.item_level, parent, false);
            return new LevelViewHolder(view);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public void onBindViewHolder(@NonNull LevelViewHolder holder, int position) {
            int levelNumber = 0;
            progress = new SecurePrefsStore(this.fragment.requireActivity());
            StringDecoder.decode(-13676538531680L);
            StringDecoder.decode(-13749552975712L);
            List<GridItem> pageLevels;

            // The page offset is mode times 20: mode 3 with position 5 gives index 65, and mode 7,
            // which has 10 cells, gives indexes 140 to 149. Any other mode throws
            // IllegalStateException.
            switch (progress.getStoredMode()) {
                case 0:
                    pageLevels = this.levels;
                    levelNumber = position;
                    break;
                case 1:
                    pageLevels = this.levels;
                    levelNumber = position + 20;
                    break;
                case 2:
                    pageLevels = this.levels;
                    levelNumber = position + 40;
                    break;
                case 3:
                    pageLevels = this.levels;
                    levelNumber = position + 60;
                    break;
                case 4:
                    pageLevels = this.levels;
                    levelNumber = position + 80;
                    break;
                case 5:
                    pageLevels = this.levels;
                    levelNumber = position + 100;
                    break;
                case 6:
                    pageLevels = this.levels;
                    levelNumber = position + 120;
                    break;
                case 7:
                    pageLevels = this.levels;
                    levelNumber = position + 140;
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(-26363871924064L) + progress.getStoredMode());
            }
            // If the list is shorter than the computed index, get throws
            // IndexOutOfBoundsException; page 7 needs at least 150 items.
            GridItem level = pageLevels.get(levelNumber);

            soundPlayer = new SoundPlayer(LevelsFragment.this.requireActivity());

            // While isMigrationComplete() is true, every bind resets both sync values and G to 0
            // and stores an alt sync value from 1 to 900, since nextInt(900) yields 0 to 899.
            if (progress.isMigrationComplete()) {
                int resetValue = 0;
                progress.storeSyncValues(resetValue);
                progress.storeValueG(resetValue);
                int randomBound = 900;
                Random random = new Random();
                int syncValueAlt = random.nextInt(randomBound) + 1;
                progress.storeSyncValuesAlt(syncValueAlt);
            }

            // Loads every item into a new list on the fragment; the adapter's own levels list,
            // used for the lookup above, is not replaced.
            fragment.levels = new ArrayList<>();
            LazyItemStore levelSource = LazyItemStore.getInstance(this.fragment.requireActivity());
            levelSource.open();
            levelSource.loadItems(fragment.levels);

            // Ids above the stored C value are locked, the id equal to it is the next level and
            // lower ids are played levels. Locked cells get null listeners because recycled
            // holders may still carry listeners from an earlier bind.
            if (level.levelId > progress.readConsistentValueC()) {
                holder.icon.setImageDrawable(DrawableLoader.getDrawable(LevelsFragment.this.requireActivity(), R.drawable.ic_lock));
                holder.label.setVisibility(View.GONE);
                holder.icon.setOnClickListener(null);
                holder.icon.setOnTouchListener(null);
            } else if (level.levelId == progress.readConsistentValueC()) {
                holder.icon.setImageDrawable(DrawableLoader.getDrawable(LevelsFragment.this.requireActivity(), R.drawable.ic_level_next));
                holder.label.setVisibility(View.VISIBLE);
                // The label shows displayNumber, while the lock checks and the click lookups use
                // levelId.
                holder.label.setText(String.valueOf(level.displayNumber));

                holder.icon.setOnClickListener(new NextLevelClickListener(this, level));

                holder.icon.setOnTouchListener(new ItemTouchListener(this, holder));
            } else {
                holder.icon.setImageDrawable(DrawableLoader.getDrawable(LevelsFragment.this.requireActivity(), R.drawable.ic_level));
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(String.valueOf(level.displayNumber));

                holder.icon.setOnClickListener(new PlayedLevelClickListener(this, level));

                holder.icon.setOnTouchListener(new PlayedLevelTouchListener(this, holder));
            }

            // Hidden here and shown again by ItemRevealRunnable on a later pass of the message
            // queue, so every bind replays the reveal animation.
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.postDelayed(new ItemRevealRunnable(this, holder), 0);
        }

        @Override
        public int getItemCount() {
            // Mode 7 is the last page and holds 10 levels; every other mode, including one that
            // bind would reject, reports 20.
            progress = new SecurePrefsStore(this.fragment.requireActivity());
            if (progress.getStoredMode() == 7) {
                return 10;
            }

            return 20;
        }

        /**
         * Holds the level icon, which gets the listeners and the alpha changes, and the number
         * label.
         */
        public class LevelViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView label;

            public LevelViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.level_icon);
                label = view.findViewById(R.id.level_number);
            }
        }
    }
}
