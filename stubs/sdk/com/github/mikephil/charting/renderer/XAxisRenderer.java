/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    /** the x axis */
    protected XAxis mXAxis;
    /** the grid line path */
    protected Path mRenderGridLinesPath = new Path();
    /** the grid line buffer */
    protected float[] mRenderGridLinesBuffer = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
        this.mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** sets up the grid paint */
    protected void setupGridPaint() {
        mGridPaint.setColor(0xFFCCCCCC);
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        if (c == null) return;
        applyLabelPaint();
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int k = 0; k < mXAxis.mEntryCount; k++) {
            pts[k * 2] = mXAxis.mEntries[k];
        }
        mTrans.pointValuesToPixel(pts);
        for (int k = 0; k < mXAxis.mEntryCount; k++) {
            c.drawText(label(mXAxis.mEntries[k]), pts[k * 2], pos, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        if (mXAxis.f()) {
            axisLinePaint.setColor(mXAxis.getAxisLineColor());
            axisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            c.drawLine(mViewPortHandler.getContentRect().left, mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), axisLinePaint);
        }
        if (mXAxis.C()) {
            float pos = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? mViewPortHandler.getContentRect().top - 4f : mViewPortHandler.contentBottom() + mXAxis.getTextSize() + 4f;
            drawLabels(c, pos, new MPPointF(0.5f, 0f));
        }
    }
}
