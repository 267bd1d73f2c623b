/*
 * Shows the pause screen. It keeps the score and sound flag from its starting Intent. Resume just
 * closes it. Home also sends RESULT_OK with no data and opens launcherActivity with those values
 * and a launch source of 1.
 */
package game.media304.bubblebum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class pausedActivity extends AppCompatActivity implements View.OnClickListener {
    ImageButton resumeButton,homeButton;
    /**
     * Copied from the Intent in onCreate and only forwarded when Home is pressed.
     */
    int score, soundOn;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                // Sets the result before finish so the result is returned to a caller that started
                // this screen for a result.
                setResult(RESULT_OK, null);
                finish();
                // finish does not end this method, so launcherActivity still starts after it.
                Intent i = new Intent(this, launcherActivity.class);
                i.putExtra("scr", score);
                i.putExtra("sound", soundOn);
                // Source 1 tells launcherActivity to save this sound flag and to skip its fade-in.
                i.putExtra("btnname", 1);
                startActivity(i);

                break;
            case R.id.resume:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pasused);

        Intent i = getIntent();
        score = i.getIntExtra("scr", 0);
        soundOn = i.getIntExtra("sound", 1);

        resumeButton = findViewById(R.id.resume);
        resumeButton.setOnClickListener(this);

        homeButton = findViewById(R.id.home);
        homeButton.setOnClickListener(this);

    }

}
