/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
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
    protected ChartAnimator b;
    /** the paint of the value labels */
    protected Paint f;
    protected Paint renderPaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.b = animator;
        this.f = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.f.setTextAlign(Paint.Align.CENTER);
        this.renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.renderPaint.setStyle(Paint.Style.FILL);
    }

    /** whether values may be drawn for this chart */
    protected boolean g(ChartInterface chart) {
        ChartData<?> data = chart.getData();
        return data != null && data.h() > 0;
    }

    /** whether values are drawn for this data set */
    protected boolean i(IDataSet<?> set) {
        return set.J() && set.getEntryCount() > 0;
    }

    /** sets the value paint from the data set */
    protected void a(IDataSet<?> set) {
        if (set.getValueTypeface() != null) f.setTypeface(set.getValueTypeface());
        f.setTextSize(Utils.convertDpToPixel(set.getValueTextSize() / 2f));
    }

    /** draws one value label */
    public void k(Canvas c, String valueText, float x, float y, int color) {
        if (c == null) return;
        f.setColor(color);
        c.drawText(valueText, x, y, f);
    }

    public abstract void drawData(Canvas c);

    /** draws the value labels */
    public void e(Canvas c) {
    }
}
