/*
 * An edit text that, after the AppCompat constructor runs, looks up a text attribute and a hint
 * attribute under a namespace string built at runtime and applies them through AppResources. A
 * resource ID is resolved with getString, while a non-empty literal goes through resolveText. All
 * constructors end in the three-argument one, so the lookup happens once per instance, and only
 * when an attribute set is passed in. getResources is overridden but returns exactly what the
 * superclass returns.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import resources.AppResources;

public class RbEditText extends AppCompatEditText {
  /**
   * Code-created instance; attrs is null, so only the AppCompat setup runs.
   */
  public RbEditText(Context context) {
    this(context, null);
  }

  /**
   * Delegates unchanged, so the cast in the constructor depends on the Resources the context
   * provides.
   */
  @Override
  public Resources getResources() {
    return super.getResources();
  }

  public RbEditText(Context context, @Nullable AttributeSet attrs) {
    // Passes AppCompat's editTextStyle as the default style attribute, the same one
    // AppCompatEditText uses.
    this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
  }

  public RbEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // An attribute set is needed for every lookup below, so without one the view keeps the
    // superclass defaults.
    if (attrs == null) {
        return;
    }

    // The namespace characters start from one constant pair, and every later entry is an XOR of an
    // entry set earlier, so reordering these lines changes the string.
    char[] nsChars = new char[42];
    nsChars[34] = (char) (0x501d ^ 0x5032);
    nsChars[2] = (char) (nsChars[34] ^ 0x5b);
    nsChars[20] = (char) (nsChars[2] ^ 0x1d);
    nsChars[6] = (char) (nsChars[2] ^ 0x5b);
    nsChars[10] = (char) (nsChars[6] ^ 0x4a);
    nsChars[21] = (char) (nsChars[34] ^ 0x4b);
    nsChars[33] = (char) (nsChars[21] ^ 0x17);
    nsChars[13] = (char) (nsChars[20] ^ 0x1a);
    nsChars[7] = (char) (nsChars[6] ^ 0x5c);
    nsChars[37] = (char) (nsChars[21] ^ 0);
    nsChars[26] = (char) (nsChars[20] ^ 0x46);
    nsChars[41] = (char) (nsChars[33] ^ 0x17);
    nsChars[24] = (char) (nsChars[37] ^ 0xb);
    nsChars[8] = (char) (nsChars[10] ^ 6);
    nsChars[30] = (char) (nsChars[6] ^ 0);
    nsChars[5] = (char) (nsChars[10] ^ 0x4a);
    nsChars[28] = (char) (nsChars[34] ^ 0x5f);
    nsChars[35] = (char) (nsChars[37] ^ 5);
    nsChars[16] = (char) (nsChars[5] ^ 0x41);
    nsChars[22] = (char) (nsChars[8] ^ 0x4d);
    nsChars[32] = (char) (nsChars[2] ^ 0x11);
    nsChars[19] = (char) (nsChars[16] ^ 1);
    nsChars[25] = (char) (nsChars[10] ^ 8);
    nsChars[3] = (char) (nsChars[8] ^ 0x13);
    nsChars[39] = (char) (nsChars[28] ^ 0x1f);
    nsChars[38] = (char) (nsChars[22] ^ 0x5c);
    nsChars[27] = (char) (nsChars[2] ^ 0x15);
    nsChars[15] = (char) (nsChars[30] ^ 0x4e);
    nsChars[17] = (char) (nsChars[15] ^ 5);
    nsChars[11] = (char) (nsChars[26] ^ 0x42);
    nsChars[23] = (char) (nsChars[33] ^ 0x10);
    nsChars[14] = (char) (nsChars[20] ^ 0x47);
    nsChars[36] = (char) (nsChars[6] ^ 0x41);
    nsChars[9] = (char) (nsChars[33] ^ 0x1b);
    nsChars[0] = (char) (nsChars[6] ^ 0x47);
    nsChars[12] = (char) (nsChars[26] ^ 0x4e);
    nsChars[29] = (char) (nsChars[27] ^ 0xa);
    nsChars[31] = (char) (nsChars[0] ^ 0x1a);
    nsChars[4] = (char) (nsChars[27] ^ 0x5b);
    nsChars[40] = (char) (nsChars[9] ^ 1);
    nsChars[1] = (char) (nsChars[22] ^ 0x5a);
    nsChars[18] = (char) (nsChars[27] ^ 0x13);
    String namespace = new String(nsChars).intern();

    // The 4-character attribute name for the text is built with the same XOR scheme.
    char[] textAttrChars = new char[4];
    textAttrChars[0] = (char) (0x4f13 ^ 0x4f67);
    textAttrChars[2] = (char) (textAttrChars[0] ^ 0xc);
    textAttrChars[3] = (char) (textAttrChars[2] ^ 0xc);
    textAttrChars[1] = (char) (textAttrChars[2] ^ 0x1d);
    String textAttr = new String(textAttrChars).intern();
    // Returns -1 unless the attribute holds a resource reference; any real ID is positive.
    int resId = attrs.getAttributeResourceValue(namespace, textAttr, -1);

    // Gives null when the attribute is missing, which TextUtils.isEmpty treats like an empty
    // string.
    String text = attrs.getAttributeValue(namespace, textAttr);

    char[] hintAttrChars = new char[4];
    hintAttrChars[2] = (char) (0xffffc528 ^ 0xffffc546);
    hintAttrChars[0] = (char) (hintAttrChars[2] ^ 6);
    hintAttrChars[3] = (char) (hintAttrChars[2] ^ 0x1a);
    hintAttrChars[1] = (char) (hintAttrChars[3] ^ 0x1d);
    String hintAttr = new String(hintAttrChars).intern();
    // Hint lookups mirror the text lookups, using the hint attribute name built just above.
    int hintId = attrs.getAttributeResourceValue(namespace, hintAttr, -1);
    String hint = attrs.getAttributeValue(namespace, hintAttr);

    // Requires the Resources to be an AppResources instance; otherwise the cast throws
    // ClassCastException during inflation.
    AppResources r = (AppResources) getResources();
    // Reference first: a positive ID shows the resolved string. Otherwise a non-empty literal goes
    // through resolveText, and a missing or empty one leaves the inflated text as it was.
    if (resId > 0) {
      setText(r.getString(resId));
    } else {
      if (!TextUtils.isEmpty(text)) setText(r.resolveText(text));
    }
    // Same precedence for the hint; with neither a reference nor a literal, setHint is not called.
    if (hintId > 0) {
      setHint(r.getString(hintId));
    } else {
      if (!TextUtils.isEmpty(hint)) setHint(r.resolveText(hint));
    }
  }
}
