/*
 * Checks under Robolectric that Wm8EffectImageView tilts its image towards a pressed edge,
 * squeezes it for a centre press, and returns it to the identity matrix on release, reading the
 * image matrix after each event. Robolectric's Camera yields no rotation, so the nested shadow
 * turns rotations into perspective terms that show which axis the view turned about.
 */
package com.zensazo.common.library.ui.wm8effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Wm8EffectImageViewTest.ProjectingCamera.class)
public class Wm8EffectImageViewTest {
    /** Robolectric's Camera computes nothing; this one projects its rotations from 576 px away. */
    @Implements(Camera.class)
    public static class ProjectingCamera {
        /**
         * Sums of the rotateX and rotateY angles since the last restore, in radians.
         */
        private double x;
        private double y;

        @Implementation
        protected void rotateX(float degrees) {
            x += Math.toRadians(degrees);
        }

        @Implementation
        protected void rotateY(float degrees) {
            y += Math.toRadians(degrees);
        }

        @Implementation
        protected void save() {
        }

        /** The view always saves an unrotated camera. */
        @Implementation
        protected void restore() {
            x = y = 0;
        }

        @Implementation
        protected void getMatrix(Matrix matrix) {
            // Row-major values with no translation: MPERSP_0 = -sin(y)/576 depends only on the Y
            // turn, and MPERSP_1 = cos(y)·sin(x)/576 is zero unless X turned. For example,
            // rotateY(10) alone gives about -3.0e-4 and 0.
            matrix.setValues(new float[] {
                    (float) Math.cos(y), (float) (Math.sin(y) * Math.sin(x)), 0,
                    0, (float) Math.cos(x), 0,
                    (float) (-Math.sin(y) / 576), (float) (Math.cos(y) * Math.sin(x) / 576), 1});
        }
    }

    private final float[] values = new float[9];
    private Wm8EffectImageView button;

    @Before
    public void drawButton() {
        button = new Wm8EffectImageView(RuntimeEnvironment.getApplication(), null);
        // With the MATRIX scale type the image matrix is used as set. The bitmap and the layout
        // are both 240×72, so the middle is (120, 36).
        button.setScaleType(ImageView.ScaleType.MATRIX);
        button.setImageBitmap(Bitmap.createBitmap(240, 72, Bitmap.Config.ARGB_8888));
        button.layout(0, 0, 240, 72);
        button.draw(new Canvas(Bitmap.createBitmap(240, 72, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Drains the main looper so the matrix read reflects everything the event queued, then returns
     * the shared values array, which the next call overwrites.
     */
    private float[] touch(int action, float x, float y) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        button.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void anEdgePressTiltsTowardsItAndTheReleaseTiltsBackOnTheSameAxis() {
        assertNotEquals(0, touch(MotionEvent.ACTION_DOWN, 2, 36)[Matrix.MPERSP_0], 0);
        assertEquals(0, values[Matrix.MPERSP_1], 0);

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 36, 0));
        // Running only two queued tasks catches the release midway, still tilted about the same
        // axis; the idle below lets it finish at the identity.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        button.getImageMatrix().getValues(values);
        assertNotEquals(0, values[Matrix.MPERSP_0], 0);
        assertEquals(0, values[Matrix.MPERSP_1], 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.getImageMatrix().isIdentity());

        // A bottom-centre press gives a nonzero MPERSP_1, which means a turn about the X axis.
        assertNotEquals(0, touch(MotionEvent.ACTION_DOWN, 120, 70)[Matrix.MPERSP_1], 0);
        touch(MotionEvent.ACTION_UP, 120, 70);
        assertTrue(button.getImageMatrix().isIdentity());
    }

    @Test
    public void aCentrePressSqueezesAndTheReleaseRestores() {
        // After the centre press settles, the horizontal scale is 0.95^1.5 ≈ 0.9259, checked to
        // 1e-4.
        assertEquals(Math.pow(0.95, 1.5), touch(MotionEvent.ACTION_DOWN, 120, 36)[Matrix.MSCALE_X], 1e-4);
        assertEquals(1, touch(MotionEvent.ACTION_UP, 120, 36)[Matrix.MSCALE_X], 1e-4);
    }
}
