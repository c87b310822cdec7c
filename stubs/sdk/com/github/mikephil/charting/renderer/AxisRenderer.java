/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    /** the axis */
    protected AxisBase b;
    /** the transformer */
    protected Transformer c;
    /** the grid paint */
    protected Paint d;
    /** the label paint */
    protected Paint e;
    protected Paint axisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.b = axis;
        this.c = trans;
        this.d = new Paint();
        this.d.setStrokeWidth(1f);
        this.d.setStyle(Paint.Style.STROKE);
        this.e = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.axisLinePaint = new Paint();
    }

    /** spreads the axis entries evenly between min and max */
    public void computeAxis(float min, float max) {
        if (b == null) return;
        int count = Math.max(2, b == null ? 2 : Math.min(b.mEntryCount > 0 ? b.mEntryCount : 6, 12));
        b.mEntryCount = count;
        b.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            b.mEntries[i] = min + (max - min) * i / (count - 1);
        }
    }

    protected void applyLabelPaint() {
        e.setColor(b.getTextColor());
        if (b.getTypeface() != null) e.setTypeface(b.getTypeface());
        e.setTextSize(b.getTextSize());
    }

    protected String label(float value) {
        return b.getValueFormatter() != null ? b.getValueFormatter().getAxisLabel(value) : String.valueOf(value);
    }

    public abstract void renderAxis(Canvas c);
}
