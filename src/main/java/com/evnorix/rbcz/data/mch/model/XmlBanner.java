/*
 * Holds a banner's display attributes (appearance, icon, offer codes, pictures) together with one
 * BannerItem per language code. Items go into a HashMap keyed by language through addBannerItem.
 * getLocalizedBannerItem picks the item for the device language when it equals one preferred code,
 * and otherwise uses a fixed default code. If the chosen code is missing, it falls back to any
 * stored entry.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class XmlBanner implements Serializable {

    /**
     * Returned directly by getBannerItems, so callers share this map. Adding a second item for the
     * same language replaces the first.
     */
    HashMap<String, BannerItem> bannerItems = new HashMap<>();

    private String appearance;

    private String icon;

    private String offerCategory;

    private String offerProductCode;

    private String picture;

    private String pictureDm;

    private String pictureLm;

    public void addBannerItem(BannerItem item, String language) {
        bannerItems.put(language, item);
    }

    public String getAppearance() {
        return appearance;
    }

    public HashMap<String, BannerItem> getBannerItems() {
        return bannerItems;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Both two-letter codes are built by char arithmetic. A device language other than the
     * preferred code always gets the default code's item.
     */
    public BannerItem getLocalizedBannerItem() {
        String language = Locale.getDefault().getLanguage();
        char[] chars = new char[2];
        chars[0] = (char) (0x4165 ^ 0x4106);
        chars[1] = (char) (chars[0] ^ 0x10);
        String preferredLanguage = new String(chars).intern();
        if (language.equals(preferredLanguage)) {
            return getBannerItemForLanguage(preferredLanguage);
        }
        char[] fallbackChars = new char[2];
        fallbackChars[0] = (char) (0x78e9 ^ 0x788c);
        fallbackChars[1] = (char) (fallbackChars[0] ^ 0xb);
        return getBannerItemForLanguage(new String(fallbackChars).intern());
    }

    public String getOfferCategory() {
        return offerCategory;
    }

    public String getOfferProductCode() {
        return offerProductCode;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureDm() {
        return pictureDm;
    }

    public String getPictureLm() {
        return pictureLm;
    }

    /**
     * A missing key falls back to the first entry in HashMap iteration order, which is
     * unspecified. An empty map makes iterator().next() throw NoSuchElementException.
     */
    private BannerItem getBannerItemForLanguage(String language) {
        if (bannerItems.containsKey(language)) {
            return bannerItems.get(language);
        } else {
            return bannerItems.entrySet().iterator().next().getValue();
        }
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOfferCategory(String offerCategory) {
        this.offerCategory = offerCategory;
    }

    public void setOfferProductCode(String offerProductCode) {
        this.offerProductCode = offerProductCode;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureDm(String pictureDm) {
        this.pictureDm = pictureDm;
    }

    public void setPictureLm(String pictureLm) {
        this.pictureLm = pictureLm;
    }
}
