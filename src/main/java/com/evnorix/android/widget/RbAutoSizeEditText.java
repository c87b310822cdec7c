/*
 * Scales the font of an edit text between a minimum and a maximum size in sp so that its content
 * fits the view's inner width. The view listens to its own text changes. The first sizing runs in
 * a task posted after attach, once the width is laid out; until then containerWidth is 0 and text
 * changes are skipped. When a group size is set, a GroupingTextWatcher is also registered, and the
 * text passes through stripGroupSeparators before it is measured.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.utils.DimensionUtils;
import com.evnorix.rbcz.utils.GroupingTextWatcher;

import styleable.StyleableAttrs;

public class RbAutoSizeEditText extends RbEditText implements TextWatcher
{
    /**
     * These bounds are in sp; readAttributes replaces both when attributes are given.
     */
    private float minTextSize = 10;
    private float maxTextSize = 20;
    private float containerWidth;
    private Paint measurePaint;

    /**
     * -1 means no grouping: no GroupingTextWatcher is added and the text is not rewritten before
     * measuring.
     */
    private int groupSize = -1;


    public RbAutoSizeEditText(Context context)
    {
        super(context);
        readAttributes(context, null);
    }

    public RbAutoSizeEditText(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RbAutoSizeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        measurePaint = getPaintForMeasurement();

        // Posted so that getWidth returns the laid-out width. measurePaint is set first, which is
        // why afterTextChanged can measure safely once containerWidth is non-zero.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                containerWidth = getContainerWidth();
                resizeText(getEditableText());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (containerWidth == 0)
            return;
        resizeText(editable);
    }

    public int getGroupSize() {
        return groupSize;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
        // Each call registers one more watcher. Earlier watchers, including one added from
        // attributes, stay registered.
        addTextChangedListener(new GroupingTextWatcher(groupSize));
    }

    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }

    private void resizeText(Editable editable) {
        // Starts from the current size converted to sp and moves in whole 1 sp steps, so a
        // fractional size stays fractional.
        float currentSize = DimensionUtils.pxToSp(getTextSize());

        String value = editable.toString();
        if (groupSize != -1)
        {
            value = stripGroupSeparators(value);
        }

        float textWidth = measureTextWidth(value, currentSize);

        if (textWidth > containerWidth && currentSize > minTextSize)
        {
            // Example: an inner width of 300 px, with text measuring 320 px at 18 sp and 290 px at
            // 17 sp, ends at 17 sp. The loop also stops at the minimum even if the text still
            // overflows.
            while (textWidth > containerWidth && currentSize > minTextSize)
            {
                currentSize--;
                textWidth = measureTextWidth(value, currentSize);
            }

        } else if (textWidth < containerWidth && currentSize < maxTextSize)
        {
            while (textWidth < containerWidth && currentSize < maxTextSize)
            {
                currentSize++;
                textWidth = measureTextWidth(value, currentSize);
            }

            // The grow loop exits on the first size that reaches or passes the width, so an
            // overflow steps back by one. For example, 290 px at 15 sp and 310 px at 16 sp against
            // 300 px gives 15 sp.
            if (textWidth > containerWidth) {
                currentSize--;
            }
        }

        setTextSize(currentSize);
    }

    private String stripGroupSeparators(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groupSize; i++) {
            // The pattern repeats one separator character groupSize times and is used as a regular
            // expression. Each run is replaced by a fixed three-character string, and only the
            // measured copy changes, not the edit text itself.
            char[] separator = {(char) (0xffffee1d ^ 0xffffee33)};
            sb.append(new String(separator).intern());
        }
        String pattern = sb.toString();
        char[] replacement = new char[3];
        replacement[2] = (char) (0x6c8b ^ 0x6cab);
        replacement[0] = (char) (replacement[2] ^ 4);
        replacement[1] = (char) (replacement[2] ^ 0x10);
        return value.replaceAll(pattern, new String(replacement).intern());
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.AutoSizeEditText);

            // The defaults of 10 and 20 are read as pixels and then converted, so they equal 10
            // and 20 sp only where px and sp coincide.
            minTextSize = DimensionUtils.pxToSp(ta.getDimensionPixelSize(1, 10));
            maxTextSize = DimensionUtils.pxToSp(ta.getDimensionPixelSize(0, 20));
            groupSize = ta.getInteger(2, -1);
            ta.recycle();
        }

        if (groupSize != -1)
        {
            addTextChangedListener(new GroupingTextWatcher(groupSize));
        }

        addTextChangedListener(this);
    }

    private float measureTextWidth(String value, float textSize)
    {
        measurePaint.setTextSize(DimensionUtils.spToPx(textSize));

        Rect bounds = new Rect();
        // getTextBounds gives the tight bounding box of the drawn text, so an empty string
        // measures 0.
        measurePaint.getTextBounds(value, 0, value.length(), bounds);

        return bounds.width();
    }

    private float getContainerWidth()
    {
        // Example: a width of 400 px, 16 px of padding on each side and an 8 dp safe zone of 16 px
        // leave 352 px. A narrow view can go negative, which drives the size down to the minimum.
        float width = getWidth();
        final float padding = getSafeZone();
        width -= getPaddingLeft();
        width -= getPaddingRight();
        width -= padding;

        return width;
    }

    private Paint getPaintForMeasurement()
    {
        Paint textPaint = new Paint();
        textPaint.setTypeface(getTypeface());
        return textPaint;
    }

    private float getSafeZone() {
        return DimensionUtils.dpToPx(8);
    }
}
