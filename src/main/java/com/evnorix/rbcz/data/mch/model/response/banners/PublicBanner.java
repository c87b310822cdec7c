/*
 * Wraps one Banner and exposes its html and info fields; banner must be set before either getter
 * is called.
 */
package com.evnorix.rbcz.data.mch.model.response.banners;

public class PublicBanner {
    public Banner banner;

    public String getHtml() {
        return banner.html;
    }

    public Banner.Information getInfo() {
        return banner.info;
    }
}
