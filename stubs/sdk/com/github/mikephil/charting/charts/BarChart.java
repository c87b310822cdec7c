/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    protected boolean drawValueAboveBar = true;
    protected boolean highlightFullBar;

    public BarChart(Context context) {
        super(context);
        renderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        highlighter = new BarHighlighter(this);
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    /** values drawn above the bars */
    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** whole bars are highlighted (shrunk name kept: which library member it is stays unsure) */
    public boolean D() {
        return highlightFullBar;
    }
}
