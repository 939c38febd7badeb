/*
 * Animates a Wm8EffectImageView's tilt through its own message queue. Each message applies a
 * camera rotation of progress degrees on the axis chosen at press time, then re-posts itself until
 * the angle reaches the view's step count or falls back to zero. Message 1 starts tilting from
 * zero and 6 starts restoring from the full angle, while 2 and 3 are the repeating tilt and
 * restore steps.
 */
package com.zensazo.common.library.ui.wm8effect;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

final class ScaleHandler extends Handler {
    final Wm8EffectImageView view;
    private Matrix matrix = new Matrix();
    private float progress = 0.0F;

    ScaleHandler(Wm8EffectImageView view) {
        this.view = view;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        matrix.set(view.getImageMatrix());
        switch (message.what) {
            // 抬起：从最大角度开始恢复
            case 6: {
                progress = view.getSteps();
                // Only the dominant axis picked at press time gets the angle; the other stays at
                // zero.
                view.applyRotation(matrix, view.horizontal ? progress : 0, !view.horizontal ? progress : 0);
                view.scaleHandler.sendEmptyMessage(3);
                break;
            }
            // 按下：从0开始倾斜
            case 1: {
                progress = 0;
                view.applyRotation(matrix, view.horizontal ? progress : 0, !view.horizontal ? progress : 0);
                view.scaleHandler.sendEmptyMessage(2);
                break;
            }
            // 逐步倾斜
            case 2: {
                view.applyRotation(matrix, view.horizontal ? progress : 0, !view.horizontal ? progress : 0);
                if (progress < view.getSteps()) {
                    view.scaleHandler.sendEmptyMessage(2);
                } else {
                    view.ready = true;
                }
                // The increment comes after drawing, so with 10 steps the angles shown are 0, 2
                // and so on up to 10, and the chain stops once 10 is drawn.
                progress += 2.0F;
                break;
            }
            // 逐步恢复
            case 3: {
                view.applyRotation(matrix, view.horizontal ? progress : 0, !view.horizontal ? progress : 0);
                if (progress > 0) {
                    view.scaleHandler.sendEmptyMessage(3);
                } else {
                    view.ready = true;
                }
                // With 10 steps the restore shows 10, 8 and so on down to 0, then sets ready.
                progress -= 2.0F;
                break;
            }
        }
    }
}
