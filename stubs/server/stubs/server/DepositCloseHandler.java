package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: a term deposit opened from its wizard (code 14; the deposit is made from the
 * source account once the certification confirms the application) and the online closing of an account (wizard
 * code 47: the bank's check, the accounts that may take the balance, the closing application whose confirmation
 * moves the balance and closes the account). The offer params (term-deposits/offers/params) and the deposit types'
 * catalogue are what is kept at their paths.
 */
final class DepositCloseHandler {

    private final BankServer server;
    /** The wizards the applications handler keeps, by id: a signed application finishes its wizard. */
    private final Map<String, JsonObject> wizards;

    DepositCloseHandler(BankServer server, Map<String, JsonObject> wizards) {
        this.server = server;
        this.wizards = wizards;
    }

    Reply handle(Request request) {
        String key = request.key;
        String method = request.method;
        if ("POST".equals(method) && key.equals("mch/term-deposits/applications")) {
            return termDepositApplication(request);
        }
        if ("POST".equals(method) && key.matches("mch/accounts/[^/]+/termination/check")) {
            return terminationCheck(key.split("/")[2]);
        }
        if ("GET".equals(method) && key.matches("mch/accounts/[^/]+/suggest-transfer-accounts")) {
            return Reply.json(transferAccounts(key.split("/")[2]));
        }
        if ("POST".equals(method) && key.equals("mch/accounts/termination/applications")) {
            return terminationApplication(request);
        }
        return null;
    }

