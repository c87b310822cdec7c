/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup
        implements ChartInterface {
    protected T data;
    /** the highlighted values */
    protected Highlight[] mIndicesToHighlight;
    /** the animator */
    protected ChartAnimator mAnimator = new AnimatorImpl();
    /** the view port */
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** the marker */
    protected IMarker mMarker;
    protected Description description = new Description();
    protected Legend legend = new Legend();
    protected XAxis xAxis = new XAxis();
    protected DataRenderer renderer;
    protected boolean touchEnabled = true;
    protected boolean drawMarkers = true;
    protected boolean highlightPerTapEnabled = true;
    protected OnChartValueSelectedListener selectionListener;
    protected float[] extraOffsets = new float[4];
    private boolean initDone;

    private static final class AnimatorImpl extends ChartAnimator {
        void set(float x, float y) {
            phaseX = x;
            phaseY = y;
        }
    }

    public Chart(Context context) {
        super(context);
        Utils.init(context);
        setWillNotDraw(false);
    }

    /** readies paints and renderers once, before the first drawing */
    protected void init() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int top, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!initDone) {
            initDone = true;
            init();
        }
        super.onDraw(canvas);
    }

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        this.mIndicesToHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[] {left, top, right, bottom};
    }

    /** highlights a value (null clears), telling the listener when asked */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && data != null && high.getDataSetIndex() < data.getDataSetCount()) {
            IDataSet<? extends Entry> set = data.getDataSets().get(high.getDataSetIndex());
            int index = high.getDataIndex() >= 0 ? high.getDataIndex() : 0;
            if (index < set.getEntryCount()) e = set.getEntryForIndex(index);
        }
        mIndicesToHighlight = (high == null || e == null) ? null : new Highlight[] {high};
        if (callListener && selectionListener != null) {
            if (mIndicesToHighlight == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /** where the marker of a highlight is drawn */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[] {high.getDrawX(), high.getDrawY()};
    }

    /** draws the markers of the highlighted values */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !drawMarkers || mIndicesToHighlight == null || data == null) return;
        for (Highlight high : mIndicesToHighlight) {
            if (high.getDataSetIndex() >= data.getDataSetCount()) continue;
            IDataSet<? extends Entry> set = data.getDataSets().get(high.getDataSetIndex());
            int index = high.getDataIndex() >= 0 ? high.getDataIndex() : 0;
            if (index >= set.getEntryCount()) continue;
            float[] pos = getMarkerPosition(high);
            mMarker.refreshContent(set.getEntryForIndex(index), high);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    private void animate(int durationX, int durationY, Easing.EasingFunction easing) {
        final AnimatorImpl animator = (AnimatorImpl) mAnimator;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(Math.max(durationX, durationY));
        if (easing != null) va.setInterpolator(easing);
        va.addUpdateListener(anim -> {
            float f = (float) anim.getAnimatedValue();
            animator.set(durationX > 0 ? f : 1f, durationY > 0 ? f : 1f);
            invalidate();
        });
        va.start();
    }

    /** animates along x */
    public void animateX(int durationMillis) {
        animate(durationMillis, 0, null);
    }

    /** animates along y */
    public void animateY(int durationMillis) {
        animate(0, durationMillis, null);
    }

    /** animates along both axes */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY, null);
    }

    /** animates along y with an easing */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(0, durationMillis, easing);
    }
}
