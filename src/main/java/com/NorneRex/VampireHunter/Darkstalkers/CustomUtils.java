package com.NorneRex.VampireHunter.Darkstalkers;

import android.content.Context;
import android.media.MediaPlayer;

public class CustomUtils {


    public static boolean isRateusTrue;

    /*
        set the effect sound*/
    public static void soundEffect(Context context) {
        MediaPlayer mp = MediaPlayer.create(context, R.raw.click);

        // Each call creates a new player, released once the sound has played.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        mp.start();
    }


}
