/*
 * Resolves the package's launcher intent, builds the menu activity with it, and checks that the
 * intent names that class. It then prints the content view tree, one line per view with its class,
 * resource entry name and any text, indented two more spaces for each level, and checks that the
 * five menu buttons are Wm8EffectImageView instances.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensazo.common.library.ui.wm8effect.Wm8EffectImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints what the opened screen holds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIntentOpensTheStartMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is given explicitly and the intent only rides along, so the assertion below is
        // what ties the launcher entry to this screen.
        Activity screen = Robolectric.buildActivity(ListView.class, launch).setup().get();

        assertEquals(ListView.class.getName(), launch.getComponent().getClassName());
        System.out.println("Opened " + screen.getLocalClassName() + " (" + screen.getTitle() + "):");
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        for (int id : new int[] {R.id.play_button, R.id.settings_button, R.id.help_button,
                R.id.more_apps_button, R.id.exit_button}) {
            assertTrue(screen.findViewById(id) instanceof Wm8EffectImageView);
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print no name. A set id is looked up as a resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Recursion walks the tree depth-first, so children print directly under their parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
