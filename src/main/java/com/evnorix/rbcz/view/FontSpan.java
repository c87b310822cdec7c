/*
 * Applies a fixed Typeface to a span of text by setting it on the paint for both measuring and
 * drawing. When the earlier typeface had a style the new one lacks, it fakes bold with a heavier
 * stroke or italic with a skew.
 */
package com.evnorix.rbcz.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontSpan extends TypefaceSpan {
    private Typeface typeface;

    public FontSpan(Typeface typeface) {
        super(new String(new char[0]).intern());
        this.typeface = typeface;
    }

    private void applyFontStyle(Paint paint) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle = oldTypeface == null ? Typeface.NORMAL : oldTypeface.getStyle();
        // Holds the style bits the old typeface had that the new one lacks. For example, old
        // BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so only italic is faked.
        int fakeStyle = oldStyle & ~typeface.getStyle();
        if((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    public SpannableString toSpannable(CharSequence text) {
        SpannableString out = new SpannableString(text);
        out.setSpan(this, 0, out.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return out;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyFontStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyFontStyle(textPaint);
    }
}
