/*
 * An ImageView that animates on touch: a press in the middle third of the content shrinks the
 * image, and anywhere else tilts it in 3D. onTouchEvent records where the finger landed and posts
 * message 1 on press and 6 on release to either the squeeze or the tilt handler. Those handlers
 * call back applyScale or applyRotation, which rewrite the image matrix. The shared ready flag
 * keeps a squeeze press and release from overlapping.
 */
package com.zensazo.common.library.ui.wm8effect;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class Wm8EffectImageView extends ImageView {
    private int contentWidth;
    private int contentHeight;
    /**
     * The largest tilt angle in degrees, reached in steps of 2.
     */
    private int steps = 10;
    private boolean needsLayout = true;
    /**
     * The squeeze handler takes the fourth root of this for each of its steps.
     */
    float scaleFactor = 0.95F;
    /** 是否在状态转换的过程中，如果正在转换，则所有事件不做响应 */
    boolean ready = true;
    /** 记录手指是否移出了视图范围 */
    boolean moved = false;
    private boolean centerTouch = false;
    boolean horizontal = false;
    /**
     * The distance from the content centre to the press point, positive when the touch is left of
     * or above centre.
     */
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    EffectListener listener = null;
    // 将事件接收和处理放到不同handler处理，由handler处理自己关心的消息
    Handler scaleHandler = new ScaleHandler(this);
    Handler squeezeHandler = new SqueezeHandler(this);
    private Camera camera = new Camera();

    public Wm8EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Post-scales around the content centre, truncated to whole pixels, and installs the result.
     */
    final synchronized void applyScale(Matrix matrix, float scale) {
        matrix.postScale(scale, scale,
                (int) (this.contentWidth * 0.5F),
                (int) (this.contentHeight * 0.5F));
        this.setImageMatrix(matrix);
    }

    final synchronized void applyRotation(Matrix matrix, float horizontal,
                                          float vertical) {

        int halfWidth = (int) (contentWidth * 0.5F);
        int halfHeight = (int) (contentHeight * 0.5F);

        camera.save();
        // 两个数据一个正一个负，做一次翻转即可
        camera.rotateX(offsetY > 0 ? vertical : -vertical);
        camera.rotateY(offsetX < 0 ? horizontal : -horizontal);
        // getMatrix overwrites the passed matrix, so the rotation starts from identity rather than
        // from the current image matrix.
        camera.getMatrix(matrix);
        camera.restore();

        // 对4个项进行不同的处理才能达到要求的效果
        if (offsetX > 0 && horizontal != 0.0f) {
            matrix.preTranslate(-contentWidth, -halfHeight);
            matrix.postTranslate(contentWidth, halfHeight);
        } else if (offsetY > 0 && vertical != 0.0f) {
            matrix.preTranslate(-halfWidth, -contentHeight);
            matrix.postTranslate(halfWidth, contentHeight);
        } else if (offsetX < 0 && horizontal != 0.0f) {
            matrix.preTranslate(0, -halfHeight);
            matrix.postTranslate(0, halfHeight);
        } else if (offsetY < 0 && vertical != 0.0f) {
            matrix.preTranslate(-halfWidth, 0);
            matrix.postTranslate(halfWidth, 0);
        }

        this.setImageMatrix(matrix);
    }

    public final int getSteps() {
        return steps;
    }

    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
        canvas.setDrawFilter(null);
        // Content size is measured once, on the first draw, so both values are 0 before that and a
        // later resize is not picked up. The drawable must be a BitmapDrawable.
        if (this.needsLayout) {
            this.needsLayout = false;
            contentWidth = this.getWidth() - this.getPaddingLeft()
                    - this.getPaddingRight();
            contentHeight = this.getHeight() - this.getPaddingTop()
                    - this.getPaddingBottom();
            ((BitmapDrawable) this.getDrawable()).setAntiAlias(true);
        }
    }

    private boolean touchEnabled = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (! touchEnabled) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                // For example, with content 200 wide a touch at x 50 gives offsetX 50, so the
                // image tilts about its right edge.
                offsetX = contentWidth/2-x;
                offsetY = contentHeight/2-y;
                horizontal = Math.abs(offsetX) > Math.abs(offsetY);
                // With content 300 wide, a touch counts as central for x strictly between 100 and
                // 200.
                centerTouch = (x > contentWidth/3 && x < contentWidth*2/3) && (y > contentHeight/3 && y < contentHeight*2/3);
                moved = false;
                // 消息1：按下
                (centerTouch ? squeezeHandler : scaleHandler).sendEmptyMessage(1);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                // The point is compared against the content size, not the view size.
                if(x > contentWidth || y > contentHeight || x < 0 || y < 0) {
                    moved = true;
                } else {
                    moved = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 消息6：抬起; a cancelled gesture is restored the same way.
                (centerTouch ? squeezeHandler : scaleHandler).sendEmptyMessage(6);
                break;
            }
        }
        return true;
    }


}
