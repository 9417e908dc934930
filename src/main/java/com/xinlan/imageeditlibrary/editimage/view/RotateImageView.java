package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转预览：把图片按角度旋转后整个缩放进视图居中显示。
 */
public class RotateImageView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private int rotateAngle;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBit(Bitmap bit) {
        bitmap = bit;
        rotateAngle = 0;
        invalidate();
    }

    public void rotateImage(int angle) {
        rotateAngle = angle;
        invalidate();
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void reset() {
        rotateAngle = 0;
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotateAngle);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bounds.offset(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.mapRect(bounds);
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
