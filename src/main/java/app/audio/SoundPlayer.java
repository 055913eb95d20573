package app.audio;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a short raw sound effect and releases the player when it ends. */
public class SoundPlayer {
    public final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public void playSound(int rawId) {
        play(rawId);
    }
}
