/*
 * Sends one plain-text ACTION_SEND intent, built from the fields fixed at construction, through a
 * system chooser titled with chooserText. The constructor only stores its arguments, so share can
 * be called any number of times and sends the same text each time.
 */
package com.zensazo.android.share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text through the apps that take ACTION_SEND, picked in a chooser.
 */
public class ShareHelper {
	private final Context	context;
	private final String	appName;
	private final String	chooserText;
	private final String	template;

	public ShareHelper(final Context context,
			final String appName,
			final String chooserText,
			final String template) {
		this.context = context;
		this.appName = appName;
		this.chooserText = chooserText;
		this.template = template;
	}

	/**
	 * Sends the template text with the app name as its subject.
	 */
	public final void share() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, appName);
		// The template goes out exactly as given, with no formatting applied. GameTest expects
		// this text to begin with the solve time and the move count.
		intent.putExtra(Intent.EXTRA_TEXT, template);
		context.startActivity(Intent.createChooser(intent, chooserText));
	}
}
