package com.NorneRex.VampireHunter.Darkstalkers;

import android.content.Context;
import android.media.MediaPlayer;

public class CustomUtils {


    public static boolean isRateusTrue;

    /*
        set the effect sound*/
    public static void soundEffect(Context context) {
        MediaPlayer mp = MediaPlayer.create(context, R.raw.click);

        // Each call creates a new player and never releases it, so every click allocates one.
        mp.start();
    }


}
