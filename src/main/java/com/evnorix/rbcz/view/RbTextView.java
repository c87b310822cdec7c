/*
 * A text view that resolves its XML text and hint through RBResources and keeps a blur mask filter
 * whose radius tracks the text size. getResources() hands back an RBResources even when the
 * context supplies plain resources, except in the layout editor, which is what lets the
 * constructor's cast hold. Both setTextSize overloads rebuild the filter. The constructor builds
 * one from the final size after switching the view to a software layer.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evnorix.rbcz.resources.RBResources;
import com.evnorix.rbcz.resources.RBResourcesProvider;

public class RbTextView extends AppCompatTextView {

    public RbTextView(Context context) {
        this(context, null);
    }

    @Override
    public Resources getResources() {
        // In the layout editor the plain resources are returned, so previews never reach
        // RBResourcesProvider.
        if (isInEditMode()) return super.getResources();
        // Resources that already are an RBResources are returned as is; otherwise the provider's
        // default instance is obtained from the superclass resources and the context.
        if (super.getResources() instanceof RBResources) return super.getResources();
        return RBResourcesProvider.getInstanceDefault(super.getResources(), getContext());
    }

    /**
     * The blur radius is one third of the text size last seen by the constructor or by a
     * setTextSize override.
     */
    private BlurMaskFilter blurFilter;
    private boolean blurEnabled = false;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setTextSize(float size) {
        // The radius comes from the value as passed with no unit conversion, e.g. 24 gives 8,
        // while the constructor uses getTextSize() in pixels.
        blurFilter = new BlurMaskFilter(size / (float) 3, BlurMaskFilter.Blur.NORMAL);
        super.setTextSize(size);
    }

    public RbTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RbTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Also skipped in the layout editor, so previews keep the values the superclass read from
        // XML, keep their default layer type, and leave blurFilter null.
        if (attrs == null || isInEditMode()) return;

        // Entries are XORed from a seed constant and from entries set earlier, so the assignment
        // order matters.
        char[] namespaceChars = new char[42];
        namespaceChars[5] = (char) (0xffffd153 ^ 0xffffd17c);
        namespaceChars[11] = (char) (namespaceChars[5] ^ 0x42);
        namespaceChars[33] = (char) (namespaceChars[11] ^ 0x1e);
        namespaceChars[30] = (char) (namespaceChars[5] ^ 0);
        namespaceChars[0] = (char) (namespaceChars[30] ^ 0x47);
        namespaceChars[19] = (char) (namespaceChars[30] ^ 0x40);
        namespaceChars[26] = (char) (namespaceChars[19] ^ 0x40);
        namespaceChars[39] = (char) (namespaceChars[0] ^ 7);
        namespaceChars[36] = (char) (namespaceChars[26] ^ 0x41);
        namespaceChars[25] = (char) (namespaceChars[11] ^ 0);
        namespaceChars[31] = (char) (namespaceChars[36] ^ 0x1c);
        namespaceChars[38] = (char) (namespaceChars[33] ^ 1);
        namespaceChars[1] = (char) (namespaceChars[11] ^ 0x19);
        namespaceChars[18] = (char) (namespaceChars[30] ^ 0x5d);
        namespaceChars[9] = (char) (namespaceChars[39] ^ 7);
        namespaceChars[34] = (char) (namespaceChars[26] ^ 0);
        namespaceChars[37] = (char) (namespaceChars[1] ^ 0x10);
        namespaceChars[4] = (char) (namespaceChars[19] ^ 0x55);
        namespaceChars[10] = (char) (namespaceChars[31] ^ 0x17);
        namespaceChars[41] = (char) (namespaceChars[26] ^ 0x4b);
        namespaceChars[21] = (char) (namespaceChars[1] ^ 0x10);
        namespaceChars[7] = (char) (namespaceChars[34] ^ 0x5c);
        namespaceChars[29] = (char) (namespaceChars[31] ^ 0x19);
        namespaceChars[16] = (char) (namespaceChars[18] ^ 0x1c);
        namespaceChars[22] = (char) (namespaceChars[19] ^ 0x41);
        namespaceChars[12] = (char) (namespaceChars[5] ^ 0x4e);
        namespaceChars[6] = (char) (namespaceChars[26] ^ 0);
        namespaceChars[24] = (char) (namespaceChars[22] ^ 0x41);
        namespaceChars[20] = (char) (namespaceChars[6] ^ 0x46);
        namespaceChars[13] = (char) (namespaceChars[10] ^ 0x16);
        namespaceChars[15] = (char) (namespaceChars[1] ^ 0x15);
        namespaceChars[17] = (char) (namespaceChars[1] ^ 0x10);
        namespaceChars[32] = (char) (namespaceChars[7] ^ 0x16);
        namespaceChars[2] = (char) (namespaceChars[29] ^ 0x1f);
        namespaceChars[23] = (char) (namespaceChars[16] ^ 0xd);
        namespaceChars[3] = (char) (namespaceChars[22] ^ 0x5e);
        namespaceChars[35] = (char) (namespaceChars[11] ^ 0xc);
        namespaceChars[40] = (char) (namespaceChars[19] ^ 6);
        namespaceChars[28] = (char) (namespaceChars[19] ^ 0x1f);
        namespaceChars[27] = (char) (namespaceChars[13] ^ 0x12);
        namespaceChars[14] = (char) (namespaceChars[0] ^ 0x46);
        namespaceChars[8] = (char) (namespaceChars[23] ^ 0);
        String namespace = new String(namespaceChars).intern();

        char[] textChars = new char[4];
        textChars[0] = (char) (0x4da5 ^ 0x4dd1);
        textChars[3] = (char) (textChars[0] ^ 0);
        textChars[1] = (char) (textChars[3] ^ 0x11);
        textChars[2] = (char) (textChars[3] ^ 0xc);
        String textAttr = new String(textChars).intern();
        // A missing attribute, or one without a resource reference, gives the -1 default.
        int textId = attrs.getAttributeResourceValue(namespace, textAttr, -1);
        String textString = attrs.getAttributeValue(namespace, textAttr);

        char[] hintChars = new char[4];
        hintChars[3] = (char) (0x55ae ^ 0x55da);
        hintChars[0] = (char) (hintChars[3] ^ 0x1c);
        hintChars[1] = (char) (hintChars[3] ^ 0x1d);
        hintChars[2] = (char) (hintChars[3] ^ 0x1a);
        String hintAttr = new String(hintChars).intern();
        int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
        String hintString = attrs.getAttributeValue(namespace, hintAttr);

        // The cast relies on getResources() above, which outside edit mode returns either the
        // existing RBResources or the provider's instance.
        RBResources resources = (RBResources) getResources();
        // A positive id wins over the literal value, and an empty or null literal leaves the
        // superclass text; the hint below follows the same rule.
        if (textId > 0) {
            setText(resources.getString(textId));
        } else if (!TextUtils.isEmpty(textString)) {
            setText(resources.lookupString(textString));
        }
        if (hintId > 0) {
            setHint(resources.getString(hintId));
        } else if (!TextUtils.isEmpty(hintString)) {
            setHint(resources.lookupString(hintString));
        }


        // A software layer is set because hardware-accelerated drawing does not support
        // BlurMaskFilter.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Built after setLayerType and from getTextSize(), which is in pixels, e.g. 42 px gives a
        // 14 px radius.
        blurFilter = new BlurMaskFilter(getTextSize() / (float) 3, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The radius is a third of size in the given unit, left unconverted, e.g. SP with 18 gives
        // 6.
        blurFilter = new BlurMaskFilter(size / (float) 3, BlurMaskFilter.Blur.NORMAL);
        super.setTextSize(unit, size);
    }
}
