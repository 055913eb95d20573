/*
 * Shows an info screen. Its text is one of two decoded strings, picked by the index that
 * SecurePrefsStore has stored. The hardware back key is swallowed while this view has focus, so
 * the user leaves through the on-screen back button, which calls the activity's onBackPressed and
 * then plays a click sound.
 */
package app.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.audio.SoundPlayer;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;

public class InfoFragment extends Fragment {
    public SoundPlayer clickSound;
    public SecurePrefsStore settings;

    static {
        StringDecoder.decode(-21020932607840L);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        clickSound = new SoundPlayer(getActivity());
        settings = new SecurePrefsStore(getActivity());

        // The view must be focusable in touch mode and hold focus, or the key listener below never
        // receives key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only the down event of the back key is consumed, which stops the system back
                // action. Its up event and every other key return false and pass on.
                if( (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK ) ) {
                    return true;
                }
                else {
                    return false;
                }
            }
        } );

        TextView infoText = view.findViewById(R.id.text_info);
        // Index 1 and index 2 each pick a different decoded text. Any other value leaves whatever
        // text the layout already has.
        if(settings.getStoredIndex() == 1)
        infoText.setText(StringDecoder.decode(-19509104119648L));
        else if(settings.getStoredIndex() == 2)
            infoText.setText(StringDecoder.decode(-20286493200224L));
        ImageView infoBackButton = view.findViewById(R.id.INFO_BACK_BUTTON);
        infoBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                clickSound.play(R.raw.sound);
            }
        });
        return view;
    }
}
