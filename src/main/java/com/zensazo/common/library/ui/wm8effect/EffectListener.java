package com.zensazo.common.library.ui.wm8effect;

/**
 * Listener type of Wm8EffectImageView's listener field; nothing calls it yet.
 */
public interface EffectListener {
}
