/*
 * Builds the main menu: a play button that raises the stored C counter and opens
 * ViewPagerActivity, plus a pair of icons and a title chosen by the counter's current value. The
 * counter is read from SecurePrefsStore when the view is built, so a raise shows in the icons only
 * on the next onCreateView. Values outside 0 to 3 leave the icons and the title as the layout
 * defines them.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

public class MenuFragment extends Fragment {

    public TextView titleView;

    public ImageView leftIcon;
    public ImageView rightIcon;

    public ImageView playButton;

    public SecurePrefsStore progress;

    public MenuFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_menu, container, false);

        // Holds the counter that the play button raises and that the icon selection below reads.
        progress = new SecurePrefsStore(getActivity());

        playButton = rootView.findViewById(R.id.play_icon);
        ImageView gameIcon = rootView.findViewById(2131230813);
        titleView = rootView.findViewById(R.id.game_title);
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        playButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Raises the stored C value before the next screen
                                              // opens; 2 becomes 3, for example, so the next menu
                                              // build takes the readValueC() == 3 branch.
                                              int storedValueC = progress.readValueC();
                                              progress.storeValueC(storedValueC + 1);
                                              Intent menuIntent = new Intent(getActivity(), ViewPagerActivity.class);
                                              startActivity(menuIntent);
                                          }
                                      }
        );
        // Pressed feedback: half opacity on down, full opacity on up or cancel; returning false
        // lets the click listener above still fire.
        playButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playButton.setAlpha(0.5f);
                } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    playButton.setAlpha(1.0f);
                }
                return false;
            }
        });

        rightIcon = rootView.findViewById(R.id.right_icon);
        leftIcon = rootView.findViewById(R.id.left_icon);

        // Each branch reads the counter again; one pair of icons and one title are set for 0, 1, 2
        // or 3, and nothing changes for any other value.
        if (progress.readValueC() == 0) {
            leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_minimum));
            rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tree));
            titleView.setText(StringDecoder.decode(-26947987476320L));
        } else if (progress.readValueC() == 1) {
            leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_minimum));
            rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_point));
            titleView.setText(StringDecoder.decode(-27008117018464L));
        } else if (progress.readValueC() == 2) {
            leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_color_minimum));
            rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser));
            titleView.setText(StringDecoder.decode(-27068246560608L));
        } else if (progress.readValueC() == 3) {
            leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_zoom_level_minimum));
            rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_zoom_out));
            titleView.setText(StringDecoder.decode(-27128376102752L));
        }

        return rootView;
    }

}
