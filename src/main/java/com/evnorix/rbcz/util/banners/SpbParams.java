/*
 * Lists banner parameters, each with an id, a regular-expression pattern string and a parameter
 * name. Most patterns capture the value in group 1 as a single run of word characters. They allow
 * at most one optional space on each side of the equals sign.
 */
package com.evnorix.rbcz.util.banners;

public enum SpbParams {

    vpAction("vpAction", "vp-action\\ ?=\\ ?(\\w+)","vp-action"),
    /**
     * Group 1 captures up to eight dot-separated word segments, for example "vp-destination =
     * a.b.c" gives "a.b.c". Every segment is optional, so group 1 can match an empty value.
     */
    vpDestination("vpDestination", "vp-destination\\ ?=\\ ?((\\w+)?(\\.\\w+)?(\\.\\w+)?(\\.\\w+)?(\\.\\w+)?(\\.\\w+)?(\\.\\w+)?)","vp-destination"),
    /**
     * Allows no spaces around the equals sign and needs an http or https scheme. The host part
     * must be 2 to 256 allowed characters followed by a dot and a 2 to 6 letter suffix.
     */
    vpUrl("vpUrl", "vp-url\\=https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)","vp-url"),
    /**
     * Captures everything up to the next ampersand, so the value may hold spaces or punctuation
     * that the word-character patterns stop at.
     */
    vpDetail("vpDetail", "vp-detail\\ ?=\\ ?([^&]+)","vp-detail"),
    vpOpportunity("vpOpportunity", "vp-opportunity\\ ?=\\ ?(\\w+)","vp-opportunity"),
    vpTarget("vpTarget", "vp-target\\ ?=\\ ?(\\w+)","vp-target"),
    vpOpportunityName("vpOpportunityName", "vp-opportunity-name\\ ?=\\ ?(\\w+)","vp-opportunity-name"),
    vpMprodCode("vpMprodCode", "vp-mprod-code\\ ?=\\ ?(\\w+)","vp-mprod-code"),
    vpMprodCategory("vpMprodCategory", "vp-mprod-category\\ ?=\\ ?(\\w+)","vp-mprod-category"),
    vpSalesTeam("vpSalesTeam", "vp-sales-team\\ ?=\\ ?(\\w+)","vp-sales-team"),
    vpFormData("vpFormData", "vp-form-data\\ ?=\\ ?(\\w+)","vp-form-data"),
    vpOfferId("vpOfferId", "vp-form-data\\ ?=\\ ?(\\w+)","vp-offerId"),
    refresh("refresh", "refresh\\ ?=\\ ?(\\w+)", "refresh"),
    vpAdditionalAction("vpAdditionalAction", "vp-additional-action\\ ?=\\ ?(\\w+)","vp-additional-action");

    private String id;
    private String pattern;
    private String parameter;

    SpbParams(String id, String pattern, String parameter) {
        this.id = id;
        this.pattern = pattern;
        this.parameter = parameter;
    }
    public String getId() {
        return id;
    }

    public String getParameter() {
        return parameter;
    }

}
