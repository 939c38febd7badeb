package com.zensazo.android.fifteenpuzzlelibrary;

/** Resource ids. */
public final class ResourceIds {
	public final static int	firstResId	= 0x7f0a001f;
	/**
	 * Always the id right after firstResId, so changing firstResId moves both.
	 */
	public final static int	secondResId	= firstResId + 1;
}
