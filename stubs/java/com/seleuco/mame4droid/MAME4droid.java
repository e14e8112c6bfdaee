// Stand-in for the MAME4droid emulator, a host program that is not rebuilt here: an activity that
// takes the "romName" extra and shows the name of the ROM it was asked to start.
package com.seleuco.mame4droid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MAME4droid extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView romName = new TextView(this);
        romName.setText(getIntent().getStringExtra("romName"));
        setContentView(romName);
    }
}
