/*
 * Gson type token capturing an ArrayList of TransactionCategory despite erasure.
 */
package com.evnorix.rbcz.api;

import com.google.gson.reflect.TypeToken;
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory;

import java.util.ArrayList;

class MchClientInfrastructure$14 extends TypeToken<ArrayList<TransactionCategory>> {
}
