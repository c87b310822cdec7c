/*
 * Decides per measure pass between two arrangements for its two children. onMeasure first measures
 * both children unconstrained to learn their natural widths. It then calls layoutWrapped when
 * those widths overflow the row and wrapping is on, or layoutWide otherwise. Either method sets
 * this view's measured size and writes each child's top-left offset into its RowLayoutParams.
 * onLayout only applies those stored offsets, so it depends on a measure pass having run first and
 * having set the cached child fields.
 */
package eu.inmite.android.fw.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import eu.inmite.android.fw.R;

/**
 * Lays out exactly two child views side by side, or one under the other
 * when they do not fit and wrapping is enabled.
 */
public class RowHolderLayout extends ViewGroup {
    /**
     * Horizontal gap subtracted from the usable row width. It is always 2dp after construction
     * unless setSpacing changes it.
     */
    private int spacing;
    /**
     * Upper bound, in pixels, on the width the protected child is promised before the other child
     * is shrunk (see layoutWide).
     */
    private int minimumTitleWidth;
    /**
     * When true, layoutWide protects the right child's width and shrinks the left one; when false,
     * the roles are reversed.
     */
    private boolean preferTitle;
    /**
     * Only wrapping can stack the children; with this false, overflowing children are squeezed
     * into one row instead.
     */
    private boolean enableWrap;
    /**
     * Vertical placement of the left child in wide mode, matched by exact equality in
     * computeTitleOffset. The constructor always overwrites this initial value.
     */
    private int titleGravity = Gravity.BOTTOM;
    /**
     * When true and both children report a baseline, layoutWide lifts one child so the two
     * baselines line up.
     */
    private boolean baselineAlign;

    /**
     * Set to children 0 and 1 on every onMeasure and read directly by onLayout and the layout
     * helpers.
     */
    private View viewLeft;
    private View viewRight;

