package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the account jobs' own rules (an account's statements, the amounts held on it, its
 * term deposits' detail and its confirmations), each read from the client's data. Answers null for any other path.
 */
final class AccountsHandler {

    private final BankServer server;

    AccountsHandler(BankServer server) {
        this.server = server;
    }

    Reply handle(Request request) {
        ClientData client = server.client;
        String key = request.key;
        if ("POST".equals(request.method) && key.equals("mch/accounts/statements")) {
            return statements(request.object());
        }
        if ("GET".equals(request.method) && key.equals("mch/holds")) {
            return holds(request);
        }
        if ("GET".equals(request.method) && key.matches("mch/term-deposits/(?!dealings$|offers$|applications$)[^/]+")) {
            JsonObject deposit = ClientData.find(client.termDeposits, key.substring("mch/term-deposits/".length()));
            return deposit != null ? Reply.json(deposit) : Reply.error(404, "TERM_DEPOSIT_NOT_FOUND", key);
        }
        if ("GET".equals(request.method) && key.matches("mch/accounts/[^/]+/confirmation/[^/]+/download")) {
            // A confirmation is issued only for an account of the client (the generic store answers its PDF).
            String accountId = key.split("/")[2];
            return client.account(accountId) != null ? null : Reply.error(404, "ACCOUNT_NOT_FOUND", accountId);
        }
        if ("POST".equals(request.method) && key.equals("mch/movements/return")) {
            return returnPayment(request);
        }
        if ("GET".equals(request.method) && key.matches("mch/accounts/[^/]+/transactions-sum")) {
            return transactionsSum(key.split("/")[2]);
        }
        if ("GET".equals(request.method) && key.matches("mch/accounts/[^/]+/price-programs")) {
            return pricePrograms(key.split("/")[2]);
        }
        if ("POST".equals(request.method) && key.equals("mch/account-maintenance/set-price-program")) {
            return setPriceProgram(request);
        }
        if ("POST".equals(request.method) && key.equals("mch/account-maintenance/currency-folder")) {
            return setCurrencyFolder(request);
        }
        if ("GET".equals(request.method) && key.equals("mch/payments/batches")) {
            return batches(request);
        }
        if ("POST".equals(request.method) && (key.equals("mch/payments/batches/delete") || key.equals("mch/payments/batches/delete-requests"))) {
            return deleteBatches(request, key.endsWith("-requests"));
        }
        java.util.regex.Matcher servicePackage = SERVICE_PACKAGES.matcher(key);
        if ("POST".equals(request.method) && servicePackage.matches()) {
            return servicePackageChange(request, servicePackage.group(1), servicePackage.group(2));
        }
        java.util.regex.Matcher pnm = PNM.matcher(key);
        if (pnm.matches()) {
            return phoneRegistrations(request, pnm.group(1));
        }
        return null;
    }

