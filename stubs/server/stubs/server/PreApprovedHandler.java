package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the pre-approved ("micro") loan offers, an overdraft or a cash loan, that the
 * client takes up in the application wizard. An offer is kept at "mch/offers/{offerId}" (GET answers it from the
 * store); its params follow the amount asked for, its accounts are the client's current accounts, and a loan
 * application made for it waits, with its contract, as an operation: once the certification confirms it, the wizard
 * is signed and the overdraft is set on the account or the cash loan is kept among the client's loans.
 */
final class PreApprovedHandler {

    private static final Pattern PARAMS = Pattern.compile("mch/loans/offers/([^/]+)/params");
    private static final Pattern ACCOUNTS = Pattern.compile("mch/loans/offers/([^/]+)/accounts");
    private static final Pattern APPLICATION = Pattern.compile("mch/loans/applications/([^/]+)(/contract)?");

    private final BankServer server;
    private final Map<String, JsonObject> wizards;
    /** Loan applications by transaction id, each as sent plus its offer and status (CREATED, SIGNED). */
    final Map<String, JsonObject> applications = new ConcurrentHashMap<>();

    PreApprovedHandler(BankServer server, Map<String, JsonObject> wizards) {
        this.server = server;
        this.wizards = wizards;
    }

    Reply handle(Request request) {
        String key = request.key;
        String method = request.method;
        Matcher params = PARAMS.matcher(key);
        if ("POST".equals(method) && params.matches()) {
            JsonObject offer = offer(params.group(1));
            return offer == null ? Reply.error(404, "OFFER_NOT_FOUND", params.group(1)) : Reply.json(params(offer, request.object()));
        }
        Matcher accounts = ACCOUNTS.matcher(key);
        if ("GET".equals(method) && accounts.matches()) {
            return offer(accounts.group(1)) == null ? Reply.error(404, "OFFER_NOT_FOUND", accounts.group(1)) : Reply.json(currentAccounts());
        }
        if ("POST".equals(method) && key.equals("mch/loans/applications")) {
            return createApplication(request);
        }
        Matcher application = APPLICATION.matcher(key);
        if ("GET".equals(method) && application.matches() && applications.containsKey(application.group(1))) {
            JsonObject kept = applications.get(application.group(1));
            if (application.group(2) != null) {
                JsonObject contract = new JsonObject();
                contract.addProperty("documentId", application.group(1));
                return Reply.json(contract);
            }
            return Reply.json(detail(kept));
        }
        return null;
    }

    private JsonObject offer(String offerId) {
        JsonElement offer = server.stored("mch/offers/" + offerId);
        return offer != null && offer.isJsonObject() ? offer.getAsJsonObject() : null;
    }

    /**
     * The offer's params for the amount asked for: its limits and rate; an amount up to half of the limit is a low
     * loan range ("L"), above it a high one ("H").
     */
    private static JsonObject params(JsonObject offer, JsonObject asked) {
        BigDecimal maximum = offer.get("maximalLimitAmount").getAsBigDecimal();
        BigDecimal amount = asked.has("requestedAmount") && !asked.get("requestedAmount").isJsonNull()
                ? asked.get("requestedAmount").getAsBigDecimal() : maximum;
        JsonObject params = new JsonObject();
        params.addProperty("minimumAmount", offer.has("minimalLimitAmount") ? offer.get("minimalLimitAmount").getAsBigDecimal() : BigDecimal.valueOf(1000));
        params.addProperty("maximumAmount", maximum);
        params.add("floatInterestRate", rate(offer));
        params.addProperty("loanRange", amount.multiply(BigDecimal.valueOf(2)).compareTo(maximum) <= 0 ? "L" : "H");
        if (offer.has("individualCampaignCode")) {
            params.add("individualCampaignCode", offer.get("individualCampaignCode"));
        }
        if (!"OVERDRAFT".equals(offer.get("applicationType").getAsString())) {
            instalments(offer, asked, amount, params);
        }
        return params;
    }

    /**
     * A cash loan's instalments: its counts from the offer's shortest to its longest term by twelve months, each
     * allowed up to the offer's limit; the monthly instalment of the amount for the count asked for (the longest when
     * none is asked), an annuity at the offer's rate; and the offer's payment insurances, if it has any.
     */
    private static void instalments(JsonObject offer, JsonObject asked, BigDecimal amount, JsonObject params) {
        int min = offer.has("minInstalmentCount") ? offer.get("minInstalmentCount").getAsInt() : 12;
        int max = offer.has("maxInstalmentCount") ? offer.get("maxInstalmentCount").getAsInt() : 96;
        int count = asked.has("requestedTerm") && !asked.get("requestedTerm").isJsonNull() ? asked.get("requestedTerm").getAsInt() : max;
        JsonArray combinations = new JsonArray();
        for (int n = min; n <= max; n += 12) {
            JsonObject combination = new JsonObject();
            combination.addProperty("instalmentCount", n);
            combination.addProperty("maxAmount", offer.get("maximalLimitAmount").getAsBigDecimal());
            combinations.add(combination);
        }
        params.add("allowedCombinations", combinations);
        JsonObject instalments = new JsonObject();
        instalments.addProperty("minCount", min);
        instalments.addProperty("maxCount", max);
        instalments.addProperty("amount", instalment(amount, rate(offer).get("rate").getAsBigDecimal(), count));
        instalments.addProperty("frequency", "MONTHLY");
        params.add("instalments", instalments);
        if (offer.has("insurances")) {
            params.add("insurances", offer.get("insurances"));
        }
    }

