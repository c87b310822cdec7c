/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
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
    protected BarDataProvider h;
    /** one buffer per data set */
    protected BarBuffer[] j = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.h = chart;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** fills the buffers with each bar in pixels */
    protected void fillBuffers() {
        BarData data = h.getBarData();
        if (data == null) {
            j = new BarBuffer[0];
            return;
        }
        List<IBarDataSet> sets = data.i();
        j = new BarBuffer[sets.size()];
        int count = sets.size();
        float groupWidth = data.getBarWidth();
        float width = count > 1 && data.isGrouped() ? groupWidth / count : groupWidth;
        for (int s = 0; s < count; s++) {
            IBarDataSet set = sets.get(s);
            Transformer trans = h.a(set.L());
            BarBuffer buffer = new BarBuffer(set.getEntryCount() * 4);
            float shift = count > 1 && data.isGrouped() ? (s - (count - 1) / 2f) * width : 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.r(i);
                float x = e.getX() + shift;
                float y = e.getY() * b.getPhaseY();
                float[] pts;
                if (isHorizontal()) {
                    pts = new float[] {Math.min(0f, y), x + width / 2f, Math.max(0f, y), x - width / 2f};
                    float[] a1 = {pts[1], pts[0]};
                    float[] a2 = {pts[3], pts[2]};
                    trans.pointValuesToPixel(a1);
                    trans.pointValuesToPixel(a2);
                    // horizontal bars: x runs down the side, the value runs to the right
                    android.graphics.RectF r = a.getContentRect();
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
            j[s] = buffer;
        }
    }

    @Override
    public void drawData(Canvas c) {
        fillBuffers();
        BarData data = h.getBarData();
        if (data == null) return;
        List<IBarDataSet> sets = data.i();
        for (int s = 0; s < sets.size() && s < j.length; s++) {
            IBarDataSet set = sets.get(s);
            float[] buf = j[s].buffer;
            for (int i = 0; i + 3 < buf.length; i += 4) {
                renderPaint.setColor(set.getColor(i / 4));
                c.drawRect(buf[i], buf[i + 1], buf[i + 2], buf[i + 3], renderPaint);
            }
        }
    }

    @Override
    public void e(Canvas c) {
        if (!g(h) || h.getBarData() == null) return;
        List<IBarDataSet> sets = h.getBarData().i();
        for (int s = 0; s < sets.size() && s < j.length; s++) {
            IBarDataSet set = sets.get(s);
            if (!i(set)) continue;
            a(set);
            float[] buf = j[s].buffer;
            for (int i = 0; i + 3 < buf.length; i += 4) {
                BarEntry e = set.r(i / 4);
                k(c, set.p().getBarLabel(e), (buf[i] + buf[i + 2]) / 2f, Math.min(buf[i + 1], buf[i + 3]) - 4f, set.y(i / 4));
            }
        }
    }
}
