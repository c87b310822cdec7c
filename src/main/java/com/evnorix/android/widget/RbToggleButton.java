/*
 * Toggle button that, after the standard AppCompat setup, reads four optional attributes from a
 * custom namespace and applies them as text, on text, off text and hint. For each attribute it
 * first asks for a resource id and, if that id is positive, looks it up with getString. Otherwise
 * a non-empty raw value is treated as a string name and resolved through the app's AppResources.
 * Absent attributes leave whatever the superclass and style already set.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;

import resources.AppResources;

/**
 * Chained constructors end in the three-argument one, with the platform toggle button style as the
 * default style. Only that constructor reads the custom attributes.
 */
public class RbToggleButton extends AppCompatToggleButton {

    /**
     * Buttons created in code pass null attributes, so the three-argument constructor returns
     * right after the superclass call and reads no custom text.
     */
    public RbToggleButton(Context context) {
        this(context, null);
    }

    public RbToggleButton(Context context, @Nullable AttributeSet attrs) {

        // Passing buttonStyleToggle as defStyle means an inflated button starts from the theme's
        // toggle button style.
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    /**
     * Toggle button whose text, on/off texts and hint are taken from custom attributes,
     * either as a string resource reference or as a string name resolved by the app resources.
     *
     * @param context  - context in which is the activity running
     * @param attrs    - attributes of button
     * @param defStyle - style to be applied
     */
    public RbToggleButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // The superclass applies the standard attributes and style first, so the custom values
        // read below override any text set there.
        super(context, attrs, defStyle);
        if (attrs == null) {
            return;
        }

        // The namespace string is rebuilt at runtime from an XOR chain. One slot is seeded from a
        // constant pair, and every later line reads a slot filled by an earlier one, so these
        // lines must stay in this order.
        char[] namespaceChars = new char[42];
        namespaceChars[17] = (char) (0xffffda65 ^ 0xffffda01);
        namespaceChars[11] = (char) (namespaceChars[17] ^ 9);
        namespaceChars[3] = (char) (namespaceChars[11] ^ 0x1d);
        namespaceChars[34] = (char) (namespaceChars[17] ^ 0x4b);
        namespaceChars[2] = (char) (namespaceChars[34] ^ 0x5b);
        namespaceChars[15] = (char) (namespaceChars[17] ^ 5);
        namespaceChars[23] = (char) (namespaceChars[2] ^ 0x17);
        namespaceChars[12] = (char) (namespaceChars[34] ^ 0x4e);
        namespaceChars[24] = (char) (namespaceChars[34] ^ 0x40);
        namespaceChars[29] = (char) (namespaceChars[23] ^ 8);
        namespaceChars[21] = (char) (namespaceChars[15] ^ 5);
        namespaceChars[13] = (char) (namespaceChars[11] ^ 0x1e);
        namespaceChars[5] = (char) (namespaceChars[29] ^ 0x44);
        namespaceChars[31] = (char) (namespaceChars[29] ^ 0x19);
        namespaceChars[40] = (char) (namespaceChars[17] ^ 0xd);
        namespaceChars[8] = (char) (namespaceChars[34] ^ 0x4c);
        namespaceChars[39] = (char) (namespaceChars[3] ^ 0x1f);
        namespaceChars[7] = (char) (namespaceChars[2] ^ 7);
        namespaceChars[14] = (char) (namespaceChars[24] ^ 0x41);
        namespaceChars[33] = (char) (namespaceChars[39] ^ 0x1c);
        namespaceChars[35] = (char) (namespaceChars[7] ^ 0x12);
        namespaceChars[19] = (char) (namespaceChars[40] ^ 6);
        namespaceChars[9] = (char) (namespaceChars[12] ^ 9);
        namespaceChars[6] = (char) (namespaceChars[21] ^ 0x4b);
        namespaceChars[10] = (char) (namespaceChars[6] ^ 0x4a);
        namespaceChars[4] = (char) (namespaceChars[31] ^ 0x48);
        namespaceChars[22] = (char) (namespaceChars[33] ^ 0x5d);
        namespaceChars[1] = (char) (namespaceChars[2] ^ 0);
        namespaceChars[28] = (char) (namespaceChars[34] ^ 0x5f);
        namespaceChars[18] = (char) (namespaceChars[31] ^ 0);
        namespaceChars[16] = (char) (namespaceChars[23] ^ 0xd);
        namespaceChars[36] = (char) (namespaceChars[1] ^ 0x1a);
        namespaceChars[30] = (char) (namespaceChars[3] ^ 0x5f);
        namespaceChars[32] = (char) (namespaceChars[5] ^ 0x4a);
        namespaceChars[38] = (char) (namespaceChars[7] ^ 1);
        namespaceChars[27] = (char) (namespaceChars[38] ^ 0x13);
        namespaceChars[26] = (char) (namespaceChars[7] ^ 0x5c);
        namespaceChars[37] = (char) (namespaceChars[28] ^ 0x14);
        namespaceChars[0] = (char) (namespaceChars[26] ^ 0x47);
        namespaceChars[25] = (char) (namespaceChars[35] ^ 0xc);
        namespaceChars[41] = (char) (namespaceChars[22] ^ 0x4a);
        namespaceChars[20] = (char) (namespaceChars[25] ^ 4);
        // intern returns the pooled instance, so repeated inflations share one namespace string.
        final String namespace = new String(namespaceChars).intern();

        // -- TEXT.
        char[] titleNameChars = new char[4];
        // Each attribute name is built the same way from its own seeded chain, and that name is
        // then used for both lookups of the attribute.
        titleNameChars[3] = (char) (0x7868 ^ 0x781c);
        titleNameChars[2] = (char) (titleNameChars[3] ^ 0xc);
        titleNameChars[0] = (char) (titleNameChars[3] ^ 0);
        titleNameChars[1] = (char) (titleNameChars[0] ^ 0x11);
        final String attrTitleName = new String(titleNameChars).intern();
        // getAttributeResourceValue yields the default -1 unless the attribute is a resource
        // reference, so -1 means the attribute is either absent or written as plain text.
        int titleTextId = attrs.getAttributeResourceValue(
            namespace,
            attrTitleName,
            -1);
        // The raw value is read as well, but it is used only when the id lookup above gave no
        // positive id, for example a value written as a bare name rather than an @string
        // reference.
        final String attrTitle = attrs.getAttributeValue(
            namespace,
            attrTitleName);

        // -- TEXT ON.
        char[] valueOnNameChars = new char[6];
        valueOnNameChars[2] = (char) (0x5aeb ^ 0x5a93);
        valueOnNameChars[4] = (char) (valueOnNameChars[2] ^ 0x37);
        valueOnNameChars[0] = (char) (valueOnNameChars[4] ^ 0x3b);
        valueOnNameChars[1] = (char) (valueOnNameChars[2] ^ 0x1d);
        valueOnNameChars[3] = (char) (valueOnNameChars[0] ^ 0);
        valueOnNameChars[5] = (char) (valueOnNameChars[1] ^ 0xb);
        final String attrValueOnName = new String(valueOnNameChars).intern();
        final int valueOnTextId = attrs.getAttributeResourceValue(
            namespace,
            attrValueOnName,
            -1);
        final String attrValueOn = attrs.getAttributeValue(
            namespace,
            attrValueOnName);

        // -- TEXT OFF
        char[] valueOffNameChars = new char[7];
        valueOffNameChars[2] = (char) (0xffffc888 ^ 0xffffc8f0);
        valueOffNameChars[3] = (char) (valueOffNameChars[2] ^ 0xc);
        valueOffNameChars[1] = (char) (valueOffNameChars[2] ^ 0x1d);
        valueOffNameChars[4] = (char) (valueOffNameChars[3] ^ 0x3b);
        valueOffNameChars[6] = (char) (valueOffNameChars[1] ^ 3);
        valueOffNameChars[0] = (char) (valueOffNameChars[2] ^ 0xc);
        valueOffNameChars[5] = (char) (valueOffNameChars[0] ^ 0x12);
        final String attrValueOffName = new String(valueOffNameChars).intern();
        final int valueOffTextId = attrs.getAttributeResourceValue(
            namespace,
            attrValueOffName,
            -1);
        final String attrValueOff = attrs.getAttributeValue(
            namespace,
            attrValueOffName);

        // -- HINT
        char[] hintNameChars = new char[4];
        hintNameChars[0] = (char) (0xffffec93 ^ 0xffffecfb);
        hintNameChars[2] = (char) (hintNameChars[0] ^ 6);
        hintNameChars[3] = (char) (hintNameChars[2] ^ 0x1a);
        hintNameChars[1] = (char) (hintNameChars[2] ^ 7);
        final String attrHintName = new String(hintNameChars).intern();
        final int hintTextId = attrs.getAttributeResourceValue(
            namespace,
            attrHintName,
            -1);
        final String attrHint = attrs.getAttributeValue(
            namespace,
            attrHintName);

        // The cast requires the context's resources to be an AppResources instance; any other
        // Resources class makes it throw ClassCastException.
        AppResources resources = (AppResources) getResources();

        // Example: an @string reference yields a positive id, so getString is used. A bare name
        // yields -1 plus a non-empty raw value, so getStringByName resolves it. With neither, the
        // text from the superclass stays.
        if (titleTextId > 0) {
            setText(resources.getString(titleTextId));
        } else if (!TextUtils.isEmpty(attrTitle)) {
            setText(resources.getStringByName(attrTitle));
        }

        // On and off texts follow the same rule independently, so one may come from an id and the
        // other from a name.
        if (valueOnTextId > 0) {
            setTextOn(resources.getString(valueOnTextId));
        } else if (!TextUtils.isEmpty(attrValueOn)) {
            setTextOn(resources.getStringByName(attrValueOn));
        }

        if (valueOffTextId > 0) {
            setTextOff(resources.getString(valueOffTextId));
        } else if (!TextUtils.isEmpty(attrValueOff)) {
            setTextOff(resources.getStringByName(attrValueOff));
        }

        // A missing or empty hint value leaves the hint unchanged.
        if (hintTextId > 0) {
            setHint(resources.getString(hintTextId));
        } else if (!TextUtils.isEmpty(attrHint)) {
            setHint(resources.getStringByName(attrHint));
        }
    }
}
