package app.game;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import app.model.LetterTile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * Handles a tap on the letter grid while revealing a letter costs 45 from value A. A successful
 * reveal deducts the cost, records the tile id for the current level, and may move to the next
 * level.
 */
public class MatchClickListener implements AdapterView.OnItemClickListener {
    public final PuzzleFragment screen;
    public final SharedPreferences.Editor editor;

    public MatchClickListener(PuzzleFragment screen, SharedPreferences.Editor editor) {
        this.screen = screen;
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This stores the tile's id, not the tapped position, and both scans below index the lists
        // with it.
        screen.selectedIndex = screen.tiles.get(position).position;
        int j = screen.progress.readConsistentValueA();
        // Below 45 nothing changes except the toast and the tap sound.
        if (j >= 45) {
            LetterTile e;
            HashMap<String, Integer> hasmap = null;
            ArrayList<LetterTile> arraylist = new ArrayList<LetterTile>();
            // The copy is rebuilt from the live tiles on every tap so the scan never sees stale
            // filled flags.
            screen.tilesCopy.clear();
            screen.tilesCopy.addAll(screen.tiles);
            int k = 0;
            do {
                if (k >= screen.tilesCopy.size()) {
                    break;
                }
                e = screen.tilesCopy.get(screen.selectedIndex);
                if (!e.filled) {
                    arraylist.add(e);
                }
                k++;
            } while (true);
            // An empty list leaves hasmap null, so nothing is spent or saved.
            if (arraylist.size() != 0) {
                int l = ((LetterTile) arraylist.get(screen.selectedIndex)).position;
                int i1 = 0;
                do {
                    if (i1 >= screen.tiles.size()) {
                        break;
                    }
                    e = screen.tiles.get(screen.selectedIndex);
                    if (e.position == l) {
                        e.filled = true;
                        e.shown = e.letter;
                        e.correct = true;
                        e.movable = false;
                        e.tag = StringDecoder.decode(-23288675340128L);
                        // The map holds exactly one entry, letter to id.
                        HashMap<String, Integer> hasmap1 = new HashMap<String, Integer>();
                        hasmap1.put(e.letter, Integer.valueOf(e.position));
                        hasmap = hasmap1;
                        break;
                    }
                    i1++;
                } while (true);
            }
            if (hasmap != null) {
                Set<String> set = hasmap.keySet();
                String s = null;
                String s2;
                // After the loop, s is the last key, which is the single letter put above. It is
                // never null here.
                for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); s = s2) {
                    s2 = iterator.next();
                }

                int j1 = 0;
                do {
                    if (j1 >= screen.targetChars.length) {
                        break;
                    }
                    // Only the first unrevealed slot with this letter is revealed. If none
                    // matches, nothing is deducted.
                    if (s.equals(String.valueOf(screen.targetChars[j1])) && !screen.revealed[j1]) {
                        screen.revealed[j1] = true;
                        screen.sound.play(0x7f0f0002);
                        // Because j started at 45 or more, this stays at zero or above. For
                        // example, 100 becomes 55.
                        j -= 45;
                        screen.progress.storeSessionValues(j);
                        screen.progress.storeValueB(j);
                        // This gives a value from 1 to 9000 inclusive.
                        int l1 = (new Random()).nextInt(9000) + 1;
                        screen.progress.storeAltSessionValues(l1);
                        break;
                    }
                    j1++;
                } while (true);
                screen.refreshLetterGrid();
                screen.refreshAnswerGrid();
                // reload the store and animate from the previous value to the new one
                ValueAnimator animator = ValueAnimator.ofInt(
                        (screen.progress = new SecurePrefsStore(screen.getActivity())).readConsistentValueA() + 45,
                        screen.progress.readConsistentValueA());
                // The store is recreated so the read reflects the saved value. The animation runs
                // from value plus 45 down to value, for example 100 to 55.
                animator.setDuration(500L);
                animator.addUpdateListener(new FragmentTextUpdater(screen));
                animator.start();
                Set<String> set1;
                // Only stored index 1 or 2 records the id. Any other index skips recording.
                if (screen.progress.getStoredIndex() == 1) {
                    int i2 = screen.progress.readConsistentValueB();
                    if (i2 == screen.levelNumber) {
                        set1 = screen.progress.loadSetA();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetA(set1);
                    } else if (screen.progress.readValueE() == screen.levelNumber) {
                        set1 = screen.progress.loadSetB();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetB(set1);
                        screen.progress.storeValueE(screen.levelNumber);
                    } else {
                        screen.progress.saveEncodedSetB(null);
                        set1 = screen.progress.loadSetB();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetB(set1);
                        screen.progress.storeValueE(screen.levelNumber);
                    }
                } else if (screen.progress.getStoredIndex() == 2) {
                    int j2 = screen.progress.readConsistentValueC();
                    if (j2 == screen.levelNumber) {
                        set1 = screen.progress.loadSetD();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetD(set1);
                    } else if (screen.progress.readValueF() == screen.levelNumber) {
                        set1 = screen.progress.loadSetC();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetC(set1);
                        screen.progress.storeValueF(screen.levelNumber);
                    } else {
                        screen.progress.saveEncodedSetC(null);
                        set1 = screen.progress.loadSetC();
                        if (set1 != null) {
                            set1.add(hasmap.get(s).toString());
                        } else {
                            set1 = new HashSet();
                            set1.add(hasmap.get(s).toString());
                        }
                        screen.progress.saveEncodedSetC(set1);
                        screen.progress.storeValueF(screen.levelNumber);
                    }
                }
                if (PuzzleFragment.allSolved(screen)) {
                    PuzzleFragment.openNextLevel(screen);
                    screen.progress.storeValueL(1);
                } else {
                    // commit() writes synchronously, so the reset is on disk before the listener
                    // is swapped.
                    editor.putInt(StringDecoder.decode(-23314445143904L), 0).commit();
                    screen.refreshLetterGrid();
                    // The next tap on the grid undoes a match instead of revealing one.
                    screen.letterGrid.setOnItemClickListener(new UnmatchClickListener(screen));
                    screen.unlockButton.setImageDrawable(screen.getActivity().getResources().getDrawable(0x7f070109));
                    // A value of 8 is View.GONE, so these controls also stop taking layout space.
                    screen.unlockText.setVisibility(8);
                    screen.coinButton.setVisibility(8);
                    screen.panel.setVisibility(8);
                    screen.helpButton.setVisibility(8);
                }
            }
        } else {
            Toast.makeText(screen.getActivity(), StringDecoder.decode(-21811206590304L), 0).show();
        }
        // This sound plays on every tap, including refused ones.
        screen.sound.play(0x7f0f0000);
    }
}
