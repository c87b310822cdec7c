/*
 * A radio button that overrides its text and hint from layout attributes read under a namespace
 * string built in the constructor. The convenience constructors delegate to the three-argument
 * one. That constructor lets AppCompatRadioButton apply its style first, then reads each attribute
 * twice, once as a resource ID and once as a raw string. The resource ID, when positive, is
 * resolved with getString. Otherwise a non-empty raw string is passed to resolveText, and the
 * result is set on the view. Everything goes through the AppResources returned by getResources.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import resources.AppResources;

public class RbRadioButton extends AppCompatRadioButton {
    /**
     * Passing null attrs means the constructor returns straight after the superclass setup.
     */
    public RbRadioButton(Context context) {
        this(context, null);
    }

    public RbRadioButton(Context context, @Nullable AttributeSet attrs) {
        // Falls back to radioButtonStyle as the default style attribute.
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    /**
     * Superclass construction must finish first, since setText and setHint below act on the
     * initialised view.
     */
    public RbRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nothing to look up without an attribute set, so inherited text and hint are kept.
        if (attrs == null) return;

        // The namespace characters come from a seed constant pair followed by a chain of XORs
        // against entries filled earlier, so each line depends on the ones above it.
        char[] nsChars = new char[42];
        nsChars[7] = (char) (0x30b2 ^ 0x30c1);
        nsChars[21] = (char) (nsChars[7] ^ 0x17);
        nsChars[37] = (char) (nsChars[7] ^ 0x17);
        nsChars[23] = (char) (nsChars[37] ^ 7);
        nsChars[31] = (char) (nsChars[7] ^ 1);
        nsChars[5] = (char) (nsChars[7] ^ 0x5c);
        nsChars[34] = (char) (nsChars[37] ^ 0x4b);
        nsChars[35] = (char) (nsChars[21] ^ 5);
        nsChars[10] = (char) (nsChars[7] ^ 0x16);
        nsChars[8] = (char) (nsChars[31] ^ 0x11);
        nsChars[6] = (char) (nsChars[7] ^ 0x5c);
        nsChars[36] = (char) (nsChars[31] ^ 0x1c);
        nsChars[26] = (char) (nsChars[8] ^ 0x4c);
        nsChars[33] = (char) (nsChars[7] ^ 0);
        nsChars[40] = (char) (nsChars[31] ^ 0x1b);
        nsChars[18] = (char) (nsChars[34] ^ 0x5d);
        nsChars[0] = (char) (nsChars[10] ^ 0xd);
        nsChars[1] = (char) (nsChars[37] ^ 0x10);
        nsChars[13] = (char) (nsChars[34] ^ 0x5c);
        nsChars[39] = (char) (nsChars[0] ^ 7);
        nsChars[38] = (char) (nsChars[10] ^ 0x17);
        nsChars[30] = (char) (nsChars[1] ^ 0x5b);
        nsChars[9] = (char) (nsChars[23] ^ 0xb);
        nsChars[16] = (char) (nsChars[31] ^ 0x1c);
        nsChars[12] = (char) (nsChars[18] ^ 0x13);
        nsChars[25] = (char) (nsChars[8] ^ 0xe);
        nsChars[29] = (char) (nsChars[1] ^ 0x1f);
        nsChars[2] = (char) (nsChars[18] ^ 6);
        nsChars[14] = (char) (nsChars[36] ^ 0x40);
        nsChars[28] = (char) (nsChars[36] ^ 0x1e);
        nsChars[15] = (char) (nsChars[40] ^ 8);
        nsChars[4] = (char) (nsChars[1] ^ 0x4e);
        nsChars[41] = (char) (nsChars[25] ^ 9);
        nsChars[20] = (char) (nsChars[31] ^ 0x1b);
        nsChars[27] = (char) (nsChars[39] ^ 0xe);
        nsChars[17] = (char) (nsChars[8] ^ 7);
        nsChars[32] = (char) (nsChars[30] ^ 0x4a);
        nsChars[11] = (char) (nsChars[0] ^ 5);
        nsChars[24] = (char) (nsChars[17] ^ 0xb);
        nsChars[19] = (char) (nsChars[14] ^ 0x41);
        nsChars[3] = (char) (nsChars[32] ^ 0x15);
        nsChars[22] = (char) (nsChars[34] ^ 1);
        // Interning returns the shared pooled copy of the 42-character string.
        String namespace = new String(nsChars).intern();

        // The attribute name for the text, assembled with the same XOR approach in a 4-character
        // array.
        char[] textAttrChars = new char[4];
        textAttrChars[1] = (char) (0xffff9810 ^ 0xffff9875);
        textAttrChars[2] = (char) (textAttrChars[1] ^ 0x1d);
        textAttrChars[3] = (char) (textAttrChars[2] ^ 0xc);
        textAttrChars[0] = (char) (textAttrChars[1] ^ 0x11);
        String textAttr = new String(textAttrChars).intern();
        // A positive value means the attribute is a resource reference, and -1 means it is absent
        // or a plain value.
        int resId = attrs.getAttributeResourceValue(namespace, textAttr, -1);

        // Read as text as well, so a literal value can be used when there is no reference.
        String text = attrs.getAttributeValue(namespace, textAttr);

        // The hint attribute name is derived the same way from its own seed.
        char[] hintAttrChars = new char[4];
        hintAttrChars[1] = (char) (0xffffda1b ^ 0xffffda72);
        hintAttrChars[2] = (char) (hintAttrChars[1] ^ 7);
        hintAttrChars[0] = (char) (hintAttrChars[1] ^ 1);
        hintAttrChars[3] = (char) (hintAttrChars[0] ^ 0x1c);
        String hintAttr = new String(hintAttrChars).intern();
        // Two lookups for the hint, matching the text lookups: one for a resource ID and one for
        // the raw string.
        int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
        String hint = attrs.getAttributeValue(namespace, hintAttr);

        // getResources() must yield an AppResources, because getString and resolveText are called
        // on it below.
        AppResources r = (AppResources) getResources();
        // Example: a reference gives an ID above zero, and the resolved string replaces any text
        // from the superclass. A literal "Yes" yields -1, so "Yes" is passed to resolveText. With
        // no attribute, text is null and nothing is set.
        if (resId > 0) {
            setText(r.getString(resId));
        } else {
            if (!TextUtils.isEmpty(text)) setText(r.resolveText(text));
        }
        // The hint uses the same precedence, and an empty hint literal is ignored rather than
        // clearing the hint.
        if (hintId > 0) {
            setHint(r.getString(hintId));
        } else {
            if (!TextUtils.isEmpty(hint)) setHint(r.resolveText(hint));
        }

    }
}