    /**
     * A term deposit application (CreateTermDepositRequestBody): once certified, the amount leaves the source account
     * and the client has a new term deposit of the type, period and interest choice asked for; the wizard is signed.
     */
    private Reply termDepositApplication(Request request) {
        JsonObject body = request.object().deepCopy();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            String accountId = body.get("accountId").getAsString();
            BigDecimal amount = body.get("amount").getAsBigDecimal();
            String type = body.get("termDepositType").getAsString();
            JsonObject period = body.getAsJsonObject("interestPeriod");
            server.client.debit(accountId, amount);
            JsonObject deposit = server.client.addTermDeposit("TD" + server.nextId(), Long.parseLong(accountId), typeName(type),
                    amount, rate(type, period), 0, days(period));
            deposit.addProperty("termDepositType", type);
            deposit.add("interestPeriod", period);
            deposit.add("interestCapType", body.get("interestCapType"));
            deposit.add("wizardId", body.get("productId"));
            sign(body.get("productId"));
        };
        JsonObject response = new JsonObject();
        response.addProperty("transactionId", operation.transactionId);
        return Reply.json(response);
    }

    /** The deposit type's name in the bank's catalogue (TERMDEPOSITTYPES), or its code. */
    private String typeName(String type) {
        JsonElement catalog = server.stored("mch/catalogs/TERMDEPOSITTYPES");
        if (catalog != null && catalog.isJsonObject() && catalog.getAsJsonObject().has(type)) {
            JsonObject texts = catalog.getAsJsonObject().getAsJsonObject(type).getAsJsonObject("texts");
            if (texts != null && texts.has("cs")) {
                return texts.get("cs").getAsString();
            }
        }
        return type;
    }

    /** The rate the offer gives the type for this period (its "interestRate"), or zero. */
    private BigDecimal rate(String type, JsonObject period) {
        JsonElement params = server.stored("mch/term-deposits/offers/params");
        if (params == null || !params.isJsonObject() || !params.getAsJsonObject().has("products")) {
            return BigDecimal.ZERO;
        }
        for (JsonElement product : params.getAsJsonObject().getAsJsonArray("products")) {
            JsonArray variants = product.getAsJsonObject().getAsJsonArray("variants");
            for (JsonElement variant : variants == null ? new JsonArray() : variants) {
                if (!type.equals(variant.getAsJsonObject().get("type").getAsString())) {
                    continue;
                }
                for (JsonElement offered : variant.getAsJsonObject().getAsJsonArray("periods")) {
                    JsonObject p = offered.getAsJsonObject();
                    if (p.get("frequency").equals(period.get("frequency")) && p.get("count").equals(period.get("count")) && p.has("interestRate")) {
                        return p.get("interestRate").getAsBigDecimal();
                    }
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /** The period in days: the count of its unit (days, weeks, months, else years). */
    private static int days(JsonObject period) {
        int count = period.get("count").getAsInt();
        switch (period.get("frequency").getAsString().toUpperCase().charAt(0)) {
            case 'D':
                return count;
            case 'W':
            case 'T':
                return count * 7;
            case 'M':
                return count * 30;
            default:
                return count * 365;
        }
    }

    /**
     * Whether the account can be closed online: it is the client's and no open savings account is linked to it
     * (reason 40, with those accounts and their balances).
     */
    private Reply terminationCheck(String accountId) {
        JsonObject account = server.client.account(accountId);
        if (account == null) {
            return Reply.error(404, "ACCOUNT_NOT_FOUND", accountId);
        }
        JsonArray linked = new JsonArray();
        for (JsonElement element : server.client.accounts) {
            JsonObject other = element.getAsJsonObject();
            if (other.has("linkedAccountId") && other.get("linkedAccountId").getAsString().equals(accountId)) {
                String currency = other.get("mainCurrency").getAsString();
                JsonObject savings = new JsonObject();
                savings.add("id", other.get("id"));
                savings.add("accountNumber", other.get("accountNumber"));
                savings.add("accountNumberPrefix", other.get("accountNumberPrefix"));
                savings.addProperty("currencyCode", currency);
                savings.add("finalBalance", balances(other, currency).get("AVAILABLE_BALANCE"));
                linked.add(savings);
            }
        }
        JsonObject check = new JsonObject();
        check.addProperty("canBeTerminated", linked.isEmpty());
        JsonArray reasons = new JsonArray();
        if (!linked.isEmpty()) {
            reasons.add(40);
        }
        check.add("checkResultList", reasons);
        check.add("linkedSavingAccounts", linked);
        return Reply.json(check);
    }

    /** The client's other accounts, which may take the closed account's balance. */
    private JsonArray transferAccounts(String accountId) {
        JsonArray accounts = new JsonArray();
        for (JsonElement element : server.client.accounts) {
            if (!element.getAsJsonObject().get("id").getAsString().equals(accountId)) {
                accounts.add(element);
            }
        }
        return accounts;
    }

    /**
     * The closing application (AccountTerminationApplicationRequestBody): its contract waits as an operation; once
     * certified, each currency folder's balance goes to the transfer account (its folder of that currency, else its
     * main one), the account is closed (no longer among the client's accounts) and the wizard is signed.
     */
    private Reply terminationApplication(Request request) {
        JsonObject body = request.object().deepCopy();
        String terminatedId = body.get("terminatedAccountId").getAsString();
        String transferId = body.get("transferAccountId").getAsString();
        if (server.client.account(terminatedId) == null || server.client.account(transferId) == null) {
            return Reply.error(404, "ACCOUNT_NOT_FOUND", terminatedId + " " + transferId);
        }
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject terminated = server.client.account(terminatedId);
            JsonObject transfer = server.client.account(transferId);
            if (terminated == null || transfer == null) {
                return;
            }
            JsonObject folders = terminated.getAsJsonObject("currencyFolders");
            for (String currency : folders.keySet()) {
                JsonObject from = balances(terminated, currency);
                BigDecimal amount = from.get("AVAILABLE_BALANCE").getAsBigDecimal();
                JsonObject to = transfer.getAsJsonObject("currencyFolders").has(currency)
                        ? balances(transfer, currency) : balances(transfer, transfer.get("mainCurrency").getAsString());
                for (String type : to.keySet()) {
                    to.addProperty(type, to.get(type).getAsBigDecimal().add(amount));
                }
                for (String type : from.keySet()) {
                    from.addProperty(type, BigDecimal.ZERO);
                }
                folders.getAsJsonObject(currency).addProperty("status", "TERMINATED");
            }
            terminated.addProperty("closed", true);
            server.client.accounts.remove(terminated);
            sign(body.get("productId"));
        };
        JsonObject document = new JsonObject();
        document.addProperty("transactionId", operation.transactionId);
        document.addProperty("documentId", "AT" + operation.transactionId);
        return Reply.json(document);
    }

    private static JsonObject balances(JsonObject account, String currency) {
        return account.getAsJsonObject("currencyFolders").getAsJsonObject(currency).getAsJsonObject("balances");
    }

    /** The signed application's wizard is finished. */
    private void sign(JsonElement wizardId) {
        JsonObject wizard = wizardId == null || wizardId.isJsonNull() ? null : wizards.get(wizardId.getAsString());
        if (wizard != null) {
            wizard.addProperty("finished", true);
            wizard.addProperty("alreadySigned", true);
            wizard.addProperty("locked", true);
        }
    }
}
