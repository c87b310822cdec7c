/*
 * Image view that lets the user pan, pinch-zoom and double-tap-zoom an image by changing its own
 * Matrix and applying it with setImageMatrix. On each layout, setFrame fits the image into the
 * view and records that fit as the minimum scale. onTouchEvent translates or scales the matrix,
 * and clampMatrix then holds the image against the view edges, or centres it when it is smaller
 * than the view. Scale and translation are not kept in fields; they are read back from the matrix
 * through one shared values array.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Created in init; it sees each touch event first, so a double tap is consumed before the pan
     * and pinch code runs.
     */
    private GestureDetector gestureDetector;
    private float downX;
    /**
     * Distance between the first two pointers at the previous pinch step; each move turns the
     * change in this distance into a scale factor.
     */
    private double pinchDistance;

    private int lastX;
    private int lastY;
    private Matrix matrix;

    String logName;

    private final float[] matrixValues = new float[9];
    private int imageWidth;
    private int imageHeight;
    /**
     * Set to the fit scale on each setFrame; zoomAt and scaleBy keep the scale between this value
     * and maxScale.
     */
    private float minScale;
    private float fitScale;
    private float maxScale = 2.5f;
    private int viewWidth;
    private int viewHeight;
    private boolean canScrollUp;
    private boolean canScrollDown;

    private Context context;
    private boolean pinching;
    /**
     * Set by clampMatrix when the horizontal translation had to be pulled back to the right or
     * left edge.
     */
    private boolean atRightEdge;
    private boolean atLeftEdge;
    /**
     * Cleared when a single finger goes down, and set once that drag moves more than 50 px left or
     * right of downX.
     */
    private boolean swiped;

    public ScaleImageView(final Context context) {
        super(context);
        char[] chars = new char[14];
        chars[9] = (char) (0x3f78 ^ 0x3f1d);
        chars[4] = (char) (chars[9] ^ 0);
        chars[2] = (char) (chars[9] ^ 4);
        chars[13] = (char) (chars[2] ^ 0x16);
        chars[1] = (char) (chars[13] ^ 0x14);
        chars[8] = (char) (chars[9] ^ 2);
        chars[11] = (char) (chars[2] ^ 8);
        chars[6] = (char) (chars[11] ^ 4);
        chars[10] = (char) (chars[2] ^ 0x37);
        chars[3] = (char) (chars[6] ^ 1);
        chars[5] = (char) (chars[4] ^ 0x2c);
        chars[7] = (char) (chars[5] ^ 0x28);
        chars[0] = (char) (chars[1] ^ 0x30);
        chars[12] = (char) (chars[6] ^ 8);
        logName = new String(chars).intern();
        // The context is stored before init, because init passes it to the GestureDetector.
        this.context = context;
        init();
    }

    public ScaleImageView(final Context context, final AttributeSet attr) {
        super(context, attr);
        char[] chars = new char[14];
        chars[8] = (char) (0xffffef44 ^ 0xffffef23);
        chars[4] = (char) (chars[8] ^ 2);
        chars[13] = (char) (chars[4] ^ 0x12);
        chars[0] = (char) (chars[8] ^ 0x34);
        chars[1] = (char) (chars[4] ^ 6);
        chars[9] = (char) (chars[1] ^ 6);
        chars[12] = (char) (chars[13] ^ 0x12);
        chars[7] = (char) (chars[4] ^ 4);
        chars[6] = (char) (chars[13] ^ 0x1a);
        chars[3] = (char) (chars[7] ^ 0xd);
        chars[5] = (char) (chars[0] ^ 0x1a);
        chars[10] = (char) (chars[1] ^ 0x35);
        chars[11] = (char) (chars[12] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0xc);
        logName = new String(chars).intern();
        this.context = context;
        init();
    }

    private double getViewDiagonal() {
        // Example: a 1080 x 1920 view has a diagonal of about 2203 px, which scales pinch distance
        // changes down to a fraction.
        return Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    }

    /**
     * The arguments are both x values and then both y values, not one point after the other.
     */
    private double distance(final float x0, final float x1, final float y0, final float y1) {
        return Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
    }

    /**
     * MATRIX scale type is required for setImageMatrix to take effect. The image size is read only
     * when a drawable is present. Every setImage* override calls this again. The matrix becomes a
     * new identity here and is fitted again at once when the view already has a size, otherwise by
     * the next setFrame.
     */
    private void init() {
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
            setOnTouchListener(this);
            if (viewWidth > 0) {
                // With a new drawable and a view that already has a size, setFrame refits the
                // image at once using the current bounds.
                setFrame(getLeft(), getTop(), getRight(), getBottom());
            }
        }

        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        zoomAt((int)event.getX(), (int)event.getY());
                        clampMatrix();
                        return super.onDoubleTap(event);
                    }
                });
    }

    public void clampMatrix(){
        // clamp transitions to the edge of the image

        int scaledImageWidth = (int) (imageWidth * getScale());
        int scaledImageHeight = (int) (imageHeight * getScale());

        // Example: a 1000 px image at scale 1.5 is 1500 px wide, so in a 1080 px view the
        // translation may go from -420 to 0; a translation of -500 is moved right by 80.
        if (getTranslateX() < -(scaledImageWidth - viewWidth)) {
            // at the right edge
            atRightEdge = true;
            matrix.postTranslate(- (getTranslateX() + scaledImageWidth - viewWidth), 0);
        } else {
            atRightEdge = false;
        }
        // Each check reads the translation again, so it sees earlier corrections. Example: scaled
        // width 800, view 1080, translation 0; the check above moves it to 280, this one pulls it
        // back to 0, and the centering below adds 140.
        if (getTranslateX() > 0) {
            // at the left edge
            atLeftEdge = true;
            matrix.postTranslate(-getTranslateX(), 0);
        } else {
            atLeftEdge = false;
        }
        if (getTranslateY() < -(scaledImageHeight - viewHeight)) {
            // at the bottom edge
            setCanScrollDown(true);
            matrix.postTranslate(0, - (getTranslateY() + scaledImageHeight - viewHeight));
        } else {
            setCanScrollDown(false);
        }
        if (getTranslateY() > 0) {
            // at the top edge
            setCanScrollUp(true);
            matrix.postTranslate(0, -getTranslateY());
        } else {
            setCanScrollUp(false);
        }

        // scaled image is smaller then the view
        if (scaledImageWidth < viewWidth) {
            matrix.postTranslate((viewWidth - scaledImageWidth) / 2, 0);
        }
        if (scaledImageHeight < viewHeight) {
            matrix.postTranslate(0, (viewHeight - scaledImageHeight) / 2);
        }

        setImageMatrix(matrix);
    }

    /**
     * Each call overwrites the shared matrixValues array before reading the requested entry.
     */
    protected float getMatrixValue(final Matrix matrix, final int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    protected void zoomAt(final int x, final int y) {
        // Example: with minScale 0.5, a scale of 0.55 is only 0.05 above it, so the tap zooms to
        // maxScale 2.5; a scale of 1.0 zooms back to minScale.
        if ((minScale != getScale()) && ((getScale() - minScale) > 0.1f)) {
            scaleBy(minScale / getScale(), x, y);
        } else {
            scaleBy(maxScale / getScale(), x, y);
        }
    }

    public boolean scaleBy(final float scaleBy, final int x, final int y) {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[8];
        chars[6] = (char) (0xffffa2ad ^ 0xffffa2c2);
        chars[2] = (char) (chars[6] ^ 0);
        chars[3] = (char) (chars[2] ^ 2);
        chars[5] = (char) (chars[6] ^ 0x1b);
        chars[7] = (char) (chars[2] ^ 0x4f);
        chars[4] = (char) (chars[3] ^ 0x4d);
        chars[1] = (char) (chars[3] ^ 2);
        chars[0] = (char) (chars[6] ^ 0x15);
        builder.append(new String(chars).intern()).append(scaleBy);
        // A step that would go below minScale, or a step of 1 or more that would pass maxScale,
        // returns false and leaves the matrix unchanged.
        if ((getScale() * scaleBy) < minScale) {
            return false;
        }
        if (scaleBy >= 1 && (getScale() * scaleBy) > maxScale) {
            return false;
        }
        matrix.postScale(scaleBy, scaleBy);
        // postScale scales about the origin, so this shift moves the scaling centre to the view
        // centre; the next two shifts move it further by the touch point's offset from the centre
        // times the factor. Example: view width 1000 and scaleBy 2 shift by -500; a tap at x 700
        // shifts a further -400.
        matrix.postTranslate(-((viewWidth * scaleBy) - viewWidth) / 2, -((viewHeight * scaleBy) - viewHeight) / 2);
        matrix.postTranslate(-(x - viewWidth / 2) * scaleBy, 0);
        matrix.postTranslate(0, -(y - viewHeight / 2) * scaleBy);
        setImageMatrix(matrix);
        return true;
    }

    protected float getScale() {
        // Only the X scale is read, because every postScale call in this class uses the same
        // factor on both axes.
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    /**
     * @return the translateX
     */
    public float getTranslateX() {
        return getMatrixValue(matrix, Matrix.MTRANS_X);
    }

    /**
     * @return the translateY
     */
    protected float getTranslateY() {
        return getMatrixValue(matrix, Matrix.MTRANS_Y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A true result here makes the framework skip onTouchEvent, so the zoom and pan code runs
        // only when the base handler does not consume the event.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        final int pointerCount = event.getPointerCount();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                // When one of two fingers lifts, panning carries on from the remaining finger's
                // position, so the image does not jump.
                if (event.getPointerCount() <= 2) {
                    pinching = false;
                    if (event.getPointerCount() == 2) {
                        final int keep = event.getActionIndex() == 0 ? 1 : 0;
                        lastX = (int) event.getX(keep);
                        lastY = (int) event.getY(keep);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                // There is no break below, so down events fall through into ACTION_MOVE. A second
                // finger down applies a pinch step with factor 1, and a first finger down applies
                // a pan of zero followed by a clamp.
                if (pointerCount >= 2) {
                    pinchDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                    pinching = true;
                } else {
                    lastX = (int) event.getX();
                    lastY = (int) event.getY();
                    swiped = false;
                    this.downX = event.getX();
                }
            case MotionEvent.ACTION_MOVE:
                if (pointerCount >= 2 && pinching) {
                    final double pinchDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                    // Example: fingers moving from 400 px to 620 px apart in a view with a 2200 px
                    // diagonal give distDiff 0.1 and a scale factor of 1.21.
                    final float distDiff = (float) ((pinchDistance - this.pinchDistance) / getViewDiagonal());
                    this.pinchDistance = pinchDistance;
                    final float scaleFactor = (distDiff + 1) * (distDiff + 1);
                    // A pinch always zooms around the view centre, not around the point between
                    // the fingers.
                    scaleBy(scaleFactor, viewWidth / 2, viewHeight / 2);
                    clampMatrix();
                } else if (!pinching) {
                    // dx is the previous position minus the current one, so translating by -dx
                    // makes the image follow the finger.
                    final int dx = lastX - (int) event.getX();
                    final int dy = lastY - (int) event.getY();
                    lastX = (int) event.getX();
                    lastY = (int) event.getY();
                    matrix.postTranslate(-dx, -dy);
                    clampMatrix();

                    if (((event.getX() - downX) > 50)
                            && !swiped) {
                        swiped = true;
                    } else if (((event.getX() - downX) < -50)
                            && !swiped) {
                        swiped = true;
                    }
                }
                break;
        }

        return true;
    }

    public void setCanScrollDown(boolean value) {
        canScrollDown = value;
    }

    public void setCanScrollUp(boolean value) {
        canScrollUp = value;
    }

    public interface SwipeListener {
    }

    public void setSwipeListener(SwipeListener listener) {
    }

    @Override
    protected boolean setFrame(final int l, final int t, final int r, final int b) {
        viewWidth = r - l;
        viewHeight = b - t;

        int offsetX = 0;
        int offsetY = 0;
        matrix.reset();
        // The scale first fits the width, and switches to fitting the height if the scaled height
        // would be taller than the view. Example: a 2000 x 1000 image in a 1000 x 1000 view gets
        // 0.5, and its 500 px height fits.
        fitScale = (float) viewWidth / imageWidth;

        if (imageHeight * fitScale > viewHeight) {
            fitScale = (float) viewHeight / imageHeight;
            matrix.postScale(fitScale, fitScale);
            offsetX = (r - viewWidth) / 2;

        } else {
            matrix.postScale(fitScale, fitScale);
            offsetY = (b - viewHeight) / 2;
        }

        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
        // The fit scale becomes the zoom-out limit, so zoomAt goes back to this fitted size.
        minScale = fitScale;
        clampMatrix();

        // The image is refitted before the base class applies the new bounds, so each size change
        // starts from a fresh fit.
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);
        // Each setImage override calls init again, which reads the new intrinsic size and resets
        // the matrix.
        init();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        init();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        init();
    }
}
