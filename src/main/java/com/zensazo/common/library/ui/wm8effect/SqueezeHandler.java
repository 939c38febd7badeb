/*
 * Shrinks and restores a Wm8EffectImageView around its content centre through its own message
 * queue. A press (1) or release (6) re-posts itself until the view is ready, then clears ready,
 * scales once and hands over to message 2. Message 2 scales again and re-posts until step passes
 * 4, then sets ready back. Each step multiplies the view's current image matrix, so the factors
 * compound.
 */
package com.zensazo.common.library.ui.wm8effect;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

final class SqueezeHandler extends Handler {
    final Wm8EffectImageView view;
    private Matrix matrix = new Matrix();
    int step = 0;
    private float scale;

    SqueezeHandler(Wm8EffectImageView wm8EffectImageView) {
        this.view = wm8EffectImageView;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        this.matrix.set(this.view.getImageMatrix());
        switch (message.what) {
            // 按下：缩小
            case 1: {
                // Like the release below, a press waits for a running restore, so every release
                // undoes a shrink that really took place.
                if (!view.ready) {
                    view.squeezeHandler.sendEmptyMessage(1);
                    return;
                }
                view.ready = false;
                step = 0;
                // This is the fourth root of scaleFactor, applied once here and five times in
                // message 2, so six steps give 0.95 to the power 1.5, about 0.926.
                scale = (float)Math.sqrt(Math.sqrt(view.scaleFactor));
                view.applyScale(this.matrix, scale);
                view.squeezeHandler.sendEmptyMessage(2);
                return;
            }
            // 逐步缩放
            case 2: {
                view.applyScale(this.matrix, this.scale);
                if (step < 4) {
                    view.squeezeHandler.sendEmptyMessage(2);
                } else {
                    view.ready = true;
                }
                step++;
                break;
            }
            // 抬起：还原，未就绪时稍后重试
            case 6: {
                if (!view.ready) {
                    view.squeezeHandler.sendEmptyMessage(6);
                    return;
                }
                view.ready = false;
                step = 0;
                // The inverse factor is applied over the same six steps, so with 0.95 the release
                // multiplies by about 1.080 and the net scale returns to 1.
                scale = (float)Math.sqrt(Math.sqrt(1.0F / view.scaleFactor));
                view.applyScale(this.matrix, scale);
                view.squeezeHandler.sendEmptyMessage(2);
                break;
            }
        }
    }
}
