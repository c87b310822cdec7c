/*
 * Turns the markup string carried by a Banner into an XmlBanner by walking it once with an
 * XmlPullParser. Each start tag is compared by exact name against a fixed set of tag strings built
 * at runtime, and a match reads that element's text and stores it on the XmlBanner root, on the
 * BannerItem currently open, or on the BannerItem.Link currently open. Two local references,
 * currentBannerItem and currentLink, carry the open item and link from one tag to the next, so the
 * order of tags in the input decides where each value lands. An item is handed to the root only
 * when the tag held in addItemTag is read.
 */
package com.evnorix.rbcz.api;

import android.util.Xml;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.composable.common.utils.HtmlParserKt;
import com.evnorix.rbcz.data.mch.model.BannerItem;
import com.evnorix.rbcz.data.mch.model.XmlBanner;
import com.evnorix.rbcz.data.mch.model.response.banners.Banner;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static members, and all parse state lives in locals of parseBanner, so separate calls
 * share no state and each call builds and returns its own XmlBanner.
 */
public class BannerFactory {

    /**
     * With source retention and no elements, this annotation is dropped at compile time, and
     * nothing in this class reads it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannnerType {
    }

    /**
     * The result depends on the device's default locale, because case mapping varies by locale.
     * Two devices can therefore produce different labels from the same input. The lowercased text
     * then gets its first letter capitalized.
     */
    @NonNull
    private static String normalizeLabel(@NonNull String label) {
        // For example, "hELLO wORLD" is lowercased to "hello world" and then becomes "Hello
        // world"; only the very first character is uppercased, and the rest stays lowercase.
        return StringUtils.capitalize(label.toLowerCase(Locale.getDefault()));
    }

