/*
 * Turns a deeplink URI into a map keyed by SpbParams ids. Each value is read from the query
 * parameter that the same SpbParams constant names.
 */
package com.evnorix.rbcz.banners.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.util.banners.SpbParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Convertor from VP deeplinks to separate params
 */
public class ParamsUtil {

    @NonNull
    public static Map<String, String> toParamMap(@NonNull String deeplink) {
        Uri url = Uri.parse(deeplink);

        Map<String, String> result = new HashMap<>();
        // getQueryParameter returns the decoded value, or null when the parameter is absent, so
        // absent parameters still get a key mapped to null, which HashMap allows.
        result.put(SpbParams.vpAction.getId(), url.getQueryParameter(SpbParams.vpAction.getParameter()));
        result.put(SpbParams.vpDestination.getId(), url.getQueryParameter(SpbParams.vpDestination.getParameter()));
        result.put(SpbParams.vpUrl.getId(), url.getQueryParameter(SpbParams.vpUrl.getParameter()));
        result.put(SpbParams.vpDetail.getId(), url.getQueryParameter(SpbParams.vpDetail.getParameter()));
        result.put(SpbParams.vpOpportunity.getId(), url.getQueryParameter(SpbParams.vpOpportunity.getParameter()));
        result.put(SpbParams.vpTarget.getId(), url.getQueryParameter(SpbParams.vpTarget.getParameter()));
        result.put(SpbParams.vpOpportunityName.getId(), url.getQueryParameter(SpbParams.vpOpportunityName.getParameter()));
        result.put(SpbParams.vpMprodCode.getId(), url.getQueryParameter(SpbParams.vpMprodCode.getParameter()));
        result.put(SpbParams.vpMprodCategory.getId(), url.getQueryParameter(SpbParams.vpMprodCategory.getParameter()));
        result.put(SpbParams.vpFormData.getId(), url.getQueryParameter(SpbParams.vpFormData.getParameter()));
        result.put(SpbParams.vpSalesTeam.getId(), url.getQueryParameter(SpbParams.vpSalesTeam.getParameter()));

        // The map has one entry per distinct id among the eleven constants, and if two constants
        // shared an id, the later put would overwrite the earlier value.
        return result;
    }

}
