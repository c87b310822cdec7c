/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    /** the axis */
    protected AxisBase mAxis;
    /** the transformer */
    protected Transformer mTrans;
    /** the grid paint */
    protected Paint mGridPaint;
    /** the label paint */
    protected Paint mAxisLabelPaint;
    protected Paint axisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mAxis = axis;
        this.mTrans = trans;
        this.mGridPaint = new Paint();
        this.mGridPaint.setStrokeWidth(1f);
        this.mGridPaint.setStyle(Paint.Style.STROKE);
        this.mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.axisLinePaint = new Paint();
    }

    /** spreads the axis entries evenly between min and max */
    public void computeAxis(float min, float max) {
        if (mAxis == null) return;
        int count = Math.max(2, mAxis == null ? 2 : Math.min(mAxis.mEntryCount > 0 ? mAxis.mEntryCount : 6, 12));
        mAxis.mEntryCount = count;
        mAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mAxis.mEntries[i] = min + (max - min) * i / (count - 1);
        }
    }

    protected void applyLabelPaint() {
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        if (mAxis.getTypeface() != null) mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
    }

    protected String label(float value) {
        return mAxis.getValueFormatter() != null ? mAxis.getValueFormatter().getAxisLabel(value) : String.valueOf(value);
    }

    public abstract void renderAxis(Canvas c);
}
