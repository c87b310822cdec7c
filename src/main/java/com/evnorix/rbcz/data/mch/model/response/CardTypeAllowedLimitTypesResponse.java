/*
 * Models a card-type response as a map from string keys to Attributes. Each Attributes has an
 * optional code, a texts map, an active flag and AdditionalAttributes of limit and type strings.
 * Fields are final with null or false defaults, so non-null values can only arrive by reflective
 * writing such as Gson's, and the @SerializedName keys support that. The three toString methods
 * nest: the outer one prints the map, each value prints through Attributes.toString, and that in
 * turn prints its AdditionalAttributes. Each method builds its fixed labels at run time from
 * character arithmetic and joins them with the field values.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CardTypeAllowedLimitTypesResponse {
  /**
   * Ordinary Java code never changes this from null because the field is final. When it stays
   * null, toString prints the word null in its place.
   */
  @Nullable public final Map<String, Attributes> attributes = null;

  @Override
  @NonNull
  public String toString() {
    char[] chars = new char[45];
    chars[16] = (char) (0xffffd3a2 ^ 0xffffd3cb);
    chars[27] = (char) (chars[16] ^ 0x1a);
    chars[35] = (char) (chars[16] ^ 0x1d);
    chars[30] = (char) (chars[27] ^ 0x1d);
    chars[28] = (char) (chars[30] ^ 0x1e);
    chars[25] = (char) (chars[35] ^ 0x26);
    chars[7] = (char) (chars[27] ^ 0x16);
    chars[43] = (char) (chars[30] ^ 0x1d);
    chars[31] = (char) (chars[27] ^ 0);
    chars[39] = (char) (chars[43] ^ 0x11);
    chars[40] = (char) (chars[43] ^ 6);
    chars[11] = (char) (chars[7] ^ 0xa);
    chars[23] = (char) (chars[35] ^ 0x11);
    chars[12] = (char) (chars[30] ^ 0x19);
    chars[22] = (char) (chars[35] ^ 4);
    chars[19] = (char) (chars[30] ^ 0x1a);
    chars[4] = (char) (chars[31] ^ 0x27);
    chars[41] = (char) (chars[25] ^ 0x26);
    chars[18] = (char) (chars[31] ^ 0x1a);
    chars[3] = (char) (chars[18] ^ 0xd);
    chars[14] = (char) (chars[27] ^ 0x17);
    chars[15] = (char) (chars[40] ^ 0x39);
    chars[26] = (char) (chars[39] ^ 7);
    chars[24] = (char) (chars[41] ^ 7);
    chars[44] = (char) (chars[15] ^ 0x71);
    chars[5] = (char) (chars[4] ^ 0x2d);
    chars[2] = (char) (chars[24] ^ 1);
    chars[21] = (char) (chars[18] ^ 0x10);
    chars[34] = (char) (chars[30] ^ 0xf);
    chars[36] = (char) (chars[11] ^ 0x1b);
    chars[37] = (char) (chars[28] ^ 2);
    chars[9] = (char) (chars[43] ^ 0x1f);
    chars[20] = (char) (chars[27] ^ 0x27);
    chars[17] = (char) (chars[16] ^ 4);
    chars[6] = (char) (chars[23] ^ 0x15);
    chars[1] = (char) (chars[34] ^ 0);
    chars[0] = (char) (chars[24] ^ 0x30);
    chars[38] = (char) (chars[9] ^ 5);
    chars[13] = (char) (chars[24] ^ 0x16);
    chars[33] = (char) (chars[28] ^ 0xb);
    chars[32] = (char) (chars[16] ^ 0xc);
    chars[8] = (char) (chars[38] ^ 0x28);
    chars[42] = (char) (chars[41] ^ 0x11);
    chars[10] = (char) (chars[7] ^ 9);
    chars[29] = (char) (chars[33] ^ 0x14);
    // Interning returns one pooled String for the label on every call, though the concatenation
    // still builds a new result each time. Concatenating the map calls Map.toString, so each
    // value's Attributes.toString appears inside it, and the literal brace closes the output.
    return new String(chars).intern() + attributes + "}";
  }

  /**
   * One value of the attributes map. code and texts start as null, and the constructor sets active
   * and additionalAttributes. Any other value can only come from reflective writing after
   * construction.
   */
  public static class Attributes {
    @Nullable
    public final String code = null;
    /**
     * Printed through Map.toString, so its entries appear as key=value pairs inside braces, or as
     * null when absent.
     */
    @Nullable
    public final Map<String, String> texts = null;
    /**
     * A blank final, so every constructor must assign it. It reads false until a mapper writes
     * over it.
     */
    public final boolean active;
    @Nullable
    public final AdditionalAttributes additionalAttributes;

    /**
     * The no-argument constructor gives the two blank finals their defaults, so a mapper that
     * creates instances through it starts from false and null.
     */
    public Attributes() {
      active = false;
      additionalAttributes = null;
    }

    @Override
    @NonNull
    public String toString() {
      // Four labels are built one after another, each in its own array. Each array is seeded by
      // one XOR of two constants and then filled by XORs of slots already set in that same array.
      // The arrays do not depend on each other, but the lines inside each array do.
      char[] chars = new char[17];
      chars[11] = (char) (0x72fe ^ 0x729d);
      chars[0] = (char) (chars[11] ^ 0x22);
      chars[4] = (char) (chars[0] ^ 0x28);
      chars[9] = (char) (chars[0] ^ 0x32);
      chars[10] = (char) (chars[9] ^ 8);
      chars[2] = (char) (chars[0] ^ 0x35);
      chars[13] = (char) (chars[2] ^ 0x10);
      chars[8] = (char) (chars[9] ^ 0x16);
      chars[7] = (char) (chars[4] ^ 0x1d);
      chars[3] = (char) (chars[4] ^ 0x1b);
      chars[12] = (char) (chars[4] ^ 6);
      chars[14] = (char) (chars[12] ^ 0xa);
      chars[15] = (char) (chars[9] ^ 0x4e);
      chars[5] = (char) (chars[2] ^ 0x16);
      chars[6] = (char) (chars[15] ^ 0x48);
      chars[1] = (char) (chars[5] ^ 0x16);
      chars[16] = (char) (chars[7] ^ 0x53);
      // This label comes before code; the quote in the return closes that value.
      String text = new String(chars).intern();
      char[] chars1 = new char[8];
      chars1[3] = (char) (0xffffa297 ^ 0xffffa2f2);
      chars1[7] = (char) (chars1[3] ^ 0x58);
      chars1[0] = (char) (chars1[7] ^ 0x11);
      chars1[4] = (char) (chars1[0] ^ 0x54);
      chars1[1] = (char) (chars1[7] ^ 0x1d);
      chars1[5] = (char) (chars1[1] ^ 0x54);
      chars1[2] = (char) (chars1[3] ^ 0x11);
      chars1[6] = (char) (chars1[0] ^ 0x5f);
      // Label placed before the texts map.
      String text1 = new String(chars1).intern();
      char[] chars2 = new char[9];
      chars2[4] = (char) (0xffffea2b ^ 0xffffea5f);
      chars2[5] = (char) (chars2[4] ^ 0x1d);
      chars2[8] = (char) (chars2[4] ^ 0x49);
      chars2[0] = (char) (chars2[8] ^ 0x11);
      chars2[6] = (char) (chars2[0] ^ 0x5a);
      chars2[3] = (char) (chars2[0] ^ 0x4f);
      chars2[7] = (char) (chars2[5] ^ 0xc);
      chars2[1] = (char) (chars2[7] ^ 0x45);
      chars2[2] = (char) (chars2[1] ^ 0x41);
      // Label placed between texts and active.
      String text2 = new String(chars2).intern();
      // This 23-character label precedes additionalAttributes. Its slots refer back to slot 5, so
      // slot 5 must be assigned first.
      char[] chars3 = new char[23];
      chars3[5] = (char) (0x374f ^ 0x3726);
      chars3[8] = (char) (chars3[5] ^ 6);
      chars3[13] = (char) (chars3[8] ^ 0x1b);
      chars3[4] = (char) (chars3[5] ^ 0xd);
      chars3[2] = (char) (chars3[4] ^ 5);
      chars3[19] = (char) (chars3[4] ^ 0x10);
      chars3[3] = (char) (chars3[8] ^ 0xb);
      chars3[15] = (char) (chars3[4] ^ 0x16);
      chars3[6] = (char) (chars3[19] ^ 0);
      chars3[11] = (char) (chars3[6] ^ 0x18);
      chars3[20] = (char) (chars3[3] ^ 1);
      chars3[14] = (char) (chars3[6] ^ 0);
      chars3[18] = (char) (chars3[4] ^ 0x11);
      chars3[16] = (char) (chars3[6] ^ 0x1d);
      chars3[12] = (char) (chars3[18] ^ 0x34);
      chars3[21] = (char) (chars3[13] ^ 7);
      chars3[22] = (char) (chars3[6] ^ 0x49);
      chars3[7] = (char) (chars3[12] ^ 0x28);
      chars3[10] = (char) (chars3[16] ^ 8);
      chars3[9] = (char) (chars3[11] ^ 2);
      chars3[17] = (char) (chars3[21] ^ 0x11);
      chars3[1] = (char) (chars3[5] ^ 0x49);
      chars3[0] = (char) (chars3[13] ^ 0x58);
      // The output runs: label, code, quote, label, texts, label, active as true or false, label,
      // additionalAttributes, brace. A null code prints as null followed by the quote.
      return text + code + "'" + text1 + texts + text2 + active + new String(chars3).intern()
          + additionalAttributes + "}";
    }
  }

  /**
   * Holds card limits and type codes as plain strings, leaving any numeric meaning to the code
   * that reads them. Each field is final and null unless written reflectively.
   */
  public static class AdditionalAttributes {
    /**
     * Maps the all-lower-case JSON key to the camel-case field. Renaming the field keeps binding,
     * but editing the annotation value changes which key is read and written.
     */
    @SerializedName("poslimit")
    @Nullable
    public final String posLimit = null;
    @SerializedName("typecode")
    @Nullable
    public final String typeCode = null;
    @SerializedName("statusid")
    @Nullable
    public final String statusId = null;
    @SerializedName("atmlimit")
    @Nullable
    public final String atmLimit = null;
    @SerializedName("internetpaymentslimit")
    @Nullable
    public final String internetPaymentsLimit = null;
    @SerializedName("optionnum")
    @Nullable
    public final String optionNum = null;
    @SerializedName("typebiscode")
    @Nullable
    public final String typeBisCode = null;

    @Override
    @NonNull
    public String toString() {
      // Seven labels are built before the return, one per field, each in a separate array. Within
      // an array the first slot is an XOR of two constants, and the others derive from slots set
      // on earlier lines.
      char[] chars = new char[31];
      chars[6] = (char) (0xffff8082 ^ 0xffff80ed);
      chars[11] = (char) (chars[6] ^ 0x1b);
      chars[15] = (char) (chars[11] ^ 0x16);
      chars[4] = (char) (chars[15] ^ 0x16);
      chars[0] = (char) (chars[4] ^ 0x35);
      chars[12] = (char) (chars[0] ^ 0x35);
      chars[10] = (char) (chars[15] ^ 0x23);
      chars[5] = (char) (chars[10] ^ 0x28);
      chars[16] = (char) (chars[0] ^ 0x34);
      chars[28] = (char) (chars[4] ^ 0);
      chars[21] = (char) (chars[5] ^ 0x19);
      chars[22] = (char) (chars[6] ^ 0);
      chars[30] = (char) (chars[10] ^ 0x66);
      chars[18] = (char) (chars[10] ^ 0x24);
      chars[8] = (char) (chars[22] ^ 0xe);
      chars[3] = (char) (chars[30] ^ 0x4e);
      chars[23] = (char) (chars[16] ^ 6);
      chars[1] = (char) (chars[8] ^ 5);
      chars[20] = (char) (chars[8] ^ 0x1a);
      chars[17] = (char) (chars[1] ^ 0x10);
      chars[24] = (char) (chars[12] ^ 0x38);
      chars[25] = (char) (chars[21] ^ 0x19);
      chars[14] = (char) (chars[15] ^ 0xb);
      chars[13] = (char) (chars[3] ^ 0x1b);
      chars[29] = (char) (chars[5] ^ 0x54);
      chars[26] = (char) (chars[3] ^ 4);
      chars[9] = (char) (chars[15] ^ 0xe);
      chars[19] = (char) (chars[29] ^ 0x4e);
      chars[27] = (char) (chars[16] ^ 0x1c);
      chars[2] = (char) (chars[15] ^ 6);
      chars[7] = (char) (chars[28] ^ 0x1a);
      // Label in front of posLimit.
      String text = new String(chars).intern();
      char[] chars1 = new char[16];
      chars1[7] = (char) (0x313e ^ 0x3147);
      chars1[0] = (char) (chars1[7] ^ 0x55);
      chars1[5] = (char) (chars1[7] ^ 0x1d);
      chars1[4] = (char) (chars1[0] ^ 0x40);
      chars1[9] = (char) (chars1[0] ^ 0x49);
      chars1[14] = (char) (chars1[4] ^ 0x51);
      chars1[6] = (char) (chars1[14] ^ 0x69);
      chars1[15] = (char) (chars1[4] ^ 0x4b);
      chars1[8] = (char) (chars1[14] ^ 0x4d);
      chars1[11] = (char) (chars1[0] ^ 0x43);
      chars1[10] = (char) (chars1[8] ^ 0x33);
      chars1[3] = (char) (chars1[9] ^ 0xa);
      chars1[2] = (char) (chars1[5] ^ 0xc);
      chars1[13] = (char) (chars1[7] ^ 0x1c);
      chars1[12] = (char) (chars1[8] ^ 0x14);
      chars1[1] = (char) (chars1[10] ^ 0x63);
      // Label in front of typeCode, 16 characters long.
      String text1 = new String(chars1).intern();
      char[] chars2 = new char[12];
      chars2[3] = (char) (0x1aea ^ 0x1a9e);
      chars2[1] = (char) (chars2[3] ^ 0x54);
      chars2[0] = (char) (chars2[1] ^ 0xc);
      chars2[4] = (char) (chars2[0] ^ 0x4d);
      chars2[2] = (char) (chars2[1] ^ 0x53);
      chars2[11] = (char) (chars2[1] ^ 7);
      chars2[5] = (char) (chars2[2] ^ 7);
      chars2[10] = (char) (chars2[3] ^ 0x49);
      chars2[8] = (char) (chars2[1] ^ 0x69);
      chars2[7] = (char) (chars2[4] ^ 0x12);
      chars2[9] = (char) (chars2[3] ^ 0x10);
      chars2[6] = (char) (chars2[9] ^ 0x11);
      // Label in front of statusId.
      String text2 = new String(chars2).intern();
      char[] chars3 = new char[12];
      chars3[7] = (char) (0xfffff861 ^ 0xfffff80c);
      chars3[2] = (char) (chars3[7] ^ 0xc);
      chars3[5] = (char) (chars3[2] ^ 0x2d);
      chars3[0] = (char) (chars3[2] ^ 0x4d);
      chars3[10] = (char) (chars3[2] ^ 0x5c);
      chars3[3] = (char) (chars3[5] ^ 0x38);
      chars3[11] = (char) (chars3[10] ^ 0x1a);
      chars3[1] = (char) (chars3[7] ^ 0x4d);
      chars3[9] = (char) (chars3[5] ^ 0x38);
      chars3[4] = (char) (chars3[3] ^ 0x19);
      chars3[6] = (char) (chars3[2] ^ 8);
      chars3[8] = (char) (chars3[2] ^ 8);
      // Label in front of atmLimit.
      String text3 = new String(chars3).intern();
      char[] chars4 = new char[25];
      chars4[23] = (char) (0xffffd8ab ^ 0xffffd896);
      chars4[21] = (char) (chars4[23] ^ 0x54);
      chars4[0] = (char) (chars4[21] ^ 0x45);
      chars4[24] = (char) (chars4[0] ^ 0xb);
      chars4[11] = (char) (chars4[21] ^ 8);
      chars4[4] = (char) (chars4[23] ^ 0x49);
      chars4[12] = (char) (chars4[0] ^ 0x55);
      chars4[18] = (char) (chars4[12] ^ 0x35);
      chars4[20] = (char) (chars4[21] ^ 4);
      chars4[19] = (char) (chars4[11] ^ 8);
      chars4[15] = (char) (chars4[0] ^ 0x42);
      chars4[2] = (char) (chars4[18] ^ 0x25);
      chars4[7] = (char) (chars4[21] ^ 7);
      chars4[9] = (char) (chars4[7] ^ 0x1a);
      chars4[8] = (char) (chars4[23] ^ 0x58);
      chars4[14] = (char) (chars4[9] ^ 0x11);
      chars4[5] = (char) (chars4[19] ^ 0xc);
      chars4[17] = (char) (chars4[19] ^ 0x1a);
      chars4[13] = (char) (chars4[12] ^ 0x14);
      chars4[22] = (char) (chars4[0] ^ 0x58);
      chars4[16] = (char) (chars4[20] ^ 0x19);
      chars4[6] = (char) (chars4[15] ^ 0x1c);
      chars4[10] = (char) (chars4[6] ^ 0x22);
      chars4[1] = (char) (chars4[6] ^ 0x52);
      chars4[3] = (char) (chars4[16] ^ 0x1a);
      // The 25-character label in front of internetPaymentsLimit. Slot 23 is the seed and must
      // stay first.
      String text4 = new String(chars4).intern();
      char[] chars5 = new char[13];
      chars5[9] = (char) (0xffffafc7 ^ 0xffffafb2);
      chars5[2] = (char) (chars5[9] ^ 0x1a);
      chars5[8] = (char) (chars5[9] ^ 0x3b);
      chars5[4] = (char) (chars5[9] ^ 1);
      chars5[5] = (char) (chars5[4] ^ 0x1d);
      chars5[11] = (char) (chars5[9] ^ 0x48);
      chars5[1] = (char) (chars5[2] ^ 0x4f);
      chars5[6] = (char) (chars5[8] ^ 0x21);
      chars5[0] = (char) (chars5[2] ^ 0x43);
      chars5[10] = (char) (chars5[1] ^ 0x4d);
      chars5[12] = (char) (chars5[10] ^ 0x4a);
      chars5[7] = (char) (chars5[6] ^ 1);
      chars5[3] = (char) (chars5[9] ^ 5);
      // Label in front of optionNum.
      String text5 = new String(chars5).intern();
      char[] chars6 = new char[15];
      chars6[2] = (char) (0xffffb307 ^ 0xffffb373);
      chars6[8] = (char) (chars6[2] ^ 7);
      chars6[14] = (char) (chars6[2] ^ 0x53);
      chars6[1] = (char) (chars6[8] ^ 0x53);
      chars6[3] = (char) (chars6[2] ^ 0xd);
      chars6[4] = (char) (chars6[1] ^ 0x50);
      chars6[12] = (char) (chars6[2] ^ 0x11);
      chars6[5] = (char) (chars6[2] ^ 0x11);
      chars6[13] = (char) (chars6[8] ^ 0x4e);
      chars6[0] = (char) (chars6[13] ^ 0x11);
      chars6[6] = (char) (chars6[12] ^ 0x27);
      chars6[10] = (char) (chars6[14] ^ 0x48);
      chars6[11] = (char) (chars6[13] ^ 0x59);
      chars6[9] = (char) (chars6[2] ^ 0x37);
      chars6[7] = (char) (chars6[14] ^ 0x4e);
      // For each of the seven fields in declaration order, the pattern is label, value, closing
      // quote; it ends with a final quote and brace. A null field prints as null between its label
      // and quote, so absent limits remain visible.
      return text + posLimit + "'" + text1 + typeCode + "'" + text2 + statusId + "'" + text3 + atmLimit + "'"
          + text4 + internetPaymentsLimit + "'" + text5 + optionNum + "'" + new String(chars6).intern()
          + typeBisCode + "'}";
    }
  }
}
