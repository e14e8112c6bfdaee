/*
 * Fills a progress bar from 1 to 100 on a background thread, sleeping 30 ms per step, then opens
 * SecondActivity and finishes. View updates are posted through a Handler to the main thread,
 * because the worker thread must not touch views.
 */
package com.NorneRex.VampireHunter.Darkstalkers.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.NorneRex.VampireHunter.Darkstalkers.R;

public class SplashScreen extends AppCompatActivity {

    private ProgressBar progressBar;
    private int counter = 0;
    private TextView loading;
    /**
     * Created while the activity is constructed on the main thread, so its posted runnables run
     * there.
     */
    private Handler handler = new Handler();
    private int waited = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.progressBar);
        loading = findViewById(R.id.loading);

        setProgress();

    }

    public void setProgress() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // 100 steps with a 30 ms sleep each come to about 3000 ms before the finally
                    // block runs.
                    while (counter < 100) {
                        counter++;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reads counter when it runs, not when it is posted,
                                // so the shown value can be ahead of the step that posted it.
                                progressBar.setProgress(counter);
                                loading.setText(getString(R.string.splash_loading) + "  " + counter);
                            }
                        });

                        sleep(waited);
                    }

                } catch (InterruptedException e) {
                    e.toString();
                } finally {
                    // Placed in finally, so SecondActivity opens even when the sleep is
                    // interrupted.
                    startActivity(new Intent(SplashScreen.this, SecondActivity.class));
                    finish();
                }
            }
        }.start();
    }
}
