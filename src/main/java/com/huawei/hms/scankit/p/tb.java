/*
 * Recognises contact-card text in a scan result and turns it into an HmsScan that carries a
 * ContactDetail. b(...) reads the raw text through Fb.a, requires the whole text to match the
 * case-insensitive pattern g, splits the first group into lines and pulls fields out by line
 * prefix. The one-value field reader a(String[], String) takes the first match, and its
 * counterpart b(String[], String) takes all matches in order. The prefixes and the line separator
 * come from the private char builders a(int) through j(int). The static converters then wrap the
 * values in HmsScan types, and an empty name field makes the whole result null.
 */
package com.huawei.hms.scankit.p;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class tb extends Fb {

  /**
   * Compiled once in the static block, shared by every call to b(...) and only read after that.
   */
  private static final Pattern g;

  static {
    // The pattern source is built one character at a time, each slot XORed from a slot already
    // filled, so the order of the assignments must be kept. CASE_INSENSITIVE lets the pattern
    // match whatever the letter case.
    char[] chars = new char[20];
    chars[15] = (char) (0xfffffb14 ^ 0xfffffb48);
    chars[3] = (char) (chars[15] ^ 17);
    chars[14] = (char) (chars[3] ^ 62);
    chars[0] = (char) (chars[3] ^ 0x65);
    chars[5] = (char) (chars[0] ^ 0x6b);
    chars[6] = (char) (chars[0] ^ 0x69);
    chars[19] = (char) (chars[15] ^ 0x75);
    chars[12] = (char) (chars[19] ^ 0x72);
    chars[9] = (char) (chars[15] ^ 0x66);
    chars[17] = (char) (chars[0] ^ 0x75);
    chars[13] = (char) (chars[0] ^ 0x74);
    chars[7] = (char) (chars[13] ^ 0xe);
    chars[18] = (char) (chars[17] ^ 0x76);
    chars[11] = (char) (chars[3] ^ 0x65);
    chars[16] = (char) (chars[6] ^ 0x12);
    chars[4] = (char) (chars[0] ^ 109);
    chars[2] = (char) (chars[6] ^ 0x7b);
    chars[10] = (char) (chars[12] ^ 0x72);
    chars[8] = (char) (chars[19] ^ 0x6d);
    chars[1] = (char) (chars[2] ^ 5);
    String string = new String(chars);

    string = string.intern();
    g = Pattern.compile(string, Pattern.CASE_INSENSITIVE);
  }

  /**
   * Splits a full name into family and given names.
   */
  private static HmsScan.PeopleName a(String fullName, String spelling) {
    // Every name part starts as the string made from a zero-length array, so parts not set below
    // are never null.
    char[] chars = new char[0];
    String string = new String(chars);
    string = string.intern();

    char[] chars1 = new char[0];
    String string1 = new String(chars1);
    string1 = string1.intern();

    char[] chars2 = new char[0];
    String string2 = new String(chars2);
    string2 = string2.intern();

    char[] chars3 = new char[0];
    String string3 = new String(chars3);
    string3 = string3.intern();

    char[] chars4 = new char[0];
    String string4 = new String(chars4);
    string4 = string4.intern();

    char[] chars5 = new char[0];
    String string5 = new String(chars5);
    string5 = string5.intern();

    char[] chars6 = new char[0];
    String string6 = new String(chars6);
    string6 = string6.intern();

    HmsScan.PeopleName peopleName = new HmsScan.PeopleName(string, string1, string2, string3, string4, string5, string6);
    peopleName.spelling = spelling;
    // splitter is a one-character separator between family and given names. string8 below is a
    // second one-character separator, used both to split and to join.
    char[] chars7 = new char[1];
    chars7[0] = (char) (0xffffbc4c ^ 0xffffbc60);
    String string7 = new String(chars7);
    string7 = string7.intern();
    String splitter = string7;
    int separatorPos = fullName.indexOf(splitter);
    char[] chars8 = new char[1];
    chars8[0] = (char) (0xffffe31e ^ 0xffffe33e);
    String string8 = new String(chars8);
    string8 = string8.intern();
    // With no splitter, the full name is kept as it is. String.split treats string8 as a regular
    // expression; the first piece becomes the given name, the second the family name, and any
    // further pieces are ignored.
    if (separatorPos < 0) {
      // no separator: keep the whole name and take given and family names from its parts
      peopleName.fullName = fullName;
      String[] strArray = fullName.split(string8);
      if (strArray.length > 0) {
        peopleName.givenName = strArray[0];
      }
      if (strArray.length > 1) {
        peopleName.familyName = strArray[1];
      }
    } else {
      // With splitter present, the text before it is the family name, and the text up to the next
      // splitter or to the end is the given name. For F<sep>G<sep>X that gives family F and given
      // G, and X is dropped.
      peopleName.familyName = fullName.substring(0, separatorPos);
      int firstNamePos = separatorPos + 1;
      int secondNamePos = fullName.indexOf(splitter, firstNamePos);
      if (secondNamePos < 0) {
        peopleName.givenName = fullName.substring(firstNamePos);
      } else {
        peopleName.givenName = fullName.substring(firstNamePos, secondNamePos);
      }
      // The full name is rebuilt given name first, joined by string8, so it can differ from the
      // scanned text.
      peopleName.fullName = peopleName.givenName + string8 + peopleName.familyName;
    }

    return peopleName;
  }

  /**
   * Null or empty input gives an empty array, never null. Every number gets OTHER_USE_TYPE.
   */
  private static HmsScan.TelPhoneNumber[] c(String[] telNumbers) {
    if (null == telNumbers || telNumbers.length == 0) {
      return new HmsScan.TelPhoneNumber[0];
    }
    HmsScan.TelPhoneNumber[] telPhoneNumbers = new HmsScan.TelPhoneNumber[telNumbers.length];
    for (int index = 0; index < telNumbers.length; ++index) {
      String string = telNumbers[index];
      int numberType = HmsScan.TelPhoneNumber.OTHER_USE_TYPE;
      HmsScan.TelPhoneNumber telNumber = new HmsScan.TelPhoneNumber(numberType, string);
      telPhoneNumbers[index] = telNumber;
    }
    return telPhoneNumbers;
  }

  /**
   * Returns null when the text is not a contact card. Otherwise each field is found with one scan
   * of the split lines.
   */
  @Override
  public HmsScan b(com.huawei.hms.scankit.aiscan.common.x result) {
    // Fb.a supplies the text to parse. TextUtils.isEmpty treats null and empty alike, and either
    // one yields null.
    String rawText = Fb.a(result);
    if (TextUtils.isEmpty(rawText)) {
      return null;
    }
    // matches() requires the whole text to fit g, not just part of it. Group 1 holds the field
    // lines.
    Matcher matcher = g.matcher(rawText);
    if (!matcher.matches()) {
      return null;
    }
    String content = matcher.group(1);

    // The line separator is a 28-character string, and String.split treats it as a regular
    // expression.
    char[] chars = i((0x3fcdbe6f ^ 0x48de2390) + 121);
    String string = new String(chars);
    string = string.intern();
    String splitter = string;
    String[] lines = content.split(splitter);

    // Name is the only required field. If no line starts with this prefix, a(String[], String)
    // returns a zero-length string and the method returns null.
    char[] chars1 = h(1923657032 - 1577031998 - 73);
    String string1 = new String(chars1);
    string1 = string1.intern();
    String name = a(lines, string1);
    if (name.length() == 0) {
      return null;
    }

    // Telephone, email, address and URL fields may repeat, so b(String[], String) collects every
    // matching line in order.
    char[] charsJ = j((0x1a39fce0 ^ 0x1005f698) - 82);
    String stringJ = new String(charsJ);
    stringJ = stringJ.intern();
    String[] tels = b(lines, stringJ);

    char[] charsG = g((0x61788952 ^ 0x595d320e) + 126);
    String stringG = new String(charsG);
    stringG = stringG.intern();
    String[] emails = b(lines, stringG);

    char[] charsF = f(5 - 193022530 ^ 0xb7bb0624);
    String stringF = new String(charsF);
    stringF = stringF.intern();
    String[] addresses = b(lines, stringF);

    char[] charsB = b(234313766 - -1312205537 - 75);
    String stringB = new String(charsB);
    stringB = stringB.intern();
    String[] urls = b(lines, stringB);

    // Spelling, organisation and note take one value each: only the first line with each prefix is
    // used.
    char[] charsE = e(18621909 - -1249385977 + 113);
    String stringE = new String(charsE);
    stringE = stringE.intern();
    String spelling = a(lines, stringE);

    char[] charsD = d(1737542866 - 553531229 - 51);
    String stringD = new String(charsD);
    stringD = stringD.intern();
    String org = a(lines, stringD);

    char[] charsA = a(110 - 934818971 ^ 0xdcd4eb82);
    String stringA = new String(charsA);
    stringA = stringA.intern();
    String note = a(lines, stringA);

    // The raw field strings become HmsScan objects here. The converters turn null or empty arrays
    // into empty arrays.
    HmsScan.PeopleName peopleName = a(name, spelling);
    HmsScan.TelPhoneNumber[] phoneNumbers = c(tels);
    HmsScan.EmailContent[] emailContents = b(emails);
    HmsScan.AddressInfo[] addressInfos = a(addresses);

    // c(int) ignores its key and returns a zero-length array, so the second ContactDetail argument
    // is the string built from it.
    char[] chars0 = c(1416151764 - 574022112 + 98);
    String string0 = new String(chars0);
    string0 = string0.intern();
    HmsScan.ContactDetail contactDetail = new HmsScan.ContactDetail(peopleName,
            string0, org, phoneNumbers, emailContents, addressInfos, urls, note);
    // The scan's display value is the full name rebuilt by a(String, String). The other arguments
    // are read from result through its accessors, some of them passed through Fb.a.
    return new HmsScan(result.i(),
            Fb.a(result.b()),
            contactDetail.peopleName.fullName,
            HmsScan.CONTACT_DETAIL_FORM,
            result.g(),
            Fb.a(result.h()),
            null,
            new com.huawei.hms.scankit.F(contactDetail));
  }

  /**
   * Each address becomes an AddressInfo with that address as its only line, typed OTHER_USE_TYPE.
   * Null or empty input gives an empty array.
   */
  private static HmsScan.AddressInfo[] a(String[] addresses) {
    if (null == addresses || addresses.length == 0) {
      return new HmsScan.AddressInfo[0];
    }
    HmsScan.AddressInfo[] addressInfos = new HmsScan.AddressInfo[addresses.length];
    for (int index = 0; index < addresses.length; ++index) {
      String[] strArray = new String[1];
      strArray[0] = addresses[index];
      int addressType = HmsScan.AddressInfo.OTHER_USE_TYPE;
      HmsScan.AddressInfo addressInfo = new HmsScan.AddressInfo(strArray, addressType);
      addressInfos[index] = addressInfo;
    }
    return addressInfos;
  }

  /**
   * Returns the text after the prefix on the first line that starts with field, passed through
   * Fb.b. Later lines are not examined, and startsWith matches case-sensitively.
   */
  private static String a(String[] lines, String field) {
    for (String line : lines) {
      if (line.startsWith(field)) {
        return Fb.b(line.substring(field.length()));
      }
    }
    char[] chars = new char[0];
    String string = new String(chars);
    string = string.intern();
    return string;
  }

  /**
   * Each address becomes an EmailContent with the zero-length string in both middle arguments and
   * OTHER_USE_TYPE as the last. Null or empty input gives an empty array.
   */
  private static HmsScan.EmailContent[] b(String[] emails) {
    if (null == emails || emails.length == 0) {
      return new HmsScan.EmailContent[0];
    }
    HmsScan.EmailContent[] emailContents = new HmsScan.EmailContent[emails.length];
    for (int index = 0; index < emails.length; ++index) {
      int contentType = HmsScan.EmailContent.OTHER_USE_TYPE;
      String emailAddress = emails[index];
      int isTo = HmsScan.EmailContent.OTHER_USE_TYPE;
      char[] chars = new char[0];
      String string = new String(chars);
      string = string.intern();
      HmsScan.EmailContent emailContent = new HmsScan.EmailContent(emailAddress, string, string, isTo);
      emailContents[index] = emailContent;
    }
    return emailContents;
  }

  /**
   * Keeps every match instead of the first. If the first and third lines start with desiredField,
   * it returns their remainders, each through Fb.b, in that order. With no match it returns an
   * empty array typed through Fb.f.
   */
  private static String[] b(String[] inputArray, String desiredField) {
    List<String> matchesList = new ArrayList<>(5);
    for (String string : inputArray) {
      if (string.startsWith(desiredField)) {
        matchesList.add(Fb.b(string.substring(desiredField.length())));
      }
    }
    return matchesList.toArray(Fb.f);
  }


  /**
   * Builds the 5-character note prefix from key. Slot 4 is XORed from key and each later slot from
   * one already set.
   */
  private char[] a(int key) {
    char[] chars = new char[5];
    chars[4] = (char)(key ^ 8299);
    chars[2] = (char)(chars[4] ^ 110);
    chars[3] = (char)(chars[2] ^ 17);
    chars[1] = (char)(chars[3] ^ 10);
    chars[0] = (char)(chars[1] ^ 1);
    return chars;
  }

  /**
   * Builds the 4-character URL prefix with the same chained XOR scheme.
   */
  private char[] b(int key) {
    char[] chars = new char[4];
    chars[0] = (char)(key ^ 745);
    chars[1] = (char)(chars[0] ^ 7);
    chars[3] = (char)(chars[1] ^ 104);
    chars[2] = (char)(chars[0] ^ 25);
    return chars;
  }

  /**
   * Returns a zero-length array whatever key is passed.
   */
  private char[] c(int key) {
    return new char[0];
  }

  /**
   * Builds the 4-character organisation prefix, starting from slot 2.
   */
  private char[] d(int key) {
    char[] chars = new char[4];
    chars[2] = (char)(0xffff9505 ^ key);
    chars[0] = (char)(chars[2] ^ 8);
    chars[3] = (char)(chars[2] ^ 125);
    chars[1] = (char)(chars[3] ^ 104);
    return chars;
  }

  /**
   * Builds the 6-character spelling prefix, starting from slot 1.
   */
  private char[] e(int key) {
    char[] chars = new char[6];
    chars[1] = (char)(key ^ 17520);
    chars[5] = (char)(chars[1] ^ 117);
    chars[0] = (char)(chars[1] ^ 28);
    chars[3] = (char)(chars[1] ^ 1);
    chars[4] = (char)(chars[3] ^ 10);
    chars[2] = (char)(chars[1] ^ 26);
    return chars;
  }

  /**
   * Builds the 4-character address prefix, starting from slot 2.
   */
  private char[] f(int key) {
    char[] chars = new char[4];
    chars[2] = (char)(0xffffb3b5 ^ key);
    chars[1] = (char)(chars[2] ^ 22);
    chars[3] = (char)(chars[2] ^ 104);
    chars[0] = (char)(chars[2] ^ 19);
    return chars;
  }

  /**
   * Builds the 6-character email prefix, starting from slot 4.
   */
  private char[] g(int key) {
    char[] chars = new char[6];
    chars[4] = (char)(0xffffbb96 ^ key);
    chars[5] = (char)(chars[4] ^ 118);
    chars[0] = (char)(chars[4] ^ 9);
    chars[2] = (char)(chars[5] ^ 123);
    chars[3] = (char)(chars[5] ^ 115);
    chars[1] = (char)(chars[0] ^ 8);
    return chars;
  }

  /**
   * Builds the 2-character name prefix: slot 1 comes from key and slot 0 from slot 1.
   */
  private char[] h(int key) {
    char[] chars = new char[2];
    chars[1] = (char)(key ^ 5115);
    chars[0] = (char)(chars[1] ^ 116);
    return chars;
  }

  /**
   * Builds the 28-character line separator used to split the matched content, starting from slot
   * 0.
   */
  private char[] i(int key) {
    char[] chars = new char[28];
    chars[0] = (char)(0xffff9e50 ^ key);
    chars[2] = (char)(chars[0] ^ 20);
    chars[14] = (char)(chars[0] ^ 116);
    chars[25] = (char)(chars[2] ^ 65);
    chars[19] = (char)(chars[25] ^ 6);
    chars[11] = (char)(chars[19] ^ 83);
    chars[1] = (char)(chars[25] ^ 66);
    chars[16] = (char)(chars[2] ^ 96);
    chars[5] = (char)(chars[16] ^ 99);
    chars[17] = (char)(chars[0] ^ 116);
    chars[20] = (char)(chars[25] ^ 77);
    chars[6] = (char)(chars[0] ^ 20);
    chars[10] = (char)(chars[25] ^ 84);
    chars[21] = (char)(chars[11] ^ 4);
    chars[22] = (char)(chars[17] ^ 109);
    chars[7] = (char)(chars[17] ^ 125);
    chars[9] = (char)(chars[16] ^ 0);
    chars[24] = (char)(chars[1] ^ 15);
    chars[4] = (char)(chars[11] ^ 0);
    chars[3] = (char)(chars[10] ^ 20);
    chars[26] = (char)(chars[5] ^ 22);
    chars[18] = (char)(chars[0] ^ 1);
    chars[12] = (char)(chars[18] ^ 22);
    chars[27] = (char)(chars[10] ^ 18);
    chars[13] = (char)(chars[5] ^ 5);
    chars[8] = (char)(chars[1] ^ 99);
    chars[23] = (char)(chars[16] ^ 108);
    chars[15] = (char)(chars[21] ^ 112);
    return chars;
  }

  /**
   * Builds the 4-character telephone prefix, starting from slot 0.
   */
  private char[] j(int key) {
    char[] chars = new char[4];
    chars[0] = (char)(0xa72 ^ key);
    chars[2] = (char)(chars[0] ^ 24);
    chars[1] = (char)(chars[2] ^ 9);
    chars[3] = (char)(chars[2] ^ 118);
    return chars;
  }
}
