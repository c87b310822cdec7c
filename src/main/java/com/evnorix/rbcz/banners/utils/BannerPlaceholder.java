package com.evnorix.rbcz.banners.utils;

/**
 * Placeholder params for banner
 */
public class BannerPlaceholder {

}