    /** The monthly annuity repaying [amount] in [count] instalments at the yearly [rate] per cent, in whole crowns. */
    static BigDecimal instalment(BigDecimal amount, BigDecimal rate, int count) {
        double monthly = rate.doubleValue() / 1200;
        double value = monthly == 0 ? amount.doubleValue() / count
                : amount.doubleValue() * monthly / (1 - Math.pow(1 + monthly, -count));
        return BigDecimal.valueOf(Math.round(value));
    }

    private static JsonObject rate(JsonObject offer) {
        JsonObject rate = new JsonObject();
        rate.addProperty("baseRateType", "PRIBOR");
        rate.addProperty("rate", offer.has("interestRate") ? offer.get("interestRate").getAsBigDecimal() : new BigDecimal("9.9"));
        rate.addProperty("baseRate", new BigDecimal("3.5"));
        return rate;
    }

    private JsonArray currentAccounts() {
        JsonArray found = new JsonArray();
        for (JsonElement account : server.client.accounts) {
            if ("CURRENT".equals(account.getAsJsonObject().get("type").getAsString())) {
                found.add(account);
            }
        }
        return found;
    }

    /**
     * A loan application of a wizard for its offer (productToken): kept with the wizard's transaction, its signing an
     * operation whose id is also the contract's document id.
     */
    private Reply createApplication(Request request) {
        JsonObject body = request.object().deepCopy();
        JsonObject offer = body.has("productToken") ? offer(body.get("productToken").getAsString()) : null;
        if (offer == null) {
            return Reply.error(404, "OFFER_NOT_FOUND", String.valueOf(body.get("productToken")));
        }
        Operation signing = server.operation(request);
        body.addProperty("transactionId", signing.transactionId);
        body.addProperty("status", "CREATED");
        body.add("offer", offer);
        applications.put(signing.transactionId, body);
        JsonObject wizard = body.has("productId") ? wizards.get(body.get("productId").getAsString()) : null;
        if (wizard != null) {
            wizard.addProperty("transactionId", signing.transactionId);
        }
        signing.onConfirm = () -> sign(body, wizard);
        JsonObject response = new JsonObject();
        response.addProperty("transactionId", signing.transactionId);
        return Reply.json(response);
    }

    /** The detail of an application: its rate and the documents to read. */
    private static JsonObject detail(JsonObject application) {
        JsonObject offer = application.getAsJsonObject("offer");
        JsonObject detail = new JsonObject();
        JsonObject rate = rate(offer);
        detail.addProperty("interestRate", rate.get("rate").getAsBigDecimal());
        detail.add("floatInterestRate", rate);
        String id = application.get("transactionId").getAsString();
        detail.add("consentDocument", document("C" + id));
        detail.add("preContractDocument", document("P" + id));
        if (application.has("offerParams") && application.getAsJsonObject("offerParams").has("instalmentNumber")) {
            cashLoan(application, rate, detail);
        }
        return detail;
    }

    /** A cash loan application's monthly instalment for its amount and count, and the amount paid to the account. */
    private static void cashLoan(JsonObject application, JsonObject rate, JsonObject detail) {
        BigDecimal amount = application.get("amount").getAsBigDecimal();
        String currency = application.has("currencyId") ? application.get("currencyId").getAsString() : "CZK";
        int count = application.getAsJsonObject("offerParams").get("instalmentNumber").getAsInt();
        JsonObject instalment = new JsonObject();
        instalment.addProperty("amount", instalment(amount, rate.get("rate").getAsBigDecimal(), count));
        instalment.addProperty("currencyId", currency);
        detail.add("instalments", instalment);
        JsonObject onAccount = new JsonObject();
        onAccount.addProperty("amount", amount);
        onAccount.addProperty("currencyId", currency);
        detail.add("amountOnAccount", onAccount);
    }

    private static JsonObject document(String id) {
        JsonObject document = new JsonObject();
        document.addProperty("id", id);
        return document;
    }

    /**
     * The signed application: its wizard is finished, and the offer is taken up: an overdraft is set on the chosen
     * account, a cash loan is kept among the client's loans, on that account.
     */
    private void sign(JsonObject application, JsonObject wizard) {
        application.addProperty("status", "SIGNED");
        if (wizard != null) {
            wizard.addProperty("finished", true);
            wizard.addProperty("alreadySigned", true);
            wizard.addProperty("locked", true);
        }
        JsonObject offer = application.getAsJsonObject("offer");
        BigDecimal amount = application.get("amount").getAsBigDecimal();
        String accountId = application.getAsJsonObject("loanAccount").get("accountId").getAsString();
        JsonObject account = server.client.account(accountId);
        if ("OVERDRAFT".equals(offer.get("applicationType").getAsString())) {
            if (account != null) {
                account.addProperty("overdraftLimit", amount);
            }
        } else {
            JsonObject loan = server.client.addLoan("L" + application.get("transactionId").getAsString(), "CONSUMER", "Cash loan", amount);
            loan.addProperty("accountId", accountId);
            application.addProperty("loanId", loan.get("loanId").getAsString());
        }
    }
}
