/*
 * Wraps a set of REST calls on top of the get, post, put, getToFile and getBitmap helpers
 * inherited from BaseRestClient. Each public method turns its arguments into a request path and
 * then adds either a list of query NameValuePairs or a request body. The path comes from ApiPaths
 * or is assembled from a char array at run time. The method hands these, together with the
 * caller's ResponseCallback, to one of those helpers and returns whatever the helper returns. The
 * card-type and card-clip methods chain two requests: they load the entities first and then a text
 * catalog whose entries are written into those entities. The class declares no fields of its own,
 * so the only shared state is what the base class holds, such as the mGson instance used to parse
 * wizard detail data.
 */
package com.evnorix.rbcz.api;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.evnorix.rbcz.data.mch.model.Account;
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument;
import com.evnorix.rbcz.data.mch.model.BankInfo;
import com.evnorix.rbcz.data.mch.model.Branch;
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts;
import com.evnorix.rbcz.data.mch.model.ClientRights;
import com.evnorix.rbcz.data.mch.model.CreditCardClip;
import com.evnorix.rbcz.data.mch.model.CreditCardType;
import com.evnorix.rbcz.data.mch.model.HistoryRecord;
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail;
import com.evnorix.rbcz.data.mch.model.MchContactsResponse;
import com.evnorix.rbcz.data.mch.model.Offer;
import com.evnorix.rbcz.data.mch.model.PaymentTemplate;
import com.evnorix.rbcz.data.mch.model.RiskDecisions;
import com.evnorix.rbcz.data.mch.model.SuggestedAddresses;
import com.evnorix.rbcz.data.mch.model.SuggestedEmployerCompany;
import com.evnorix.rbcz.data.mch.model.WizardDetail;
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse;
import com.evnorix.rbcz.data.mch.model.request.CreateConsentDocumentRequestBody;
import com.evnorix.rbcz.data.mch.model.request.CreateCreditCardClipApplicationRequestBody;
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody;
import com.evnorix.rbcz.data.mch.model.request.CreateNewCreditCardApplicationRequestBody;
import com.evnorix.rbcz.data.mch.model.request.CreditCardRegistryCheckRequestBody;
import com.evnorix.rbcz.data.mch.model.request.GetCreditCardParamsRequestBody;
import com.evnorix.rbcz.data.mch.model.request.GetLoanInsurancesRequestBody;
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest;
import com.evnorix.rbcz.data.mch.model.request.NewLoanOfferParamsRequestBody;
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody;
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody;
import com.evnorix.rbcz.data.mch.model.request.PreEvaluateCreditCardRequestBody;
import com.evnorix.rbcz.data.mch.model.request.PreEvaluateLoanRequestBody;
import com.evnorix.rbcz.data.mch.model.request.RegistryCheckRequestBody;
import com.evnorix.rbcz.data.mch.model.request.SuggestAddressRequest;
import com.evnorix.rbcz.data.mch.model.request.WizardDetailData;
import com.evnorix.rbcz.data.mch.model.request.WizardRequestBody;
import com.evnorix.rbcz.data.mch.model.response.AccountsForOfferResponse;
import com.evnorix.rbcz.data.mch.model.response.CreateCreditCardApplicationResponse;
import com.evnorix.rbcz.data.mch.model.response.CreateDocumentResponse;
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse;
import com.evnorix.rbcz.data.mch.model.response.CreditCardClipOfferParamsResponse;
import com.evnorix.rbcz.data.mch.model.response.CreditCardOfferParamsResponse;
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse;
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse;
import com.evnorix.rbcz.data.mch.model.response.LogoutResponse;
import com.evnorix.rbcz.data.mch.model.response.NewLoanOfferParamsResponse;
import com.evnorix.rbcz.data.mch.model.response.PreEvaluateCreditCardResponse;
import com.evnorix.rbcz.data.mch.model.response.PreEvaluateLoanResponse;
import com.evnorix.rbcz.data.mch.model.response.SaveContactResponse;
import com.evnorix.rbcz.data.mch.model.response.WizardCreateResponse;

import client.ClientContext;

import eu.inmite.android.rbcz.mobilbank.rest.RequestException;

import handler.ResponseCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * A deprecated REST client in which every method resolves to one or two requests through
 * BaseRestClient. The deprecation suppression silences warnings from the deprecated APIs it uses
 * to carry query parameters.
 */
@SuppressWarnings("deprecation")
@Deprecated
public class MchClientInfrastructure extends BaseRestClient
{
	/**
	 * Passes the client context and the HTTP controller straight to BaseRestClient, which owns the
	 * transport. This class adds no state of its own, so constructing it has no other effect.
	 */
	public MchClientInfrastructure(@NonNull ClientContext clientContext, HttpClientController httpClientController)
	{
		super(clientContext, httpClientController);
	}

