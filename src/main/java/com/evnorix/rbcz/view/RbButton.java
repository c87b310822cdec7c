/*
 * A button that, when inflated from XML, reads its text and hint attributes itself and resolves
 * them through RBResources, preferring a resource id over a literal string for each. The attribute
 * namespace and names are assembled character by character at runtime. Both forms of each
 * attribute are then read with getAttributeResourceValue and getAttributeValue before any text is
 * set.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.evnorix.rbcz.resources.RBResources;

public class RbButton extends AppCompatButton {

    public RbButton(Context context) {
        this(context, null);
    }

    /**
     * Only delegates, so the cast in the three-argument constructor holds only when the context
     * supplies an RBResources.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    public RbButton(Context context, @Nullable AttributeSet attrs) {
        // Passes the appcompat button style attribute so that theme button styling applies when
        // the button is inflated from XML.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RbButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Buttons created in code have no attributes to read, so they keep whatever the superclass
        // set.
        if (attrs == null) return;

        // Each entry is an XOR of a constant or of an entry already set, so the assignments must
        // stay in this order; each of the 42 slots is set exactly once.
        char[] namespaceChars = new char[42];
        namespaceChars[22] = (char) (0xffff83c6 ^ 0xffff83e8);
        namespaceChars[29] = (char) (namespaceChars[22] ^ 0x45);
        namespaceChars[10] = (char) (namespaceChars[22] ^ 0x4b);
        namespaceChars[37] = (char) (namespaceChars[22] ^ 0x4a);
        namespaceChars[34] = (char) (namespaceChars[37] ^ 0x4b);
        namespaceChars[16] = (char) (namespaceChars[22] ^ 0x40);
        namespaceChars[20] = (char) (namespaceChars[10] ^ 0xc);
        namespaceChars[28] = (char) (namespaceChars[20] ^ 0x19);
        namespaceChars[12] = (char) (namespaceChars[29] ^ 0xa);
        namespaceChars[36] = (char) (namespaceChars[16] ^ 0);
        namespaceChars[7] = (char) (namespaceChars[37] ^ 0x17);
        namespaceChars[11] = (char) (namespaceChars[29] ^ 6);
        namespaceChars[5] = (char) (namespaceChars[12] ^ 0x4e);
        namespaceChars[1] = (char) (namespaceChars[7] ^ 7);
        namespaceChars[2] = (char) (namespaceChars[20] ^ 0x1d);
        namespaceChars[31] = (char) (namespaceChars[29] ^ 0x19);
        namespaceChars[21] = (char) (namespaceChars[10] ^ 1);
        namespaceChars[14] = (char) (namespaceChars[34] ^ 1);
        namespaceChars[26] = (char) (namespaceChars[34] ^ 0);
        namespaceChars[41] = (char) (namespaceChars[21] ^ 0);
        namespaceChars[13] = (char) (namespaceChars[7] ^ 0);
        namespaceChars[0] = (char) (namespaceChars[11] ^ 5);
        namespaceChars[32] = (char) (namespaceChars[2] ^ 0x11);
        namespaceChars[15] = (char) (namespaceChars[12] ^ 0);
        namespaceChars[25] = (char) (namespaceChars[31] ^ 0x1f);
        namespaceChars[27] = (char) (namespaceChars[41] ^ 5);
        namespaceChars[18] = (char) (namespaceChars[7] ^ 1);
        namespaceChars[17] = (char) (namespaceChars[29] ^ 0xf);
        namespaceChars[35] = (char) (namespaceChars[25] ^ 0xc);
        namespaceChars[8] = (char) (namespaceChars[13] ^ 0x10);
        namespaceChars[39] = (char) (namespaceChars[12] ^ 0xe);
        namespaceChars[3] = (char) (namespaceChars[29] ^ 0x1b);
        namespaceChars[19] = (char) (namespaceChars[26] ^ 0x40);
        namespaceChars[4] = (char) (namespaceChars[21] ^ 0x5e);
        namespaceChars[23] = (char) (namespaceChars[19] ^ 0xc);
        namespaceChars[30] = (char) (namespaceChars[12] ^ 0x4e);
        namespaceChars[6] = (char) (namespaceChars[8] ^ 0x4c);
        namespaceChars[24] = (char) (namespaceChars[10] ^ 0xa);
        namespaceChars[40] = (char) (namespaceChars[27] ^ 8);
        namespaceChars[9] = (char) (namespaceChars[10] ^ 0xd);
        namespaceChars[33] = (char) (namespaceChars[11] ^ 0x1e);
        namespaceChars[38] = (char) (namespaceChars[1] ^ 6);
        // intern() returns the pooled copy of the assembled string; the same namespace is used for
        // both attributes below.
        String namespace = new String(namespaceChars).intern();

        char[] textChars = new char[4];
        textChars[3] = (char) (0x170b ^ 0x177f);
        textChars[0] = (char) (textChars[3] ^ 0);
        textChars[1] = (char) (textChars[0] ^ 0x11);
        textChars[2] = (char) (textChars[0] ^ 0xc);
        String textAttr = new String(textChars).intern();
        // A resource reference in the attribute yields its positive id; otherwise the -1 default
        // comes back and the raw value read next is used instead.
        int textId = attrs.getAttributeResourceValue(namespace, textAttr, -1);
        String textString = attrs.getAttributeValue(namespace, textAttr);

        char[] hintChars = new char[4];
        hintChars[1] = (char) (0xffffa7d1 ^ 0xffffa7b8);
        hintChars[0] = (char) (hintChars[1] ^ 1);
        hintChars[3] = (char) (hintChars[1] ^ 0x1d);
        hintChars[2] = (char) (hintChars[0] ^ 6);
        String hintAttr = new String(hintChars).intern();
        int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
        String hintString = attrs.getAttributeValue(namespace, hintAttr);

        // Throws ClassCastException unless getResources() returns an RBResources.
        RBResources resources = (RBResources) getResources();
        // The id is tested first, so an attribute holding a resource reference goes through
        // getString, and only a non-empty literal goes to lookupString; -1 and 0 both fall through
        // to the literal check.
        if (textId > 0) {
            setText(resources.getString(textId));
        } else if (!TextUtils.isEmpty(textString)) {
            setText(resources.lookupString(textString));
        }
        // The hint follows the same rule on its own, so text and hint can each come from an id,
        // from a literal, or from neither, which leaves the superclass value.
        if (hintId > 0) {
            setHint(resources.getString(hintId));
        } else if (!TextUtils.isEmpty(hintString)) {
            setHint(resources.lookupString(hintString));
        }
    }
}
