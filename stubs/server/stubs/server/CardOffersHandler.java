package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the credit-card offers that an app link names by its offer id: the offer's info (spb/offer-info, the offer
 * kept at "mch/offers/{offerId}" with its cardId, and for an instalment (EPP) offer the primaryId of the card
 * transaction it splits), the EPP check, a card transaction's detail, the instalment plans of a transaction (each
 * month count costs 1 % of the amount a month) and the application for one; once confirmed, the plan is kept on the
 * transaction ("installmentPlan"), and the EPP check no longer finds the offer valid. The loan-on-phone (LOP) variants
 * of the amount asked (12, 24, 36 months at 12.9 % a year) and its application, kept once confirmed at
 * "mch/creditcards/{cardId}/applications/lop".
 */
final class CardOffersHandler {

    private static final Pattern TRANSACTION = Pattern.compile("mch/creditcards/([^/]+)/transactions/([^/]+)");
    private static final Pattern INSTALMENT_PARAMS = Pattern.compile("mch/creditcards/([^/]+)/transactions/([^/]+)/instalments/params");
    private static final Pattern INSTALMENTS = Pattern.compile("mch/creditcards/([^/]+)/transactions/([^/]+)/instalments");
    private static final Pattern LOP_VARIANTS = Pattern.compile("mch/creditcards/([^/]+)/applications/lop/variants");
    private static final Pattern LOP = Pattern.compile("mch/creditcards/([^/]+)/applications/lop");
    private static final int[] MONTHS = {3, 6, 10};

    private final BankServer server;

    CardOffersHandler(BankServer server) {
        this.server = server;
    }

    Reply handle(Request request) {
        String key = request.key;
        if ("GET".equals(request.method)) {
            if (key.equals("mch/spb/offer-info")) {
                JsonObject offer = offer(request.query.get("offerId"));
                return offer != null ? Reply.json(offer) : Reply.error(404, "OFFER_NOT_FOUND", String.valueOf(request.query.get("offerId")));
            }
            if (key.equals("mch/creditcards/check-epp")) {
                JsonObject offer = offer(request.query.get("offerId"));
                JsonObject transaction = offer != null && offer.has("primaryId") ? transaction(offer.get("cardId").getAsString(), offer.get("primaryId").getAsString()) : null;
                JsonObject check = new JsonObject();
                check.addProperty("valid", transaction != null && !transaction.has("installmentPlan"));
                return Reply.json(check);
            }
            Matcher detail = TRANSACTION.matcher(key);
            if (detail.matches()) {
                JsonObject transaction = transaction(detail.group(1), detail.group(2));
                return transaction != null ? Reply.json(transaction) : Reply.error(404, "TRANSACTION_NOT_FOUND", detail.group(2));
            }
            Matcher params = INSTALMENT_PARAMS.matcher(key);
            if (params.matches()) {
                JsonObject transaction = transaction(params.group(1), request.query.getOrDefault("primaryId", params.group(2)));
                return transaction != null ? Reply.json(plans(transaction)) : Reply.error(404, "TRANSACTION_NOT_FOUND", params.group(2));
            }
            Matcher variants = LOP_VARIANTS.matcher(key);
            if (variants.matches()) {
                JsonObject card = ClientData.find(server.client.creditCards, variants.group(1));
                return card != null ? Reply.json(variants(card, request)) : Reply.error(404, "CARD_NOT_FOUND", variants.group(1));
            }
            return null;
        }
        if ("POST".equals(request.method)) {
            Matcher apply = INSTALMENTS.matcher(key);
            if (apply.matches()) {
                JsonObject body = request.object();
                JsonObject transaction = transaction(apply.group(1), body.get("primaryId").getAsString());
                if (transaction == null) {
                    return Reply.error(404, "TRANSACTION_NOT_FOUND", apply.group(2));
                }
                BankServer.Operation operation = server.operation(request);
                operation.onConfirm = () -> transaction.add("installmentPlan", body.get("installment"));
                return transactionId(operation);
            }
            Matcher lop = LOP.matcher(key);
            if (lop.matches()) {
                JsonObject card = ClientData.find(server.client.creditCards, lop.group(1));
                if (card == null) {
                    return Reply.error(404, "CARD_NOT_FOUND", lop.group(1));
                }
                JsonObject body = request.object();
                BankServer.Operation operation = server.operation(request);
                operation.onConfirm = () -> server.list("mch/creditcards/" + lop.group(1) + "/applications/lop").add(body);
                return transactionId(operation);
            }
        }
        return null;
    }

