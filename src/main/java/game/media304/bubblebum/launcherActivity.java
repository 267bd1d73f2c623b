/*
 * Shows the score screen and the menu around it. onCreate reads the last score, sound flag, launch
 * source and shots fired from the starting Intent and merges them into this activity's private
 * preferences: a running shot total, the best score and the sound setting. It then shows each
 * number padded to six digits and sets up four buttons through the shared onClick handler. Play
 * starts MainActivity with the current sound flag and closes this screen. The fade-in runs only
 * when the launch source is 0.
 */
package game.media304.bubblebum;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class launcherActivity extends Activity implements View.OnClickListener {
    /**
     * Each fade is shared by several views, so views given the same animation appear together.
     */
    protected AlphaAnimation highScoreFade = new AlphaAnimation(0, 1);
    protected AlphaAnimation bulletsFade = new AlphaAnimation(0, 1);
    protected AlphaAnimation scoreFade = new AlphaAnimation(0, 1);
    protected AlphaAnimation soundFade = new AlphaAnimation(0, 1);
    protected AlphaAnimation playFade = new AlphaAnimation(0, 1);
    int soundOn = 1;
    int bulletsShot = 0;
    ImageButton soundButton;
    ImageButton rateButton;
    ImageButton shareButton;
    ImageButton playButton;
    int lastScore;
    /**
     * 1 when the Intent sets "btnname" to 1 and 0 when the extra is absent; it decides whether the
     * sound flag is saved and whether the fade-in runs.
     */
    int launchSource;
    TextView highScoreLabel;
    TextView yourScoreText;
    TextView highScoreText;
    TextView scoreText;
    TextView bulletsLabel;
    TextView bulletsCountText;
    TextView copyrightText;
    SharedPreferences prefs;

    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        highScoreLabel = findViewById(R.id.highscore);
        yourScoreText = findViewById(R.id.yourscore);
        bulletsLabel = findViewById(R.id.bulletsNo);
        final Intent i = getIntent();
        lastScore = i.getIntExtra("scr", 0);
        soundOn = i.getIntExtra("sound", 1);
        launchSource = i.getIntExtra("btnname", 0);
        bulletsShot = i.getIntExtra("bltsNo", 0);
        // getPreferences keeps one preference file for this activity alone, so these keys are not
        // shared with other activities.
        prefs = this.getPreferences(MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Adds this run's shots to the stored total once per launch; a recreated activity (saved
        // state given) has already added them.
        if (savedInstanceState == null) {
            prefsEditor.putInt("keybltsNo", prefs.getInt("keybltsNo", 0) + bulletsShot);
        }
        // apply updates the in-memory preferences at once, so the reads just below already see the
        // new shot total.
        prefsEditor.apply();

        bulletsCountText = findViewById(R.id.bltsNo);

        // Pads the total to six digits by counting its digits, e.g. 42 takes the 10..99 branch and
        // shows "000042 ". Values of 100000 or more show unpadded, and every branch adds a
        // trailing space.
        if (prefs.getInt("keybltsNo", 0) < 10) {
            bulletsCountText.setText("00000" + prefs.getInt("keybltsNo", 0) + " ");
        } else if (prefs.getInt("keybltsNo", 0) >= 10 && prefs.getInt("keybltsNo", 0) < 100) {
            bulletsCountText.setText("0000" + prefs.getInt("keybltsNo", 0) + " ");
        } else if (prefs.getInt("keybltsNo", 0) >= 100 && prefs.getInt("keybltsNo", 0) < 1000) {
            bulletsCountText.setText("000" + prefs.getInt("keybltsNo", 0) + " ");
        } else if (prefs.getInt("keybltsNo", 0) >= 1000 && prefs.getInt("keybltsNo", 0) < 10000) {
            bulletsCountText.setText("00" + prefs.getInt("keybltsNo", 0) + " ");
        } else if (prefs.getInt("keybltsNo", 0) >= 10000 && prefs.getInt("keybltsNo", 0) < 100000) {
            bulletsCountText.setText("0" + prefs.getInt("keybltsNo", 0) + " ");
        } else if (prefs.getInt("keybltsNo", 0) >= 100000) {
            bulletsCountText.setText(prefs.getInt("keybltsNo", 0) + " ");
        }

        // Only a launch with source 1 stores the sound flag from the Intent. Otherwise the stored
        // setting stays, and it is read back below.
        if (launchSource == 1) {
            prefsEditor.putInt("sound", soundOn);
        }

        // The comparison is strict, so tying the best score does not count as a new high score.
        if (lastScore > prefs.getInt("keyhscr", 0)) {
            prefsEditor.putInt("keyhscr", lastScore);
            highScoreLabel.setText("NEW HIGH SCORE ");
            highScoreLabel.setTextColor(Color.parseColor("#ff0000"));
        }

        prefsEditor.apply();

        scoreText = findViewById(R.id.scr);
        // Uses the same six-digit padding as the shot total, e.g. 1234 becomes "001234 ".
        if (lastScore < 10) {
            scoreText.setText("00000" + (lastScore) + " ");
        } else if (lastScore >= 10 && lastScore < 100) {
            scoreText.setText("0000" + (lastScore) + " ");
        } else if (lastScore >= 100 && lastScore < 1000) {
            scoreText.setText("000" + (lastScore) + " ");
        } else if (lastScore >= 1000 && lastScore < 10000) {
            scoreText.setText("00" + (lastScore) + " ");
        } else if (lastScore >= 10000 && lastScore < 100000) {
            scoreText.setText("0" + (lastScore) + " ");
        } else if (lastScore >= 100000) {
            scoreText.setText((lastScore) + " ");
        }

        // Reads the best score after the apply above, so a new high score shows at once.
        highScoreText = findViewById(R.id.highscr);
        if (prefs.getInt("keyhscr", 0) < 10) {
            highScoreText.setText("00000" + (prefs.getInt("keyhscr", 0)) + " ");
        } else if (prefs.getInt("keyhscr", 0) >= 10 && prefs.getInt("keyhscr", 0) < 100) {
            highScoreText.setText("0000" + (prefs.getInt("keyhscr", 0)) + " ");
        } else if (prefs.getInt("keyhscr", 0) >= 100 && prefs.getInt("keyhscr", 0) < 1000) {
            highScoreText.setText("000" + (prefs.getInt("keyhscr", 0)) + " ");
        } else if (prefs.getInt("keyhscr", 0) >= 1000 && prefs.getInt("keyhscr", 0) < 10000) {
            highScoreText.setText("00" + (prefs.getInt("keyhscr", 0)) + " ");
        } else if (prefs.getInt("keyhscr", 0) >= 10000 && prefs.getInt("keyhscr", 0) < 100000) {
            highScoreText.setText("0" + (prefs.getInt("keyhscr", 0)) + " ");
        } else if (prefs.getInt("keyhscr", 0) >= 100000) {
            highScoreText.setText((prefs.getInt("keyhscr", 0)) + " ");
        }

        // Reloads the flag from preferences, so the button shows the stored setting rather than
        // the Intent value when the source was not 1.
        soundOn = prefs.getInt("sound", 1);

        soundButton = findViewById(R.id.snd);
        // Click sounds are turned off on every button.
        soundButton.setSoundEffectsEnabled(false);
        soundButton.setOnClickListener(this);
        if (soundOn == 1) {
            soundButton.setBackgroundResource(R.drawable.sound_button);
        } else {
            soundButton.setBackgroundResource(R.drawable.soundoff_button);
        }

        playButton = findViewById(R.id.play);
        playButton.setSoundEffectsEnabled(false);
        playButton.setOnClickListener(this);

        rateButton = findViewById(R.id.rate);
        rateButton.setSoundEffectsEnabled(false);
        rateButton.setOnClickListener(this);

        shareButton = findViewById(R.id.share);
        shareButton.setSoundEffectsEnabled(false);
        shareButton.setOnClickListener(this);

        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/pop_font.ttf");
        highScoreLabel.setTypeface(myTypeface);
        highScoreText.setTypeface(myTypeface);
        yourScoreText.setTypeface(myTypeface);
        scoreText.setTypeface(myTypeface);
        bulletsLabel.setTypeface(myTypeface);
        bulletsCountText.setTypeface(myTypeface);
        highScoreLabel.setShadowLayer(3, 3, 3, Color.BLACK);
        highScoreText.setShadowLayer(3, 3, 3, Color.BLACK);
        yourScoreText.setShadowLayer(3, 3, 3, Color.BLACK);
        scoreText.setShadowLayer(3, 3, 3, Color.BLACK);
        bulletsLabel.setShadowLayer(3, 3, 3, Color.BLACK);
        bulletsCountText.setShadowLayer(3, 3, 3, Color.BLACK);

        // Durations are staggered from 1200 to 1350 ms, so labels appear before the buttons. The
        // accelerate factor keeps views almost invisible until near the end, and fillAfter leaves
        // them fully shown.
        if (launchSource == 0) {
            highScoreLabel.startAnimation(highScoreFade);
            yourScoreText.startAnimation(scoreFade);
            bulletsLabel.startAnimation(bulletsFade);

            highScoreText.startAnimation(highScoreFade);
            scoreText.startAnimation(scoreFade);
            bulletsCountText.startAnimation(bulletsFade);

            rateButton.startAnimation(bulletsFade);
            shareButton.startAnimation(scoreFade);

            soundButton.startAnimation(soundFade);
            playButton.startAnimation(playFade);

            highScoreFade.setInterpolator(new AccelerateInterpolator(12.0f));
            bulletsFade.setInterpolator(new AccelerateInterpolator(12.0f));
            scoreFade.setInterpolator(new AccelerateInterpolator(12.0f));
            soundFade.setInterpolator(new AccelerateInterpolator(12.0f));
            playFade.setInterpolator(new AccelerateInterpolator(12.0f));

            highScoreFade.setDuration(1200);
            bulletsFade.setDuration(1250);
            scoreFade.setDuration(1300);
            soundFade.setDuration(1350);
            playFade.setDuration(1350);

            highScoreFade.setFillAfter(true);
            bulletsFade.setFillAfter(true);
            scoreFade.setFillAfter(true);
            soundFade.setFillAfter(true);
            playFade.setFillAfter(true);
        }

        copyrightText = findViewById(R.id.copyright);
        copyrightText.setTypeface(myTypeface);
    }

    /**
     * Returns false when no installed app can handle the Intent, so the caller can try another
     * target.
     */
    private boolean startActivitySafely(Intent i) {
        try {
            startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the store app's market URI first, then the same listing as a web page, and shows a
     * short toast only if neither one opens.
     */
    public void btnRateAppOnClick(View view) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id=game.media304.bubblebum"));
        boolean marketFound = startActivitySafely(rateIntent);

        if (!marketFound) {
            Uri webPage = Uri.parse("https://play.google.com/store/apps/details?id=game.media304.bubblebum");
            rateIntent.setData(webPage);
            marketFound = startActivitySafely(rateIntent);
        }

        if (!marketFound) {
            Toast.makeText(this, "Could not open Android market, please install the market app.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the four buttons registered in onCreate; other ids do nothing.
        switch (view.getId()) {
            case R.id.rate:
                btnRateAppOnClick(view);
                break;
            case R.id.share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Great Game     ");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=game.media304.bubblebum");
                // The chooser lets the user pick the app that sends the store link as plain text.
                startActivity(Intent.createChooser(sharingIntent, "Share Pop Via"));
                break;
            case R.id.snd:
                // Flips the flag between 1 and 0, swaps the icon and saves the value at once so
                // the next launch reads it; any other value leaves it unchanged.
                if (soundOn == 1) {
                    soundButton.setBackgroundResource(R.drawable.soundoff_button);
                    soundOn = 0;
                    prefsEditor.putInt("sound", soundOn);
                    prefsEditor.apply();
                } else if (soundOn == 0) {
                    soundButton.setBackgroundResource(R.drawable.sound_button);
                    soundOn = 1;
                    prefsEditor.putInt("sound", soundOn);
                    prefsEditor.apply();
                }
                break;

            case R.id.play:
                // Both branches do the same thing, and a source other than 0 or 1 makes Play do
                // nothing. finish removes this screen so it is not left behind MainActivity.
                if (launchSource == 0) {
                    Intent myIntent = new Intent(launcherActivity.this, MainActivity.class);
                    myIntent.putExtra("sound", soundOn);
                    startActivity(myIntent);
                    finish();
                }
                if (launchSource == 1) {
                    Intent myIntent = new Intent(launcherActivity.this, MainActivity.class);
                    myIntent.putExtra("sound", soundOn);
                    startActivity(myIntent);
                    finish();
                }
                break;
        }


    }
}
