package com.xinlan.imageeditlibrary.editimage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框：限定在图片显示区域内，拖四个角改变大小，拖框内移动；框外压暗。
 * ratio 为宽高比，0 表示自由比例。
 */
public class CropImageView extends View {

    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float minSize;
    private float ratio;
    private int touchMode = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    /** 设置图片显示区域（本视图坐标），裁剪框重置为整张图 */
    public void setCropRect(RectF rect) {
        imageRect.set(rect);
        ratio = 0;
        cropRect.set(rect);
        invalidate();
    }

    /** 设置宽高比，裁剪框变为图片内最大的该比例矩形并居中；0 为自由比例 */
    public void setRatioCropRect(RectF rect, float ratio) {
        imageRect.set(rect);
        this.ratio = ratio;
        if (ratio <= 0) {
            cropRect.set(rect);
        } else {
            float w = rect.width();
            float h = w / ratio;
            if (h > rect.height()) {
                h = rect.height();
                w = h * ratio;
            }
            cropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
        float len = touchSlop;
        float l = cropRect.left, t = cropRect.top, r = cropRect.right, b = cropRect.bottom;
        canvas.drawLines(new float[]{
                l, t, l + len, t, l, t, l, t + len,
                r, t, r - len, t, r, t, r, t + len,
                l, b, l + len, b, l, b, l, b - len,
                r, b, r - len, b, r, b, r, b - len}, cornerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (touchMode != NONE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                touchMode = NONE;
                return true;
        }
    }

    private int hitTest(float x, float y) {
        boolean left = Math.abs(x - cropRect.left) < touchSlop;
        boolean right = Math.abs(x - cropRect.right) < touchSlop;
        boolean top = Math.abs(y - cropRect.top) < touchSlop;
        boolean bottom = Math.abs(y - cropRect.bottom) < touchSlop;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void move(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** 拖角改大小：对角固定，限制在图片内、不小于 minSize，有比例时按宽度保持比例 */
    private void resize(float x, float y) {
        boolean isLeft = touchMode == LEFT_TOP || touchMode == LEFT_BOTTOM;
        boolean isTop = touchMode == LEFT_TOP || touchMode == RIGHT_TOP;
        float fixedX = isLeft ? cropRect.right : cropRect.left;
        float fixedY = isTop ? cropRect.bottom : cropRect.top;
        float maxW = isLeft ? fixedX - imageRect.left : imageRect.right - fixedX;
        float maxH = isTop ? fixedY - imageRect.top : imageRect.bottom - fixedY;
        float w = Math.max(minSize, Math.min(Math.abs(x - fixedX), maxW));
        float h = Math.max(minSize, Math.min(Math.abs(y - fixedY), maxH));
        if (ratio > 0) {
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        cropRect.left = isLeft ? fixedX - w : fixedX;
        cropRect.right = isLeft ? fixedX : fixedX + w;
        cropRect.top = isTop ? fixedY - h : fixedY;
        cropRect.bottom = isTop ? fixedY : fixedY + h;
    }
}
