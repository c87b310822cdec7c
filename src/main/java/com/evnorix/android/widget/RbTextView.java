/*
 * A text view that reads a text and a hint attribute from the layout, under a namespace string
 * built at runtime, and keeps a BlurMaskFilter whose radius tracks the text size. getResources
 * makes sure the Resources the constructor casts to AppResources are either already of that type
 * or passed through AppResources.wrap. In the layout editor, the attribute lookup, the software
 * layer and the initial filter are skipped. Both setTextSize overrides replace the filter before
 * delegating, so the filter follows each size change made through them.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import resources.AppResources;

/*** RB TXT VIEW ***/
public class RbTextView extends AppCompatTextView {
    private boolean blurEnabled = false;
    /**
     * Rebuilt on each size change with radius equal to one third of the size argument.
     */
    private BlurMaskFilter blurFilter;

    public RbTextView(Context context) {
        this(context, null);
    }

    /**
     * In edit mode the plain Resources are returned. At runtime, Resources that are already
     * AppResources pass through, and any others go to AppResources.wrap with this view's context.
     */
    @Override
    public Resources getResources() {
        if (isInEditMode()) return super.getResources();
        return (super.getResources() instanceof AppResources) ? super.getResources() : AppResources.wrap(super.getResources(), getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * TextView's one-argument setTextSize forwards to the two-argument form, which is overridden
     * below, so the filter is built again there with the same radius.
     */
    @Override
    public void setTextSize(float size) {
        // Example: setTextSize(18f) gives a blur radius of 6.
        blurFilter = new android.graphics.BlurMaskFilter(size / 3, android.graphics.BlurMaskFilter.Blur.NORMAL);
        super.setTextSize(size);
    }

    public RbTextView(Context context, @Nullable AttributeSet attrs) {
        // Uses the framework's textViewStyle as the default style attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RbTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Returning early in edit mode means the cast, lookups, layer type and filter are never
        // set up in the layout preview.
        if (attrs == null || isInEditMode()) return;

        // Namespace characters come from a constant-pair seed, then XOR chains over entries filled
        // above, so the lines depend on their order.
        char[] nsChars = new char[42];
        nsChars[41] = (char) (0xffffa569 ^ 0xffffa50d);
        nsChars[0] = (char) (nsChars[41] ^ 0xc);
        nsChars[26] = (char) (nsChars[0] ^ 0x47);
        nsChars[35] = (char) (nsChars[41] ^ 5);
        nsChars[34] = (char) (nsChars[0] ^ 0x47);
        nsChars[6] = (char) (nsChars[41] ^ 0x4b);
        nsChars[31] = (char) (nsChars[35] ^ 0x13);
        nsChars[18] = (char) (nsChars[0] ^ 0x1a);
        nsChars[4] = (char) (nsChars[6] ^ 0x15);
        nsChars[32] = (char) (nsChars[18] ^ 0x17);
        nsChars[13] = (char) (nsChars[0] ^ 0x1b);
        nsChars[38] = (char) (nsChars[26] ^ 0x5d);
        nsChars[39] = (char) (nsChars[31] ^ 0x1d);
        nsChars[17] = (char) (nsChars[26] ^ 0x4b);
        nsChars[33] = (char) (nsChars[38] ^ 1);
        nsChars[27] = (char) (nsChars[6] ^ 0x4e);
        nsChars[23] = (char) (nsChars[32] ^ 6);
        nsChars[11] = (char) (nsChars[26] ^ 0x42);
        nsChars[30] = (char) (nsChars[26] ^ 0);
        nsChars[10] = (char) (nsChars[18] ^ 0x17);
        nsChars[8] = (char) (nsChars[13] ^ 0x10);
        nsChars[3] = (char) (nsChars[17] ^ 0x14);
        nsChars[2] = (char) (nsChars[30] ^ 0x5b);
        nsChars[12] = (char) (nsChars[31] ^ 0x13);
        nsChars[14] = (char) (nsChars[32] ^ 0x4b);
        nsChars[36] = (char) (nsChars[31] ^ 0x1c);
        nsChars[29] = (char) (nsChars[3] ^ 0x1b);
        nsChars[19] = (char) (nsChars[34] ^ 0x40);
        nsChars[28] = (char) (nsChars[11] ^ 0x1d);
        nsChars[16] = (char) (nsChars[39] ^ 1);
        nsChars[5] = (char) (nsChars[3] ^ 0x5f);
        nsChars[15] = (char) (nsChars[18] ^ 0x13);
        nsChars[25] = (char) (nsChars[31] ^ 0x1f);
        nsChars[24] = (char) (nsChars[30] ^ 0x40);
        nsChars[1] = (char) (nsChars[10] ^ 0x11);
        nsChars[37] = (char) (nsChars[8] ^ 7);
        nsChars[7] = (char) (nsChars[17] ^ 0x17);
        nsChars[9] = (char) (nsChars[37] ^ 0xc);
        nsChars[40] = (char) (nsChars[26] ^ 0x46);
        nsChars[21] = (char) (nsChars[17] ^ 0);
        nsChars[22] = (char) (nsChars[16] ^ 0x40);
        nsChars[20] = (char) (nsChars[16] ^ 7);
        String namespace = new String(nsChars).intern();

        // The text and hint attribute names are built the same way into 4-character arrays.
        char[] textAttrChars = new char[4];
        textAttrChars[2] = (char) (0xffff8f9d ^ 0xffff8fe5);
        textAttrChars[1] = (char) (textAttrChars[2] ^ 0x1d);
        textAttrChars[0] = (char) (textAttrChars[2] ^ 0xc);
        textAttrChars[3] = (char) (textAttrChars[0] ^ 0);
        String textAttr = new String(textAttrChars).intern();
        // -1 means absent or not a resource reference, and any real resource ID is positive.
        int resId = attrs.getAttributeResourceValue(namespace, textAttr, -1);
        String text = attrs.getAttributeValue(namespace, textAttr);
        char[] hintAttrChars = new char[4];
        hintAttrChars[1] = (char) (0x6dbc ^ 0x6dd5);
        hintAttrChars[2] = (char) (hintAttrChars[1] ^ 7);
        hintAttrChars[3] = (char) (hintAttrChars[1] ^ 0x1d);
        hintAttrChars[0] = (char) (hintAttrChars[3] ^ 0x1c);
        String hintAttr = new String(hintAttrChars).intern();
        int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
        String hint = attrs.getAttributeValue(namespace, hintAttr);
        // Safe to cast here only because the getResources override wraps non-AppResources values
        // outside edit mode.
        AppResources r = (AppResources) getResources();
        // Reference first: a positive ID shows its string. Otherwise a non-empty literal is passed
        // to resolveText, and a missing one leaves the inflated text.
        if (resId > 0) {
            setText(r.getString(resId));
        } else {
            if (!TextUtils.isEmpty(text)) setText(r.resolveText(text));
        }
        // The hint uses the same precedence as the text.
        if (hintId > 0) {
            setHint(r.getString(hintId));
        } else {
            if (!TextUtils.isEmpty(hint)) setHint(r.resolveText(hint));
        }
        // The whole view is drawn through a software layer from here on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // getTextSize() returns pixels, so a 48 px text size gives a radius of 16.
        blurFilter = new BlurMaskFilter(getTextSize() / 3, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The radius is one third of size in the given unit, not in pixels. For example,
        // setTextSize(TypedValue.COMPLEX_UNIT_SP, 12) gives 4 at any density.
        blurFilter = new BlurMaskFilter(size / 3, BlurMaskFilter.Blur.NORMAL);
        super.setTextSize(unit, size);
    }
}
