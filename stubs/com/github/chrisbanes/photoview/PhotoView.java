// Replaces com.github.chrisbanes.photoview (not served): an ImageView with pinch zoom, pan and double-tap reset.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image keeps its scale type; zoom is a matrix applied on top of it when drawing, between 1x
 * and 4x, and the zoomed picture is kept covering the view. A new image resets the zoom.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final RectF bounds = new RectF();
    private float zoomScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, zoomScale * detector.getScaleFactor()));
                float factor = target / zoomScale;
                zoomScale = target;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                if (zoomScale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                keepCovered();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor, before the fields exist
        if (zoom != null) resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (zoomScale > 1f && getParent() != null) {
            // While zoomed, drags pan the picture instead of scrolling a pager
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private void resetZoom() {
        zoom.reset();
        zoomScale = 1f;
        invalidate();
    }

    private void keepCovered() {
        bounds.set(0, 0, getWidth(), getHeight());
        zoom.mapRect(bounds);
        float dx = bounds.left > 0 ? -bounds.left : Math.max(0, getWidth() - bounds.right);
        float dy = bounds.top > 0 ? -bounds.top : Math.max(0, getHeight() - bounds.bottom);
        zoom.postTranslate(dx, dy);
        invalidate();
    }
}
