/*
 * Feeds a grid with one ImageView per char of symbols, choosing each image from two parallel
 * arrays. A true placeholders flag at a position selects one fixed drawable. Otherwise the char,
 * taken as a one-char string, is compared with 33 decoded strings, and the first match gives an
 * index that a switch turns into a drawable resource id. Chars that match none leave the cell
 * blank. The adapter holds only the arrays and the activity and builds each view when the grid
 * asks for it.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.util.StringDecoder;

public class SymbolGridAdapter
        extends BaseAdapter {
    /**
     * Used only for its LayoutInflater.
     */
    public Activity activity;
    /**
     * symbols sets the item count. placeholders is read at the same positions, so it must be at
     * least as long, or getView throws ArrayIndexOutOfBoundsException.
     */
    public char[] symbols;
    public boolean[] placeholders;

    /**
     * Stores the arrays as given, without copying, so later changes to them show up the next time
     * a view is bound.
     */
    public SymbolGridAdapter(Activity activity, char[] symbolChars, boolean[] placeholderFlags) {
        this.symbols = symbolChars;
        this.placeholders = placeholderFlags;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Each char is one grid cell; an empty array gives an empty grid.
        return this.symbols.length;
    }

    @Override
    public Object getItem(int n) {
        // Items carry no object and no distinct id; getView works from the position alone.
        return null;
    }

    @Override
    public long getItemId(int n) {
        return 0;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        if (view == null) {
            // A new view is inflated only when there is none to reuse. Passing the parent with
            // attachToRoot false gives the view the grid's layout params while leaving it to the
            // grid to attach. The layout's root must be an ImageView for the cast below to
            // succeed.
            view = layoutInflater.inflate(2131427364, viewGroup, false);
        }
            // A reused view is bound again, so it shows this position's image and not the old one.
            ImageView imageView = (ImageView) view;
            // Clearing first means the default branch below, which returns early, leaves a blank
            // cell rather than a stale image.
            imageView.setImageDrawable(null);
            Resources resources;
            int n2;
            // A placeholder flag wins over the char, which is then not examined.
            if (this.placeholders[n]) {
                resources = viewGroup.getResources();
                // Every flagged position gets this same drawable.
                n2 = 2131165478;
            } else {
                // String.valueOf on one char gives a one-unit string, so only a decoded string of
                // exactly that one char can match.
                String symbol = String.valueOf(this.symbols[n]);
                int index;
                // find which known symbol this is
                if (symbol.equals(StringDecoder.decode(-8312124378976L))) {
                    index = 0;
                } else if (symbol.equals(StringDecoder.decode(-8320714313568L))) {
                    index = 1;
                } else if (symbol.equals(StringDecoder.decode(-8329304248160L))) {
                    index = 2;
                } else if (symbol.equals(StringDecoder.decode(-8337894182752L))) {
                    index = 3;
                } else if (symbol.equals(StringDecoder.decode(-8346484117344L))) {
                    index = 4;
                } else if (symbol.equals(StringDecoder.decode(-8355074051936L))) {
                    index = 5;
                } else if (symbol.equals(StringDecoder.decode(-8363663986528L))) {
                    index = 6;
                } else if (symbol.equals(StringDecoder.decode(-8372253921120L))) {
                    index = 7;
                } else if (symbol.equals(StringDecoder.decode(-8380843855712L))) {
                    index = 8;
                } else if (symbol.equals(StringDecoder.decode(-8389433790304L))) {
                    index = 9;
                } else if (symbol.equals(StringDecoder.decode(-8398023724896L))) {
                    index = 10;
                } else if (symbol.equals(StringDecoder.decode(-8406613659488L))) {
                    index = 11;
                } else if (symbol.equals(StringDecoder.decode(-8415203594080L))) {
                    index = 12;
                } else if (symbol.equals(StringDecoder.decode(-8423793528672L))) {
                    index = 13;
                } else if (symbol.equals(StringDecoder.decode(-8432383463264L))) {
                    index = 14;
                } else if (symbol.equals(StringDecoder.decode(-8440973397856L))) {
                    index = 15;
                } else if (symbol.equals(StringDecoder.decode(-8449563332448L))) {
                    index = 16;
                } else if (symbol.equals(StringDecoder.decode(-8458153267040L))) {
                    index = 17;
                } else if (symbol.equals(StringDecoder.decode(-8466743201632L))) {
                    index = 18;
                } else if (symbol.equals(StringDecoder.decode(-8475333136224L))) {
                    index = 19;
                } else if (symbol.equals(StringDecoder.decode(-8483923070816L))) {
                    index = 20;
                } else if (symbol.equals(StringDecoder.decode(-8492513005408L))) {
                    index = 21;
                } else if (symbol.equals(StringDecoder.decode(-8501102940000L))) {
                    index = 22;
                } else if (symbol.equals(StringDecoder.decode(-8509692874592L))) {
                    index = 23;
                } else if (symbol.equals(StringDecoder.decode(-8518282809184L))) {
                    index = 24;
                } else if (symbol.equals(StringDecoder.decode(-8526872743776L))) {
                    index = 25;
                } else if (symbol.equals(StringDecoder.decode(-8535462678368L))) {
                    index = 26;
                } else if (symbol.equals(StringDecoder.decode(-8544052612960L))) {
                    index = 27;
                } else if (symbol.equals(StringDecoder.decode(-8552642547552L))) {
                    index = 28;
                } else if (symbol.equals(StringDecoder.decode(-8561232482144L))) {
                    index = 29;
                } else if (symbol.equals(StringDecoder.decode(-8569822416736L))) {
                    index = 30;
                } else if (symbol.equals(StringDecoder.decode(-8578412351328L))) {
                    index = 31;
                } else if (symbol.equals(StringDecoder.decode(-8587002285920L))) {
                    index = 32;
                } else {
                    // No match leaves -1, which no case names.
                    index = -1;
                }
                switch (index) {
                    default: {
                        // Unknown chars return the view with its drawable already cleared,
                        // skipping the load at the end.
                        return view;
                    }
                    // Every case that does not return assigns both resources and n2, which the
                    // load after the switch needs.
                    case 0: {
                        resources = viewGroup.getResources();
                        n2 = 2131165461;
                        break;
                    }
                    case 1: {
                        resources = viewGroup.getResources();
                        n2 = 2131165460;
                        break;
                    }
                    case 2: {
                        resources = viewGroup.getResources();
                        n2 = 2131165462;
                        break;
                    }
                    case 3: {
                        resources = viewGroup.getResources();
                        n2 = 2131165479;
                        break;
                    }
                    case 4: {
                        resources = viewGroup.getResources();
                        n2 = 2131165485;
                        break;
                    }
                    case 5: {
                        resources = viewGroup.getResources();
                        n2 = 2131165481;
                        break;
                    }
                    case 6: {
                        resources = viewGroup.getResources();
                        n2 = 2131165472;
                        break;
                    }
                    case 7: {
                        resources = viewGroup.getResources();
                        n2 = 2131165463;
                        break;
                    }
                    case 8: {
                        resources = viewGroup.getResources();
                        n2 = 2131165470;
                        break;
                    }
                    case 9: {
                        resources = viewGroup.getResources();
                        n2 = 2131165474;
                        break;
                    }
                    case 10: {
                        resources = viewGroup.getResources();
                        n2 = 2131165464;
                        break;
                    }
                    case 11: {
                        resources = viewGroup.getResources();
                        n2 = 2131165489;
                        break;
                    }
                    case 12: {
                        resources = viewGroup.getResources();
                        n2 = 2131165480;
                        break;
                    }
                    case 13: {
                        resources = viewGroup.getResources();
                        n2 = 2131165490;
                        break;
                    }
                    case 14: {
                        resources = viewGroup.getResources();
                        n2 = 2131165493;
                        break;
                    }
                    case 15: {
                        resources = viewGroup.getResources();
                        n2 = 2131165482;
                        break;
                    }
                    case 16: {
                        resources = viewGroup.getResources();
                        n2 = 2131165484;
                        break;
                    }
                    case 17: {
                        resources = viewGroup.getResources();
                        n2 = 2131165483;
                        break;
                    }
                    case 18: {
                        resources = viewGroup.getResources();
                        n2 = 2131165491;
                        break;
                    }
                    case 19: {
                        resources = viewGroup.getResources();
                        n2 = 2131165486;
                        break;
                    }
                    case 20: {
                        resources = viewGroup.getResources();
                        n2 = 2131165492;
                        break;
                    }
                    case 21: {
                        resources = viewGroup.getResources();
                        n2 = 2131165465;
                        break;
                    }
                    case 22: {
                        resources = viewGroup.getResources();
                        n2 = 2131165468;
                        break;
                    }
                    case 23: {
                        resources = viewGroup.getResources();
                        n2 = 2131165466;
                        break;
                    }
                    case 24: {
                        resources = viewGroup.getResources();
                        n2 = 2131165469;
                        break;
                    }
                    case 25: {
                        resources = viewGroup.getResources();
                        n2 = 2131165473;
                        break;
                    }
                    case 26: {
                        resources = viewGroup.getResources();
                        n2 = 2131165467;
                        break;
                    }
                    case 27: {
                        resources = viewGroup.getResources();
                        n2 = 2131165475;
                        break;
                    }
                    case 28: {
                        resources = viewGroup.getResources();
                        n2 = 2131165476;
                        break;
                    }
                    case 29: {
                        resources = viewGroup.getResources();
                        n2 = 2131165477;
                        break;
                    }
                    case 30: {
                        resources = viewGroup.getResources();
                        n2 = 2131165487;
                        break;
                    }
                    case 31: {
                        resources = viewGroup.getResources();
                        n2 = 2131165471;
                        break;
                    }
                    // The last case needs no break, since control leaves the switch anyway.
                    case 32: {
                        resources = viewGroup.getResources();
                        n2 = 2131165488;
                    }
                }
            }
            // The one-argument getDrawable passes no theme, so the image is loaded from the
            // parent's resources alone.
            imageView.setImageDrawable(resources.getDrawable(n2));
        // Placeholder and matched paths both end here with their drawable set.
        return view;
    }
}