    public RowHolderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowHolderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources r = context.getResources();
        float density = r.getDisplayMetrics().density;

        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.RowHolderLayout);
        // Attributes are read by index into the styleable array. The minimum width defaults to
        // 52dp, e.g. 104px at density 2.0, truncated to int.
        minimumTitleWidth = (int) styledAttrs.getDimension(0, 52 * density);
        preferTitle = styledAttrs.getBoolean(1, false);
        titleGravity = styledAttrs.getInteger(4, Gravity.BOTTOM);
        enableWrap = styledAttrs.getBoolean(2, false);
        baselineAlign = styledAttrs.getBoolean(3, false);
        // A TypedArray must be recycled after use, so every attribute is read before this call.
        styledAttrs.recycle();

        // Spacing does not come from XML; e.g. at density 1.5 it is 3px after truncation.
        spacing = (int) (2 * density);
    }

    /**
     * Return correct layout params instance.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get full-width, wrap-content RowLayoutParams.
        return new RowLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Return correct layout params instance.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RowLayoutParams(getContext(), attrs);
    }

    /**
     * Return correct layout params instance.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RowLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params types makes ViewGroup convert them through
        // generateLayoutParams(p), which keeps every RowLayoutParams cast in measure and layout
        // valid.
        return p instanceof RowLayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // This is not a scrolling container, so children show their pressed state immediately
        // rather than after the tap delay.
        return false;
    }

    public int getMinimumTitleWidth() {
        return minimumTitleWidth;
    }

    public boolean getPreferTitle() {
        return preferTitle;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public View getViewLeft() {
        // Lazily caches child 0 and returns null while there is no such child. After that, the
        // cached view changes only when onMeasure reassigns it.
        if (viewLeft == null) {
            viewLeft = getChildAt(0);
        }
        return viewLeft;
    }

    public View getViewRight() {
        if (viewRight == null) {
            viewRight = getChildAt(1);
        }
        return viewRight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places each child at the offsets onMeasure stored, relative to this view, with the
        // child's measured size. The bounds passed to this method are not consulted.
        int leftWidth = viewLeft.getMeasuredWidth();
        int rightWidth = viewRight.getMeasuredWidth();
        RowLayoutParams rlpLeft = (RowLayoutParams) viewLeft.getLayoutParams();
        viewLeft.layout(rlpLeft.left, rlpLeft.top, leftWidth + rlpLeft.left, rlpLeft.top + viewLeft.getMeasuredHeight());
        RowLayoutParams rlpRight = (RowLayoutParams) viewRight.getLayoutParams();
        viewRight.layout(rlpRight.left, rlpRight.top, rlpRight.left + rightWidth, rlpRight.top + viewRight.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any child count other than two aborts measuring with UnsupportedOperationException,
        // whose message ends with the actual count.
        if (getChildCount() != 2) {
            char[] messageChars = decodeChars(367454704 + 49205518 - 17);
            throw new UnsupportedOperationException(new String(messageChars).intern() + getChildCount());
        }

        // The children are re-read on every pass so the cached fields follow any change in
        // children.
        viewLeft = getChildAt(0);
        viewRight = getChildAt(1);

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();
        int pt = getPaddingTop();

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width shared by both children. E.g. 320 wide with 16 padding on each side and 4 spacing
        // leaves 284.
        int width = widthSize - pl - pr - spacing;

        // UNSPECIFIED lets each child report its natural width. That width picks the mode and is
        // the starting point for layoutWide.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);

        viewLeft.measure(childWidthSpec, heightMeasureSpec);
        viewRight.measure(childWidthSpec, heightMeasureSpec);

        int viewRightWidth = viewRight.getMeasuredWidth();
        int viewLeftWidth = viewLeft.getMeasuredWidth();
        // this two columns don't fit side by side - requires wrap
        // wrap layout is enabled
        if ((viewLeftWidth + viewRightWidth) > width && enableWrap) {
            // Stacks the children when the natural widths overflow and wrapping is on, e.g. 200 +
            // 150 > 284.
            layoutWrapped(heightMeasureSpec, pl, pb, pt, widthSize, width);

        } else {
            // Also taken when the children overflow but wrapping is off; layoutWide then shrinks
            // one child to fit.
            layoutWide(widthMeasureSpec, heightMeasureSpec, pl, pr, pb, pt, widthSize, width, viewRightWidth, viewLeftWidth);

        }
    }

    /**
     * Handles two views side by side layout.
     */
    private void layoutWide(int widthMeasureSpec, int heightMeasureSpec, int pl, int pr, int pb, int pt, int widthSize, int width, int viewRightWidth, int viewLeftWidth) {
        int viewWidthLeft;
        int viewWidthRight;

        // calculate width for both child views
        if (preferTitle) {
            // The right child is promised its natural width capped at minimumTitleWidth, and the
            // left child absorbs any shortfall. E.g. width 300, left 280, right 150, cap 52: free
            // is 20, so the left becomes 280 - 32 = 248 and the right 52.
            viewWidthRight = Math.min(minimumTitleWidth, viewRightWidth);
            int freeWidth = width - viewLeftWidth;
            if (freeWidth < viewWidthRight) {
                viewWidthLeft = viewLeftWidth - (viewWidthRight - freeWidth);
            } else {
                // When the promise fits, the left child keeps its natural width and the right
                // child takes what remains, up to its natural width. E.g. left 200 and right 150
                // in 300 give right 100.
                viewWidthLeft = viewLeftWidth;
                viewWidthRight = Math.min(freeWidth, viewRightWidth);
            }
        } else {
            // Mirror case: the left child is promised min(cap, natural width), and the right child
            // shrinks by any shortfall.
            viewWidthLeft = Math.min(minimumTitleWidth, viewLeftWidth);
            int freeWidth = width - viewRightWidth;
            if (freeWidth < viewWidthLeft) {
                viewWidthRight = viewRightWidth - (viewWidthLeft - freeWidth);
            } else {
                // When it fits, the left child takes all the space beside the right child's
                // natural width, and the right child keeps that width. E.g. 300 - 150 gives 150
                // and 150.
                viewWidthLeft = freeWidth;
                viewWidthRight = width - freeWidth;
            }
        }

        // EXACTLY forces the chosen widths, so remeasuring cannot grow a child back to its natural
        // width.
        int viewLeftWidthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidthLeft, MeasureSpec.EXACTLY);
        int viewRightWidthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidthRight, MeasureSpec.EXACTLY);

        final View viewLeft1 = viewLeft;
        final View viewRight1 = viewRight;
        // Both children are remeasured at one exact height: the taller of their first measured
        // heights or the suggested minimum. This gives the row a common height.
        int minHeight = Math.max(viewLeft1.getMeasuredHeight(), viewRight1.getMeasuredHeight());
        minHeight = Math.max(minHeight, getSuggestedMinimumHeight());
        int heightSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);

        viewLeft1.measure(viewLeftWidthMeasureSpec, heightSpec);
        viewRight1.measure(viewRightWidthMeasureSpec, heightSpec);

        // Row height including vertical padding, before any baseline adjustment.
        int measuredHeight = Math.max(viewLeft1.getMeasuredHeight(), viewRight1.getMeasuredHeight()) + pt + pb;

        int gap = 0;
        int baselineShift = 0;
        if (baselineAlign) {
            // getBaseline returns -1 for a view without a baseline, and then no shift is applied.
            if (viewLeft1.getBaseline() != -1 && viewRight1.getBaseline() != -1) {
                // Baselines are compared in this view's coordinates: the left child is placed by
                // titleGravity and the right child sits on the bottom padding. gap is how far the
                // right baseline lies below the left one.
                int topTitle = computeTitleOffset(pt, pb, viewLeft1, measuredHeight);
                int spacing = topTitle + viewLeft1.getBaseline();
                int spacing1 = measuredHeight - pb - viewRight1.getMeasuredHeight() + viewRight1.getBaseline();
                gap = spacing1 - spacing;
                // A positive gap lifts the right child by gap. Otherwise the left child is lifted
                // by -gap and gap becomes zero, e.g. baselines at 40 and 30 give gap -10 and shift
                // 10.
                if (gap > 0) {
                    baselineShift = 0;
                } else {
                    baselineShift = -gap;
                    gap = 0;
                }

                // The height grows so the lifted child still fits, e.g. a 50px left child shifted
                // by 10 needs 60 plus padding.
                measuredHeight = Math.max(viewLeft1.getMeasuredHeight() + baselineShift, viewRight1.getMeasuredHeight() + gap) + pt + pb;
            }
        }

        // resolveSize honours an EXACTLY or AT_MOST parent spec, so the final size can differ from
        // the computed one.
        int rWidth = View.resolveSize(widthSize, widthMeasureSpec);
        int rHeight = View.resolveSize(measuredHeight, heightMeasureSpec);
        setMeasuredDimension(rWidth, rHeight);

        // Offsets use the resolved height rather than measuredHeight, so gravity applies to the
        // final size.
        int top = computeTitleOffset(pt, pb, viewLeft1, getMeasuredHeight());

        // compute left view distances
        ((RowLayoutParams) viewLeft1.getLayoutParams()).left = pl;
        ((RowLayoutParams) viewLeft1.getLayoutParams()).top = top - baselineShift;

        // compute right view distances
        int right = getMeasuredWidth() - pr - viewRight1.getMeasuredWidth();
        // The right child is flush with the right and bottom padding, then lifted by gap. The left
        // child sits at the left padding, at its gravity offset minus baselineShift.
        int bottom = getMeasuredHeight() - pb - viewRight1.getMeasuredHeight();
        ((RowLayoutParams) viewRight1.getLayoutParams()).left = right;
        ((RowLayoutParams) viewRight1.getLayoutParams()).top = bottom - gap;
    }

    /**
     * TOP gives pt, and CENTER_VERTICAL or CENTER centres the view between the paddings. Any other
     * value falls back to bottom, including combinations such as CENTER_VERTICAL|LEFT. E.g. height
     * 100, pt 4, pb 6, view 40: bottom gives 54, top 4, centre 29.
     */
    private int computeTitleOffset(int pt, int pb, View view, int height) {
        int top;
        // calculate top offset
        if (titleGravity == Gravity.BOTTOM) {
            top = height - pb - view.getMeasuredHeight();

        } else if (titleGravity == Gravity.TOP) {
            top = pt;

        } else if (titleGravity == Gravity.CENTER_VERTICAL || titleGravity == Gravity.CENTER) {
            // Integer division drops an odd pixel, leaving it below the view.
            top = pt + (height - pb - pt - view.getMeasuredHeight()) / 2;

        } else {
            // Gravity.BOTTOM is default
            top = height - pb - view.getMeasuredHeight();
        }

        return top;
    }

    /**
     * Handles two views one under other layout.
     */
    private void layoutWrapped(int heightMeasureSpec, int pl, int pb, int pt, int widthSize, int width) {
        // Each child gets exactly the row width, without padding and spacing, but keeps the
        // parent's height spec.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        viewLeft.measure(widthMeasureSpec, heightMeasureSpec);
        viewRight.measure(widthMeasureSpec, heightMeasureSpec);

        // Height is the sum of both children plus padding and is set without resolveSize, so the
        // parent's height spec does not cap it. The right child's bottom-anchored top works out to
        // pt plus the left child's height, directly beneath it.
        final int measuredHeight = viewLeft.getMeasuredHeight() + viewRight.getMeasuredHeight() + pt + pb;
        setMeasuredDimension(widthSize, measuredHeight);

        // compute left view distances
        ((RowLayoutParams) viewLeft.getLayoutParams()).left = pl;
        ((RowLayoutParams) viewLeft.getLayoutParams()).top = pt;

        // compute right view distances
        int bottom = getMeasuredHeight() - pb - viewRight.getMeasuredHeight();
        ((RowLayoutParams) viewRight.getLayoutParams()).left = pl;
        ((RowLayoutParams) viewRight.getLayoutParams()).top = bottom;
    }

    /**
     * The setters only store values; nothing here requests a layout, so a change shows on the next
     * measure pass.
     */
    public void setMinimumTitleWidth(int minimumTitleWidth) {
        this.minimumTitleWidth = minimumTitleWidth;
    }

    public void setPreferTitle(boolean preferTitle) {
        this.preferTitle = preferTitle;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    public void setEnableWrap(boolean enableWrap) {
        this.enableWrap = enableWrap;
    }

    /**
     * Fills all 52 entries: entry 5 comes from the seed, and every other entry comes from XOR with
     * an entry filled earlier. The whole result therefore depends on the seed passed in.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[52];
        chars[5] = (char) (0xffffba83 ^ seed);
        chars[22] = (char) (chars[5] ^ 2);
        chars[37] = (char) (chars[5] ^ 0x4e);
        chars[26] = (char) (chars[5] ^ 0x1b);
        chars[40] = (char) (chars[22] ^ 5);
        chars[2] = (char) (chars[22] ^ 0x1e);
        chars[51] = (char) (chars[26] ^ 0x55);
        chars[1] = (char) (chars[37] ^ 0x55);
        chars[16] = (char) (chars[2] ^ 0x1b);
        chars[10] = (char) (chars[1] ^ 1);
        chars[19] = (char) (chars[16] ^ 0x49);
        chars[50] = (char) (chars[51] ^ 0x54);
        chars[23] = (char) (chars[50] ^ 0xd);
        chars[24] = (char) (chars[23] ^ 0x59);
        chars[49] = (char) (chars[40] ^ 6);
        chars[13] = (char) (chars[26] ^ 6);
        chars[44] = (char) (chars[22] ^ 9);
        chars[11] = (char) (chars[1] ^ 0x1d);
        chars[27] = (char) (chars[1] ^ 5);
        chars[47] = (char) (chars[24] ^ 0);
        chars[14] = (char) (chars[11] ^ 0x48);
        chars[43] = (char) (chars[16] ^ 0x1b);
        chars[18] = (char) (chars[19] ^ 0x57);
        chars[20] = (char) (chars[50] ^ 0x1b);
        chars[41] = (char) (chars[40] ^ 5);
        chars[45] = (char) (chars[16] ^ 7);
        chars[7] = (char) (chars[43] ^ 0x1e);
        chars[12] = (char) (chars[41] ^ 5);
        chars[35] = (char) (chars[1] ^ 2);
        chars[39] = (char) (chars[20] ^ 7);
        chars[34] = (char) (chars[13] ^ 7);
        chars[8] = (char) (chars[43] ^ 0xb);
        chars[3] = (char) (chars[41] ^ 0x1e);
        chars[25] = (char) (chars[41] ^ 0x1f);
        chars[48] = (char) (chars[43] ^ 0x1c);
        chars[32] = (char) (chars[5] ^ 0x1d);
        chars[42] = (char) (chars[23] ^ 0x1d);
        chars[21] = (char) (chars[45] ^ 0);
        chars[17] = (char) (chars[39] ^ 0xd);
        chars[29] = (char) (chars[7] ^ 3);
        chars[4] = (char) (chars[27] ^ 0x15);
        chars[6] = (char) (chars[25] ^ 7);
        chars[31] = (char) (chars[47] ^ 0x54);
        chars[0] = (char) (chars[22] ^ 0xf);
        chars[28] = (char) (chars[22] ^ 0x1c);
        chars[46] = (char) (chars[34] ^ 0x58);
        chars[9] = (char) (chars[23] ^ 0x59);
        chars[30] = (char) (chars[6] ^ 6);
        chars[38] = (char) (chars[5] ^ 0xd);
        chars[15] = (char) (chars[37] ^ 0x56);
        chars[36] = (char) (chars[12] ^ 6);
        chars[33] = (char) (chars[28] ^ 0x50);
        return chars;
    }

    /**
     * Per-child layout information associated with RowHolderLayout.
     */
    private static class RowLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Child offsets relative to this layout, written during measure and read by onLayout.
         */
        private int left;
        private int top;

        public RowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RowLayoutParams(int width, int height) {
            super(width, height);
        }

        public RowLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
