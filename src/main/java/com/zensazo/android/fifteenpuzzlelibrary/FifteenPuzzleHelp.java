/*
 * Shows the help_text string in one plain TextView set as the whole content view, with no layout
 * file and no input handling.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows how to play.
 */
public class FifteenPuzzleHelp extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.help_text);
        setContentView(text);
    }
}
