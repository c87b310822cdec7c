/*
 * ViewPager whose height follows the current page. onMeasure measures the child at the current
 * item's index with unbounded height and fixes the pager to that height. A page change listener
 * requests a layout on each page selection, so the height updates when the page changes.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
        registerPageListener();
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerPageListener();
    }

    private void registerPageListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getCurrentItem is used as a child index; when no child exists at that index, the
        // incoming height spec is passed on unchanged.
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            // UNSPECIFIED lets the page report its full natural height, which then becomes an
            // exact height for the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
