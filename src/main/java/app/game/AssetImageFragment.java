/*
 * Shows one image from the app's assets on a full-screen view, picking the file from a string
 * argument passed in by the caller. The asset path is a decoded prefix joined to that argument,
 * and the decoded bitmap goes into the assetImage view. The back key is swallowed, so leaving the
 * screen only happens by tapping the background image. That tap calls the activity's back handling
 * and plays a click sound. Touching the image dims it while pressed.
 */
package app.game;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.audio.SoundPlayer;
import app.util.StringDecoder;
import ir.velnotec.R;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageFragment extends Fragment {

    static {
        StringDecoder.decode(-16846224396128L);
    }

    public SoundPlayer player;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_assetimage, container, false);
        // If the argument is missing this is null, and the concatenation below then appends the
        // text "null" to the asset path.
        String string = requireArguments().getString(StringDecoder.decode(-21957235478368L));
        // The view must be focusable and hold focus, or its key listener never receives the back
        // key.
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();
        // Consume the back key so it does not leave this screen.
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the down event of the back key is consumed; its up event and all other keys
                // return false and pass on.
                return keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK;
            }
        });
        // One sound player per created view, kept in a field so the click listener can reach it.
        this.player = new SoundPlayer(getActivity());
        ImageView imageView = (ImageView) inflate.findViewById(R.id.backgroundImage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation is requested first and the click sound is played after it.
                getActivity().onBackPressed();
                player.play(R.raw.click);
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView.setAlpha(0.5f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView.setAlpha(1.0f);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires
                // after the alpha feedback.
                return false;
            }
        });
        ImageView assetImageView = (ImageView) inflate.findViewById(R.id.assetImage);
        InputStream inputStream = null;
        try {
            // On failure the stream stays null; decodeStream then returns null and the view is
            // given no bitmap.
            inputStream = getActivity().getAssets().open(StringDecoder.decode(-16661540802400L) + string);
            Log.i(StringDecoder.decode(-16683015638880L), StringDecoder.decode(-16768914984800L) + string);
        } catch (IOException e) {
            e.printStackTrace();
        }
        assetImageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        try {
            // Checked because opening the asset may have failed above.
            if (inputStream != null) inputStream.close();
        } catch (IOException e) { e.printStackTrace(); }
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