    /**
     * Reads banner.html from start to end of document and returns the filled root. Markup the
     * parser rejects surfaces as XmlPullParserException, and tags whose names match none of the
     * built strings are passed over without error. The namespace argument is prefixed to the item
     * tag name only, so no other tag comparison depends on it.
     */
    public static XmlBanner parseBanner(Banner banner, @NonNull String namespace) throws XmlPullParserException, IOException {
        // Tag names are assembled at runtime from character arrays
        char[] itemSuffix = new char[20];
        // Each entry is derived from one assigned on an earlier line, so these lines must keep
        // this order; moving one above its source would read a still-zero char and change the
        // resulting name.
        itemSuffix[11] = (char) (0x33fd ^ 0x339c);
        itemSuffix[4] = (char) (itemSuffix[11] ^ 0x14);
        itemSuffix[16] = (char) (itemSuffix[4] ^ 0x3c);
        itemSuffix[12] = (char) (itemSuffix[11] ^ 0x15);
        itemSuffix[1] = (char) (itemSuffix[16] ^ 0x28);
        itemSuffix[14] = (char) (itemSuffix[11] ^ 0xe);
        itemSuffix[0] = (char) (itemSuffix[11] ^ 0x2d);
        itemSuffix[18] = (char) (itemSuffix[14] ^ 0xa);
        itemSuffix[3] = (char) (itemSuffix[1] ^ 6);
        itemSuffix[7] = (char) (itemSuffix[12] ^ 0x11);
        itemSuffix[10] = (char) (itemSuffix[14] ^ 0x1b);
        itemSuffix[5] = (char) (itemSuffix[4] ^ 0x14);
        itemSuffix[13] = (char) (itemSuffix[14] ^ 6);
        itemSuffix[19] = (char) (itemSuffix[16] ^ 0x24);
        itemSuffix[15] = (char) (itemSuffix[10] ^ 0x1a);
        itemSuffix[8] = (char) (itemSuffix[13] ^ 0x24);
        itemSuffix[9] = (char) (itemSuffix[10] ^ 1);
        itemSuffix[6] = (char) (itemSuffix[3] ^ 0);
        itemSuffix[2] = (char) (itemSuffix[12] ^ 0x1a);
        itemSuffix[17] = (char) (itemSuffix[16] ^ 0x3d);
        // Item start tags are matched by plain equality against namespace followed by the built
        // suffix, so the caller must pass the prefix exactly as getName will report it; any other
        // namespace value leaves no tag recognized as the start of an item.
        String itemName = namespace + new String(itemSuffix).intern();

        // The root is created before parsing so that every BannerItem constructed later can be
        // given it, and root-level tags can write to it whether or not an item is open.
        XmlBanner root = new XmlBanner();
        XmlPullParser parser = Xml.newPullParser();
        // As with the item suffix, each of the 58 entries is computed from one set earlier, so the
        // whole sequence must run in this order before new String reads the array.
        char[] featureName = new char[58];
        featureName[26] = (char) (0xffffa27a ^ 0xffffa21c);
        featureName[6] = (char) (featureName[26] ^ 0x49);
        featureName[29] = (char) (featureName[26] ^ 0x12);
        featureName[46] = (char) (featureName[29] ^ 7);
        featureName[9] = (char) (featureName[29] ^ 0x18);
        featureName[22] = (char) (featureName[46] ^ 0x17);
        featureName[52] = (char) (featureName[6] ^ 0x5c);
        featureName[11] = (char) (featureName[26] ^ 0x13);
        featureName[5] = (char) (featureName[29] ^ 0x5b);
        featureName[40] = (char) (featureName[52] ^ 3);
        featureName[34] = (char) (featureName[46] ^ 0x5d);
        featureName[39] = (char) (featureName[26] ^ 0x45);
        featureName[0] = (char) (featureName[26] ^ 0xe);
        featureName[20] = (char) (featureName[0] ^ 0x59);
        featureName[32] = (char) (featureName[40] ^ 0x15);
        featureName[14] = (char) (featureName[6] ^ 1);
        featureName[28] = (char) (featureName[0] ^ 9);
        featureName[10] = (char) (featureName[6] ^ 0x5f);
        featureName[54] = (char) (featureName[0] ^ 9);
        featureName[49] = (char) (featureName[14] ^ 0x4f);
        featureName[16] = (char) (featureName[39] ^ 0x51);
        featureName[18] = (char) (featureName[34] ^ 1);
        featureName[53] = (char) (featureName[29] ^ 4);
        featureName[43] = (char) (featureName[11] ^ 0x16);
        featureName[38] = (char) (featureName[5] ^ 0x43);
        featureName[31] = (char) (featureName[29] ^ 6);
        featureName[51] = (char) (featureName[32] ^ 0);
        featureName[25] = (char) (featureName[5] ^ 0);
        featureName[56] = (char) (featureName[20] ^ 0x54);
        featureName[17] = (char) (featureName[56] ^ 2);
        featureName[21] = (char) (featureName[31] ^ 0x5d);
        featureName[19] = (char) (featureName[46] ^ 5);
        featureName[27] = (char) (featureName[56] ^ 0);
        featureName[13] = (char) (featureName[34] ^ 0x42);
        featureName[33] = (char) (featureName[34] ^ 0x5d);
        featureName[23] = (char) (featureName[27] ^ 0xa);
        featureName[42] = (char) (featureName[40] ^ 0x1f);
        featureName[41] = (char) (featureName[28] ^ 0x13);
        featureName[7] = (char) (featureName[0] ^ 0x10);
        featureName[37] = (char) (featureName[52] ^ 0x1e);
        featureName[1] = (char) (featureName[43] ^ 0x17);
        featureName[30] = (char) (featureName[31] ^ 7);
        featureName[36] = (char) (featureName[21] ^ 0x5b);
        featureName[2] = (char) (featureName[13] ^ 0x18);
        featureName[44] = (char) (featureName[37] ^ 8);
        featureName[48] = (char) (featureName[36] ^ 0x1a);
        featureName[24] = (char) (featureName[28] ^ 2);
        featureName[45] = (char) (featureName[54] ^ 0x12);
        featureName[3] = (char) (featureName[25] ^ 0x5f);
        featureName[55] = (char) (featureName[7] ^ 0x1b);
        featureName[35] = (char) (featureName[21] ^ 0x47);
        featureName[4] = (char) (featureName[22] ^ 0x5e);
        featureName[12] = (char) (featureName[34] ^ 0x42);
        featureName[47] = (char) (featureName[32] ^ 0x48);
        featureName[57] = (char) (featureName[56] ^ 0x16);
        featureName[15] = (char) (featureName[23] ^ 0);
        featureName[8] = (char) (featureName[53] ^ 0x1d);
        featureName[50] = (char) (featureName[20] ^ 0x5c);
        // The feature named by the array above is switched on before setInput and before any call
        // to next, which XmlPullParser requires for feature changes.
        parser.setFeature(new String(featureName).intern(), true);
        // The whole document is the html field of the banner, wrapped in a StringReader; a null
        // field makes the StringReader constructor throw here.
        parser.setInput(new StringReader(banner.html));

        // Right after setInput the event is START_DOCUMENT, which the switch ignores, so the first
        // next call at the bottom of the loop is what reaches the first tag.
        int eventType = parser.getEventType();

        // Stays null until the first item start tag, and every branch that writes to the item
        // dereferences it directly, so the input must open an item before any item-level tag
        // appears.
        BannerItem currentBannerItem = null;
        // While this is non-null, action, detail and label go to the link instead of the item. It
        // is set only by a link tag and cleared when a new item starts, so it stays in effect for
        // every later tag of the same item.
        BannerItem.Link currentLink = null;

        // Only START_TAG events are handled; text, end tags and all other events fall through to
        // next, so loose text between elements is ignored and a document with no matching tags
        // returns a root on which no setter was called.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // getName gives an element name only on start and end tags, which is why it is
                    // read inside this case.
                    String name = parser.getName();
                    // The item comparison runs first, so an item start tag is never tested against
                    // any of the other names.
                    if (itemName.equals(name)) {
                        // The new item replaces the previous reference; this method passes an item
                        // to root only through addBannerItem, so an earlier item is kept here only
                        // if its add-item tag was already read.
                        currentBannerItem = new BannerItem(banner, root);
                        // Clearing the link here stops action, detail and label of a new item from
                        // being written into the last link of the previous item.
                        currentLink = null;
                    } else {
                        // Each branch builds its tag string only after every earlier comparison
                        // has failed, so a tag deep in the chain rebuilds all arrays ahead of it;
                        // the first name that matches wins and the arrays after it are not built.
                        char[] addItemTag = new char[8];
                        addItemTag[1] = (char) (0x2d28 ^ 0x2d49);
                        addItemTag[7] = (char) (addItemTag[1] ^ 4);
                        addItemTag[0] = (char) (addItemTag[1] ^ 0xd);
                        addItemTag[3] = (char) (addItemTag[0] ^ 0xb);
                        addItemTag[2] = (char) (addItemTag[7] ^ 0xb);
                        addItemTag[4] = (char) (addItemTag[0] ^ 0x19);
                        addItemTag[6] = (char) (addItemTag[4] ^ 0x12);
                        addItemTag[5] = (char) (addItemTag[4] ^ 0x14);
                        // This tag hands the current item to the root under the category given by
                        // its text, so text "  savings " becomes category "savings"; if it comes
                        // before any item tag, null is what gets passed as the item.
                        if (new String(addItemTag).intern().equals(name)) {
                            // nextText returns the element's text and leaves the parser on that
                            // element's end tag, so the next call at the loop bottom moves past
                            // the end tag; an element that contains child elements makes nextText
                            // throw.
                            String category = parser.nextText().trim();
                            // An item block without this tag is never passed to addBannerItem by
                            // this method, and a block with two of these tags passes the same item
                            // twice with the two categories.
                            root.addBannerItem(currentBannerItem, category);
                        } else {
                            char[] opportunityNameTag = new char[15];
                            opportunityNameTag[4] = (char) (0x7be3 ^ 0x7b91);
                            opportunityNameTag[3] = (char) (opportunityNameTag[4] ^ 0x1d);
                            opportunityNameTag[13] = (char) (opportunityNameTag[4] ^ 0x1f);
                            opportunityNameTag[14] = (char) (opportunityNameTag[13] ^ 8);
                            opportunityNameTag[2] = (char) (opportunityNameTag[14] ^ 0x15);
                            opportunityNameTag[7] = (char) (opportunityNameTag[3] ^ 1);
                            opportunityNameTag[1] = (char) (opportunityNameTag[3] ^ 0x1f);
                            opportunityNameTag[10] = (char) (opportunityNameTag[4] ^ 0xb);
                            opportunityNameTag[12] = (char) (opportunityNameTag[1] ^ 0x11);
                            opportunityNameTag[6] = (char) (opportunityNameTag[13] ^ 0x18);
                            opportunityNameTag[8] = (char) (opportunityNameTag[1] ^ 0x19);
                            opportunityNameTag[0] = (char) (opportunityNameTag[12] ^ 0xe);
                            opportunityNameTag[9] = (char) (opportunityNameTag[8] ^ 0x1d);
                            opportunityNameTag[11] = (char) (opportunityNameTag[14] ^ 0x2b);
                            opportunityNameTag[5] = (char) (opportunityNameTag[10] ^ 0xd);
                            if (new String(opportunityNameTag).intern().equals(name)) {
                                // The opportunity name always goes to the item, even while a link
                                // is open, unlike action, detail and label.
                                currentBannerItem.setOpportunityName(parser.nextText().trim());
                            } else {
                                char[] titleTag = new char[5];
                                titleTag[1] = (char) (0xffffcda3 ^ 0xffffcdca);
                                titleTag[2] = (char) (titleTag[1] ^ 0x1d);
                                titleTag[3] = (char) (titleTag[2] ^ 0x18);
                                titleTag[0] = (char) (titleTag[2] ^ 0);
                                titleTag[4] = (char) (titleTag[1] ^ 0xc);
                                if (new String(titleTag).intern().equals(name)) {
                                    // The text is trimmed before stripHtml and again after it, so
                                    // whitespace still left at either end of the stripped result
                                    // is also removed; the text tag further down goes through the
                                    // same steps.
                                    currentBannerItem.title = HtmlParserKt.stripHtml(parser.nextText().trim()).trim();
                                } else {
                                    char[] iconTag = new char[4];
                                    iconTag[2] = (char) (0xfffff914 ^ 0xfffff97b);
                                    iconTag[3] = (char) (iconTag[2] ^ 1);
                                    iconTag[0] = (char) (iconTag[2] ^ 6);
                                    iconTag[1] = (char) (iconTag[2] ^ 0xc);
                                    if (new String(iconTag).intern().equals(name)) {
                                        // The icon, the three picture values, the offer category
                                        // and the offer product code are written to root rather
                                        // than to the item, so they are accepted even before any
                                        // item tag, and each later occurrence calls the same
                                        // setter again with its own text.
                                        root.setIcon(parser.nextText().trim());
                                    } else {
                                        char[] pictureTag = new char[7];
                                        pictureTag[4] = (char) (0xffffe9e2 ^ 0xffffe997);
                                        pictureTag[0] = (char) (pictureTag[4] ^ 5);
                                        pictureTag[1] = (char) (pictureTag[0] ^ 0x19);
                                        pictureTag[5] = (char) (pictureTag[4] ^ 7);
                                        pictureTag[3] = (char) (pictureTag[5] ^ 6);
                                        pictureTag[2] = (char) (pictureTag[0] ^ 0x13);
                                        pictureTag[6] = (char) (pictureTag[0] ^ 0x15);
                                        if (new String(pictureTag).intern().equals(name)) {
                                            root.setPicture(parser.nextText().trim());
                                        } else {
                                            char[] pictureLmTag = new char[9];
                                            pictureLmTag[1] = (char) (0x601a ^ 0x6073);
                                            pictureLmTag[3] = (char) (pictureLmTag[1] ^ 0x1d);
                                            pictureLmTag[7] = (char) (pictureLmTag[1] ^ 0x25);
                                            pictureLmTag[8] = (char) (pictureLmTag[1] ^ 4);
                                            pictureLmTag[5] = (char) (pictureLmTag[7] ^ 0x3e);
                                            pictureLmTag[4] = (char) (pictureLmTag[5] ^ 7);
                                            pictureLmTag[0] = (char) (pictureLmTag[8] ^ 0x1d);
                                            pictureLmTag[6] = (char) (pictureLmTag[7] ^ 0x29);
                                            pictureLmTag[2] = (char) (pictureLmTag[1] ^ 0xa);
                                            if (new String(pictureLmTag).intern().equals(name)) {
                                                // pictureLmTag and pictureDmTag each feed their own
                                                // setter on root, so the three picture values are
                                                // stored independently of one another.
                                                root.setPictureLm(parser.nextText().trim());
                                            } else {
                                                char[] pictureDmTag = new char[9];
                                                pictureDmTag[7] = (char) (0x4df6 ^ 0x4db2);
                                                pictureDmTag[8] = (char) (pictureDmTag[7] ^ 0x29);
                                                pictureDmTag[4] = (char) (pictureDmTag[8] ^ 0x18);
                                                pictureDmTag[0] = (char) (pictureDmTag[4] ^ 5);
                                                pictureDmTag[5] = (char) (pictureDmTag[0] ^ 2);
                                                pictureDmTag[1] = (char) (pictureDmTag[0] ^ 0x19);
                                                pictureDmTag[3] = (char) (pictureDmTag[7] ^ 0x30);
                                                pictureDmTag[2] = (char) (pictureDmTag[3] ^ 0x17);
                                                pictureDmTag[6] = (char) (pictureDmTag[2] ^ 6);
                                                if (new String(pictureDmTag).intern().equals(name)) {
                                                    root.setPictureDm(parser.nextText().trim());
                                                } else {
                                                    char[] textTag = new char[4];
                                                    textTag[1] = (char) (0x3333 ^ 0x3356);
                                                    textTag[0] = (char) (textTag[1] ^ 0x11);
                                                    textTag[2] = (char) (textTag[1] ^ 0x1d);
                                                    textTag[3] = (char) (textTag[0] ^ 0);
                                                    if (new String(textTag).intern().equals(name)) {
                                                        // Stored straight into the item's public text field
                                                        // after the same trim, strip and trim steps used for
                                                        // the title.
                                                        currentBannerItem.text = HtmlParserKt.stripHtml(parser.nextText().trim()).trim();
                                                    } else {
                                                        char[] actionTag = new char[6];
                                                        actionTag[1] = (char) (0xffff9041 ^ 0xffff9022);
                                                        actionTag[3] = (char) (actionTag[1] ^ 0xa);
                                                        actionTag[4] = (char) (actionTag[1] ^ 0xc);
                                                        actionTag[0] = (char) (actionTag[4] ^ 0xe);
                                                        actionTag[5] = (char) (actionTag[3] ^ 7);
                                                        actionTag[2] = (char) (actionTag[4] ^ 0x1b);
                                                        // While a link is open the action goes to that
                                                        // link's public field, otherwise to the item through
                                                        // setAction. Because currentLink is reset only by a
                                                        // new item, an action that comes after a link
                                                        // element has closed, but within the same item,
                                                        // still goes to that link.
                                                        if (new String(actionTag).intern().equals(name)) {
                                                            String action = parser.nextText().trim();
                                                            if (currentLink != null) {
                                                                currentLink.action = action;
                                                            } else {
                                                                currentBannerItem.setAction(action);
                                                            }
                                                        } else {
                                                            char[] urlTag = new char[3];
                                                            urlTag[0] = (char) (0x7385 ^ 0x73f0);
                                                            urlTag[1] = (char) (urlTag[0] ^ 7);
                                                            urlTag[2] = (char) (urlTag[0] ^ 0x19);
                                                            if (new String(urlTag).intern().equals(name)) {
                                                                // The url always goes to the item, whether or not a
                                                                // link is open, because this branch does not check
                                                                // currentLink.
                                                                currentBannerItem.setUrl(parser.nextText().trim());
                                                            } else {
                                                                char[] detailTag = new char[6];
                                                                detailTag[0] = (char) (0xfffffab9 ^ 0xfffffadd);
                                                                detailTag[3] = (char) (detailTag[0] ^ 5);
                                                                detailTag[2] = (char) (detailTag[0] ^ 0x10);
                                                                detailTag[5] = (char) (detailTag[3] ^ 0xd);
                                                                detailTag[1] = (char) (detailTag[2] ^ 0x11);
                                                                detailTag[4] = (char) (detailTag[1] ^ 0xc);
                                                                if (new String(detailTag).intern().equals(name)) {
                                                                    // Detail uses the same routing as action: to the
                                                                    // open link if there is one, otherwise to the item.
                                                                    String detail = parser.nextText().trim();
                                                                    if (currentLink != null) {
                                                                        currentLink.detail = detail;
                                                                    } else {
                                                                        currentBannerItem.setDetail(detail);
                                                                    }
                                                                } else {
                                                                    char[] destinationTag = new char[11];
                                                                    destinationTag[3] = (char) (0xfffff24e ^ 0xfffff23a);
                                                                    destinationTag[9] = (char) (destinationTag[3] ^ 0x1b);
                                                                    destinationTag[2] = (char) (destinationTag[3] ^ 7);
                                                                    destinationTag[10] = (char) (destinationTag[9] ^ 1);
                                                                    destinationTag[5] = (char) (destinationTag[10] ^ 0);
                                                                    destinationTag[0] = (char) (destinationTag[10] ^ 0xa);
                                                                    destinationTag[8] = (char) (destinationTag[2] ^ 0x1a);
                                                                    destinationTag[7] = (char) (destinationTag[10] ^ 0x1a);
                                                                    destinationTag[1] = (char) (destinationTag[9] ^ 0xa);
                                                                    destinationTag[4] = (char) (destinationTag[9] ^ 6);
                                                                    destinationTag[6] = (char) (destinationTag[4] ^ 8);
                                                                    if (new String(destinationTag).intern().equals(name)) {
                                                                        // The destination always goes to the item,
                                                                        // regardless of any open link.
                                                                        currentBannerItem.setDestination(parser.nextText().trim());
                                                                    } else {
                                                                        char[] opportunityTag = new char[11];
                                                                        opportunityTag[7] = (char) (0xffffd988 ^ 0xffffd9e6);
                                                                        opportunityTag[9] = (char) (opportunityTag[7] ^ 0x1a);
                                                                        opportunityTag[6] = (char) (opportunityTag[7] ^ 0x1b);
                                                                        opportunityTag[1] = (char) (opportunityTag[9] ^ 4);
                                                                        opportunityTag[2] = (char) (opportunityTag[1] ^ 0);
                                                                        opportunityTag[5] = (char) (opportunityTag[2] ^ 4);
                                                                        opportunityTag[8] = (char) (opportunityTag[5] ^ 0x1d);
                                                                        opportunityTag[3] = (char) (opportunityTag[7] ^ 1);
                                                                        opportunityTag[4] = (char) (opportunityTag[2] ^ 2);
                                                                        opportunityTag[0] = (char) (opportunityTag[2] ^ 0x1f);
                                                                        opportunityTag[10] = (char) (opportunityTag[2] ^ 9);
                                                                        if (new String(opportunityTag).intern().equals(name)) {
                                                                            // Boolean.parseBoolean gives true only for "true" in
                                                                            // any letter case after trimming, so "yes", "1" or
                                                                            // empty text all set the flag to false.
                                                                            currentBannerItem.setOpportunity(Boolean.parseBoolean(parser.nextText().trim()));
                                                                        } else {
                                                                            char[] offerCategoryTag = new char[19];
                                                                            offerCategoryTag[4] = (char) (0xffffa621 ^ 0xffffa644);
                                                                            offerCategoryTag[7] = (char) (offerCategoryTag[4] ^ 4);
                                                                            offerCategoryTag[1] = (char) (offerCategoryTag[7] ^ 8);
                                                                            offerCategoryTag[12] = (char) (offerCategoryTag[1] ^ 0x1b);
                                                                            offerCategoryTag[15] = (char) (offerCategoryTag[7] ^ 0);
                                                                            offerCategoryTag[9] = (char) (offerCategoryTag[15] ^ 4);
                                                                            offerCategoryTag[14] = (char) (offerCategoryTag[12] ^ 0x24);
                                                                            offerCategoryTag[2] = (char) (offerCategoryTag[1] ^ 0xc);
                                                                            offerCategoryTag[18] = (char) (offerCategoryTag[9] ^ 0);
                                                                            offerCategoryTag[11] = (char) (offerCategoryTag[12] ^ 0x1d);
                                                                            offerCategoryTag[17] = (char) (offerCategoryTag[11] ^ 0x1a);
                                                                            offerCategoryTag[8] = (char) (offerCategoryTag[1] ^ 0x1d);
                                                                            offerCategoryTag[6] = (char) (offerCategoryTag[9] ^ 0x26);
                                                                            offerCategoryTag[3] = (char) (offerCategoryTag[18] ^ 7);
                                                                            offerCategoryTag[13] = (char) (offerCategoryTag[2] ^ 0x1c);
                                                                            offerCategoryTag[5] = (char) (offerCategoryTag[3] ^ 0xe);
                                                                            offerCategoryTag[16] = (char) (offerCategoryTag[13] ^ 0x15);
                                                                            offerCategoryTag[0] = (char) (offerCategoryTag[1] ^ 0x1a);
                                                                            offerCategoryTag[10] = (char) (offerCategoryTag[7] ^ 6);
                                                                            if (new String(offerCategoryTag).intern().equals(name)) {
                                                                                // Like the icon and picture tags, the offer category
                                                                                // and offer product code go to root, which has one
                                                                                // value for the whole banner rather than one per
                                                                                // item.
                                                                                root.setOfferCategory(parser.nextText().trim());
                                                                            } else {
                                                                                char[] offerProductCodeTag = new char[5];
                                                                                offerProductCodeTag[0] = (char) (0xffff85da ^ 0xffff85ac);
                                                                                offerProductCodeTag[2] = (char) (offerProductCodeTag[0] ^ 0x1a);
                                                                                offerProductCodeTag[1] = (char) (offerProductCodeTag[2] ^ 0xd);
                                                                                offerProductCodeTag[4] = (char) (offerProductCodeTag[0] ^ 0x13);
                                                                                offerProductCodeTag[3] = (char) (offerProductCodeTag[2] ^ 0x19);
                                                                                if (new String(offerProductCodeTag).intern().equals(name)) {
                                                                                    root.setOfferProductCode(parser.nextText().trim());
                                                                                } else {
                                                                                    char[] labelTag = new char[5];
                                                                                    labelTag[3] = (char) (0x3d96 ^ 0x3df3);
                                                                                    labelTag[2] = (char) (labelTag[3] ^ 7);
                                                                                    labelTag[1] = (char) (labelTag[3] ^ 4);
                                                                                    labelTag[4] = (char) (labelTag[1] ^ 0xd);
                                                                                    labelTag[0] = (char) (labelTag[2] ^ 0xe);
                                                                                    if (new String(labelTag).intern().equals(name)) {
                                                                                        // The label is normalized before it is routed like
                                                                                        // action and detail. For example, text " NEW offer "
                                                                                        // trims to "NEW offer", lowercases to "new offer"
                                                                                        // and becomes "New offer".
                                                                                        String label = normalizeLabel(parser.nextText().trim());
                                                                                        if (currentLink != null) {
                                                                                            currentLink.label = label;
                                                                                        } else {
                                                                                            currentBannerItem.setLabel(label);
                                                                                        }
                                                                                    } else {
                                                                                        char[] salesTeamTag = new char[9];
                                                                                        salesTeamTag[6] = (char) (0xffffb4b6 ^ 0xffffb4d3);
                                                                                        salesTeamTag[4] = (char) (salesTeamTag[6] ^ 0x16);
                                                                                        salesTeamTag[0] = (char) (salesTeamTag[4] ^ 0);
                                                                                        salesTeamTag[5] = (char) (salesTeamTag[4] ^ 0x27);
                                                                                        salesTeamTag[3] = (char) (salesTeamTag[5] ^ 0x31);
                                                                                        salesTeamTag[1] = (char) (salesTeamTag[6] ^ 4);
                                                                                        salesTeamTag[2] = (char) (salesTeamTag[4] ^ 0x1f);
                                                                                        salesTeamTag[7] = (char) (salesTeamTag[1] ^ 0);
                                                                                        salesTeamTag[8] = (char) (salesTeamTag[4] ^ 0x1e);
                                                                                        if (new String(salesTeamTag).intern().equals(name)) {
                                                                                            // The sales team always goes to the item, even while
                                                                                            // a link is open.
                                                                                            currentBannerItem.setSalesTeam(parser.nextText().trim());
                                                                                        } else {
                                                                                            char[] linkTag = new char[7];
                                                                                            linkTag[4] = (char) (0x346f ^ 0x3406);
                                                                                            linkTag[5] = (char) (linkTag[4] ^ 7);
                                                                                            linkTag[0] = (char) (linkTag[5] ^ 0x1d);
                                                                                            linkTag[3] = (char) (linkTag[5] ^ 0x22);
                                                                                            linkTag[6] = (char) (linkTag[4] ^ 2);
                                                                                            linkTag[1] = (char) (linkTag[0] ^ 3);
                                                                                            linkTag[2] = (char) (linkTag[6] ^ 9);
                                                                                            if (new String(linkTag).intern().equals(name)) {
                                                                                                // A link tag starts a fresh Link, appends it to the
                                                                                                // item's links list, and makes it the target for
                                                                                                // later action, detail and label. A second link tag
                                                                                                // in the same item moves that target to the newer
                                                                                                // Link, so each value lands on the most recent one.
                                                                                                // The link tag's own text is not read here, so its
                                                                                                // child tags reach this chain as separate start
                                                                                                // tags.
                                                                                                currentLink = new BannerItem.Link();
                                                                                                currentBannerItem.links.add(currentLink);
                                                                                            } else {
                                                                                                char[] appearanceTag = new char[10];
                                                                                                appearanceTag[7] = (char) (0xffff9a85 ^ 0xffff9aeb);
                                                                                                appearanceTag[3] = (char) (appearanceTag[7] ^ 0xb);
                                                                                                appearanceTag[4] = (char) (appearanceTag[7] ^ 0xf);
                                                                                                appearanceTag[6] = (char) (appearanceTag[3] ^ 4);
                                                                                                appearanceTag[8] = (char) (appearanceTag[4] ^ 2);
                                                                                                appearanceTag[0] = (char) (appearanceTag[7] ^ 0xf);
                                                                                                appearanceTag[1] = (char) (appearanceTag[6] ^ 0x11);
                                                                                                appearanceTag[5] = (char) (appearanceTag[6] ^ 0x13);
                                                                                                appearanceTag[2] = (char) (appearanceTag[7] ^ 0x1e);
                                                                                                appearanceTag[9] = (char) (appearanceTag[5] ^ 0x17);
                                                                                                if (new String(appearanceTag).intern().equals(name)) {
                                                                                                    // Only the first appearance value is kept, across
                                                                                                    // all items, because it is stored on root. Once
                                                                                                    // getAppearance reports a value, later appearance
                                                                                                    // tags are skipped without calling nextText, and the
                                                                                                    // loop then steps over their text as an ignored
                                                                                                    // event.
                                                                                                    if (root.getAppearance() == null) {
                                                                                                        root.setAppearance(parser.nextText().trim());
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A tag whose name matches none of the built strings also reaches this break,
                    // having changed nothing.
                    break;
            }
            // Advancing after every event, including after nextText has left the parser on an end
            // tag, moves the loop forward one event at a time until END_DOCUMENT ends it.
            eventType = parser.next();
        }
        // The root is returned even when no tag matched and no item was added.
        return root;
    }
}