	/**
	 * Fetches a contract document. docflowId becomes part of the path through ApiPaths, and
	 * createDate travels as the only query parameter, rendered with String.valueOf, so a value of
	 * 12345 is sent as the text "12345".
	 */
	public ApplicationContractDocument getContractDocument(String docflowId, long createDate, ResponseCallback callback)
	{
		// Sized for the one pair added below. The list is passed to get together with the path.
		List<NameValuePair> parameters = new ArrayList<>(1);
		// The query key is built one char at a time. Slot 0 is seeded by XOR of two int literals,
		// and every later slot is the XOR of a slot that is already filled with a small constant.
		// The statements must therefore keep this order: moving one above the slot it reads would
		// pick up the default char 0 and silently change the key the server receives.
		char[] keyChars = new char[8];
		keyChars[0] = (char) (0x5d1e ^ 0x5d7d);
		keyChars[4] = (char) (keyChars[0] ^ 0xd);
		keyChars[3] = (char) (keyChars[4] ^ 0xb);
		keyChars[2] = (char) (keyChars[0] ^ 0xa);
		keyChars[7] = (char) (keyChars[4] ^ 0xa);
		keyChars[1] = (char) (keyChars[7] ^ 8);
		keyChars[5] = (char) (keyChars[3] ^ 0x11);
		keyChars[6] = (char) (keyChars[3] ^ 0x2c);
		// new String copies the finished array, and intern() returns the pooled instance, so
		// repeated calls hand BasicNameValuePair the same String object for the key rather than a
		// new one each time.
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(createDate)));
		// The Class argument tells get what to deserialize the response into. The callback is
		// forwarded unchanged, so whatever the base class reports goes to the caller's callback.
		return get(ApiPaths.contractDocumentPath(docflowId), ApplicationContractDocument.class, parameters, callback);
	}

	/**
	 * Same shape as getContractDocument, but get is asked for a HistoryRecord array. The key is
	 * rebuilt from its own eight-char array with a different seed and order, so editing one
	 * method's key logic does not affect the other.
	 */
	public HistoryRecord[] getHistoryRecords(String docflowId, long createDate, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		// Seeded at slot 5 this time. Each later line again reads only slots filled by earlier
		// lines, so the order of the lines matters.
		char[] keyChars = new char[8];
		keyChars[5] = (char) (0x390b ^ 0x397f);
		keyChars[7] = (char) (keyChars[5] ^ 0x10);
		keyChars[0] = (char) (keyChars[7] ^ 7);
		keyChars[3] = (char) (keyChars[0] ^ 6);
		keyChars[1] = (char) (keyChars[0] ^ 0xf);
		keyChars[4] = (char) (keyChars[5] ^ 0x1a);
		keyChars[2] = (char) (keyChars[3] ^ 0xc);
		keyChars[6] = (char) (keyChars[5] ^ 0x3d);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(createDate)));
		return get(ApiPaths.historyRecordsPath(docflowId), HistoryRecord[].class, parameters, callback);
	}

	/**
	 * Runs two requests in sequence. The first loads the card types keyed by string. The second
	 * loads a text catalog through fetchCardTypeTexts, whose entries are copied into each card
	 * type before the map is returned. Both requests report to the same callback.
	 */
	public Map<String, CreditCardType> getCreditCardTypes(String processType, Long wizardId, ResponseCallback callback)
	{
		// The anonymous TypeToken subclass keeps the generic Map<String, CreditCardType> type,
		// which a plain Class literal would lose to erasure, so the response can be deserialized
		// into typed map values.
		Type type = new TypeToken<Map<String, CreditCardType>>() {}.getType();
		List<NameValuePair> parameters = new ArrayList<>(2);
		// wizardId is a boxed Long, so String.valueOf takes its Object overload. A value of 7 is
		// sent as "7", and a null wizardId is sent as the four-character text "null" instead of
		// throwing.
		char[] wizardIdKey = new char[8];
		wizardIdKey[3] = (char) (0xffffec7e ^ 0xffffec1b);
		wizardIdKey[5] = (char) (wizardIdKey[3] ^ 0x11);
		wizardIdKey[1] = (char) (wizardIdKey[3] ^ 9);
		wizardIdKey[4] = (char) (wizardIdKey[1] ^ 2);
		wizardIdKey[6] = (char) (wizardIdKey[3] ^ 0x2c);
		wizardIdKey[7] = (char) (wizardIdKey[3] ^ 1);
		wizardIdKey[2] = (char) (wizardIdKey[3] ^ 0xc);
		wizardIdKey[0] = (char) (wizardIdKey[4] ^ 0xd);
		parameters.add(new BasicNameValuePair(new String(wizardIdKey).intern(), String.valueOf(wizardId)));
		// The second key is built the same way from its own seven-char array. processType is added
		// as given, without conversion.
		char[] processTypeKey = new char[7];
		processTypeKey[0] = (char) (0x590 ^ 0x5ff);
		processTypeKey[3] = (char) (processTypeKey[0] ^ 0xa);
		processTypeKey[4] = (char) (processTypeKey[0] ^ 0x1d);
		processTypeKey[1] = (char) (processTypeKey[4] ^ 0x14);
		processTypeKey[5] = (char) (processTypeKey[0] ^ 0x26);
		processTypeKey[2] = (char) (processTypeKey[5] ^ 0x2f);
		processTypeKey[6] = (char) (processTypeKey[1] ^ 2);
		parameters.add(new BasicNameValuePair(new String(processTypeKey).intern(), processType));
		
		// The request path is not taken from ApiPaths but assembled here from 25 chars in the same
		// seeded-XOR manner. Any change to one constant alters the URL requested.
		char[] path = new char[25];
		path[11] = (char) (0x43e ^ 0x44d);
		path[23] = (char) (path[11] ^ 0x16);
		path[12] = (char) (path[23] ^ 0x4a);
		path[19] = (char) (path[23] ^ 0x4a);
		path[24] = (char) (path[11] ^ 0);
		path[4] = (char) (path[19] ^ 0x4b);
		path[5] = (char) (path[24] ^ 0x1a);
		path[15] = (char) (path[23] ^ 3);
		path[18] = (char) (path[4] ^ 0x17);
		path[14] = (char) (path[18] ^ 0x15);
		path[13] = (char) (path[11] ^ 0x1c);
		path[8] = (char) (path[24] ^ 0x12);
		path[0] = (char) (path[8] ^ 0x4e);
		path[22] = (char) (path[19] ^ 0x5f);
		path[6] = (char) (path[12] ^ 0x5b);
		path[17] = (char) (path[18] ^ 1);
		path[2] = (char) (path[13] ^ 0x1d);
		path[21] = (char) (path[15] ^ 0x1f);
		path[9] = (char) (path[24] ^ 1);
		path[1] = (char) (path[4] ^ 7);
		path[20] = (char) (path[6] ^ 0);
		path[16] = (char) (path[2] ^ 0x17);
		path[10] = (char) (path[5] ^ 0xd);
		path[3] = (char) (path[19] ^ 0x4a);
		path[7] = (char) (path[5] ^ 0xa);
		// The Type built above, rather than a Class, is passed so that get can produce a typed
		// map. The two pairs go along as query parameters.
		Map<String, CreditCardType> creditCardTypes = get(new String(path).intern(), type, parameters, callback);
		
		// card type texts are loaded separately and merged into the card types
		Map<String, CatalogStringTypeTexts> cardTexts = fetchCardTypeTexts(callback);
		// Only the map values are visited, and the keys are ignored. The loop dereferences the map
		// directly, so it relies on get having returned a non-null map.
		for(CreditCardType cardType : creditCardTypes.values())
		{
			// The catalog is looked up by each card type's getCardType value. A card type with no
			// matching catalog entry yields null here, and the toString call on the next line then
			// throws a NullPointerException, leaving earlier card types already updated.
			CatalogStringTypeTexts cardText = cardTexts.get(cardType.getCardType());
			// The display text stored on the card type is whatever toString of the catalog entry
			// produces.
			cardType.setCardTypeText(cardText.toString());
			// The maximum limit is optional. checkMaxLimitAmount runs only when the catalog's
			// additional attributes carry a maxlimit, and getAdditionalAttributes itself must not
			// return null.
			if(cardText.getAdditionalAttributes().maxlimit != null)
				cardType.checkMaxLimitAmount(cardText.getAdditionalAttributes().maxlimit);
		}
		// Returns the same map that get produced, with its values changed in place, not a copy.
		return creditCardTypes;
	}

	/**
	 * Loads the card clips for a docflow, whose id goes into the path through ApiPaths, with
	 * wizardId as a query parameter. When loadTexts is true, a second request fills in each clip's
	 * card type text. When it is false, only one request is made and the clips are returned as
	 * deserialized.
	 */
	public ArrayList<CreditCardClip> getCreditCardClips(String docflowId, boolean loadTexts, Long wizardId, ResponseCallback callback)
	{
		Type type = new TypeToken<ArrayList<CreditCardClip>>() {}.getType();
		List<NameValuePair> parameters = new ArrayList<>(1);
		// The eight-char key is seeded at slot 7. Later slots each read an earlier one, so the
		// order of the lines must be kept.
		char[] keyChars = new char[8];
		keyChars[7] = (char) (0x4165 ^ 0x4101);
		keyChars[0] = (char) (keyChars[7] ^ 7);
		keyChars[6] = (char) (keyChars[0] ^ 0x2a);
		keyChars[4] = (char) (keyChars[6] ^ 0x27);
		keyChars[3] = (char) (keyChars[0] ^ 6);
		keyChars[2] = (char) (keyChars[4] ^ 7);
		keyChars[1] = (char) (keyChars[6] ^ 0x25);
		keyChars[5] = (char) (keyChars[0] ^ 0x17);
		// The Long is rendered through String.valueOf(Object), so a null wizardId becomes the text
		// "null".
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(wizardId)));
		
		// The TypeToken keeps the element type, so the list holds CreditCardClip objects rather
		// than untyped maps.
		ArrayList<CreditCardClip> creditCardClips = get(ApiPaths.creditCardClipsPath(docflowId), type, parameters, callback);
		
		if(loadTexts) {
			// The clip catalog comes from fetchClipCardTypeTexts, a different request from the one
			// getCreditCardTypes uses, and it is keyed by each clip's getCardTypeCode.
			Map<String, CatalogStringTypeTexts> cardTexts = fetchClipCardTypeTexts(callback);
			// Each clip whose code is missing from the catalog gets null from the lookup, and the
			// following toString then throws a NullPointerException. Clips processed before it
			// keep their new text.
			for(CreditCardClip cardClip : creditCardClips)
				cardClip.setCardTypeText(cardTexts.get(cardClip.getCardTypeCode()).toString());
		}
		return creditCardClips;
	}

	/**
	 * Asks for clip offer parameters. Four query pairs are sent: the account id, the card type,
	 * the limit and the offer source. purchaseAccountId appears only in the path. The list
	 * capacity of 5 is just a sizing hint.
	 */
	public CreditCardClipOfferParamsResponse getCreditCardClipOfferParams(long accountId, Long purchaseAccountId, String cardType, BigDecimal buyApplyLimit, String offerSource, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(5);
		char[] accountIdKey = new char[8];
		accountIdKey[7] = (char) (0xffff8fee ^ 0xffff8f8a);
		accountIdKey[0] = (char) (accountIdKey[7] ^ 7);
		accountIdKey[1] = (char) (accountIdKey[0] ^ 0xf);
		accountIdKey[5] = (char) (accountIdKey[7] ^ 0x10);
		accountIdKey[6] = (char) (accountIdKey[1] ^ 0x25);
		accountIdKey[2] = (char) (accountIdKey[0] ^ 0xa);
		accountIdKey[4] = (char) (accountIdKey[2] ^ 7);
		accountIdKey[3] = (char) (accountIdKey[5] ^ 0x11);
		// accountId is a primitive long, so this value is always numeric text.
		parameters.add(new BasicNameValuePair(new String(accountIdKey).intern(), String.valueOf(accountId)));
		char[] cardTypeKey = new char[6];
		cardTypeKey[1] = (char) (0x3945 ^ 0x3924);
		cardTypeKey[2] = (char) (cardTypeKey[1] ^ 0x13);
		cardTypeKey[5] = (char) (cardTypeKey[1] ^ 5);
		cardTypeKey[0] = (char) (cardTypeKey[1] ^ 2);
		cardTypeKey[4] = (char) (cardTypeKey[5] ^ 0x2d);
		cardTypeKey[3] = (char) (cardTypeKey[5] ^ 0);
		// String.valueOf on a String returns the string itself, or the text "null" when cardType
		// is null.
		parameters.add(new BasicNameValuePair(new String(cardTypeKey).intern(), String.valueOf(cardType)));
		char[] limitKey = new char[19];
		limitKey[0] = (char) (0xffff975e ^ 0xffff9737);
		limitKey[18] = (char) (limitKey[0] ^ 0x1d);
		limitKey[2] = (char) (limitKey[18] ^ 0x17);
		limitKey[12] = (char) (limitKey[2] ^ 0x17);
		limitKey[15] = (char) (limitKey[0] ^ 6);
		limitKey[9] = (char) (limitKey[15] ^ 6);
		limitKey[3] = (char) (limitKey[12] ^ 6);
		limitKey[14] = (char) (limitKey[3] ^ 0x1f);
		limitKey[4] = (char) (limitKey[3] ^ 0x17);
		limitKey[11] = (char) (limitKey[12] ^ 0x1d);
		limitKey[13] = (char) (limitKey[9] ^ 0x28);
		limitKey[5] = (char) (limitKey[18] ^ 0x15);
		limitKey[7] = (char) (limitKey[18] ^ 0x11);
		limitKey[10] = (char) (limitKey[2] ^ 0xe);
		limitKey[17] = (char) (limitKey[4] ^ 0xb);
		limitKey[6] = (char) (limitKey[5] ^ 0x12);
		limitKey[16] = (char) (limitKey[10] ^ 0x18);
		limitKey[8] = (char) (limitKey[18] ^ 0x38);
		limitKey[1] = (char) (limitKey[9] ^ 7);
		// BigDecimal renders through its toString. new BigDecimal("25000.00") is sent as
		// "25000.00", keeping its scale, while new BigDecimal("2.5E+4") is sent in exponent form
		// as "2.5E+4". A null limit becomes "null".
		parameters.add(new BasicNameValuePair(new String(limitKey).intern(), String.valueOf(buyApplyLimit)));
		char[] offerSourceKey = new char[23];
		offerSourceKey[18] = (char) (0x1751 ^ 0x173f);
		offerSourceKey[21] = (char) (offerSourceKey[18] ^ 0x27);
		offerSourceKey[5] = (char) (offerSourceKey[18] ^ 0xf);
		offerSourceKey[20] = (char) (offerSourceKey[5] ^ 0x18);
		offerSourceKey[14] = (char) (offerSourceKey[21] ^ 0x3c);
		offerSourceKey[22] = (char) (offerSourceKey[18] ^ 0xa);
		offerSourceKey[9] = (char) (offerSourceKey[20] ^ 0x10);
		offerSourceKey[19] = (char) (offerSourceKey[18] ^ 0xd);
		offerSourceKey[17] = (char) (offerSourceKey[20] ^ 0x1c);
		offerSourceKey[16] = (char) (offerSourceKey[22] ^ 0x16);
		offerSourceKey[13] = (char) (offerSourceKey[14] ^ 0x36);
		offerSourceKey[4] = (char) (offerSourceKey[18] ^ 0xb);
		offerSourceKey[1] = (char) (offerSourceKey[16] ^ 0x1c);
		offerSourceKey[10] = (char) (offerSourceKey[1] ^ 3);
		offerSourceKey[6] = (char) (offerSourceKey[4] ^ 0x16);
		offerSourceKey[11] = (char) (offerSourceKey[1] ^ 7);
		offerSourceKey[8] = (char) (offerSourceKey[1] ^ 0x22);
		offerSourceKey[7] = (char) (offerSourceKey[18] ^ 0xb);
		offerSourceKey[3] = (char) (offerSourceKey[5] ^ 0x13);
		offerSourceKey[2] = (char) (offerSourceKey[22] ^ 7);
		offerSourceKey[12] = (char) (offerSourceKey[17] ^ 0x11);
		offerSourceKey[15] = (char) (offerSourceKey[1] ^ 0x1c);
		offerSourceKey[0] = (char) (offerSourceKey[7] ^ 0xc);
		// offerSource is also passed through String.valueOf, so a null value is sent as "null".
		parameters.add(new BasicNameValuePair(new String(offerSourceKey).intern(), String.valueOf(offerSource)));
		// purchaseAccountId is a boxed Long unboxed through toString, so a null value throws a
		// NullPointerException here, after the parameters are built but before any request is
		// made.
		return get(ApiPaths.creditCardClipOfferParamsPath(purchaseAccountId.toString()), CreditCardClipOfferParamsResponse.class, parameters, callback);
	}

	/**
	 * Like the clip variant, but the path is keyed by wizardId through ApiPaths, and the account
	 * id, card type code, limit and offer source travel as four query pairs.
	 */
	public CreditCardOfferParamsResponse getCreditCardOfferParams(long accountId, String cardTypeCode, BigDecimal limit, String offerSource, long wizardId, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(5);
		// Seeded at slot 4. Each following line reads a slot that is already set.
		char[] accountIdKey = new char[8];
		accountIdKey[4] = (char) (0x6a0b ^ 0x6a65);
		accountIdKey[1] = (char) (accountIdKey[4] ^ 2);
		accountIdKey[3] = (char) (accountIdKey[1] ^ 9);
		accountIdKey[5] = (char) (accountIdKey[4] ^ 0x1a);
		accountIdKey[7] = (char) (accountIdKey[4] ^ 0xa);
		accountIdKey[6] = (char) (accountIdKey[4] ^ 0x27);
		accountIdKey[2] = (char) (accountIdKey[1] ^ 5);
		accountIdKey[0] = (char) (accountIdKey[3] ^ 6);
		parameters.add(new BasicNameValuePair(new String(accountIdKey).intern(), String.valueOf(accountId)));
		char[] cardTypeCodeKey = new char[14];
		cardTypeCodeKey[6] = (char) (0xffff863c ^ 0xffff867f);
		cardTypeCodeKey[10] = (char) (cardTypeCodeKey[6] ^ 0x17);
		cardTypeCodeKey[8] = (char) (cardTypeCodeKey[10] ^ 0x26);
		cardTypeCodeKey[7] = (char) (cardTypeCodeKey[6] ^ 0x22);
		cardTypeCodeKey[2] = (char) (cardTypeCodeKey[6] ^ 0x26);
		cardTypeCodeKey[3] = (char) (cardTypeCodeKey[10] ^ 0x30);
		cardTypeCodeKey[1] = (char) (cardTypeCodeKey[10] ^ 0x26);
		cardTypeCodeKey[11] = (char) (cardTypeCodeKey[6] ^ 0x3a);
		cardTypeCodeKey[13] = (char) (cardTypeCodeKey[10] ^ 0x31);
		cardTypeCodeKey[0] = (char) (cardTypeCodeKey[2] ^ 6);
		cardTypeCodeKey[9] = (char) (cardTypeCodeKey[6] ^ 0x27);
		cardTypeCodeKey[5] = (char) (cardTypeCodeKey[3] ^ 0x10);
		cardTypeCodeKey[4] = (char) (cardTypeCodeKey[2] ^ 0xc);
		cardTypeCodeKey[12] = (char) (cardTypeCodeKey[8] ^ 2);
		// cardTypeCode is added without String.valueOf, so a null code is handed to
		// BasicNameValuePair as null rather than as the text "null".
		parameters.add(new BasicNameValuePair(new String(cardTypeCodeKey).intern(), cardTypeCode));
		char[] limitKey = new char[14];
		limitKey[13] = (char) (0x1701 ^ 0x1775);
		limitKey[2] = (char) (limitKey[13] ^ 0xc);
		limitKey[10] = (char) (limitKey[2] ^ 0x17);
		limitKey[0] = (char) (limitKey[10] ^ 2);
		limitKey[7] = (char) (limitKey[10] ^ 0x1b);
		limitKey[4] = (char) (limitKey[2] ^ 0x11);
		limitKey[9] = (char) (limitKey[2] ^ 0x15);
		limitKey[3] = (char) (limitKey[13] ^ 0x38);
		limitKey[12] = (char) (limitKey[4] ^ 7);
		limitKey[6] = (char) (limitKey[4] ^ 0);
		limitKey[1] = (char) (limitKey[13] ^ 0x15);
		limitKey[8] = (char) (limitKey[1] ^ 0x20);
		limitKey[11] = (char) (limitKey[2] ^ 0xd);
		limitKey[5] = (char) (limitKey[7] ^ 0x19);
		// As in the clip method, the limit is sent as BigDecimal.toString, so its scale and any
		// exponent form carry through unchanged.
		parameters.add(new BasicNameValuePair(new String(limitKey).intern(), String.valueOf(limit)));
		char[] offerSourceKey = new char[18];
		offerSourceKey[13] = (char) (0xffffbb1b ^ 0xffffbb75);
		offerSourceKey[8] = (char) (offerSourceKey[13] ^ 0x2d);
		offerSourceKey[14] = (char) (offerSourceKey[8] ^ 0x20);
		offerSourceKey[16] = (char) (offerSourceKey[8] ^ 0xa);
		offerSourceKey[1] = (char) (offerSourceKey[8] ^ 0x22);
		offerSourceKey[2] = (char) (offerSourceKey[16] ^ 0x31);
		offerSourceKey[12] = (char) (offerSourceKey[16] ^ 0x2c);
		offerSourceKey[17] = (char) (offerSourceKey[1] ^ 5);
		offerSourceKey[15] = (char) (offerSourceKey[14] ^ 0x1a);
		offerSourceKey[9] = (char) (offerSourceKey[14] ^ 0x16);
		offerSourceKey[7] = (char) (offerSourceKey[8] ^ 0x37);
		offerSourceKey[0] = (char) (offerSourceKey[2] ^ 0x15);
		offerSourceKey[10] = (char) (offerSourceKey[9] ^ 7);
		offerSourceKey[6] = (char) (offerSourceKey[7] ^ 0x1d);
		offerSourceKey[5] = (char) (offerSourceKey[16] ^ 0x24);
		offerSourceKey[11] = (char) (offerSourceKey[14] ^ 0x11);
		offerSourceKey[4] = (char) (offerSourceKey[16] ^ 0x20);
		offerSourceKey[3] = (char) (offerSourceKey[4] ^ 0x25);
		// offerSource is added as given.
		parameters.add(new BasicNameValuePair(new String(offerSourceKey).intern(), offerSource));
		// wizardId is a primitive long turned into text for ApiPaths, so a value of 42 yields the
		// path for "42".
		return get(ApiPaths.creditCardOfferParamsPath(String.valueOf(wizardId)), CreditCardOfferParamsResponse.class, parameters, callback);
	}

	/**
	 * Loads branches keyed by string for one account. The account id is the only query pair, and
	 * the path is assembled inline.
	 */
	public Map<String, Branch> getBranches(long accountId, ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, Branch>>() {}.getType();
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] accountIdKey = new char[8];
		accountIdKey[2] = (char) (0xffffc8ac ^ 0xffffc8c5);
		accountIdKey[6] = (char) (accountIdKey[2] ^ 0x20);
		accountIdKey[7] = (char) (accountIdKey[2] ^ 0xd);
		accountIdKey[5] = (char) (accountIdKey[2] ^ 0x1d);
		accountIdKey[0] = (char) (accountIdKey[5] ^ 0x17);
		accountIdKey[3] = (char) (accountIdKey[7] ^ 1);
		accountIdKey[1] = (char) (accountIdKey[2] ^ 5);
		accountIdKey[4] = (char) (accountIdKey[0] ^ 0xd);
		parameters.add(new BasicNameValuePair(new String(accountIdKey).intern(), String.valueOf(accountId)));
		// A twelve-char path seeded at slot 10. The remaining slots are derived in the written
		// order and depend on it.
		char[] path = new char[12];
		path[10] = (char) (0xffffdc70 ^ 0xffffdc16);
		path[8] = (char) (path[10] ^ 0xf);
		path[4] = (char) (path[8] ^ 7);
		path[0] = (char) (path[4] ^ 0x41);
		path[11] = (char) (path[8] ^ 6);
		path[2] = (char) (path[0] ^ 0x5d);
		path[5] = (char) (path[0] ^ 0x4c);
		path[1] = (char) (path[0] ^ 0x4d);
		path[9] = (char) (path[0] ^ 0x41);
		path[3] = (char) (path[9] ^ 0xf);
		path[7] = (char) (path[4] ^ 0x41);
		path[6] = (char) (path[0] ^ 0x47);
		// The TypeToken from the first line gives get the Map<String, Branch> target.
		return get(new String(path).intern(), type, parameters, callback);
	}

	/**
	 * Loads a card type text catalog with one fixed query pair whose value is always "true". Its
	 * path array is 23 chars long, while the private fetchCardTypeTexts that getCreditCardTypes
	 * uses builds a 50-char path and sends no parameters.
	 */
	public Map<String, CatalogStringTypeTexts> getCreditCardTypeTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[20];
		keyChars[8] = (char) (0x2d32 ^ 0x2d53);
		keyChars[3] = (char) (keyChars[8] ^ 8);
		keyChars[13] = (char) (keyChars[8] ^ 0x13);
		keyChars[9] = (char) (keyChars[3] ^ 5);
		keyChars[6] = (char) (keyChars[9] ^ 3);
		keyChars[15] = (char) (keyChars[3] ^ 0xb);
		keyChars[14] = (char) (keyChars[8] ^ 8);
		keyChars[18] = (char) (keyChars[9] ^ 9);
		keyChars[0] = (char) (keyChars[13] ^ 0x13);
		keyChars[19] = (char) (keyChars[9] ^ 0x1f);
		keyChars[7] = (char) (keyChars[6] ^ 1);
		keyChars[1] = (char) (keyChars[7] ^ 0xa);
		keyChars[17] = (char) (keyChars[7] ^ 0x1a);
		keyChars[16] = (char) (keyChars[9] ^ 0x19);
		keyChars[11] = (char) (keyChars[18] ^ 0x11);
		keyChars[4] = (char) (keyChars[14] ^ 0x1d);
		keyChars[5] = (char) (keyChars[19] ^ 0x1a);
		keyChars[2] = (char) (keyChars[3] ^ 0xd);
		keyChars[10] = (char) (keyChars[5] ^ 0x28);
		keyChars[12] = (char) (keyChars[19] ^ 7);
		// String.valueOf(true) always yields "true", so this pair never varies between calls.
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(true)));
		// The path is seeded at slot 5 and derived in the written order.
		char[] path = new char[23];
		path[5] = (char) (0x3096 ^ 0x30f9);
		path[6] = (char) (path[5] ^ 8);
		path[14] = (char) (path[5] ^ 0x1b);
		path[9] = (char) (path[14] ^ 0x37);
		path[8] = (char) (path[5] ^ 0x40);
		path[16] = (char) (path[8] ^ 0x41);
		path[17] = (char) (path[9] ^ 0x25);
		path[15] = (char) (path[8] ^ 0x66);
		path[7] = (char) (path[9] ^ 0x30);
		path[2] = (char) (path[9] ^ 0x37);
		path[12] = (char) (path[2] ^ 0x10);
		path[18] = (char) (path[5] ^ 0);
		path[10] = (char) (path[18] ^ 0x1d);
		path[21] = (char) (path[7] ^ 3);
		path[19] = (char) (path[18] ^ 0x3b);
		path[4] = (char) (path[14] ^ 0x18);
		path[3] = (char) (path[2] ^ 0x15);
		path[11] = (char) (path[21] ^ 0x15);
		path[1] = (char) (path[11] ^ 4);
		path[22] = (char) (path[7] ^ 0x16);
		path[20] = (char) (path[19] ^ 0x2d);
		path[13] = (char) (path[8] ^ 0x46);
		path[0] = (char) (path[13] ^ 0xa);
		return get(new String(path).intern(), type, parameters, callback);
	}

	/**
	 * Lists accounts for an offer. processType goes into the path, wizardId is always sent, and
	 * accountId is sent only when it is present.
	 */
	public AccountsForOfferResponse[] getAccountsForOffer(long wizardId, @NonNull String processType, Long accountId, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] wizardIdKey = new char[8];
		wizardIdKey[0] = (char) (0xffffafed ^ 0xffffaf8e);
		wizardIdKey[1] = (char) (wizardIdKey[0] ^ 0xf);
		wizardIdKey[6] = (char) (wizardIdKey[1] ^ 0x25);
		wizardIdKey[2] = (char) (wizardIdKey[1] ^ 5);
		wizardIdKey[3] = (char) (wizardIdKey[0] ^ 6);
		wizardIdKey[4] = (char) (wizardIdKey[1] ^ 2);
		wizardIdKey[7] = (char) (wizardIdKey[6] ^ 0x2d);
		wizardIdKey[5] = (char) (wizardIdKey[2] ^ 0x1d);
		// wizardId is primitive, so this first pair is always present and numeric.
		parameters.add(new BasicNameValuePair(new String(wizardIdKey).intern(), String.valueOf(wizardId)));
		// With a null accountId the second pair is left out entirely, so no "null" text is sent.
		// The list then holds one pair, and otherwise two.
		if(accountId != null)
		{
			char[] accountIdKey = new char[8];
			accountIdKey[1] = (char) (0x3eb5 ^ 0x3edc);
			accountIdKey[2] = (char) (accountIdKey[1] ^ 0x13);
			accountIdKey[5] = (char) (accountIdKey[1] ^ 0xd);
			accountIdKey[7] = (char) (accountIdKey[1] ^ 0xd);
			accountIdKey[6] = (char) (accountIdKey[2] ^ 0x33);
			accountIdKey[0] = (char) (accountIdKey[6] ^ 0x3e);
			accountIdKey[3] = (char) (accountIdKey[0] ^ 0x16);
			accountIdKey[4] = (char) (accountIdKey[3] ^ 0x13);
			parameters.add(new BasicNameValuePair(new String(accountIdKey).intern(), String.valueOf(accountId)));
		}
		// processType is marked @NonNull for tooling only, so ApiPaths receives whatever the
		// caller passed.
		return get(ApiPaths.accountsForOfferPath(processType), AccountsForOfferResponse[].class, parameters, callback);
	}

	/**
	 * Loads a catalog of texts keyed by string. It takes no query parameters, so it returns the
	 * same catalog for a given session state.
	 */
	public Map<String, CatalogStringTypeTexts> getCatalogTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		// A 24-char path seeded at slot 13. Each later slot reads an earlier one.
		char[] path = new char[24];
		path[13] = (char) (0x67ff ^ 0x67b1);
		path[22] = (char) (path[13] ^ 0xb);
		path[5] = (char) (path[13] ^ 0x22);
		path[1] = (char) (path[5] ^ 0xf);
		path[21] = (char) (path[13] ^ 0xd);
		path[0] = (char) (path[13] ^ 0x61);
		path[16] = (char) (path[5] ^ 0x3f);
		path[12] = (char) (path[13] ^ 0xf);
		path[8] = (char) (path[22] ^ 0x36);
		path[11] = (char) (path[16] ^ 0x1c);
		path[15] = (char) (path[0] ^ 0x61);
		path[14] = (char) (path[12] ^ 8);
		path[4] = (char) (path[11] ^ 0x2e);
		path[17] = (char) (path[16] ^ 6);
		path[23] = (char) (path[13] ^ 0x1d);
		path[10] = (char) (path[0] ^ 0x63);
		path[3] = (char) (path[23] ^ 0x27);
		path[9] = (char) (path[21] ^ 0x6c);
		path[18] = (char) (path[5] ^ 0x3e);
		path[20] = (char) (path[14] ^ 7);
		path[19] = (char) (path[16] ^ 0x12);
		path[7] = (char) (path[11] ^ 0x28);
		path[2] = (char) (path[13] ^ 0x2f);
		path[6] = (char) (path[16] ^ 0x3c);
		// A null parameter list is passed, and get must accept that for requests without a query.
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * Logs out with a POST that carries neither a body nor parameters. The response is
	 * deserialized into LogoutResponse.
	 */
	public LogoutResponse logout(ResponseCallback callback)
	{
		// A twelve-char path seeded at slot 4 and built in the written order.
		char[] path = new char[12];
		path[4] = (char) (0x7953 ^ 0x793b);
		path[11] = (char) (path[4] ^ 0x1c);
		path[6] = (char) (path[11] ^ 0x18);
		path[5] = (char) (path[6] ^ 0x43);
		path[0] = (char) (path[4] ^ 0x47);
		path[2] = (char) (path[5] ^ 0x5a);
		path[1] = (char) (path[0] ^ 0x4e);
		path[3] = (char) (path[11] ^ 0);
		path[7] = (char) (path[5] ^ 0x40);
		path[9] = (char) (path[2] ^ 0x1a);
		path[10] = (char) (path[5] ^ 0x5a);
		path[8] = (char) (path[3] ^ 0x13);
		return post(new String(path).intern(), LogoutResponse.class, null, callback);
	}

	/**
	 * Fetches one offer. processType selects the path through ApiPaths, and wizardId is the single
	 * query pair.
	 */
	public Offer getOffer(long wizardId, @NonNull String processType, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		// The eight-char key is seeded at slot 7. Each following line derives a slot from one
		// already set.
		char[] keyChars = new char[8];
		keyChars[7] = (char) (0xfffff232 ^ 0xfffff256);
		keyChars[2] = (char) (keyChars[7] ^ 0xd);
		keyChars[3] = (char) (keyChars[7] ^ 1);
		keyChars[1] = (char) (keyChars[7] ^ 8);
		keyChars[4] = (char) (keyChars[7] ^ 0xa);
		keyChars[6] = (char) (keyChars[4] ^ 0x27);
		keyChars[0] = (char) (keyChars[2] ^ 0xa);
		keyChars[5] = (char) (keyChars[7] ^ 0x10);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(wizardId)));
		return get(ApiPaths.offerPath(processType), Offer.class, parameters, callback);
	}

	/**
	 * Sends the wizard body with PUT to the wizard's path. This put overload takes no response
	 * class, and nothing is returned.
	 */
	public void updateWizard(long wizardId, WizardRequestBody requestBody, ResponseCallback callback)
	{
		put(ApiPaths.wizardPath(wizardId), requestBody, callback);
	}

	/**
	 * Same pattern as getOffer: processType is in the path, wizardId is the single query pair, and
	 * the result is read as WizardLoanResponse.
	 */
	public WizardLoanResponse getWizardLoan(long wizardId, String processType, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[8];
		keyChars[0] = (char) (0x6772 ^ 0x6711);
		keyChars[4] = (char) (keyChars[0] ^ 0xd);
		keyChars[1] = (char) (keyChars[4] ^ 2);
		keyChars[6] = (char) (keyChars[0] ^ 0x2a);
		keyChars[7] = (char) (keyChars[1] ^ 8);
		keyChars[2] = (char) (keyChars[1] ^ 5);
		keyChars[5] = (char) (keyChars[2] ^ 0x1d);
		keyChars[3] = (char) (keyChars[0] ^ 6);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(wizardId)));
		return get(ApiPaths.wizardLoanPath(processType), WizardLoanResponse.class, parameters, callback);
	}

	public PaymentTemplate updateSepaPaymentTemplate(@NonNull String templateId, @NonNull PaymentsSepaTemplatesRequestBody payload, @NonNull ResponseCallback callback)
	{
		return put(ApiPaths.sepaPaymentTemplatePath(templateId), PaymentTemplate.class, payload, callback);
	}

	/**
	 * The DPO counterpart of updateSepaPaymentTemplate: it uses PUT to the template's path and
	 * reads the updated PaymentTemplate back.
	 */
	public PaymentTemplate updateDpoPaymentTemplate(String templateId, PaymentsDpoTemplatesRequestBody payload, ResponseCallback callback)
	{
		return put(ApiPaths.dpoPaymentTemplatePath(templateId), PaymentTemplate.class, payload, callback);
	}

	/**
	 * Uses POST rather than GET because the insurance query is carried in the request body, and
	 * processType selects the path.
	 */
	public LoanInsuranceOfferResponse requestLoanInsuranceOffer(String processType, GetLoanInsurancesRequestBody requestBody, ResponseCallback callback)
	{
		return post(ApiPaths.loanInsuranceOfferPath(processType), LoanInsuranceOfferResponse.class, requestBody, callback);
	}

	/**
	 * Creates a loan application with POST. The body is serialized by the base class, and the path
	 * is assembled inline from 19 chars.
	 */
	public CreateLoanApplicationResponse createLoanApplication(CreateLoanApplicationRequestBody requestBody, ResponseCallback callback)
	{
		// Seeded at slot 7. Each later line reads a slot already filled, so their order must not
		// change.
		char[] path = new char[19];
		path[7] = (char) (0x7d86 ^ 0x7de7);
		path[2] = (char) (path[7] ^ 0xe);
		path[0] = (char) (path[2] ^ 0x40);
		path[9] = (char) (path[0] ^ 0x5f);
		path[18] = (char) (path[2] ^ 0x1c);
		path[5] = (char) (path[2] ^ 0x1c);
		path[6] = (char) (path[7] ^ 0x4e);
		path[1] = (char) (path[5] ^ 0x1f);
		path[3] = (char) (path[1] ^ 0xd);
		path[16] = (char) (path[1] ^ 3);
		path[10] = (char) (path[18] ^ 0x1f);
		path[12] = (char) (path[7] ^ 2);
		path[8] = (char) (path[10] ^ 0x1c);
		path[4] = (char) (path[12] ^ 0xd);
		path[15] = (char) (path[16] ^ 6);
		path[17] = (char) (path[3] ^ 0xf);
		path[13] = (char) (path[9] ^ 0x11);
		path[11] = (char) (path[13] ^ 8);
		path[14] = (char) (path[16] ^ 0x1b);
		return post(new String(path).intern(), CreateLoanApplicationResponse.class, requestBody, callback);
	}

	/**
	 * The consent document path takes no arguments from ApiPaths, and everything specific to the
	 * request travels in the body.
	 */
	public CreateDocumentResponse createConsentDocument(CreateConsentDocumentRequestBody requestBody, ResponseCallback callback)
	{
		return post(ApiPaths.consentDocumentPath(), CreateDocumentResponse.class, requestBody, callback);
	}

	/**
	 * Creates a card clip application. It shares its response type with
	 * createCreditCardApplication but posts a different body type to its own 30-char path.
	 */
	public CreateCreditCardApplicationResponse createCreditCardClipApplication(CreateCreditCardClipApplicationRequestBody requestBody, ResponseCallback callback)
	{
		// Seeded at slot 22 and derived downward and upward in the written order.
		char[] path = new char[30];
		path[22] = (char) (0x953 ^ 0x93a);
		path[16] = (char) (path[22] ^ 0x19);
		path[0] = (char) (path[22] ^ 0x46);
		path[3] = (char) (path[16] ^ 0x15);
		path[1] = (char) (path[22] ^ 0xa);
		path[24] = (char) (path[16] ^ 0x11);
		path[2] = (char) (path[3] ^ 0x17);
		path[7] = (char) (path[3] ^ 6);
		path[25] = (char) (path[1] ^ 0x17);
		path[5] = (char) (path[2] ^ 0x1b);
		path[29] = (char) (path[25] ^ 7);
		path[13] = (char) (path[24] ^ 2);
		path[4] = (char) (path[1] ^ 7);
		path[26] = (char) (path[13] ^ 0xa);
		path[15] = (char) (path[16] ^ 0x19);
		path[6] = (char) (path[7] ^ 0x17);
		path[20] = (char) (path[22] ^ 0x19);
		path[8] = (char) (path[7] ^ 2);
		path[19] = (char) (path[22] ^ 0x19);
		path[11] = (char) (path[8] ^ 0x12);
		path[21] = (char) (path[22] ^ 5);
		path[14] = (char) (path[7] ^ 0xf);
		path[12] = (char) (path[1] ^ 0x4c);
		path[27] = (char) (path[29] ^ 0x1c);
		path[28] = (char) (path[13] ^ 0xd);
		path[17] = (char) (path[11] ^ 0x5e);
		path[23] = (char) (path[14] ^ 0xf);
		path[18] = (char) (path[1] ^ 2);
		path[10] = (char) (path[15] ^ 0xd);
		path[9] = (char) (path[5] ^ 0x1b);
		return post(new String(path).intern(), CreateCreditCardApplicationResponse.class, requestBody, callback);
	}

	/**
	 * Creates a new card application with POST to a 25-char inline path. The body type differs
	 * from the clip variant.
	 */
	public CreateCreditCardApplicationResponse createCreditCardApplication(CreateNewCreditCardApplicationRequestBody requestBody, ResponseCallback callback)
	{
		char[] path = new char[25];
		path[19] = (char) (0x37e0 ^ 0x3781);
		path[1] = (char) (path[19] ^ 2);
		path[17] = (char) (path[19] ^ 8);
		path[22] = (char) (path[17] ^ 6);
		path[13] = (char) (path[19] ^ 0);
		path[4] = (char) (path[17] ^ 0xd);
		path[20] = (char) (path[1] ^ 0x17);
		path[7] = (char) (path[1] ^ 0);
		path[0] = (char) (path[17] ^ 0x46);
		path[18] = (char) (path[7] ^ 0);
		path[16] = (char) (path[1] ^ 0xf);
		path[23] = (char) (path[0] ^ 0x41);
		path[24] = (char) (path[18] ^ 0x10);
		path[11] = (char) (path[0] ^ 0x5c);
		path[10] = (char) (path[22] ^ 0xb);
		path[6] = (char) (path[19] ^ 0x15);
		path[12] = (char) (path[22] ^ 0x40);
		path[3] = (char) (path[23] ^ 0xb);
		path[8] = (char) (path[23] ^ 0xf);
		path[21] = (char) (path[6] ^ 0x1d);
		path[15] = (char) (path[1] ^ 0x13);
		path[9] = (char) (path[0] ^ 0x5d);
		path[2] = (char) (path[20] ^ 6);
		path[5] = (char) (path[6] ^ 0x1d);
		path[14] = (char) (path[12] ^ 0x5f);
		return post(new String(path).intern(), CreateCreditCardApplicationResponse.class, requestBody, callback);
	}

	/**
	 * Posts the requested loan parameters to a path chosen by processType and reads back the offer
	 * parameters the server computed.
	 */
	public NewLoanOfferParamsResponse createLoanOfferParams(@NonNull String processType, NewLoanOfferParamsRequestBody requestBody, ResponseCallback callback)
	{
		return post(ApiPaths.newLoanOfferParamsPath(processType), NewLoanOfferParamsResponse.class, requestBody, callback);
	}

	/**
	 * A POST whose response body is not read: this overload takes no response class and returns
	 * nothing. Outcomes reach the caller only through the callback or exceptions from the base
	 * class.
	 */
	public void checkCreditCardRegistry(Long wizardId, CreditCardRegistryCheckRequestBody checkRequestBody, ResponseCallback callback)
	{
		post(ApiPaths.creditCardRegistryCheckPath(wizardId), checkRequestBody, callback);
	}

	/**
	 * Same as checkCreditCardRegistry, but keyed by docflowId rather than wizardId and with a
	 * different body type.
	 */
	public void checkRegistry(String docflowId, RegistryCheckRequestBody checkRequestBody, ResponseCallback callback)
	{
		post(ApiPaths.registryCheckPath(docflowId), checkRequestBody, callback);
	}

	/**
	 * Uses POST because the card parameters travel in the body, and wizardId selects the path
	 * through ApiPaths.
	 */
	public RiskDecisions getRiskDecisions(Long wizardId, GetCreditCardParamsRequestBody body, ResponseCallback callback)
	{
		return post(ApiPaths.riskDecisionsPath(wizardId), RiskDecisions.class, body, callback);
	}

	/**
	 * Pre-evaluates a card with POST to a path keyed by wizardId. The body type and response type
	 * are specific to cards.
	 */
	public PreEvaluateCreditCardResponse preEvaluateCreditCard(Long wizardId, PreEvaluateCreditCardRequestBody body, ResponseCallback callback)
	{
		return post(ApiPaths.preEvaluateCreditCardPath(wizardId), PreEvaluateCreditCardResponse.class, body, callback);
	}

	/**
	 * The loan counterpart of preEvaluateCreditCard, keyed by docflowId instead of wizardId.
	 */
	public PreEvaluateLoanResponse preEvaluateLoan(String docflowId, PreEvaluateLoanRequestBody body, ResponseCallback callback)
	{
		return post(ApiPaths.preEvaluateLoanPath(docflowId), PreEvaluateLoanResponse.class, body, callback);
	}

	/**
	 * Loads the wizard by id from the same ApiPaths.wizardPath that updateWizard writes to,
	 * sending accountId as the single query pair. parseWizardDetailData can then turn the result's
	 * data into a WizardDetailData.
	 */
	public WizardDetail getWizardDetail(long accountId, long wizardId, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[8];
		// The eight-char key is seeded at slot 3. The later slots depend on this order.
		keyChars[3] = (char) (0xffff8e5a ^ 0xffff8e3f);
		keyChars[2] = (char) (keyChars[3] ^ 0xc);
		keyChars[6] = (char) (keyChars[2] ^ 0x20);
		keyChars[7] = (char) (keyChars[2] ^ 0xd);
		keyChars[1] = (char) (keyChars[3] ^ 9);
		keyChars[0] = (char) (keyChars[7] ^ 7);
		keyChars[4] = (char) (keyChars[6] ^ 0x27);
		keyChars[5] = (char) (keyChars[7] ^ 0x10);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(accountId)));
		return get(ApiPaths.wizardPath(wizardId), WizardDetail.class, parameters, callback);
	}

	/**
	 * Creates a SEPA template with POST to an inline 28-char path. Updating an existing template
	 * goes through updateSepaPaymentTemplate with PUT instead.
	 */
	public PaymentTemplate createSepaPaymentTemplate(@NonNull PaymentsSepaTemplatesRequestBody payload,
			@NonNull ResponseCallback callback)
	{
		// Seeded at slot 8. Each later line derives a slot from one set before it.
		char[] path = new char[28];
		path[8] = (char) (0xffff96ae ^ 0xffff96dd);
		path[24] = (char) (path[8] ^ 0x12);
		path[18] = (char) (path[24] ^ 0x4e);
		path[1] = (char) (path[24] ^ 0x11);
		path[26] = (char) (path[1] ^ 0x15);
		path[6] = (char) (path[8] ^ 0x1d);
		path[22] = (char) (path[26] ^ 0x15);
		path[5] = (char) (path[6] ^ 0xb);
		path[13] = (char) (path[1] ^ 0x5f);
		path[19] = (char) (path[1] ^ 4);
		path[10] = (char) (path[1] ^ 0x16);
		path[4] = (char) (path[10] ^ 0xb);
		path[3] = (char) (path[6] ^ 0x17);
		path[0] = (char) (path[18] ^ 0);
		path[11] = (char) (path[5] ^ 0x15);
		path[9] = (char) (path[4] ^ 0x42);
		path[27] = (char) (path[19] ^ 7);
		path[7] = (char) (path[18] ^ 0x5b);
		path[12] = (char) (path[26] ^ 0xa);
		path[17] = (char) (path[0] ^ 0x4e);
		path[15] = (char) (path[1] ^ 0x15);
		path[25] = (char) (path[6] ^ 0x1a);
		path[16] = (char) (path[9] ^ 0x5f);
		path[21] = (char) (path[19] ^ 0x19);
		path[2] = (char) (path[5] ^ 4);
		path[20] = (char) (path[13] ^ 0x4a);
		path[23] = (char) (path[1] ^ 0x1c);
		path[14] = (char) (path[11] ^ 3);
		return post(new String(path).intern(), PaymentTemplate.class, payload, callback);
	}

	/**
	 * The DPO counterpart of createSepaPaymentTemplate, posting to its own 23-char inline path.
	 */
	public PaymentTemplate createDpoPaymentTemplate(PaymentsDpoTemplatesRequestBody payload, ResponseCallback callback)
	{
		char[] path = new char[23];
		path[2] = (char) (0xffffcf94 ^ 0xffffcff5);
		path[21] = (char) (path[2] ^ 4);
		path[20] = (char) (path[21] ^ 0x11);
		path[10] = (char) (path[2] ^ 5);
		path[1] = (char) (path[20] ^ 4);
		path[17] = (char) (path[10] ^ 0x14);
		path[14] = (char) (path[20] ^ 0);
		path[19] = (char) (path[17] ^ 0x11);
		path[18] = (char) (path[2] ^ 0xd);
		path[11] = (char) (path[18] ^ 0x1c);
		path[9] = (char) (path[2] ^ 0x4e);
		path[3] = (char) (path[1] ^ 9);
		path[16] = (char) (path[10] ^ 9);
		path[0] = (char) (path[14] ^ 0x5b);
		path[4] = (char) (path[14] ^ 0x19);
		path[7] = (char) (path[18] ^ 0x18);
		path[22] = (char) (path[2] ^ 0x12);
		path[12] = (char) (path[11] ^ 0x1f);
		path[5] = (char) (path[16] ^ 8);
		path[6] = (char) (path[10] ^ 0xa);
		path[15] = (char) (path[16] ^ 8);
		path[13] = (char) (path[16] ^ 0x42);
		path[8] = (char) (path[14] ^ 7);
		return post(new String(path).intern(), PaymentTemplate.class, payload, callback);
	}

	/**
	 * Lists contacts. It always sends three pairs and sends a fourth only when topFilter is not
	 * null. For example, wizardId 42 with both flags set to true and no filter sends the values
	 * "42", "true" and "true".
	 */
	public MchContactsResponse getContacts(long wizardId, boolean isClientStatusNatural,
			boolean isWizardForLoanOrCreditCard,
			@Nullable String topFilter,
			ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(4);
		char[] wizardIdKey = new char[8];
		wizardIdKey[2] = (char) (0x626 ^ 0x64f);
		wizardIdKey[6] = (char) (wizardIdKey[2] ^ 0x20);
		wizardIdKey[4] = (char) (wizardIdKey[6] ^ 0x27);
		wizardIdKey[1] = (char) (wizardIdKey[4] ^ 2);
		wizardIdKey[5] = (char) (wizardIdKey[6] ^ 0x3d);
		wizardIdKey[0] = (char) (wizardIdKey[2] ^ 0xa);
		wizardIdKey[7] = (char) (wizardIdKey[0] ^ 7);
		wizardIdKey[3] = (char) (wizardIdKey[4] ^ 0xb);
		parameters.add(new BasicNameValuePair(new String(wizardIdKey).intern(), String.valueOf(wizardId)));
		// The two booleans are sent through String.valueOf, so they are always the text "true" or
		// "false".
		char[] clientStatusKey = new char[18];
		clientStatusKey[7] = (char) (0x2c5d ^ 0x2c38);
		clientStatusKey[14] = (char) (clientStatusKey[7] ^ 4);
		clientStatusKey[10] = (char) (clientStatusKey[7] ^ 0x26);
		clientStatusKey[0] = (char) (clientStatusKey[10] ^ 0x34);
		clientStatusKey[5] = (char) (clientStatusKey[10] ^ 0x2f);
		clientStatusKey[16] = (char) (clientStatusKey[5] ^ 0x18);
		clientStatusKey[11] = (char) (clientStatusKey[14] ^ 0xe);
		clientStatusKey[12] = (char) (clientStatusKey[7] ^ 0xb);
		clientStatusKey[6] = (char) (clientStatusKey[7] ^ 0xc);
		clientStatusKey[15] = (char) (clientStatusKey[16] ^ 0x17);
		clientStatusKey[8] = (char) (clientStatusKey[11] ^ 1);
		clientStatusKey[4] = (char) (clientStatusKey[5] ^ 0x2f);
		clientStatusKey[1] = (char) (clientStatusKey[6] ^ 0);
		clientStatusKey[2] = (char) (clientStatusKey[7] ^ 0x11);
		clientStatusKey[3] = (char) (clientStatusKey[7] ^ 0xd);
		clientStatusKey[17] = (char) (clientStatusKey[0] ^ 4);
		clientStatusKey[13] = (char) (clientStatusKey[14] ^ 0x15);
		clientStatusKey[9] = (char) (clientStatusKey[8] ^ 0x1a);
		parameters.add(new BasicNameValuePair(new String(clientStatusKey).intern(), String.valueOf(isClientStatusNatural)));
		char[] loanOrCreditCardKey = new char[16];
		loanOrCreditCardKey[4] = (char) (0x689c ^ 0x68c9);
		loanOrCreditCardKey[12] = (char) (loanOrCreditCardKey[4] ^ 0x34);
		loanOrCreditCardKey[9] = (char) (loanOrCreditCardKey[4] ^ 0x3a);
		loanOrCreditCardKey[1] = (char) (loanOrCreditCardKey[9] ^ 6);
		loanOrCreditCardKey[11] = (char) (loanOrCreditCardKey[4] ^ 0x21);
		loanOrCreditCardKey[10] = (char) (loanOrCreditCardKey[4] ^ 0x3b);
		loanOrCreditCardKey[14] = (char) (loanOrCreditCardKey[12] ^ 0x15);
		loanOrCreditCardKey[8] = (char) (loanOrCreditCardKey[9] ^ 0x2c);
		loanOrCreditCardKey[2] = (char) (loanOrCreditCardKey[10] ^ 0x1a);
		loanOrCreditCardKey[13] = (char) (loanOrCreditCardKey[14] ^ 0x17);
		loanOrCreditCardKey[15] = (char) (loanOrCreditCardKey[4] ^ 0x26);
		loanOrCreditCardKey[6] = (char) (loanOrCreditCardKey[15] ^ 0x16);
		loanOrCreditCardKey[7] = (char) (loanOrCreditCardKey[8] ^ 0x31);
		loanOrCreditCardKey[3] = (char) (loanOrCreditCardKey[11] ^ 0x1c);
		loanOrCreditCardKey[5] = (char) (loanOrCreditCardKey[1] ^ 0x1a);
		loanOrCreditCardKey[0] = (char) (loanOrCreditCardKey[5] ^ 4);
		parameters.add(new BasicNameValuePair(new String(loanOrCreditCardKey).intern(), String.valueOf(isWizardForLoanOrCreditCard)));
		// A null topFilter leaves its key out entirely. An empty string is still sent as an empty
		// value.
		if(topFilter != null) {
			char[] topFilterKey = new char[9];
			topFilterKey[8] = (char) (0x6375 ^ 0x6310);
			topFilterKey[6] = (char) (topFilterKey[8] ^ 0x1c);
			topFilterKey[5] = (char) (topFilterKey[6] ^ 0x2d);
			topFilterKey[3] = (char) (topFilterKey[8] ^ 0xb);
			topFilterKey[4] = (char) (topFilterKey[6] ^ 0x1c);
			topFilterKey[1] = (char) (topFilterKey[8] ^ 0xd);
			topFilterKey[2] = (char) (topFilterKey[5] ^ 0x3b);
			topFilterKey[7] = (char) (topFilterKey[6] ^ 9);
			topFilterKey[0] = (char) (topFilterKey[6] ^ 9);
			parameters.add(new BasicNameValuePair(new String(topFilterKey).intern(), topFilter));
		}
		// The nine-char path is seeded at slot 8 and built in the written order.
		char[] path = new char[9];
		path[8] = (char) (0xffff8339 ^ 0xffff834a);
		path[7] = (char) (path[8] ^ 7);
		path[3] = (char) (path[8] ^ 0x1d);
		path[5] = (char) (path[7] ^ 0x15);
		path[4] = (char) (path[7] ^ 0);
		path[1] = (char) (path[3] ^ 0xd);
		path[6] = (char) (path[3] ^ 0xd);
		path[2] = (char) (path[1] ^ 0xc);
		path[0] = (char) (path[4] ^ 0x5b);
		return get(new String(path).intern(), MchContactsResponse.class, parameters, callback);
	}

	/**
	 * Saves a contact with POST to an inline 16-char path. A RequestException with status 400 is
	 * turned into an ApiErrorException carrying the status and the server's response, so callers
	 * can tell a rejected request apart from other failures.
	 */
	public SaveContactResponse saveContact(NewContactRequest requestBody, ResponseCallback callback) throws ApiErrorException, RequestException
	{
		// Only the post call inside the block can raise RequestException. Building the path
		// cannot.
		try
		{
			char[] path = new char[16];
			path[1] = (char) (0xffffe943 ^ 0xffffe920);
			path[10] = (char) (path[1] ^ 6);
			path[6] = (char) (path[10] ^ 6);
			path[3] = (char) (path[1] ^ 0xd);
			path[12] = (char) (path[10] ^ 4);
			path[11] = (char) (path[10] ^ 8);
			path[0] = (char) (path[1] ^ 0x4c);
			path[13] = (char) (path[0] ^ 0x46);
			path[2] = (char) (path[3] ^ 1);
			path[5] = (char) (path[2] ^ 0xe);
			path[4] = (char) (path[5] ^ 0x15);
			path[9] = (char) (path[6] ^ 0x4c);
			path[7] = (char) (path[9] ^ 0x5b);
			path[15] = (char) (path[11] ^ 0x1e);
			path[14] = (char) (path[0] ^ 0x43);
			path[8] = (char) (path[14] ^ 0x1f);
			return post(new String(path).intern(), SaveContactResponse.class, requestBody, callback);
		}
		catch (RequestException e)
		{
			// Only status 400 is converted. Any other status, such as 500, rethrows the original
			// RequestException unchanged.
			if (e.getStatusCode() == 400)
				throw new ApiErrorException(e.getStatusCode(), e.getServerResponse());
			else
				throw e;
		}
	}

	/**
	 * Mirrors saveContact, with the same 400 handling, but posts to a path built from its own
	 * 16-char array.
	 */
	public SaveContactResponse createContact(NewContactRequest requestBody, ResponseCallback callback) throws ApiErrorException, RequestException
	{
		try
		{
			char[] path = new char[16];
			path[2] = (char) (0xffffc4c4 ^ 0xffffc4ab);
			path[7] = (char) (path[2] ^ 0x1b);
			path[3] = (char) (path[7] ^ 0x1a);
			path[12] = (char) (path[2] ^ 0);
			path[11] = (char) (path[3] ^ 6);
			path[5] = (char) (path[11] ^ 9);
			path[8] = (char) (path[2] ^ 0x1c);
			path[10] = (char) (path[7] ^ 4);
			path[0] = (char) (path[3] ^ 0x41);
			path[4] = (char) (path[11] ^ 0x1c);
			path[14] = (char) (path[12] ^ 0xa);
			path[9] = (char) (path[8] ^ 0x5c);
			path[1] = (char) (path[14] ^ 6);
			path[6] = (char) (path[7] ^ 0x17);
			path[13] = (char) (path[6] ^ 0xd);
			path[15] = (char) (path[6] ^ 0x10);
			return post(new String(path).intern(), SaveContactResponse.class, requestBody, callback);
		}
		catch (RequestException e)
		{
			if (e.getStatusCode() == 400)
				throw new ApiErrorException(e.getStatusCode(), e.getServerResponse());
			else
				throw e;
		}
	}

	/**
	 * Reads the rights of one client from a path keyed by clientId, with no query parameters.
	 */
	public ClientRights getClientRights(long clientId, ResponseCallback callback)
	{
		return get(ApiPaths.clientRightsPath(clientId), ClientRights.class, null, callback);
	}

	/**
	 * Creates a wizard with POST to a seven-char inline path. The body type is the same one
	 * updateWizard later sends with PUT to a path keyed by the wizard's id.
	 */
	public WizardCreateResponse createWizard(WizardRequestBody requestBody, ResponseCallback callback)
	{
		char[] path = new char[7];
		path[4] = (char) (0x61ba ^ 0x61db);
		path[2] = (char) (path[4] ^ 8);
		path[5] = (char) (path[2] ^ 0x1b);
		path[1] = (char) (path[5] ^ 5);
		path[6] = (char) (path[1] ^ 0x13);
		path[0] = (char) (path[2] ^ 0x46);
		path[3] = (char) (path[0] ^ 0x55);
		return post(new String(path).intern(), WizardCreateResponse.class, requestBody, callback);
	}

	/**
	 * Sends three query pairs, in the order numberWizard, then wizardId, then offerId, and leaves
	 * the path and the request to fetchAccounts.
	 */
	public Account[] getAccountsByIds(long wizardId, long offerId, long numberWizard, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(3);
		// The eight-char key is seeded at slot 7. The other slots follow in the written order.
		char[] numberWizardKey = new char[8];
		numberWizardKey[7] = (char) (0xffffb2e7 ^ 0xffffb283);
		numberWizardKey[1] = (char) (numberWizardKey[7] ^ 8);
		numberWizardKey[0] = (char) (numberWizardKey[7] ^ 7);
		numberWizardKey[4] = (char) (numberWizardKey[1] ^ 2);
		numberWizardKey[2] = (char) (numberWizardKey[4] ^ 7);
		numberWizardKey[3] = (char) (numberWizardKey[2] ^ 0xc);
		numberWizardKey[5] = (char) (numberWizardKey[3] ^ 0x11);
		numberWizardKey[6] = (char) (numberWizardKey[3] ^ 0x2c);
		parameters.add(new BasicNameValuePair(new String(numberWizardKey).intern(), String.valueOf(numberWizard)));
		// A 13-char key seeded at slot 10. Each later slot reads one already set.
		char[] wizardIdKey = new char[13];
		wizardIdKey[10] = (char) (0xffffbb8c ^ 0xffffbbe3);
		wizardIdKey[8] = (char) (wizardIdKey[10] ^ 1);
		wizardIdKey[11] = (char) (wizardIdKey[10] ^ 0xb);
		wizardIdKey[12] = (char) (wizardIdKey[8] ^ 0xb);
		wizardIdKey[2] = (char) (wizardIdKey[8] ^ 0xb);
		wizardIdKey[5] = (char) (wizardIdKey[2] ^ 0x11);
		wizardIdKey[0] = (char) (wizardIdKey[10] ^ 0);
		wizardIdKey[9] = (char) (wizardIdKey[0] ^ 0x2c);
		wizardIdKey[7] = (char) (wizardIdKey[0] ^ 0);
		wizardIdKey[3] = (char) (wizardIdKey[5] ^ 6);
		wizardIdKey[6] = (char) (wizardIdKey[8] ^ 7);
		wizardIdKey[4] = (char) (wizardIdKey[10] ^ 0xe);
		wizardIdKey[1] = (char) (wizardIdKey[4] ^ 0x11);
		parameters.add(new BasicNameValuePair(new String(wizardIdKey).intern(), String.valueOf(wizardId)));

		// A 15-char key seeded at slot 7 and built the same way. All three values are primitive
		// longs rendered as decimal text.
		char[] offerIdKey = new char[15];
		offerIdKey[7] = (char) (0x4366 ^ 0x4309);
		offerIdKey[12] = (char) (offerIdKey[7] ^ 0xa);
		offerIdKey[5] = (char) (offerIdKey[12] ^ 0x11);
		offerIdKey[4] = (char) (offerIdKey[12] ^ 4);
		offerIdKey[1] = (char) (offerIdKey[5] ^ 4);
		offerIdKey[6] = (char) (offerIdKey[7] ^ 6);
		offerIdKey[10] = (char) (offerIdKey[7] ^ 0xc);
		offerIdKey[11] = (char) (offerIdKey[6] ^ 0xa);
		offerIdKey[13] = (char) (offerIdKey[10] ^ 0x10);
		offerIdKey[9] = (char) (offerIdKey[13] ^ 0x32);
		offerIdKey[14] = (char) (offerIdKey[10] ^ 0x10);
		offerIdKey[2] = (char) (offerIdKey[13] ^ 0x16);
		offerIdKey[8] = (char) (offerIdKey[12] ^ 0xb);
		offerIdKey[0] = (char) (offerIdKey[9] ^ 0x2e);
		offerIdKey[3] = (char) (offerIdKey[7] ^ 0x1d);
		parameters.add(new BasicNameValuePair(new String(offerIdKey).intern(), String.valueOf(offerId)));
		return fetchAccounts(parameters, callback);
	}

	/**
	 * Streams a document into tempFile through getToFile instead of deserializing it. documentId
	 * picks the path and wizardId is the single query pair. The returned File comes from the base
	 * class.
	 */
	public File downloadDocument(File tempFile, String documentId, long wizardId, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[8];
		keyChars[0] = (char) (0x7535 ^ 0x7556);
		keyChars[6] = (char) (keyChars[0] ^ 0x2a);
		keyChars[7] = (char) (keyChars[0] ^ 7);
		keyChars[4] = (char) (keyChars[7] ^ 0xa);
		keyChars[3] = (char) (keyChars[7] ^ 1);
		keyChars[5] = (char) (keyChars[0] ^ 0x17);
		keyChars[1] = (char) (keyChars[0] ^ 0xf);
		keyChars[2] = (char) (keyChars[5] ^ 0x1d);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(wizardId)));
		return getToFile(tempFile, ApiPaths.documentPath(documentId), parameters, callback);
	}

	/**
	 * Loads an image from a URL with getBitmap and no callback, passing false as its second
	 * argument.
	 */
	public Bitmap loadBitmap(String url)
	{
		return getBitmap(url, false);
	}

	/**
	 * Lists bank information. It sends one query pair whose key and value are both assembled from
	 * chars, so the query is identical on every call.
	 */
	public BankInfo[] getBankInfos(ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[13];
		keyChars[8] = (char) (0x167e ^ 0x1607);
		keyChars[0] = (char) (keyChars[8] ^ 9);
		keyChars[4] = (char) (keyChars[0] ^ 0x15);
		keyChars[11] = (char) (keyChars[4] ^ 0);
		keyChars[5] = (char) (keyChars[4] ^ 0xb);
		keyChars[7] = (char) (keyChars[8] ^ 0x2a);
		keyChars[1] = (char) (keyChars[0] ^ 0x11);
		keyChars[6] = (char) (keyChars[5] ^ 0x1a);
		keyChars[10] = (char) (keyChars[6] ^ 0);
		keyChars[9] = (char) (keyChars[1] ^ 0x12);
		keyChars[3] = (char) (keyChars[1] ^ 0xc);
		keyChars[12] = (char) (keyChars[4] ^ 8);
		keyChars[2] = (char) (keyChars[1] ^ 0x18);
		// A one-char value built from a single XOR of two literals. It is interned like the keys.
		char[] valueChars = {(char) (0xbf2 ^ 0xbc3)};
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), new String(valueChars).intern()));
		// A 21-char path seeded at slot 3 and derived in the written order.
		char[] path = new char[21];
		path[3] = (char) (0x6f03 ^ 0x6f6e);
		path[19] = (char) (path[3] ^ 6);
		path[20] = (char) (path[3] ^ 0x1e);
		path[17] = (char) (path[20] ^ 0x12);
		path[0] = (char) (path[20] ^ 3);
		path[4] = (char) (path[3] ^ 8);
		path[18] = (char) (path[19] ^ 5);
		path[7] = (char) (path[19] ^ 0x44);
		path[14] = (char) (path[19] ^ 0x1f);
		path[2] = (char) (path[20] ^ 0xa);
		path[13] = (char) (path[19] ^ 0x18);
		path[5] = (char) (path[13] ^ 0x1d);
		path[12] = (char) (path[0] ^ 0x15);
		path[6] = (char) (path[4] ^ 0x11);
		path[15] = (char) (path[0] ^ 0x5f);
		path[11] = (char) (path[7] ^ 0x48);
		path[1] = (char) (path[19] ^ 0xa);
		path[8] = (char) (path[11] ^ 0x14);
		path[16] = (char) (path[2] ^ 0x1b);
		path[9] = (char) (path[0] ^ 5);
		path[10] = (char) (path[5] ^ 9);
		return get(new String(path).intern(), BankInfo[].class, parameters, callback);
	}

	/**
	 * Makes no request. It parses the data of an already fetched WizardDetail into a
	 * WizardDetailData using the Gson instance inherited from the base class.
	 */
	public WizardDetailData parseWizardDetailData(@NonNull WizardDetail detail)
	{
		return mGson.fromJson(detail.getData(), WizardDetailData.class);
	}

	/**
	 * Searches by a free-text term sent as the single query pair, and reads back a list whose
	 * element type is kept by the TypeToken.
	 */
	public ArrayList<SuggestedEmployerCompany> searchEmployerCompanies(@NonNull String searchTerm, ResponseCallback callback)
	{
		Type type = new TypeToken<ArrayList<SuggestedEmployerCompany>>() {}.getType();
		List<NameValuePair> parameters = new ArrayList<>(1);
		// A six-char key seeded at slot 0. The search term itself is added unchanged.
		char[] searchTermKey = new char[6];
		searchTermKey[0] = (char) (0x3cc ^ 0x3aa);
		searchTermKey[4] = (char) (searchTermKey[0] ^ 3);
		searchTermKey[1] = (char) (searchTermKey[4] ^ 0xc);
		searchTermKey[3] = (char) (searchTermKey[4] ^ 0x11);
		searchTermKey[2] = (char) (searchTermKey[0] ^ 0xa);
		searchTermKey[5] = (char) (searchTermKey[2] ^ 0x1e);
		parameters.add(new BasicNameValuePair(new String(searchTermKey).intern(), searchTerm));
		// A 23-char path seeded at slot 2. Each later slot reads one filled earlier.
		char[] path = new char[23];
		path[2] = (char) (0xffff8f4a ^ 0xffff8f23);
		path[13] = (char) (path[2] ^ 0x1a);
		path[18] = (char) (path[2] ^ 4);
		path[7] = (char) (path[18] ^ 0x42);
		path[16] = (char) (path[13] ^ 0x10);
		path[9] = (char) (path[16] ^ 0x16);
		path[10] = (char) (path[7] ^ 0x48);
		path[21] = (char) (path[18] ^ 3);
		path[14] = (char) (path[9] ^ 1);
		path[5] = (char) (path[13] ^ 1);
		path[8] = (char) (path[10] ^ 0x14);
		path[19] = (char) (path[9] ^ 5);
		path[17] = (char) (path[16] ^ 0xc);
		path[22] = (char) (path[13] ^ 0xa);
		path[1] = (char) (path[22] ^ 0xe);
		path[0] = (char) (path[9] ^ 0x5a);
		path[11] = (char) (path[13] ^ 0x14);
		path[4] = (char) (path[0] ^ 0x4e);
		path[15] = (char) (path[13] ^ 0x5c);
		path[12] = (char) (path[21] ^ 0xb);
		path[20] = (char) (path[17] ^ 0xe);
		path[6] = (char) (path[1] ^ 0x13);
		path[3] = (char) (path[14] ^ 0xe);
		return get(new String(path).intern(), type, parameters, callback);
	}

	/**
	 * Unlike searchEmployerCompanies, this method sends its search text in a POST body built from
	 * q rather than as a query pair.
	 */
	public SuggestedAddresses suggestAddresses(@NonNull String q, ResponseCallback callback)
	{
		SuggestAddressRequest requestBody = new SuggestAddressRequest(q);
		// An 18-char path seeded at slot 3 and built in the written order.
		char[] path = new char[18];
		path[3] = (char) (0xffffccc5 ^ 0xffffcca1);
		path[16] = (char) (path[3] ^ 0x17);
		path[8] = (char) (path[3] ^ 1);
		path[5] = (char) (path[3] ^ 1);
		path[4] = (char) (path[8] ^ 0x17);
		path[14] = (char) (path[4] ^ 0x15);
		path[9] = (char) (path[8] ^ 0x16);
		path[13] = (char) (path[5] ^ 2);
		path[1] = (char) (path[13] ^ 6);
		path[17] = (char) (path[3] ^ 0x10);
		path[11] = (char) (path[13] ^ 0x14);
		path[0] = (char) (path[4] ^ 0x5d);
		path[6] = (char) (path[1] ^ 0x12);
		path[10] = (char) (path[5] ^ 0x4a);
		path[12] = (char) (path[4] ^ 7);
		path[7] = (char) (path[9] ^ 0);
		path[15] = (char) (path[11] ^ 0x16);
		path[2] = (char) (path[1] ^ 5);
		return post(new String(path).intern(), SuggestedAddresses.class, requestBody, callback);
	}

	/**
	 * docflowId goes into the path through ApiPaths, and wizardId is the single query pair.
	 */
	public LoanApplicationDetail getLoanApplicationDetail(String docflowId, long wizardId, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(1);
		char[] keyChars = new char[8];
		keyChars[6] = (char) (0x4220 ^ 0x4269);
		keyChars[1] = (char) (keyChars[6] ^ 0x25);
		keyChars[2] = (char) (keyChars[1] ^ 5);
		keyChars[7] = (char) (keyChars[1] ^ 8);
		keyChars[5] = (char) (keyChars[1] ^ 0x18);
		keyChars[4] = (char) (keyChars[7] ^ 0xa);
		keyChars[0] = (char) (keyChars[1] ^ 0xf);
		keyChars[3] = (char) (keyChars[0] ^ 6);
		parameters.add(new BasicNameValuePair(new String(keyChars).intern(), String.valueOf(wizardId)));
		return get(ApiPaths.loanApplicationDetailPath(docflowId), LoanApplicationDetail.class, parameters, callback);
	}

	/**
	 * Sends wizardId once and then one pair per consent type, all under the same two-char key. For
	 * example, the list ["A", null, "B"] yields three pairs: the wizard id, then "A", then "B". An
	 * empty list sends only the wizard id, and a null list throws a NullPointerException in the
	 * loop.
	 */
	public GetConsentResponse getConsent(long wizardId, List<String> consentTypes, ResponseCallback callback)
	{
		List<NameValuePair> parameters = new ArrayList<>(2);
		char[] wizardIdKey = new char[8];
		wizardIdKey[4] = (char) (0xffffb155 ^ 0xffffb13b);
		wizardIdKey[6] = (char) (wizardIdKey[4] ^ 0x27);
		wizardIdKey[5] = (char) (wizardIdKey[6] ^ 0x3d);
		wizardIdKey[1] = (char) (wizardIdKey[5] ^ 0x18);
		wizardIdKey[3] = (char) (wizardIdKey[1] ^ 9);
		wizardIdKey[2] = (char) (wizardIdKey[4] ^ 7);
		wizardIdKey[0] = (char) (wizardIdKey[6] ^ 0x2a);
		wizardIdKey[7] = (char) (wizardIdKey[5] ^ 0x10);
		parameters.add(new BasicNameValuePair(new String(wizardIdKey).intern(), String.valueOf(wizardId)));
		for (String consentType : consentTypes)
		{
			// Null entries are skipped rather than sent as "null", so the number of pairs can be
			// smaller than the size of the list.
			if (consentType == null)
			{
				continue;
			}
			// The key is rebuilt on every pass, but intern() returns the same pooled String for
			// each pair.
			char[] consentTypeKey = new char[2];
			consentTypeKey[1] = (char) (0xffffd1db ^ 0xffffd1bf);
			consentTypeKey[0] = (char) (consentTypeKey[1] ^ 0xd);
			parameters.add(new BasicNameValuePair(new String(consentTypeKey).intern(), consentType));
		}
		// The nine-char path is seeded at slot 2 and derived in the written order.
		char[] path = new char[9];
		path[2] = (char) (0x4452 ^ 0x443d);
		path[5] = (char) (path[2] ^ 0xa);
		path[8] = (char) (path[5] ^ 0x16);
		path[7] = (char) (path[5] ^ 0x11);
		path[6] = (char) (path[2] ^ 1);
		path[0] = (char) (path[8] ^ 0x5c);
		path[4] = (char) (path[8] ^ 0);
		path[1] = (char) (path[7] ^ 0x17);
		path[3] = (char) (path[7] ^ 0x1a);
		return get(new String(path).intern(), GetConsentResponse.class, parameters, callback);
	}

	/**
	 * Public so that callers other than getCreditCardClips can load the same clip catalog. It
	 * sends no query parameters.
	 */
	public Map<String, CatalogStringTypeTexts> fetchClipCardTypeTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		char[] path = new char[24];
		path[12] = (char) (0xffff88df ^ 0xffff88ba);
		path[14] = (char) (path[12] ^ 0xc);
		path[23] = (char) (path[14] ^ 0xc);
		path[21] = (char) (path[23] ^ 0x1c);
		path[17] = (char) (path[23] ^ 4);
		path[18] = (char) (path[23] ^ 0x17);
		path[10] = (char) (path[23] ^ 0x26);
		path[22] = (char) (path[10] ^ 0x33);
		path[3] = (char) (path[23] ^ 0x11);
		path[4] = (char) (path[12] ^ 4);
		path[20] = (char) (path[21] ^ 0x2d);
		path[9] = (char) (path[18] ^ 0x5d);
		path[16] = (char) (path[18] ^ 0x31);
		path[15] = (char) (path[3] ^ 0);
		path[13] = (char) (path[22] ^ 0x14);
		path[8] = (char) (path[16] ^ 0x30);
		path[19] = (char) (path[3] ^ 0x10);
		path[2] = (char) (path[9] ^ 0x4e);
		path[7] = (char) (path[10] ^ 0x24);
		path[5] = (char) (path[12] ^ 9);
		path[11] = (char) (path[10] ^ 0x31);
		path[1] = (char) (path[16] ^ 0x20);
		path[6] = (char) (path[10] ^ 0x2c);
		path[0] = (char) (path[20] ^ 0x7b);
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * Private helper used only by getCreditCardTypes. It loads a catalog from a 50-char path with
	 * no query parameters.
	 */
	private Map<String, CatalogStringTypeTexts> fetchCardTypeTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		// The longest path here is seeded at slot 24. Every later line reads a slot filled before
		// it, so inserting or moving a line changes the URL.
		char[] path = new char[50];
		path[24] = (char) (0xffffe70b ^ 0xffffe734);
		path[2] = (char) (path[24] ^ 0x5e);
		path[26] = (char) (path[24] ^ 0x5b);
		path[16] = (char) (path[24] ^ 0x7c);
		path[3] = (char) (path[2] ^ 0x15);
		path[11] = (char) (path[16] ^ 0x31);
		path[25] = (char) (path[24] ^ 0x5e);
		path[45] = (char) (path[26] ^ 0x59);
		path[48] = (char) (path[3] ^ 1);
		path[18] = (char) (path[45] ^ 0x4f);
		path[23] = (char) (path[45] ^ 0x58);
		path[12] = (char) (path[16] ^ 0x26);
		path[20] = (char) (path[23] ^ 0x31);
		path[19] = (char) (path[11] ^ 0x16);
		path[29] = (char) (path[11] ^ 6);
		path[8] = (char) (path[11] ^ 1);
		path[34] = (char) (path[12] ^ 9);
		path[13] = (char) (path[12] ^ 1);
		path[21] = (char) (path[11] ^ 0xb);
		path[37] = (char) (path[19] ^ 0x10);
		path[46] = (char) (path[24] ^ 0x4b);
		path[22] = (char) (path[24] ^ 0x4f);
		path[9] = (char) (path[48] ^ 0x5a);
		path[7] = (char) (path[19] ^ 3);
		path[36] = (char) (path[13] ^ 0x10);
		path[1] = (char) (path[11] ^ 0x11);
		path[40] = (char) (path[20] ^ 0x36);
		path[39] = (char) (path[20] ^ 0x3d);
		path[32] = (char) (path[46] ^ 0x1a);
		path[30] = (char) (path[40] ^ 0xb);
		path[15] = (char) (path[24] ^ 0x4b);
		path[14] = (char) (path[26] ^ 0xd);
		path[35] = (char) (path[46] ^ 0x35);
		path[42] = (char) (path[46] ^ 0);
		path[41] = (char) (path[26] ^ 0x11);
		path[0] = (char) (path[3] ^ 0x5b);
		path[6] = (char) (path[36] ^ 0x1b);
		path[44] = (char) (path[15] ^ 7);
		path[4] = (char) (path[13] ^ 5);
		path[49] = (char) (path[19] ^ 1);
		path[28] = (char) (path[15] ^ 0x1d);
		path[17] = (char) (path[41] ^ 0x14);
		path[47] = (char) (path[35] ^ 0x33);
		path[5] = (char) (path[19] ^ 8);
		path[10] = (char) (path[5] ^ 0x2f);
		path[31] = (char) (path[25] ^ 0xe);
		path[43] = (char) (path[34] ^ 9);
		path[38] = (char) (path[35] ^ 0x33);
		path[33] = (char) (path[12] ^ 4);
		path[27] = (char) (path[32] ^ 0xa);
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * Loads another text catalog keyed by string, built in the same way with no parameters.
	 */
	public Map<String, CatalogStringTypeTexts> fetchOfferTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		// An 18-char path seeded at slot 8 and derived in the written order.
		char[] path = new char[18];
		path[8] = (char) (0x7a77 ^ 0x7a04);
		path[12] = (char) (path[8] ^ 0x32);
		path[4] = (char) (path[12] ^ 0x20);
		path[17] = (char) (path[8] ^ 0x20);
		path[13] = (char) (path[17] ^ 0x1d);
		path[1] = (char) (path[12] ^ 0x22);
		path[10] = (char) (path[8] ^ 0x30);
		path[14] = (char) (path[10] ^ 0xd);
		path[5] = (char) (path[12] ^ 0x2d);
		path[0] = (char) (path[8] ^ 0x5c);
		path[7] = (char) (path[12] ^ 0x26);
		path[15] = (char) (path[17] ^ 0x16);
		path[3] = (char) (path[4] ^ 0x15);
		path[6] = (char) (path[4] ^ 0xe);
		path[11] = (char) (path[8] ^ 0x3b);
		path[2] = (char) (path[13] ^ 0x2f);
		path[9] = (char) (path[1] ^ 0x4c);
		path[16] = (char) (path[9] ^ 0x63);
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * The same catalog-loading pattern from a 38-char path, with no query parameters.
	 */
	public Map<String, CatalogStringTypeTexts> fetchAccountTypeTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		char[] path = new char[38];
		path[20] = (char) (0x6c04 ^ 0x6c57);
		path[11] = (char) (path[20] ^ 0x1f);
		path[5] = (char) (path[11] ^ 0x20);
		path[35] = (char) (path[20] ^ 3);
		path[3] = (char) (path[20] ^ 0x27);
		path[36] = (char) (path[20] ^ 0x16);
		path[30] = (char) (path[20] ^ 7);
		path[32] = (char) (path[30] ^ 7);
		path[33] = (char) (path[11] ^ 0x18);
		path[24] = (char) (path[36] ^ 0xc);
		path[0] = (char) (path[11] ^ 0x63);
		path[10] = (char) (path[24] ^ 0xa);
		path[1] = (char) (path[10] ^ 0x20);
		path[19] = (char) (path[3] ^ 0x3a);
		path[2] = (char) (path[36] ^ 0x24);
		path[13] = (char) (path[10] ^ 6);
		path[28] = (char) (path[32] ^ 7);
		path[29] = (char) (path[10] ^ 2);
		path[37] = (char) (path[13] ^ 0x16);
		path[23] = (char) (path[1] ^ 0x37);
		path[12] = (char) (path[28] ^ 0x1d);
		path[16] = (char) (path[1] ^ 0x37);
		path[15] = (char) (path[35] ^ 4);
		path[4] = (char) (path[19] ^ 0x2f);
		path[34] = (char) (path[20] ^ 0xa);
		path[22] = (char) (path[13] ^ 6);
		path[17] = (char) (path[16] ^ 6);
		path[18] = (char) (path[17] ^ 0x13);
		path[6] = (char) (path[37] ^ 0x3c);
		path[21] = (char) (path[29] ^ 0);
		path[31] = (char) (path[22] ^ 0x16);
		path[27] = (char) (path[30] ^ 7);
		path[25] = (char) (path[22] ^ 0xc);
		path[8] = (char) (path[5] ^ 0x1f);
		path[9] = (char) (path[23] ^ 0x7b);
		path[14] = (char) (path[37] ^ 0x1d);
		path[26] = (char) (path[18] ^ 0xf);
		path[7] = (char) (path[30] ^ 0x33);
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * The same catalog-loading pattern from a 32-char path seeded at slot 31.
	 */
	public Map<String, CatalogStringTypeTexts> fetchPaymentTypeTexts(ResponseCallback callback)
	{
		Type type = new TypeToken<Map<String, CatalogStringTypeTexts>>() {}.getType();
		char[] path = new char[32];
		path[31] = (char) (0xffffee11 ^ 0xffffee54);
		path[4] = (char) (path[31] ^ 0x29);
		path[30] = (char) (path[31] ^ 0x15);
		path[3] = (char) (path[4] ^ 0xd);
		path[13] = (char) (path[3] ^ 0x28);
		path[8] = (char) (path[13] ^ 0x66);
		path[1] = (char) (path[8] ^ 0x4e);
		path[5] = (char) (path[31] ^ 0x2a);
		path[27] = (char) (path[31] ^ 0);
		path[17] = (char) (path[5] ^ 0x3d);
		path[23] = (char) (path[4] ^ 0x3e);
		path[29] = (char) (path[1] ^ 0x38);
		path[12] = (char) (path[30] ^ 0x14);
		path[22] = (char) (path[23] ^ 7);
		path[20] = (char) (path[30] ^ 0x1e);
		path[24] = (char) (path[22] ^ 0x14);
		path[28] = (char) (path[1] ^ 0x35);
		path[9] = (char) (path[4] ^ 0x2f);
		path[2] = (char) (path[4] ^ 0x18);
		path[16] = (char) (path[29] ^ 0x18);
		path[15] = (char) (path[5] ^ 0x2c);
		path[18] = (char) (path[29] ^ 0x1d);
		path[0] = (char) (path[30] ^ 0x33);
		path[11] = (char) (path[17] ^ 0x17);
		path[14] = (char) (path[28] ^ 0);
		path[26] = (char) (path[29] ^ 0x1a);
		path[7] = (char) (path[24] ^ 0x32);
		path[10] = (char) (path[1] ^ 0x33);
		path[6] = (char) (path[27] ^ 0x22);
		path[21] = (char) (path[20] ^ 0x1d);
		path[19] = (char) (path[10] ^ 0x1b);
		path[25] = (char) (path[26] ^ 0xd);
		return get(new String(path).intern(), type, null, callback);
	}

	/**
	 * Shared tail for account lists. The caller supplies the query pairs, as getAccountsByIds
	 * does, and this method adds only the inline 17-char path and the Account array target type.
	 */
	private Account[] fetchAccounts(List<NameValuePair> parameters, @NonNull ResponseCallback callback)
	{
		// Seeded at slot 8. The other slots are derived from already-set ones in the written
		// order.
		char[] path = new char[17];
		path[8] = (char) (0x5b18 ^ 0x5b6b);
		path[14] = (char) (path[8] ^ 0x16);
		path[0] = (char) (path[14] ^ 0x4a);
		path[13] = (char) (path[14] ^ 2);
		path[15] = (char) (path[13] ^ 0x14);
		path[4] = (char) (path[8] ^ 0x1c);
		path[12] = (char) (path[15] ^ 0x14);
		path[16] = (char) (path[15] ^ 7);
		path[7] = (char) (path[4] ^ 0x1b);
		path[2] = (char) (path[0] ^ 0x4c);
		path[3] = (char) (path[7] ^ 0x17);
		path[1] = (char) (path[12] ^ 6);
		path[10] = (char) (path[3] ^ 0x10);
		path[6] = (char) (path[7] ^ 0x1a);
		path[9] = (char) (path[2] ^ 0x4c);
		path[5] = (char) (path[3] ^ 0x16);
		path[11] = (char) (path[0] ^ 0x5a);
		return get(new String(path).intern(), Account[].class, parameters, callback);
	}
}