    private static Reply transactionId(BankServer.Operation operation) {
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    private JsonObject offer(String offerId) {
        JsonElement offer = offerId == null ? null : server.stored("mch/offers/" + offerId);
        return offer != null && offer.isJsonObject() ? offer.getAsJsonObject() : null;
    }

    private JsonObject transaction(String cardId, String primaryId) {
        for (JsonElement element : server.client.cardTransactions) {
            JsonObject transaction = element.getAsJsonObject();
            if (cardId.equals(transaction.get("cardId").getAsString()) && primaryId.equals(transaction.get("primaryId").getAsString())) {
                return transaction;
            }
        }
        return null;
    }

    /** The plans by month count: 1 % of the amount a month as the fee, the rest split evenly, the last one rounding. */
    private static JsonObject plans(JsonObject transaction) {
        BigDecimal amount = transaction.get("accountingAmount").getAsBigDecimal().abs();
        String currency = transaction.get("accountingCurrency").getAsString();
        JsonObject plans = new JsonObject();
        for (int months : MONTHS) {
            BigDecimal fee = amount.multiply(BigDecimal.valueOf(months)).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
            BigDecimal total = amount.add(fee);
            BigDecimal regular = total.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
            JsonObject plan = new JsonObject();
            plan.addProperty("installmentCount", months);
            plan.addProperty("interestRate", BigDecimal.ZERO);
            plan.addProperty("rpsn", new BigDecimal("23.4"));
            plan.addProperty("totalInstallmentFee", fee);
            plan.addProperty("totalRepaymentAmount", total);
            plan.addProperty("totalRepaymentAmountCurrencyId", currency);
            plan.addProperty("regularInstallmentAmount", regular);
            plan.addProperty("firstInstallmentAmount", regular);
            plan.addProperty("lastInstallmentAmount", total.subtract(regular.multiply(BigDecimal.valueOf(months - 1))));
            plan.addProperty("transactionAmount", amount);
            plan.addProperty("transactionCurrency", currency);
            plans.add(String.valueOf(months), plan);
        }
        return plans;
    }

    /** The card's LOP variants for the amount asked (amountToTransfer): 12, 24 and 36 monthly instalments. */
    private JsonObject variants(JsonObject card, Request request) {
        BigDecimal amount = new BigDecimal(request.query.getOrDefault("amountToTransfer", "0"));
        BigDecimal rate = new BigDecimal("12.9");
        JsonArray content = new JsonArray();
        int id = 1;
        for (int months : new int[]{12, 24, 36}) {
            BigDecimal interest = amount.multiply(rate).multiply(BigDecimal.valueOf(months)).divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
            BigDecimal total = amount.add(interest);
            BigDecimal regular = total.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
            JsonObject variant = new JsonObject();
            variant.addProperty("variantId", id++);
            variant.addProperty("installmentCount", months);
            variant.addProperty("minAmount", BigDecimal.valueOf(1000));
            variant.addProperty("maxAmount", card.has("availableBalanceAmount") ? card.get("availableBalanceAmount").getAsBigDecimal() : amount);
            variant.addProperty("interestRate", rate);
            variant.addProperty("rpsn", rate.add(new BigDecimal("0.8")));
            variant.addProperty("totalRepaymentAmount", total);
            variant.addProperty("regularInstallmentAmount", regular);
            variant.addProperty("firstInstallmentAmount", regular);
            variant.addProperty("lastInstallmentAmount", total.subtract(regular.multiply(BigDecimal.valueOf(months - 1))));
            content.add(variant);
        }
        JsonObject variants = new JsonObject();
        variants.add("content", content);
        variants.add("unallowedAccounts", new JsonArray());
        return variants;
    }
}
