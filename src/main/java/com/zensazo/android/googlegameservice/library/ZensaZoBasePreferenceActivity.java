/*
 * Settings screen for the game. It loads the preference XML and the layout, wires the reset,
 * close, leaderboards and achievements buttons, and handles the Play Games checkbox. On packages
 * whose name contains "amazon" the checkbox is removed and the game-service buttons are hidden.
 * Otherwise those buttons show only while the checkbox is checked, and they finish the screen with
 * result codes that the game activity reads.
 */
package com.zensazo.android.googlegameservice.library;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.Button;

public class ZensaZoBasePreferenceActivity
    extends PreferenceActivity
{
    /* (non-Javadoc)
     * @see android.preference.PreferenceActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeResource.themeId);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(PreferencesResource.preferencesXmlId);
        setContentView(LayoutResource.layoutId);

        final boolean amazon = this.getPackageName().contains("amazon"); 
                            
        PreferenceCategory myCategory = (PreferenceCategory) findPreference("gameoptionssetup");
        
        final Button resetButton = (Button)findViewById(ButtonIds.resetButtonId);

        resetButton.setOnClickListener(
                new ResetClickListener(this));
        

        CheckBoxPreference gameCenterCheckBox = (CheckBoxPreference)findPreference("checkbox_googleplaygamecenter");

        if(amazon)
        {
            // The checkbox object is still read further down for isChecked, but the amazon branch
            // below overrides that value anyway.
            myCategory.removePreference(gameCenterCheckBox);
        }
        else
        {
            gameCenterCheckBox.setOnPreferenceClickListener(
                new GameCenterPreferenceClickListener(this));
        }

        final Button leaderboardsButton =
            (Button)findViewById(
                ButtonIds.leaderboardsButtonId);
        
        final Button achievementsButton =
            (Button)findViewById(
                ButtonIds.achievementsButtonId);

        // Button visibility is decided once here from the stored checkbox state. Clicking the box
        // later does not update the buttons; its listener shows the notice and closes the screen
        // instead.
        boolean gamesEnabled = gameCenterCheckBox.isChecked();
        if(amazon)
        {
            gamesEnabled = false;
        }

        if(gamesEnabled)
        {
            leaderboardsButton.setVisibility(View.VISIBLE);
            leaderboardsButton.setOnClickListener(
                new ResultOneClickListener(this));

            achievementsButton.setVisibility(View.VISIBLE);
            achievementsButton.setOnClickListener(
                new ResultTwoClickListener(this));

        }
        else
        {
            leaderboardsButton.setVisibility(View.GONE);
            achievementsButton.setVisibility(View.GONE);
        }


        Button closeButton = (Button)findViewById(ButtonIds.closeButtonId);
        closeButton.setOnClickListener(new CloseClickListener(this));

    }
}
