/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /** the right axis (shrunk name kept: which library member it is stays unsure) */
    protected YAxis b1 = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer leftTransformer = new Transformer(mViewPortHandler);
    /** the right axis transformer (shrunk name kept: which library member it is stays unsure) */
    protected Transformer b2 = new Transformer(mViewPortHandler);
    protected YAxisRenderer leftAxisRenderer = new YAxisRenderer(mViewPortHandler, axisLeft, leftTransformer);
    protected YAxisRenderer rightAxisRenderer = new YAxisRenderer(mViewPortHandler, b1, b2);
    protected XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, leftTransformer);
    protected ChartHighlighter<?> highlighter;
    protected boolean scaleEnabled;
    protected boolean dragEnabled;
    protected boolean highlightPerDragEnabled;
    protected float visibleXRangeMaximum = Float.MAX_VALUE;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        setOnTouchListener(new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f));
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return b1;
    }

    /** the transformer of an axis */
    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? b2 : leftTransformer;
    }

    /** whether an axis is inverted */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return (axis == YAxis.AxisDependency.RIGHT ? b1 : axisLeft).isInverted();
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        leftAxisRenderer = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rightAxisRenderer = renderer;
    }

    public void setHighlighter(ChartHighlighter<?> highlighter) {
        this.highlighter = highlighter;
    }

    public void setMinOffset(float minOffset) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        return highlighter == null ? null : highlighter.getHighlight(x, y);
    }

    private static float min(Float fixed, float value) {
        return fixed != null ? fixed : value;
    }

    /** fits the transformers and axis entries to the data */
    protected void prepare() {
        RectF r = mViewPortHandler.getContentRect();
        if (r.width() <= 0f) mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float xMin = data.getXMin() - 0.5f;
        float xMax = data.getXMax() + 0.5f;
        float yMin = Math.min(0f, data.getYMin());
        float yMax = Math.max(0f, data.getYMax());
        float lMin = min(axisLeft.getAxisMinimumOrNull(), yMin);
        float lMax = min(axisLeft.getAxisMaximumOrNull(), yMax);
        float rMin = min(b1.getAxisMinimumOrNull(), yMin);
        float rMax = min(b1.getAxisMaximumOrNull(), yMax);
        float xLo = min(xAxis.getAxisMinimumOrNull(), xMin);
        float xHi = min(xAxis.getAxisMaximumOrNull(), xMax);
        leftTransformer.prepareMatrixValuePx(xLo, xHi - xLo, lMax - lMin, lMin);
        b2.prepareMatrixValuePx(xLo, xHi - xLo, rMax - rMin, rMin);
        xAxisRenderer.computeAxis(xLo + 0.5f, xHi - 0.5f);
        leftAxisRenderer.computeAxis(lMin, lMax);
        rightAxisRenderer.computeAxis(rMin, rMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        prepare();
        drawLimitLines(canvas, axisLeft, leftTransformer);
        drawLimitLines(canvas, b1, b2);
        if (renderer != null) {
            renderer.drawData(canvas);
            renderer.drawValues(canvas);
        }
        drawLines(canvas);
        if (axisLeft.isEnabled()) leftAxisRenderer.renderAxis(canvas);
        if (b1.isEnabled()) rightAxisRenderer.renderAxis(canvas);
        xAxisRenderer.renderAxis(canvas);
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                MPPointD px = getTransformer(h.getAxis()).getPixelForValues(h.getX(), h.getY());
                h.setDraw((float) px.x, (float) px.y);
            }
        }
        drawMarkers(canvas);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, Transformer trans) {
        RectF r = mViewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            float[] pts = {0f, line.getLimit()};
            trans.pointValuesToPixel(pts);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            float[] dash = line.getDash();
            linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
            canvas.drawLine(r.left, pts[1], r.right, pts[1], linePaint);
            linePaint.setPathEffect(null);
        }
    }

    /** draws the line data sets as polylines, filled below when asked */
    protected void drawLines(Canvas canvas) {
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = data.getDataSets();
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> s : sets) {
            if (!(s instanceof LineDataSet)) continue;
            LineDataSet set = (LineDataSet) s;
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            Path path = new Path();
            float[] first = null;
            float[] last = null;
            for (Entry e : entries) {
                float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                if (first == null) {
                    path.moveTo(pt[0], pt[1]);
                    first = pt;
                } else {
                    path.lineTo(pt[0], pt[1]);
                }
                last = pt;
            }
            if (set.isDrawFilled()) {
                float fillY = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, null) : 0f;
                float[] base = {0f, fillY};
                trans.pointValuesToPixel(base);
                Path fill = new Path(path);
                fill.lineTo(last[0], base[1]);
                fill.lineTo(first[0], base[1]);
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getFillColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor(0));
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
        }
    }
}
