/*
 * Runs the main menu: each of five image buttons is wired to this activity, and onClick tells them
 * apart by identity. It opens the puzzle, help or settings screens (settings for a result with
 * request code 8001), closes the activity, or opens a store page. onCreate also reads a display
 * scale into the static scale field.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.zensazo.android.googlegameservice.library.ZensaZoBaseGameActivity;
import com.zensazo.common.library.ui.wm8effect.Wm8EffectImageView;
import com.zensazo.common.library.util.AppInfo;

public class ListView extends ZensaZoBaseGameActivity implements View.OnClickListener {
    private Wm8EffectImageView playButton;
    private Wm8EffectImageView exitButton;
    private Wm8EffectImageView helpButton;
    private Wm8EffectImageView settingsButton;
    private Wm8EffectImageView moreAppsButton;
    private Intent launchIntent;
    /**
     * Static, so every reader sees the last value parsed in onCreate; it stays 1.0 until
     * AppInfo.getScale returns a value.
     */
    public static double scale = 1.0D;

    public void onClick(View v) {
        if (v == this.playButton) {
            this.launchIntent = new Intent(this, FifteenPuzzle.class);
            startActivity(this.launchIntent);
        }

        if (v == this.settingsButton) {
            this.launchIntent = new Intent(this, FifteenPuzzlePreferences.class);
            startActivityForResult(this.launchIntent, 8001);
        }

        if (v == this.helpButton) {
            this.launchIntent = new Intent(this, FifteenPuzzleHelp.class);
            startActivity(this.launchIntent);
        }

        if (v == this.exitButton) {
            finish();
        }

        // The store link is chosen in order: a package name containing "amazon" gets that store's
        // web page, a device with the Google Play services package gets a market-scheme search,
        // and any other device gets a web link.
        if (v == this.moreAppsButton) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            String packageName = getPackageName();

            if (packageName.contains("amazon")) {
                String fileUri = "http://www.amazon.com/gp/mas/dl/android?p=" + packageName + "&showAll=1";

                intent.setData(Uri.parse(fileUri));
            } else if (AppInfo.isPackageInstalled(this, "com.google.android.gms")) {
                String fileUri = "market://search?q=pub:\"Example Studio\"";

                intent.setData(Uri.parse(fileUri));
            } else {
                String fileUri = "https://play.google.com/store/apps/developer?id=Example+Studio";

                intent.setData(Uri.parse(fileUri));
            }

            startActivity(intent);
        }

    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.menuLayoutId);


        // Set before any button is wired.
        autoStart = false;

        this.playButton = ((Wm8EffectImageView) findViewById(R.id.play_button));
        this.exitButton = ((Wm8EffectImageView) findViewById(R.id.exit_button));
        this.helpButton = ((Wm8EffectImageView) findViewById(R.id.help_button));
        this.settingsButton = ((Wm8EffectImageView) findViewById(R.id.settings_button));
        this.moreAppsButton = ((Wm8EffectImageView) findViewById(R.id.more_apps_button));

        this.playButton.setOnClickListener(this);  //注册监听器
        this.exitButton.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.moreAppsButton.setOnClickListener(this);

        PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // parseDouble throws NumberFormatException on text that is not a number; a null result
        // leaves scale unchanged.
        String s = AppInfo.getScale(this);
        if (s != null) {
            scale = Double.parseDouble(s);
        }
    }
}
