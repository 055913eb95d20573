/*
 * Supplies one ImageView cell per LetterTile to an AdapterView. For each position, getView
 * inflates or reuses a view and makes it focusable and clickable only when the tile's letter
 * matches one decoded string. It then picks a background from two int preferences and the tile's
 * filled flag, and a foreground image by matching the tile's shown code. Finally, the tile's tag
 * and letter can override that background. The adapter holds the caller's list reference, not a
 * copy, and getItem and getItemId return fixed values, so tile data is reached only through items.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import app.model.LetterTile;
import app.util.StringDecoder;

import ir.velnotec.R;

/*
Набор иконок для элементов списка
 */
public class ItemIconAdapter extends BaseAdapter {

    /**
     * Supplies the layout inflater, the preferences file and every background drawable, so it must
     * be non-null before the first getView call.
     */
    public Activity activity;
    /**
     * getCount reports its size and getView indexes it by position, so replacing or editing the
     * list changes what later binds show.
     */
    public List<LetterTile> items;

    public ItemIconAdapter(Activity activity, List<LetterTile> items) {

        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, before any view is requested.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position maps to null, so code that needs the tile must read items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater comes from the activity, not from parent's context.
        LayoutInflater mInflater = (activity).getLayoutInflater();
        // Preferences are read on every bind with no listener, so a changed value appears only on
        // a cell's next getView.
        SharedPreferences pref = activity.getSharedPreferences(StringDecoder.decode(-22395322142560L), Context.MODE_PRIVATE);

        View b;

        // Only a missing convertView is inflated. A reused one is bound again below, so it shows
        // this position's item and not the one it showed before.
        if (convertView == null) {

                // attachToRoot is false because the AdapterView adds the returned view itself;
                // parent only supplies layout params.
                b = mInflater.inflate(2131427461, parent, false);
        } else {
           b = convertView;
        }
                // The cast requires the inflated layout's root, and any recycled convertView, to
                // be an ImageView, or it throws ClassCastException.
                ImageView i = (ImageView) b;

                // letter, shown and tag are compared with equals on the item's field, so each must
                // be non-null or getView throws NullPointerException.
                if (items.get(position).letter.equals(StringDecoder.decode(-8612772089696L))) {
                    // A clickable child handles touches itself, so this cell receives clicks
                    // directly rather than through the AdapterView's item click.
                    i.setFocusable(true);
                    i.setClickable(true);
                } else {
                    // Both flags are reset explicitly because a recycled view may still carry true
                    // from an earlier position.
                    i.setFocusable(false);
                    i.setClickable(false);
                }

                // A missing key reads as 0. When this preference is 1, the cell gets the
                // highlighted background whatever filled is; otherwise the next preference
                // decides.
                if (pref.getInt(StringDecoder.decode(-23314445143904L),0) == 1) {
                    i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_squares_harf_por_s));
                    // Animates the named property from 1 to 1.1 and back to 1 over 500 ms, on every
                    // bind.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(i, StringDecoder.decode(-8672901631840L), 1f, 1.1f,1.0f);
                    // A new animator is created on each bind, so scrolling a cell back into view
                    // replays it.
                    anim.setDuration(500);
                    anim.start();
                }
                else
                {
                    // Reached only when the first preference is not 1. When this one is 1,
                    // unfilled cells get the help background; otherwise they get the plain empty
                    // one.
                    if (pref.getInt(StringDecoder.decode(-8702966402912L),0) == 1) {
                        // Example: with the first preference 0, this one 1 and filled false, the
                        // help background is used; with filled true, the filled background is
                        // used.
                        if (!items.get(position).filled) i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.squares_harf_help));
                        else i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_squares_harf_por));
                    }
                    else
                    {
                        // Default for both preferences unset: filled picks the filled background,
                        // unfilled the empty one.
                        if (!items.get(position).filled) i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.squares_harf_khali));
                        else i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_squares_harf_por));
                    }
                }

            // Иконка выбирается по коду элемента
            String code = items.get(position).shown;

            // The first matching code wins. A code that matches none shows no icon, as the layout
            // itself defines none.
            i.setImageDrawable(null);
            // Each comparison decodes its string at call time, so a code late in the chain, or one
            // matching nothing, costs up to 33 decodes per bind.
            if (code.equals(StringDecoder.decode(-8741621108576L))) {
                // Images are loaded through parent's Resources with no theme, while the
                // backgrounds above go through AppCompatResources with the activity.
                i.setImageDrawable(parent.getResources().getDrawable(2131165461));
            } else if (code.equals(StringDecoder.decode(-8750211043168L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165460));
            } else if (code.equals(StringDecoder.decode(-8758800977760L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165462));
            } else if (code.equals(StringDecoder.decode(-8767390912352L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165479));
            } else if (code.equals(StringDecoder.decode(-8775980846944L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165485));
            } else if (code.equals(StringDecoder.decode(-8784570781536L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165481));
            } else if (code.equals(StringDecoder.decode(-8793160716128L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165472));
            } else if (code.equals(StringDecoder.decode(-8801750650720L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165463));
            } else if (code.equals(StringDecoder.decode(-8810340585312L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165470));
            } else if (code.equals(StringDecoder.decode(-8818930519904L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165474));
            } else if (code.equals(StringDecoder.decode(-8827520454496L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165464));
            } else if (code.equals(StringDecoder.decode(-8836110389088L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165489));
            } else if (code.equals(StringDecoder.decode(-8844700323680L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165480));
            } else if (code.equals(StringDecoder.decode(-8853290258272L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165490));
            } else if (code.equals(StringDecoder.decode(-8861880192864L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165493));
            } else if (code.equals(StringDecoder.decode(-8870470127456L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165482));
            } else if (code.equals(StringDecoder.decode(-8879060062048L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165484));
            } else if (code.equals(StringDecoder.decode(-8887649996640L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165483));
            } else if (code.equals(StringDecoder.decode(-8896239931232L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165491));
            } else if (code.equals(StringDecoder.decode(-8904829865824L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165486));
            } else if (code.equals(StringDecoder.decode(-8913419800416L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165492));
            } else if (code.equals(StringDecoder.decode(-8922009735008L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165465));
            } else if (code.equals(StringDecoder.decode(-8930599669600L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165468));
            } else if (code.equals(StringDecoder.decode(-8939189604192L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165466));
            } else if (code.equals(StringDecoder.decode(-8947779538784L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165469));
            } else if (code.equals(StringDecoder.decode(-8956369473376L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165473));
            } else if (code.equals(StringDecoder.decode(-8964959407968L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165467));
            } else if (code.equals(StringDecoder.decode(-8973549342560L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165475));
            } else if (code.equals(StringDecoder.decode(-8982139277152L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165476));
            } else if (code.equals(StringDecoder.decode(-8990729211744L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165477));
            } else if (code.equals(StringDecoder.decode(-8999319146336L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165487));
            } else if (code.equals(StringDecoder.decode(-9007909080928L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165471));
            } else if (code.equals(StringDecoder.decode(-9016499015520L))) {
                i.setImageDrawable(parent.getResources().getDrawable(2131165488));
            }

            // These last two checks run after the preference branches, so they override any
            // background chosen above. When both match, the letter background wins because it is
            // set last.
            if (items.get(position).tag.equals(StringDecoder.decode(-23288675340128L))) i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_squares_harf_por_s));

            // letter is tested twice: at the top for clickability and here for the background.
            // Example: a tile whose tag and letter both match gets the clickable state and this
            // background, not the tag's one.
            if (items.get(position).letter.equals(StringDecoder.decode(-9050858753888L))) i.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_box_horof_spase));
        // Returns the same object that was inflated or reused, now fully rebound for this
        // position.
        return b;
    }
}
