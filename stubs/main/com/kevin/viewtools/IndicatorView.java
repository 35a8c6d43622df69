// Stands in for the viewtools library's IndicatorView: one dot per page, the current one dark.
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * dot * 2), widthMeasureSpec), resolveSize((int) (dot * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * dot * 2) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF533F7B : 0xFFCCCCCC);
            canvas.drawCircle(start + dot * (2 * i + 1), getHeight() / 2f, dot / 2, paint);
        }
    }
}
