/*
 * Shows a drawable fitted inside the view with a small margin, and lets the user pan with one
 * finger, pinch with two, and double-tap to switch between the fitted scale and 4x. Every gesture
 * edits the one Matrix, imageMatrix, which setFrame rebuilds from the view and drawable sizes.
 * zoomAt scales it, then clampTranslation pulls the image back so that on each axis it either
 * covers the view or sits centered in it. The getters read the x scale and translation back from
 * the matrix, which works because only uniform scales and translations are ever applied.
 */
package net.dorviria.common.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView implements View.OnTouchListener {
    public Matrix imageMatrix;
    /**
     * Where the last single-finger down or move happened; both the drag delta and the double-tap
     * distance are measured from here.
     */
    public int lastTouchX;
    public int lastTouchY;
    /**
     * Time of the last single-finger down in System.currentTimeMillis units; 0 until the first
     * one.
     */
    public long lastTapTime = 0;
    /**
     * Where the second tap of a double tap went down; it is the zoom pivot and is compared with
     * the release point.
     */
    public int tapX;
    public int tapY;
    /**
     * Set when a second finger goes down and cleared only on the final up, so dragging stays off
     * until every finger lifts.
     */
    public boolean zooming;
    public float lastDistance;
    public int drawableWidth;
    public int drawableHeight;
    public int viewWidth;
    public int viewHeight;
    public final float[] matrixValues = new float[9];
    /**
     * Smallest scale zoomAt allows; setFrame sets it to the fitted scale.
     */
    public float minScale;
    public boolean pendingDoubleTap;
    public float fitScale;


    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMatrix();
    }

    public final void initMatrix() {
        setScaleType(ImageView.ScaleType.MATRIX);
        // A fresh matrix on every call drops any zoom or pan until setFrame fills it in again.
        imageMatrix = new Matrix();
        Drawable d = getDrawable();
        if (d != null) {
            drawableWidth = d.getIntrinsicWidth();
            drawableHeight = d.getIntrinsicHeight();
            // The listener is only installed when a drawable is present at this point.
            setOnTouchListener(this);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        initMatrix();
        // A same-size bitmap triggers no relayout, so the fit is applied again here.
        if (getDrawable() != null && viewWidth > 0 && viewHeight > 0) {
            setFrame(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        viewWidth = r - l;
        viewHeight = b - t;
        imageMatrix.reset();

        // First fit to 90% of the width; if the height then exceeds 90% of the view height, fit to
        // the height instead. Example: a 1000x1000 view with a 1000x2000 drawable is 1800 tall at
        // 0.9, over 900, so the scale becomes 0.45, xSpace (1000-450)/2 = 275 and ySpace 50.
        float scale = 0.9f * viewWidth / drawableWidth;
        fitScale = scale;
        int xSpace, ySpace;
        if (drawableHeight * fitScale > 0.9f * viewHeight) {
            scale = 0.9f * viewHeight / drawableHeight;
            fitScale = scale;
            imageMatrix.postScale(scale, scale);
            xSpace = (viewWidth - (int) (fitScale * drawableWidth)) / 2;
            ySpace = (int) (0.05f * viewHeight);
        } else {
            // Width-fitted case: a 5% margin left and right, centered vertically. Example:
            // 1000x2000 view, 500x500 drawable gives scale 1.8, xSpace 50 and ySpace (2000-900)/2
            // = 550.
            imageMatrix.postScale(scale, scale);
            ySpace = (viewHeight - (int) (fitScale * drawableHeight)) / 2;
            xSpace = (int) (0.05f * viewWidth);
        }
        imageMatrix.postTranslate(xSpace, ySpace);
        setImageMatrix(imageMatrix);
        minScale = fitScale;
        return super.setFrame(l, t, r, b);
    }

    public final void zoomAt(float zoomRatio, int pivotX, int pivotY) {
        // Rejects a step that would go below the fitted scale or zoom in past 4x; a zoom-out step
        // is allowed even above 4.
        if (getScale() * zoomRatio < minScale) return;
        if (zoomRatio >= 1 && getScale() * zoomRatio > 4) return;
        // After scaling about the origin, the three translations move the pivot to the view
        // center: a point p ends at p*r - (w*r - w)/2 - (p - w/2)*r = w/2. Example: width 1000,
        // ratio 2, pivot 750 goes to 1500, then 1000, then 500. With the center as pivot, as in
        // pinching, the center stays put.
        imageMatrix.postScale(zoomRatio, zoomRatio);
        imageMatrix.postTranslate(-(viewWidth * zoomRatio - viewWidth) / 2, -(viewHeight * zoomRatio - viewHeight) / 2);
        imageMatrix.postTranslate(-(pivotX - viewWidth / 2) * zoomRatio, 0);
        imageMatrix.postTranslate(0, -(pivotY - viewHeight / 2) * zoomRatio);
        setImageMatrix(imageMatrix);
    }

    public final void clampTranslation() {
        int scaledDrawableWidth = (int) (drawableWidth * getScale());
        int scaledDrawableHeight = (int) (drawableHeight * getScale());
        // On an axis where the image is larger than the view, these two checks pull its far edge
        // back to the view edge and its near edge back to 0, so no gap shows.
        if (getTranslateX() < -(scaledDrawableWidth - viewWidth)) {
            imageMatrix.postTranslate(-(getTranslateX() + scaledDrawableWidth - viewWidth), 0);
        }
        if (getTranslateX() > 0) {
            imageMatrix.postTranslate(-getTranslateX(), 0);
        }
        if (getTranslateY() < -(scaledDrawableHeight - viewHeight)) {
            imageMatrix.postTranslate(0, -(getTranslateY() + scaledDrawableHeight - viewHeight));
        }
        if (getTranslateY() > 0) {
            imageMatrix.postTranslate(0, -getTranslateY());
        }
        // Where the image is smaller, the checks above always leave its offset at 0 and this
        // centers it. Example: a 600-wide image in a 1000-wide view ends at offset 200.
        if (scaledDrawableWidth < viewWidth) imageMatrix.postTranslate((viewWidth - scaledDrawableWidth) / 2, 0);
        if (scaledDrawableHeight < viewHeight) imageMatrix.postTranslate(0, (viewHeight - scaledDrawableHeight)/2);
        setImageMatrix(imageMatrix);
    }

    /**
     * 1FingerDrag, 2FingerPinch
    **/
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int numPointers = motionEvent.getPointerCount();
        // getAction is compared without masking, so the pointer-down and pointer-up cases match
        // only the first and second pointer indices.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                if (numPointers >= 2) {
                    float x = motionEvent.getX(0) - motionEvent.getX(1);
                    float y = motionEvent.getY(0) - motionEvent.getY(1);
                    lastDistance = (float) Math.sqrt(x * x + y * y);
                    zooming = true;
                } else {
                    // A down within 400 ms of the last one and within 30 px of it, counting x plus
                    // y distance, marks a pending double tap.
                    if (System.currentTimeMillis() <= lastTapTime + 400
                            && 30 > (Math.abs(lastTouchX - motionEvent.getX()) + Math.abs(lastTouchY - motionEvent.getY()))) {
                        pendingDoubleTap = true;
                        tapX = (int) motionEvent.getX();
                        tapY = (int) motionEvent.getY();
                    }
                    // Recorded on every single-finger down, so it is also the drag origin for
                    // ACTION_MOVE.
                    lastTapTime = System.currentTimeMillis();
                    lastTouchX = (int) motionEvent.getX();
                    lastTouchY = (int) motionEvent.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                // During ACTION_POINTER_UP the lifting pointer is still counted, so this runs only
                // on the final up.
                if (motionEvent.getPointerCount() <= 1) {
                    zooming = false;
                    if (pendingDoubleTap) {
                        // The second tap must be released within 30 px of where it went down.
                        if (30 > (Math.abs(tapX - motionEvent.getX()) + Math.abs(tapY - motionEvent.getY()))) {
                            int pivotX = tapX;
                            int pivotY = tapY;
                            // Zoomed more than 0.1 above the fit returns to the fit; otherwise the
                            // scale goes to 4x. Example: fit 0.45 at scale 1.2 gives ratio 0.375.
                            if (minScale != getScale() && getScale() - minScale > 0.1f) {
                                zoomAt(minScale / getScale(), pivotX, pivotY);
                            } else {
                                zoomAt(4 / getScale(), pivotX, pivotY);
                            }
                            clampTranslation();
                        }
                    }
                }
                // Cleared on every up, so a double tap counts only on the up right after its
                // second down.
                pendingDoubleTap = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (numPointers >= 2 && zooming) {
                    float x = motionEvent.getX(0) - motionEvent.getX(1);
                    float y = motionEvent.getY(0) - motionEvent.getY(1);
                    float currentDistance = (float) Math.sqrt(x * x + y * y);
                    // pinch distance change relative to the view's diagonal
                    float zoomScale = 1 + (currentDistance - lastDistance)
                            / (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
                    lastDistance = currentDistance;
                    // The ratio is squared and applied about the view center. Example: a 600x800
                    // view has diagonal 1000, so fingers moving from 300 to 400 px apart give 1.1,
                    // applied as 1.21.
                    zoomAt(zoomScale * zoomScale, viewWidth / 2, viewHeight / 2);
                    clampTranslation();
                } else if (!zooming) {
                    int deltaX = lastTouchX - (int) motionEvent.getX();
                    int deltaY = lastTouchY - (int) motionEvent.getY();
                    lastTouchX = (int) motionEvent.getX();
                    lastTouchY = (int) motionEvent.getY();
                    imageMatrix.postTranslate(-deltaX, -deltaY);
                    clampTranslation();
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener passes the event to the base class; when that returns false, dispatch goes
        // on to the onTouchEvent override above.
        return super.onTouchEvent(motionEvent);
    }

    public float getScale() {
        return getMatrixValue(imageMatrix, Matrix.MSCALE_X);
    }

    public float getTranslateX() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_X);
    }

    public float getTranslateY() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_Y);
    }

    public final float getMatrixValue(Matrix matrix, int value) {
        // Copies all nine entries into the shared matrixValues array and returns the requested
        // one.
        matrix.getValues(matrixValues);
        return matrixValues[value];
    }
}
