/*
 * A button whose text and hint, when set in XML, are resolved through AppResources. The
 * constructor looks up two attributes in a namespace; the namespace and the attribute names are
 * assembled from char arrays at run time. A resource reference is loaded with getString, while a
 * plain non-empty value is treated as a string name and loaded with getStringByName. Buttons
 * created without attributes get no text or hint from this code.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import resources.AppResources;

public class RbButton extends AppCompatButton
{
    public RbButton(Context context)
    {
        // Chains to the three-argument constructor with buttonStyle as the default style
        // attribute.
        this(context, null);
    }

    public RbButton(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RbButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Buttons built in code pass null attributes and skip the lookup, keeping only what the
        // superclass set.
        if (attrs == null)
            return;

        // Each char is derived from earlier ones by XOR, so the entries must be computed in this
        // order.
        char[] chars10 = new char[42];
        chars10[30] = (char) (0xffffe4b3 ^ 0xffffe49c);
        chars10[36] = (char) (chars10[30] ^ 0x41);
        chars10[7] = (char) (chars10[36] ^ 0x1d);
        chars10[1] = (char) (chars10[30] ^ 0x5b);
        chars10[38] = (char) (chars10[30] ^ 0x5d);
        chars10[41] = (char) (chars10[7] ^ 0x17);
        chars10[12] = (char) (chars10[41] ^ 5);
        chars10[4] = (char) (chars10[41] ^ 0x5e);
        chars10[3] = (char) (chars10[41] ^ 0x14);
        chars10[20] = (char) (chars10[1] ^ 0x1d);
        chars10[18] = (char) (chars10[30] ^ 0x5d);
        chars10[2] = (char) (chars10[7] ^ 7);
        chars10[24] = (char) (chars10[12] ^ 0xe);
        chars10[21] = (char) (chars10[36] ^ 0xa);
        chars10[26] = (char) (chars10[1] ^ 0x5b);
        chars10[0] = (char) (chars10[24] ^ 7);
        chars10[39] = (char) (chars10[0] ^ 7);
        chars10[5] = (char) (chars10[30] ^ 0);
        chars10[40] = (char) (chars10[24] ^ 6);
        chars10[35] = (char) (chars10[12] ^ 0);
        chars10[32] = (char) (chars10[41] ^ 1);
        chars10[17] = (char) (chars10[20] ^ 0xd);
        chars10[23] = (char) (chars10[32] ^ 6);
        chars10[28] = (char) (chars10[39] ^ 0x1f);
        chars10[37] = (char) (chars10[1] ^ 0x10);
        chars10[29] = (char) (chars10[40] ^ 2);
        chars10[27] = (char) (chars10[36] ^ 0xf);
        chars10[13] = (char) (chars10[28] ^ 3);
        chars10[33] = (char) (chars10[29] ^ 0x18);
        chars10[19] = (char) (chars10[1] ^ 0x1b);
        chars10[16] = (char) (chars10[2] ^ 0x1a);
        chars10[31] = (char) (chars10[21] ^ 0x16);
        chars10[11] = (char) (chars10[0] ^ 5);
        chars10[14] = (char) (chars10[36] ^ 0x40);
        chars10[9] = (char) (chars10[5] ^ 0x47);
        chars10[25] = (char) (chars10[33] ^ 0x1e);
        chars10[34] = (char) (chars10[1] ^ 0x5b);
        chars10[8] = (char) (chars10[5] ^ 0x4c);
        chars10[6] = (char) (chars10[36] ^ 0x41);
        chars10[15] = (char) (chars10[9] ^ 9);
        chars10[22] = (char) (chars10[29] ^ 0x45);
        chars10[10] = (char) (chars10[21] ^ 1);

        String namespace = new String(chars10).intern();

        char[] chars8 = new char[4];
        chars8[1] = (char) (0x71fc ^ 0x7199);
        chars8[2] = (char) (chars8[1] ^ 0x1d);
        chars8[0] = (char) (chars8[1] ^ 0x11);
        chars8[3] = (char) (chars8[0] ^ 0);

        String attrText = new String(chars8).intern();
        // -1 comes back when the attribute is absent or is not a resource reference; the raw value
        // read below covers the second case.
        int textId = attrs.getAttributeResourceValue(namespace, attrText, -1);
        String text = attrs.getAttributeValue(namespace, attrText);

        char[] chars9 = new char[4];
        chars9[3] = (char) (0xffff9015 ^ 0xffff9061);
        chars9[0] = (char) (chars9[3] ^ 0x1c);
        chars9[1] = (char) (chars9[0] ^ 1);
        chars9[2] = (char) (chars9[1] ^ 7);

        String attrTextHint = new String(chars9).intern();
        int hintId = attrs.getAttributeResourceValue(namespace, attrTextHint, -1);
        String hint = attrs.getAttributeValue(namespace, attrTextHint);

        // This cast requires the context to supply an AppResources instance; any other Resources
        // makes it throw ClassCastException.
        AppResources appResources = (AppResources) getResources();
        // A reference wins over a literal. text="@string/pay" resolves by id, while text="pay"
        // gives -1 here and is looked up by the name pay.
        if (textId > 0)
            setText(appResources.getString(textId));
        else if (!TextUtils.isEmpty(text))
            setText(appResources.getStringByName(text));

        // Hints follow the same order; an empty literal leaves the hint unchanged.
        if (hintId > 0)
            setHint(appResources.getString(hintId));
        else if (!TextUtils.isEmpty(hint))
            setHint(appResources.getStringByName(hint));
    }

    /**
     * Only delegates, so the cast above gets whatever Resources the context provides.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
