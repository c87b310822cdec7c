/*
 * A checkbox whose constructors read a text attribute and a hint attribute from the layout, under
 * a namespace string assembled at runtime, and apply them through the view's AppResources. The
 * one- and two-argument constructors chain into the three-argument one. That constructor runs the
 * AppCompat setup first and then overrides text and hint only when the layout supplied them. A
 * resource reference takes precedence over a literal value, and a literal is passed through
 * resolveText before it is shown.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import resources.AppResources;

public class RbCheckBox extends AppCompatCheckBox {
  /**
   * When the view is created in code, attrs is null, so the attribute lookup below is skipped.
   */
  public RbCheckBox(Context context) {
    this(context, null);
  }

  public RbCheckBox(Context context, @Nullable AttributeSet attrs) {
    // Uses checkboxStyle as the default style attribute, as AppCompatCheckBox does.
    this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
  }

  public RbCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // With no attribute set there is nothing to read, so text and hint stay as the superclass
    // constructor left them.
    if (attrs == null) return;

    // Fills the namespace characters from a seed built from two constants, then derives later
    // entries by XOR from entries already set, so these assignments only work in this order.
    char[] nsChars = new char[42];
    nsChars[10] = (char) (0x25cd ^ 0x25a8);
    nsChars[32] = (char) (nsChars[10] ^ 0);
    nsChars[39] = (char) (nsChars[10] ^ 0xa);
    nsChars[24] = (char) (nsChars[10] ^ 0xa);
    nsChars[34] = (char) (nsChars[24] ^ 0x40);
    nsChars[23] = (char) (nsChars[34] ^ 0x4c);
    nsChars[14] = (char) (nsChars[34] ^ 1);
    nsChars[25] = (char) (nsChars[39] ^ 2);
    nsChars[7] = (char) (nsChars[14] ^ 0x5d);
    nsChars[8] = (char) (nsChars[23] ^ 0);
    nsChars[11] = (char) (nsChars[24] ^ 2);
    nsChars[16] = (char) (nsChars[25] ^ 3);
    nsChars[6] = (char) (nsChars[8] ^ 0x4c);
    nsChars[2] = (char) (nsChars[32] ^ 0x11);
    nsChars[18] = (char) (nsChars[32] ^ 0x17);
    nsChars[36] = (char) (nsChars[7] ^ 0x1d);
    nsChars[33] = (char) (nsChars[34] ^ 0x5c);
    nsChars[1] = (char) (nsChars[24] ^ 0x1b);
    nsChars[20] = (char) (nsChars[1] ^ 0x1d);
    nsChars[13] = (char) (nsChars[25] ^ 0x1e);
    nsChars[28] = (char) (nsChars[2] ^ 4);
    nsChars[37] = (char) (nsChars[8] ^ 7);
    nsChars[26] = (char) (nsChars[23] ^ 0x4c);
    nsChars[31] = (char) (nsChars[39] ^ 0x1d);
    nsChars[21] = (char) (nsChars[7] ^ 0x17);
    nsChars[9] = (char) (nsChars[18] ^ 0x1a);
    nsChars[5] = (char) (nsChars[9] ^ 0x47);
    nsChars[15] = (char) (nsChars[11] ^ 0xc);
    nsChars[27] = (char) (nsChars[8] ^ 2);
    nsChars[40] = (char) (nsChars[7] ^ 0x1a);
    nsChars[12] = (char) (nsChars[18] ^ 0x13);
    nsChars[3] = (char) (nsChars[16] ^ 0x1e);
    nsChars[30] = (char) (nsChars[36] ^ 0x41);
    nsChars[29] = (char) (nsChars[37] ^ 0xf);
    nsChars[35] = (char) (nsChars[40] ^ 8);
    nsChars[4] = (char) (nsChars[15] ^ 0x5b);
    nsChars[19] = (char) (nsChars[2] ^ 0x1b);
    nsChars[17] = (char) (nsChars[2] ^ 0x10);
    nsChars[22] = (char) (nsChars[21] ^ 0x4a);
    nsChars[0] = (char) (nsChars[13] ^ 0x1b);
    nsChars[41] = (char) (nsChars[23] ^ 7);
    nsChars[38] = (char) (nsChars[18] ^ 0);
    // intern() hands back the pooled instance, so widgets that build the same characters share one
    // String.
    String namespace = new String(nsChars).intern();
    char[] textAttrChars = new char[4];
    textAttrChars[2] = (char) (0xffff85ac ^ 0xffff85d4);
    textAttrChars[1] = (char) (textAttrChars[2] ^ 0x1d);
    textAttrChars[3] = (char) (textAttrChars[2] ^ 0xc);
    textAttrChars[0] = (char) (textAttrChars[1] ^ 0x11);
    String textAttr = new String(textAttrChars).intern();
    // The default -1 comes back when the attribute is absent or is not a resource reference, and
    // resource IDs are positive, so resId > 0 below means a reference was given.
    int resId = attrs.getAttributeResourceValue(namespace, textAttr, -1);

    // This is the raw string form of the same attribute, and it is null when the attribute is
    // absent.
    String text = attrs.getAttributeValue(namespace, textAttr);

    char[] hintAttrChars = new char[4];
    hintAttrChars[3] = (char) (0xffffdbd0 ^ 0xffffdba4);
    hintAttrChars[2] = (char) (hintAttrChars[3] ^ 0x1a);
    hintAttrChars[1] = (char) (hintAttrChars[2] ^ 7);
    hintAttrChars[0] = (char) (hintAttrChars[2] ^ 6);
    String hintAttr = new String(hintAttrChars).intern();
    // Same pair of lookups as for the text, applied to the hint attribute.
    int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
    String hint = attrs.getAttributeValue(namespace, hintAttr);

    // The cast requires getResources() to return an AppResources, which supplies getString and
    // resolveText.
    AppResources r = (AppResources) getResources();
    // For example, a string reference gives a positive resId and its string is shown. The literal
    // "Save" gives -1 and goes to resolveText("Save"). An absent attribute gives -1 and null, so
    // setText is never called.
    if (resId > 0) {
      setText(r.getString(resId));
    } else {
      if (!TextUtils.isEmpty(text)) setText(r.resolveText(text));
    }
    // The hint follows the same precedence, and an empty literal hint is skipped rather than
    // clearing the hint.
    if (hintId > 0) {
      setHint(r.getString(hintId));
    } else {
      if (!TextUtils.isEmpty(hint)) setHint(r.resolveText(hint));
    }
  }

}
