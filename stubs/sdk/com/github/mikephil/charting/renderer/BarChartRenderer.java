/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.List;

/** Draws each bar as a filled rectangle. */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    /** the chart */
    protected BarDataProvider mChart;
    /** one buffer per data set */
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** fills the buffers with each bar in pixels */
    protected void fillBuffers() {
        BarData data = mChart.getBarData();
        if (data == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        List<IBarDataSet> sets = data.getDataSets();
        mBarBuffers = new BarBuffer[sets.size()];
        int count = sets.size();
        float groupWidth = data.getBarWidth();
        float width = count > 1 && data.isGrouped() ? groupWidth / count : groupWidth;
        for (int s = 0; s < count; s++) {
            IBarDataSet set = sets.get(s);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            BarBuffer buffer = new BarBuffer(set.getEntryCount() * 4);
            float shift = count > 1 && data.isGrouped() ? (s - (count - 1) / 2f) * width : 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = e.getX() + shift;
                float y = e.getY() * mAnimator.getPhaseY();
                float[] pts;
                if (isHorizontal()) {
                    pts = new float[] {Math.min(0f, y), x + width / 2f, Math.max(0f, y), x - width / 2f};
                    float[] a1 = {pts[1], pts[0]};
                    float[] a2 = {pts[3], pts[2]};
                    trans.pointValuesToPixel(a1);
                    trans.pointValuesToPixel(a2);
                    // horizontal bars: x runs down the side, the value runs to the right
                    android.graphics.RectF r = mViewPortHandler.getContentRect();
                    float top = r.top + (a1[0] - r.left) / Math.max(1f, r.width()) * r.height();
                    float bottom = r.top + (a2[0] - r.left) / Math.max(1f, r.width()) * r.height();
                    float left = r.left + (r.bottom - a1[1]) / Math.max(1f, r.height()) * r.width();
                    float right = r.left + (r.bottom - a2[1]) / Math.max(1f, r.height()) * r.width();
                    pts = new float[] {left, Math.min(top, bottom), right, Math.max(top, bottom)};
                } else {
                    pts = new float[] {x - width / 2f, Math.max(0f, y), x + width / 2f, Math.min(0f, y)};
                    trans.pointValuesToPixel(pts);
                }
                System.arraycopy(pts, 0, buffer.buffer, i * 4, 4);
            }
            mBarBuffers[s] = buffer;
        }
    }

    @Override
    public void drawData(Canvas c) {
        fillBuffers();
        BarData data = mChart.getBarData();
        if (data == null) return;
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size() && s < mBarBuffers.length; s++) {
            IBarDataSet set = sets.get(s);
            float[] buf = mBarBuffers[s].buffer;
            for (int i = 0; i + 3 < buf.length; i += 4) {
                renderPaint.setColor(set.getColor(i / 4));
                c.drawRect(buf[i], buf[i + 1], buf[i + 2], buf[i + 3], renderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart) || mChart.getBarData() == null) return;
        List<IBarDataSet> sets = mChart.getBarData().getDataSets();
        for (int s = 0; s < sets.size() && s < mBarBuffers.length; s++) {
            IBarDataSet set = sets.get(s);
            if (!shouldDrawValues(set)) continue;
            applyValueTextStyle(set);
            float[] buf = mBarBuffers[s].buffer;
            for (int i = 0; i + 3 < buf.length; i += 4) {
                BarEntry e = set.getEntryForIndex(i / 4);
                drawValue(c, set.getValueFormatter().getBarLabel(e), (buf[i] + buf[i + 2]) / 2f, Math.min(buf[i + 1], buf[i + 3]) - 4f, set.getValueTextColor(i / 4));
            }
        }
    }
}
