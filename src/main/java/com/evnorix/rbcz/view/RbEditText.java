/*
 * An edit field that, after the superclass has applied its XML attributes, reads the text and hint
 * attributes again and replaces them with values resolved through RBResources. For each attribute
 * a resource id wins over a literal string, and an absent or empty value leaves the superclass
 * result untouched. The namespace and attribute names are built from char arrays before any
 * lookup.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.evnorix.rbcz.resources.RBResources;

public class RbEditText extends AppCompatEditText {

    public RbEditText(Context context) {
        this(context, null);
    }

    /**
     * Returns the superclass resources unchanged; the constructor's cast to RBResources relies on
     * the context providing that type.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    public RbEditText(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the appcompat edit text style attribute, so inflating from XML gets the
        // themed field style.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RbEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as when the field is created in code, nothing is read and the plain
        // superclass setup stands.
        if (attrs == null) return;

        // Entries are derived from a starting constant and from entries already assigned, so
        // reordering these lines changes the resulting string.
        char[] namespaceChars = new char[42];
        namespaceChars[27] = (char) (0xffffba4a ^ 0xffffba2b);
        namespaceChars[4] = (char) (namespaceChars[27] ^ 0x5b);
        namespaceChars[36] = (char) (namespaceChars[4] ^ 0x54);
        namespaceChars[18] = (char) (namespaceChars[36] ^ 0x1c);
        namespaceChars[8] = (char) (namespaceChars[36] ^ 0xd);
        namespaceChars[21] = (char) (namespaceChars[4] ^ 0x5e);
        namespaceChars[26] = (char) (namespaceChars[18] ^ 0x5d);
        namespaceChars[38] = (char) (namespaceChars[26] ^ 0x5d);
        namespaceChars[19] = (char) (namespaceChars[38] ^ 0x1d);
        namespaceChars[34] = (char) (namespaceChars[18] ^ 0x5d);
        namespaceChars[14] = (char) (namespaceChars[38] ^ 0x5c);
        namespaceChars[39] = (char) (namespaceChars[26] ^ 0x40);
        namespaceChars[24] = (char) (namespaceChars[4] ^ 0x55);
        namespaceChars[31] = (char) (namespaceChars[39] ^ 0x1d);
        namespaceChars[30] = (char) (namespaceChars[36] ^ 0x41);
        namespaceChars[0] = (char) (namespaceChars[39] ^ 7);
        namespaceChars[33] = (char) (namespaceChars[26] ^ 0x5c);
        namespaceChars[5] = (char) (namespaceChars[24] ^ 0x40);
        namespaceChars[10] = (char) (namespaceChars[19] ^ 0xa);
        namespaceChars[9] = (char) (namespaceChars[39] ^ 7);
        namespaceChars[15] = (char) (namespaceChars[18] ^ 0x13);
        namespaceChars[3] = (char) (namespaceChars[0] ^ 0x18);
        namespaceChars[28] = (char) (namespaceChars[5] ^ 0x5f);
        namespaceChars[23] = (char) (namespaceChars[0] ^ 0xb);
        namespaceChars[25] = (char) (namespaceChars[39] ^ 2);
        namespaceChars[41] = (char) (namespaceChars[25] ^ 9);
        namespaceChars[16] = (char) (namespaceChars[41] ^ 0xa);
        namespaceChars[1] = (char) (namespaceChars[25] ^ 0x19);
        namespaceChars[7] = (char) (namespaceChars[9] ^ 0x1b);
        namespaceChars[13] = (char) (namespaceChars[1] ^ 7);
        namespaceChars[20] = (char) (namespaceChars[34] ^ 0x46);
        namespaceChars[6] = (char) (namespaceChars[1] ^ 0x5b);
        namespaceChars[40] = (char) (namespaceChars[4] ^ 0x53);
        namespaceChars[11] = (char) (namespaceChars[0] ^ 5);
        namespaceChars[29] = (char) (namespaceChars[26] ^ 0x44);
        namespaceChars[12] = (char) (namespaceChars[31] ^ 0x13);
        namespaceChars[17] = (char) (namespaceChars[24] ^ 0xb);
        namespaceChars[37] = (char) (namespaceChars[34] ^ 0x4b);
        namespaceChars[22] = (char) (namespaceChars[38] ^ 0x5c);
        namespaceChars[35] = (char) (namespaceChars[26] ^ 0x4e);
        namespaceChars[32] = (char) (namespaceChars[12] ^ 4);
        namespaceChars[2] = (char) (namespaceChars[14] ^ 0x5a);
        String namespace = new String(namespaceChars).intern();

        char[] textChars = new char[4];
        // The attribute-name arrays follow the same scheme: only the first assignment combines two
        // constants, and each later character is derived from an earlier one.
        textChars[0] = (char) (0x5f3 ^ 0x587);
        textChars[1] = (char) (textChars[0] ^ 0x11);
        textChars[2] = (char) (textChars[1] ^ 0x1d);
        textChars[3] = (char) (textChars[1] ^ 0x11);
        String textAttr = new String(textChars).intern();
        // getAttributeResourceValue returns the -1 default when the attribute is missing or holds
        // no resource reference.
        int textId = attrs.getAttributeResourceValue(namespace, textAttr, -1);
        String textString = attrs.getAttributeValue(namespace, textAttr);

        char[] hintChars = new char[4];
        hintChars[3] = (char) (0x3307 ^ 0x3373);
        hintChars[1] = (char) (hintChars[3] ^ 0x1d);
        hintChars[0] = (char) (hintChars[3] ^ 0x1c);
        hintChars[2] = (char) (hintChars[1] ^ 7);
        String hintAttr = new String(hintChars).intern();
        int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
        String hintString = attrs.getAttributeValue(namespace, hintAttr);

        // The cast fails with ClassCastException if the resources are not an RBResources.
        RBResources resources = (RBResources) getResources();
        // Requiring textId > 0 sends both the -1 default and a zero id to the literal branch,
        // where TextUtils.isEmpty skips both null and empty strings.
        if (textId > 0) {
            setText(resources.getString(textId));
        } else if (!TextUtils.isEmpty(textString)) {
            setText(resources.lookupString(textString));
        }
        // The hint is resolved independently with the same precedence.
        if (hintId > 0) {
            setHint(resources.getString(hintId));
        } else if (!TextUtils.isEmpty(hintString)) {
            setHint(resources.lookupString(hintString));
        }
    }
}
