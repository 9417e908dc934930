package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示正在编辑的图片：居中适配显示，可双指缩放（1–4 倍）并在放大后拖动。
 * getImageViewMatrix 给出图片坐标到本视图坐标的矩阵，编辑层用它换算坐标。
 */
public class ImageViewTouch extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean scaleEnabled = true;
    private float lastX, lastY;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        suppMatrix.reset();
        computeBaseMatrix();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** 取消缩放和拖动，回到居中适配 */
    public void resetDisplay() {
        suppMatrix.reset();
        applyMatrix();
    }

    /** 图片坐标 -> 视图坐标 */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** 图片在视图中的显示区域 */
    public RectF getBitmapRect() {
        if (bitmap == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeBaseMatrix();
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && vw > 0 && vh > 0) {
            float scale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(getPaddingLeft() + (vw - bitmap.getWidth() * scale) / 2f,
                    getPaddingTop() + (vh - bitmap.getHeight() * scale) / 2f);
        }
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 放大后图片不留出视图外的空白 */
    private void applyMatrix() {
        if (bitmap != null) {
            RectF rect = getBitmapRect();
            float dx = 0, dy = 0;
            if (rect.width() >= getWidth()) {
                if (rect.left > 0) dx = -rect.left;
                else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            } else {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            }
            if (rect.height() >= getHeight()) {
                if (rect.top > 0) dy = -rect.top;
                else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            } else {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getImageViewMatrix());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled || bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && currentScale() > 1f) {
                    suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后从剩下的手指继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        return true;
    }
}
