/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** Draws the slices as arcs round a hole, with the centre text in the hole. */
public class PieChart extends PieRadarChartBase<PieData> {
    protected boolean usePercentValues;
    protected float holeRadius = 50f;
    protected int holeColor = Color.WHITE;
    protected boolean drawRoundedSlices;
    protected CharSequence centerText = "";
    protected final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setCenterTextSizePixels(float size) {
        centerTextPaint.setTextSize(size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = extraOffsets[0], top = extraOffsets[1];
        float w = getWidth() - left - extraOffsets[2], h = getHeight() - top - extraOffsets[3];
        float size = Math.min(w, h);
        if (size <= 0f) return;
        float cx = left + w / 2f, cy = top + h / 2f, radius = size / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (data != null) {
            IPieDataSet set = data.getDataSet();
            float total = 0f;
            for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
            float start = -90f;
            for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getValue()) / total * 360f * mAnimator.getPhaseY();
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    double mid = Math.toRadians(start + sweep / 2f);
                    float ir = radius * (1f + holeRadius / 100f) / 2f;
                    MPPointF off = set.getIconsOffset();
                    int ix = (int) (cx + ir * Math.cos(mid) + off.x);
                    int iy = (int) (cy + ir * Math.sin(mid) + off.y);
                    int iw = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 24;
                    int ih = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 24;
                    icon.setBounds(ix - iw / 2, iy - ih / 2, ix + iw / 2, iy + ih / 2);
                    icon.draw(canvas);
                }
                start += sweep;
            }
        }
        holePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        float textY = cy - (centerTextPaint.descent() + centerTextPaint.ascent()) / 2f;
        canvas.drawText(centerText.toString(), cx, textY, centerTextPaint);
    }
}
