/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {
    /** the animator */
    protected ChartAnimator mAnimator;
    /** the paint of the value labels */
    protected Paint mValuePaint;
    protected Paint renderPaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.mAnimator = animator;
        this.mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mValuePaint.setTextAlign(Paint.Align.CENTER);
        this.renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.renderPaint.setStyle(Paint.Style.FILL);
    }

    /** whether values may be drawn for this chart */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        ChartData<?> data = chart.getData();
        return data != null && data.getDataSetCount() > 0;
    }

    /** whether values are drawn for this data set */
    protected boolean shouldDrawValues(IDataSet<?> set) {
        return set.isDrawValuesEnabled() && set.getEntryCount() > 0;
    }

    /** sets the value paint from the data set */
    protected void applyValueTextStyle(IDataSet<?> set) {
        if (set.getValueTypeface() != null) mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize() / 2f));
    }

    /** draws one value label */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        if (c == null) return;
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    public abstract void drawData(Canvas c);

    /** draws the value labels */
    public void drawValues(Canvas c) {
    }
}
