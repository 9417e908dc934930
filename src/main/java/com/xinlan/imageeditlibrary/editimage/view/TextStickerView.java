package com.xinlan.imageeditlibrary.editimage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字层：输入的文字显示在视图中，可拖动位置；开启自动换行时按视图宽度的 80% 折行。
 * drawText 也用于把文字画到图片上（调用方先把画布换算到本视图坐标）。
 */
public class TextStickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean autoNewline;
    private float centerX = Float.NaN, centerY = Float.NaN;
    private float lastX, lastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setAutoNewline(boolean autoNewline) {
        this.autoNewline = autoNewline;
        invalidate();
    }

    /** 回到视图中心 */
    public void resetPosition() {
        centerX = Float.NaN;
        centerY = Float.NaN;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    public void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Float.isNaN(centerX) || Float.isNaN(centerY)) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        List<String> lines = splitLines();
        float lineHeight = textPaint.getFontSpacing();
        float baseline = centerY - lineHeight * lines.size() / 2f - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, centerX, baseline, textPaint);
            baseline += lineHeight;
        }
    }

    private List<String> splitLines() {
        List<String> lines = new ArrayList<>();
        float maxWidth = getWidth() * 0.8f;
        for (String paragraph : text.split("\n", -1)) {
            if (!autoNewline || maxWidth <= 0) {
                lines.add(paragraph);
                continue;
            }
            String rest = paragraph;
            do {
                int count = Math.max(1, textPaint.breakText(rest, true, maxWidth, null));
                count = Math.min(count, rest.length());
                lines.add(rest.substring(0, count));
                rest = rest.substring(count);
            } while (!rest.isEmpty());
        }
        return lines;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                centerX += event.getX() - lastX;
                centerY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