    /** The account's batches (BankServer.addBatch) in the status asked for (batchStatus), as one page of "content". */
    private Reply batches(Request request) {
        JsonArray content = new JsonArray();
        for (JsonElement element : server.list("mch/payments/batches")) {
            JsonObject batch = element.getAsJsonObject();
            if (String.valueOf(request.query.get("accountId")).equals(text(batch, "accountId"))
                    && (request.query.get("batchStatus") == null || request.query.get("batchStatus").equals(text(batch, "status")))) {
                content.add(batch);
            }
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("first", true);
        page.addProperty("last", true);
        page.addProperty("number", 1);
        page.addProperty("numberOfElements", content.size());
        return Reply.json(page);
    }

    /**
     * The batches named (batchIds) deleted: at once (mch/payments/batches/delete), or, asked for with
     * mch/payments/batches/delete-requests, once the operation it answers (transactionId) is confirmed. A batch that is
     * not listed or already signed is refused.
     */
    private Reply deleteBatches(Request request, boolean certified) {
        JsonArray ids = request.object().has("batchIds") ? request.object().getAsJsonArray("batchIds") : new JsonArray();
        JsonArray batches = server.list("mch/payments/batches");
        java.util.List<JsonElement> named = new java.util.ArrayList<>();
        JsonObject accepted = new JsonObject();
        JsonObject refused = new JsonObject();
        Operation operation = certified ? server.operation(request) : null;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject batch = null;
            for (JsonElement element : batches) {
                if (ids.get(i).getAsString().equals(text(element.getAsJsonObject(), "batchId"))) {
                    batch = element.getAsJsonObject();
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("packageId", ids.get(i));
            if (batch == null || !String.valueOf(text(batch, "status")).startsWith("TO_SIGN")) {
                entry.addProperty("reason", "NOT_DELETABLE");
                refused.add(String.valueOf(i), entry);
                continue;
            }
            named.add(batch);
            if (operation != null) {
                entry.addProperty("forDeleteCertify", Long.parseLong(operation.transactionId));
            }
            accepted.add(String.valueOf(i), entry);
        }
        Runnable delete = () -> named.forEach(batches::remove);
        JsonObject response = new JsonObject();
        if (operation != null) {
            operation.onConfirm = delete;
            response.addProperty("transactionId", operation.transactionId);
        } else {
            delete.run();
        }
        response.add("accepted", accepted);
        response.add("refused", refused);
        return Reply.json(response);
    }

    private static final java.util.regex.Pattern SERVICE_PACKAGES = java.util.regex.Pattern.compile("mch/accounts/([^/]+)/service-packages(?:/([^/]+)/deactivation)?");

    /**
     * The account's service packages (GET mch/accounts/{id}/service-packages lists them from the store): POST with the
     * body's packageId activates that package, POST .../{packageId}/deactivation ends it; either once confirmed.
     */
    private Reply servicePackageChange(Request request, String accountId, String deactivated) {
        String packageId = deactivated != null ? deactivated : text(request.object(), "packageId");
        JsonObject found = null;
        for (JsonElement element : server.list("mch/accounts/" + accountId + "/service-packages")) {
            JsonObject servicePackage = element.getAsJsonObject();
            if (servicePackage.has("servicePackageId") && servicePackage.get("servicePackageId").getAsString().equals(packageId)) {
                found = servicePackage;
            }
        }
        if (found == null) {
            return Reply.error(404, "SERVICE_PACKAGE_NOT_FOUND", accountId + "/" + packageId);
        }
        JsonObject target = found;
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> target.addProperty("status", deactivated != null ? "INACTIVE" : "ACTIVE");
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    private static final java.util.regex.Pattern PNM = java.util.regex.Pattern.compile("mch/accounts/([^/]+)/pnm/registrations(/check-registrations|/send-otp)?");

    /**
     * An account's phone registrations: GET lists them, GET check-registrations tells whether the client's number is
     * registered to another of its accounts, DELETE (with the phoneNumber) removes that number's registration once the
     * client confirms it.
     */
    private Reply phoneRegistrations(Request request, String accountId) {
        JsonArray registrations = server.client.phoneRegistrations;
        if ("POST".equals(request.method) && request.key.endsWith("/send-otp")) {
            return sendRegistrationCode(request, accountId);
        }
        if ("PUT".equals(request.method) || ("POST".equals(request.method) && !request.key.endsWith("/check-registrations"))) {
            return verifyRegistration(request, accountId);
        }
        if ("GET".equals(request.method) && request.key.endsWith("/check-registrations")) {
            boolean elsewhere = false;
            for (JsonElement element : registrations) {
                elsewhere |= !element.getAsJsonObject().get("accountId").getAsString().equals(accountId);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", elsewhere);
            return Reply.json(result);
        }
        if ("GET".equals(request.method)) {
            JsonArray own = new JsonArray();
            for (JsonElement element : registrations) {
                if (element.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                    own.add(element);
                }
            }
            return Reply.json(own);
        }
        if ("DELETE".equals(request.method)) {
            String phone = request.query.get("phoneNumber");
            JsonObject found = null;
            for (JsonElement element : registrations) {
                JsonObject registration = element.getAsJsonObject();
                if (registration.get("accountId").getAsString().equals(accountId) && registration.get("phoneNumber").getAsString().equals(phone)) {
                    found = registration;
                }
            }
            if (found == null) {
                return Reply.error(404, "REGISTRATION_NOT_FOUND", String.valueOf(phone));
            }
            JsonObject registration = found;
            BankServer.Operation operation = server.operation(request);
            operation.onConfirm = () -> registrations.remove(registration);
            JsonObject result = new JsonObject();
            result.addProperty("transactionId", operation.transactionId);
            return Reply.json(result);
        }
        return null;
    }

    /**
     * A request to send an incoming payment back to its sender: allowed once for a movement the bank allows it for (else
     * ERR_COM_012, the code the app's return certification checks); once the client confirms it, the movement is marked
     * as requested.
     */
    private Reply returnPayment(Request request) {
        JsonObject body = request.object();
        String movementId = text(body, "movementId");
        JsonObject movement = movementId == null ? null : ClientData.find(server.client.movements, movementId);
        if (movement == null) {
            return Reply.error(404, "MOVEMENT_NOT_FOUND", String.valueOf(movementId));
        }
        if (!movement.has("allowReturnRequest") || !movement.get("allowReturnRequest").getAsBoolean()
                || (movement.has("returnRequested") && movement.get("returnRequested").getAsBoolean())) {
            return Reply.error(400, "ERR_COM_012", movementId);
        }
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> movement.addProperty("returnRequested", true);
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    /** An account's movements summed month by month, newest first (TransactionsSummary): in, out (negative), their sum. */
    private Reply transactionsSum(String accountId) {
        java.util.Map<String, java.math.BigDecimal[]> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonElement element : server.client.movements) {
            JsonObject movement = element.getAsJsonObject();
            if (accountId.equals(text(movement, "accountId"))) {
                java.math.BigDecimal[] sums = months.computeIfAbsent(text(movement, "postingDate").substring(0, 7) + "-01",
                        month -> new java.math.BigDecimal[]{java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO});
                java.math.BigDecimal amount = movement.get("amount").getAsBigDecimal();
                sums[amount.signum() < 0 ? 1 : 0] = sums[amount.signum() < 0 ? 1 : 0].add(amount);
            }
        }
        JsonArray periods = new JsonArray();
        months.forEach((from, sums) -> {
            JsonObject period = new JsonObject();
            period.addProperty("from", from);
            period.addProperty("credit", sums[0]);
            period.addProperty("debit", sums[1]);
            period.addProperty("sumDifference", sums[0].add(sums[1]));
            periods.add(period);
        });
        JsonObject summary = new JsonObject();
        summary.add("periods", periods);
        return Reply.json(summary);
    }

    /** An account's price programmes (PriceProgramsResponse): the active one and the others it may change to. */
    private Reply pricePrograms(String accountId) {
        if (server.client.account(accountId) == null) {
            return Reply.error(404, "ACCOUNT_NOT_FOUND", accountId);
        }
        JsonObject programs = new JsonObject();
        JsonArray available = new JsonArray();
        for (JsonElement element : server.client.pricePrograms) {
            JsonObject program = element.getAsJsonObject();
            if (program.get("accountId").getAsString().equals(accountId)) {
                if (program.get("active").getAsBoolean()) {
                    programs.add("active", program);
                } else {
                    available.add(program);
                }
            }
        }
        programs.add("available", available);
        JsonObject response = new JsonObject();
        response.add("pricePrograms", programs);
        return Reply.json(response);
    }

    /** A change of an account's price programme to one it may have; once confirmed, that one is the active one. */
    private Reply setPriceProgram(Request request) {
        JsonObject body = request.object();
        String accountId = text(body, "accountId");
        String code = text(body, "priceProgramCode");
        JsonObject chosen = null;
        for (JsonElement element : server.client.pricePrograms) {
            JsonObject program = element.getAsJsonObject();
            if (program.get("accountId").getAsString().equals(accountId) && program.get("priceProgramCode").getAsString().equals(code)) {
                chosen = program;
            }
        }
        if (chosen == null || chosen.get("active").getAsBoolean()) {
            return Reply.error(400, "PRICE_PROGRAM_NOT_AVAILABLE", String.valueOf(code));
        }
        JsonObject target = chosen;
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            for (JsonElement element : server.client.pricePrograms) {
                JsonObject program = element.getAsJsonObject();
                if (program.get("accountId").getAsString().equals(accountId)) {
                    program.addProperty("active", program == target);
                }
            }
        };
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    /**
     * A change of one currency folder of a multi-currency account (activating it, making it the main one); once
     * confirmed, the folder takes the status asked for and, as the main one, becomes the account's main currency.
     */
    private Reply setCurrencyFolder(Request request) {
        JsonObject body = request.object();
        String accountId = text(body, "accountId");
        String currency = text(body, "currencyCode");
        JsonObject account = accountId == null ? null : server.client.account(accountId);
        JsonObject folders = account != null && account.has("currencyFolders") ? account.getAsJsonObject("currencyFolders") : null;
        if (folders == null || currency == null || !folders.has(currency)) {
            return Reply.error(404, "CURRENCY_FOLDER_NOT_FOUND", accountId + "/" + currency);
        }
        JsonObject folder = folders.getAsJsonObject(currency);
        String status = text(body, "accountDetailStatusCode");
        boolean main = body.has("isMain") && body.get("isMain").getAsBoolean();
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            if (status != null) {
                folder.addProperty("status", status);
            }
            if (main) {
                account.addProperty("mainCurrency", currency);
            }
        };
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    /** Sends an SMS code to verify the number (body phoneNumber) for the account's registration; answers its ids. */
    private Reply sendRegistrationCode(Request request, String accountId) {
        long id = server.nextId();
        JsonObject sent = new JsonObject();
        sent.addProperty("registrationId", id);
        sent.addProperty("phoneId", "PH" + id);
        sent.addProperty("phoneNumber", text(request.object(), "phoneNumber"));
        sent.addProperty("accountId", accountId);
        sent.addProperty("code", String.format("%06d", (id * 7919) % 1000000));
        server.client.phoneRegistrationCodes.add(sent);
        JsonObject answer = new JsonObject();
        answer.addProperty("registrationId", id);
        answer.addProperty("phoneId", "PH" + id);
        return Reply.json(answer);
    }

    /**
     * The SMS code typed for a registration (POST, new) or its renewal (PUT): a wrong code is refused; a right one
     * makes an operation which, once confirmed, registers the number to the account for a year from today.
     */
    private Reply verifyRegistration(Request request, String accountId) {
        JsonObject body = request.object();
        String challenge = text(body, "phoneChallenge");
        JsonObject sent = null;
        for (JsonElement element : server.client.phoneRegistrationCodes) {
            if (element.getAsJsonObject().get("registrationId").getAsString().equals(challenge)) {
                sent = element.getAsJsonObject();
            }
        }
        if (sent == null || !sent.get("code").getAsString().equals(text(body, "smsToken")) || !sent.get("accountId").getAsString().equals(accountId)) {
            return Reply.error(400, "INVALID_SMS_CODE", String.valueOf(challenge));
        }
        String phone = sent.get("phoneNumber").getAsString();
        JsonObject account = server.client.account(accountId);
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject registration = null;
            for (JsonElement element : server.client.phoneRegistrations) {
                JsonObject existing = element.getAsJsonObject();
                if (existing.get("accountId").getAsString().equals(accountId) && existing.get("phoneNumber").getAsString().equals(phone)) {
                    registration = existing;
                }
            }
            if (registration == null) {
                server.client.addPhoneRegistration(Long.parseLong(accountId), phone);
            } else {
                registration.addProperty("expirationDate", java.time.LocalDate.now().plusYears(1).toString());
            }
        };
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionId", operation.transactionId);
        answer.addProperty("phoneNumber", phone);
        answer.addProperty("accountName", account != null ? account.get("accountName").getAsString() : "");
        JsonObject number = new JsonObject();
        number.addProperty("accountNumberPrefix", "");
        number.addProperty("accountNumber", account != null ? account.get("accountNumber").getAsString() : "");
        number.addProperty("bankCode", account != null ? account.get("bankClearingCode").getAsString() : "");
        answer.add("accountNumber", number);
        return Reply.json(answer);
    }

    /** One page of an account's statements of a line (MAIN by default) in a currency, as AccountStatementsResponse. */
    private Reply statements(JsonObject body) {
        String accountId = text(body, "accountId");
        String line = body.has("statementLine") && !body.get("statementLine").isJsonNull() ? body.get("statementLine").getAsString() : "MAIN";
        String currency = text(body, "currencyId");
        JsonArray data = new JsonArray();
        for (JsonElement element : server.client.accountStatements) {
            JsonObject statement = element.getAsJsonObject();
            if (statement.get("accountId").getAsString().equals(accountId) && statement.get("statementLine").getAsString().equals(line)
                    && (currency == null || statement.get("currencyId").getAsString().equals(currency))) {
                data.add(statement);
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("isFirst", true);
        page.addProperty("isLast", true);
        return Reply.json(page);
    }

    /** The amounts held on the account (and currency) the query names, as HoldDpoListResponse. */
    private Reply holds(Request request) {
        String accountId = request.query.get("accountId");
        String currency = request.query.get("currencyId");
        JsonArray content = new JsonArray();
        for (JsonElement element : server.client.accountHolds) {
            JsonObject hold = element.getAsJsonObject();
            if (hold.get("accountId").getAsString().equals(accountId) && (currency == null || hold.get("currencyId").getAsString().equals(currency))) {
                content.add(hold);
            }
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("first", true);
        page.addProperty("last", true);
        page.addProperty("number", 0);
        page.addProperty("size", content.size());
        page.addProperty("numberOfElements", content.size());
        page.addProperty("totalPages", 1);
        return Reply.json(page);
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }
}
