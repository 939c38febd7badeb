package com.zensazo.android.fifteenpuzzlelibrary;

/** Resource ids. */
public final class ResourceIds {
	public final static int	menuLayoutId	= 0x7f0a001f;
	/**
	 * Always the id right after menuLayoutId, so changing menuLayoutId moves both.
	 */
	public final static int	gameLayoutId	= menuLayoutId + 1;
}
