/*
 * Draws a dark translucent overlay over the whole view except for a centered square with rounded
 * corners, which stays clear. The square's side is two thirds of the view width and is
 * recalculated on each draw. getFinderViewRect reports the last drawn bounds rounded to integers,
 * so it needs at least one onDraw to have run.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cz.rb.app.smartphonebanking.R;

public class FinderViewMask extends View {

    private Path maskPath = new Path();
    private RectF finderRect;

    public FinderViewMask(Context context) {
        super(context);
    }

    public FinderViewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FinderViewMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Rect getFinderViewRect() {
        Rect rect = new Rect();
        finderRect.round(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        maskPath.reset();

        // Example: a view 900 wide and 1600 high gives a side of 600 and a rectangle from (150,
        // 500) to (750, 1100).
        final int sideLength = this.getWidth() * 2 / 3;
        final int sideLengthHalf = sideLength / 2;

        finderRect = new RectF(getWidth() / 2 - sideLengthHalf, getHeight() / 2 - sideLengthHalf, getWidth() / 2 + sideLengthHalf, getHeight() / 2 + sideLengthHalf);
        maskPath.addRoundRect(finderRect, 50, 50, Path.Direction.CW);
        // The inverse fill makes the clip cover everything outside the rounded rectangle, so
        // drawColor paints only around the square.
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        canvas.clipPath(maskPath);

        canvas.drawColor(this.getContext().getResources().getColor(R.color.black_transparent_dark));
    }
}
