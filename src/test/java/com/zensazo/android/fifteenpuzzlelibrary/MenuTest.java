/*
 * Robolectric tests of the start menu. ListView here is this package's menu activity, not the
 * widget. The tests check that the scale setting is read when the menu opens, that play, settings
 * and help open their screens without finishing the menu, and that exit finishes it. They also
 * check that more apps picks an https or a market link depending on whether a package named
 * com.google.android.gms is installed, and that the help screen shows its text.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private ListView open() {
        return Robolectric.buildActivity(ListView.class).setup().get();
    }

    @Test
    public void readsTheScaleSetting() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("scale", "1.5").commit();
        open();
        // The string "1.5" is parsed into the static scale, and the delta of 0 demands exactly
        // 1.5.
        assertEquals(1.5, ListView.scale, 0);
    }

    @Test
    public void playSettingsAndHelpOpenTheirScreens() {
        ListView menu = open();
        menu.findViewById(R.id.play_button).performClick();
        assertEquals(FifteenPuzzle.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.settings_button).performClick();
        // Settings opens for a result with request code 8001. SettingsTest shows the menu
        // finishing when that result comes back as 1.
        ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(FifteenPuzzlePreferences.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(8001, settings.requestCode);

        menu.findViewById(R.id.help_button).performClick();
        assertEquals(FifteenPuzzleHelp.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // None of the three buttons finishes the menu.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void exitFinishes() {
        ListView menu = open();
        menu.findViewById(R.id.exit_button).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStorePageThatThePhoneCanShow() {
        ListView menu = open();
        menu.findViewById(R.id.more_apps_button).performClick();
        // With no Play services package known, the store page opens as an https link.
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());

        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // Once the shadow package manager lists com.google.android.gms, the same button opens a
        // market link instead.
        shadowOf(menu.getPackageManager()).installPackage(services);
        menu.findViewById(R.id.more_apps_button).performClick();
        assertEquals("market", shadowOf(menu).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void helpShowsHowToPlay() {
        FifteenPuzzleHelp help = Robolectric.buildActivity(FifteenPuzzleHelp.class).setup().get();
        // The content frame's first child is the TextView that the help activity set as its
        // content.
        ViewGroup content = help.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Slide the tiles into order"));
    }
}
