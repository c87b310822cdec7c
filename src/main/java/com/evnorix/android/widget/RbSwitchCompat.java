/*
 * A switch that sets its text from a layout attribute read under a namespace string built at
 * runtime, resolved through AppResources. Only the text is handled; there is no hint lookup. The
 * two constructors that receive an attribute set call loadTextAttributes after the SwitchCompat
 * constructor returns. The context-only constructor skips it, so text set in code is left alone.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import resources.AppResources;

/*** RB SWITCH ***/
public class RbSwitchCompat extends SwitchCompat {
    /**
     * No attribute set, so the layout text lookup does not run.
     */
    public RbSwitchCompat(Context context) {
        super(context);
    }

    /**
     * Must run after the superclass constructor, because it calls setText on the initialised
     * switch and needs the view's Resources.
     */
    private void loadTextAttributes(AttributeSet attrs) {
        // A null attribute set leaves the switch text as SwitchCompat set it.
        if (attrs == null) return;

        // Builds the namespace from a single constant-pair seed, with every other entry an XOR of
        // one already assigned, so the assignment order matters.
        char[] nsChars = new char[42];
        nsChars[19] = (char) (0xffffd5d7 ^ 0xffffd5b8);
        nsChars[12] = (char) (nsChars[19] ^ 0xe);
        nsChars[36] = (char) (nsChars[12] ^ 0xf);
        nsChars[31] = (char) (nsChars[19] ^ 0x1d);
        nsChars[29] = (char) (nsChars[36] ^ 5);
        nsChars[5] = (char) (nsChars[36] ^ 0x41);
        nsChars[3] = (char) (nsChars[36] ^ 0x1e);
        nsChars[28] = (char) (nsChars[3] ^ 0);
        nsChars[2] = (char) (nsChars[3] ^ 4);
        nsChars[11] = (char) (nsChars[28] ^ 0x1d);
        nsChars[22] = (char) (nsChars[2] ^ 0x5a);
        nsChars[18] = (char) (nsChars[36] ^ 0x1c);
        nsChars[6] = (char) (nsChars[3] ^ 0x5f);
        nsChars[21] = (char) (nsChars[19] ^ 0xb);
        nsChars[39] = (char) (nsChars[5] ^ 0x40);
        nsChars[35] = (char) (nsChars[11] ^ 0xc);
        nsChars[34] = (char) (nsChars[2] ^ 0x5b);
        nsChars[24] = (char) (nsChars[3] ^ 0x1f);
        nsChars[40] = (char) (nsChars[5] ^ 0x46);
        nsChars[37] = (char) (nsChars[18] ^ 0x16);
        nsChars[20] = (char) (nsChars[19] ^ 6);
        nsChars[33] = (char) (nsChars[34] ^ 0x5c);
        nsChars[9] = (char) (nsChars[6] ^ 0x47);
        nsChars[32] = (char) (nsChars[36] ^ 0xb);
        nsChars[41] = (char) (nsChars[6] ^ 0x4b);
        nsChars[0] = (char) (nsChars[9] ^ 0);
        nsChars[17] = (char) (nsChars[37] ^ 0);
        nsChars[25] = (char) (nsChars[35] ^ 0xc);
        nsChars[1] = (char) (nsChars[12] ^ 0x15);
        nsChars[26] = (char) (nsChars[36] ^ 0x41);
        nsChars[10] = (char) (nsChars[29] ^ 0xe);
        nsChars[14] = (char) (nsChars[18] ^ 0x5c);
        nsChars[7] = (char) (nsChars[39] ^ 0x1c);
        nsChars[16] = (char) (nsChars[14] ^ 0x40);
        nsChars[30] = (char) (nsChars[6] ^ 0);
        nsChars[23] = (char) (nsChars[30] ^ 0x4c);
        nsChars[13] = (char) (nsChars[19] ^ 0x1c);
        nsChars[38] = (char) (nsChars[14] ^ 0x5c);
        nsChars[4] = (char) (nsChars[10] ^ 0x5f);
        nsChars[15] = (char) (nsChars[34] ^ 0x4e);
        nsChars[27] = (char) (nsChars[34] ^ 0x4e);
        nsChars[8] = (char) (nsChars[10] ^ 6);
        String namespace = new String(nsChars).intern();

        // The text attribute name, assembled the same way into four characters.
        char[] textAttrChars = new char[4];
        textAttrChars[3] = (char) (0xffffebb1 ^ 0xffffebc5);
        textAttrChars[0] = (char) (textAttrChars[3] ^ 0);
        textAttrChars[2] = (char) (textAttrChars[3] ^ 0xc);
        textAttrChars[1] = (char) (textAttrChars[2] ^ 0x1d);
        String textAttr = new String(textAttrChars).intern();
        // The default -1 marks an absent or non-reference attribute; a resource ID is positive.
        int resId = attrs.getAttributeResourceValue(namespace, textAttr, -1);
        String text = attrs.getAttributeValue(namespace, textAttr);
        // The cast needs an AppResources from getResources(), which here returns the superclass
        // value unchanged.
        AppResources r = (AppResources) getResources();
        // Example: a string reference gives a positive ID and its string is set. A literal "On"
        // gives -1 and is passed to resolveText. An absent attribute gives null, so setText is
        // skipped.
        if (resId > 0) {
            setText(r.getString(resId));
        } else {
            if (!TextUtils.isEmpty(text)) setText(r.resolveText(text));
        }
    }

    /**
     * Returns the superclass Resources unchanged, so the AppResources cast above relies on the
     * context.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Uses SwitchCompat's own default style, then applies the layout text.
     */
    public RbSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTextAttributes(attrs);
    }

    /**
     * Same as the two-argument constructor, but with the caller's default style attribute.
     */
    public RbSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTextAttributes(attrs);
    }
}
