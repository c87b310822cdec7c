package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Stand-in for the bank's servers: one client's data as the bank keeps it (products, recipients,
 * the phone's activation). Tests set it up through these methods before the app runs; the server
 * changes it as the app pays, renames, blocks and activates. The JSON follows the app's models
 * (data/mch/model: Account, Card/DebitCard, Loan, TermDeposit, Client).
 */
public final class ClientData {

    /** Activation states as the mobile-token SDK reports them: none, pending commit, active, blocked, removed. */
    public static final int NOT_ACTIVATED = 0;
    public static final int PENDING_COMMIT = 2;
    public static final int ACTIVE = 3;
    public static final int BLOCKED = 4;
    public static final int REMOVED = 5;

    public long clientId = 1001;
    public String clientName = "Jan Novák";
    public String clientType = "PO";
    public String loginName = "jan.novak";
    public String birthDate = "1985-04-12";
    /** The bank identity's consent rules: the client may switch it on, or has it on. */
    public static final long BANKID_RULE_ALLOWED = 1;
    public static final long BANKID_RULE_ACTIVE = 2;
    /** Whether the client's bank identity is switched on. */
    public volatile boolean bankIdActive;
    /** The addresses of the address register that address suggestions come from (SuggestedAddress model). */
    public final JsonArray registerAddresses = new JsonArray();
    /** Whether this client is the login's preferred profile (the one that opens by default). */
    public volatile boolean preferred = true;
    /** The phone's activation: a fresh phone is not activated, so the app sends it to activation. */
    public volatile int activationStatus = NOT_ACTIVATED;
    public volatile String activationId;
    /**
     * The identity check the bank asks of an activation re-activated by the client's identity, null when it asks none:
     * step (CONSENT, DOCUMENTS_TYPES, DOCUMENTS_SCAN, PRESENCE_CHECK, ACCEPTED, REJECTED, CANCELLED), consent,
     * documentTypes, the documents posted (type, side, data: the picture in Base64), presenceToken, presence, and the
     * refusal a test puts in to make the bank refuse the check (its reason).
     */
    public volatile JsonObject verification;

    /** The mobile-token id the bank keeps for the phone's activation: the number of its activation id. */
    public Long mobileTokenId() {
        return activationId == null ? null : Long.valueOf(activationId.replaceAll("\\D", ""));
    }

    /** When the client last logged in to the app; null for a new client who never has (the seeded client has). */
    public volatile String lastLogin = "2026-12-01T08:00:00";

    public volatile int failedPinAttempts;
    /** The auth method the client logs in with, as the app's login (direct-auth initialize) names it; null before one. */
    public volatile String authMethod;
    public int maxPinAttempts = 5;

    public final JsonArray accounts = new JsonArray();
    public final JsonArray debitCards = new JsonArray();
    public final JsonArray creditCards = new JsonArray();
    public final JsonArray loans = new JsonArray();
    /** Pay-later purchases (api/model/DeferredPayment): "totalAmount" is what is left to repay to "account". */
    public final JsonArray deferredPayments = new JsonArray();
    public final JsonArray termDeposits = new JsonArray();
    public final JsonArray recipients = new JsonArray();
    /** Card payments as the card's history lists them (each names its "cardId"), and the amounts held on cards. */
    public final JsonArray cardTransactions = new JsonArray();
    public final JsonArray cardHolds = new JsonArray();
    /** The monthly statements of the credit cards (each names its "cardId"). */
    public final JsonArray cardStatements = new JsonArray();
    /** Where the cards are stored (CardTokensResponse: wallets, merchants, Click to Pay), each naming its "cardId". */
    public final JsonArray cardTokens = new JsonArray();
    /** The spending categories a transaction can be put in (pfm), and each transaction's category by its id. */
    public final JsonArray categories = new JsonArray();
    /** The accounts' movements (Transaction model), newest first as the bank lists them. */
    public final JsonArray movements = new JsonArray();
    /** The debit card types and packages the bank offers this client (the debit card application). */
    public final JsonArray debitCardTypes = new JsonArray();
    public final JsonArray debitCardPackages = new JsonArray();
    /** The client's detail (ClientDetail: names, addresses) that applications read. */
    public final JsonObject detail = new JsonObject();
    /** The client's contacts (MchContactsResponse): phones, e-mails and addresses, each with an id and whether it is preferred. */
    public final JsonObject contacts = new JsonObject();
    /** Messages from the bank to the client (Message model), newest first. */
    public final JsonArray messages = new JsonArray();
    /** Operations waiting in the client's mobile key (a web-banking login, a payment, ...): "PENDING" until approved or rejected. */
    public final JsonArray keyOperations = new JsonArray();
    /** The bank's current exchange rates (CurrentRateResponse: display texts per currency). */
    public final JsonArray rates = new JsonArray();
    /** The savings goals on the savings accounts (SavingGoalResponse; each names its "accountId"), in their list order. */
    public final JsonArray savingsGoals = new JsonArray();
    /** The automatic saving rules (SpokRule; each names its "goalId"): card payments from a current account rounded up into a goal. */
    public final JsonArray spokRules = new JsonArray();
    /** Whether the client may change the daily payment limit in the app (user info's limitManagementAvailable). */
    public volatile boolean limitManagementAvailable = true;
    /** Whether the client deals term deposits in the app (user info's termDepositDealingSupport): it may open new ones. */
    public volatile boolean termDepositDealingSupport = false;
    /** The daily payment limit and the most the bank allows it to be, in CZK. */
    public volatile BigDecimal dailyPaymentLimit = new BigDecimal("100000");
    public volatile BigDecimal maximalPaymentLimit = new BigDecimal("500000");
    /** The accounts' statements (AccountStatement model; each names its "accountId" and statement line, MAIN or ADDITIONAL). */
    public final JsonArray accountStatements = new JsonArray();
    /** The amounts held (blocked) on the accounts, not settled yet (Hold model; each names its "accountId"). */
    public final JsonArray accountHolds = new JsonArray();
    /** Phone numbers registered to the accounts for payments to a mobile number (PhoneRegistrationResponse model; each names its "accountId"). */
    public final JsonArray phoneRegistrations = new JsonArray();
    /** The SMS codes the bank sent to verify a phone registration (registrationId, phoneId, phoneNumber, accountId, code), last sent last. */
    public final JsonArray phoneRegistrationCodes = new JsonArray();
    /** The price programmes (tariffs) each account may have (PriceProgramObjectResponse model, with its "accountId" and whether it is the "active" one). */
    public final JsonArray pricePrograms = new JsonArray();

    /** A client with one current and one savings account and a debit card. */
    /**
     * The client's building savings (BuildingSavingDetail fields), each with its "movements" (RstsTransaction fields)
     * and "documents" (ecmId, documentName, scanDate and the displayCategory the bank files it under).
     */
    public final JsonArray buildingSavings = new JsonArray();

    /** A building savings contract of the client: its balance, target amount, interest and state support. */
    public JsonObject addBuildingSaving(long id, String nickname, String number, BigDecimal balance, BigDecimal target) {
        JsonObject saving = new JsonObject();
        saving.addProperty("buildingSavingId", id);
        saving.addProperty("nickname", nickname);
        saving.addProperty("defaultNickname", nickname);
        saving.addProperty("isSaving", true);
        saving.addProperty("isProposal", false);
        saving.addProperty("productType", "SAVING");
        saving.addProperty("contractType", "SAVING");
        saving.addProperty("clientIsOwner", "Y");
        saving.addProperty("contractNumber", number);
        saving.addProperty("contractState", "ACTIVE");
        saving.addProperty("tariffName", "Tarif Standard");
        saving.addProperty("signatureDate", java.time.LocalDate.now().minusYears(3).toString());
        saving.addProperty("endOfBindingTime", java.time.LocalDate.now().plusYears(3).toString());
        saving.addProperty("savingsInterestRate", new BigDecimal("1.50"));
        JsonObject accountNumber = new JsonObject();
        accountNumber.addProperty("accountNumberPrefix", "");
        accountNumber.addProperty("accountNumber", number);
        accountNumber.addProperty("bankCode", "7950");
        saving.add("accountNumber", accountNumber);
        saving.add("actualBalance", amount(balance));
        saving.add("targetAmount", amount(target));
        saving.add("monthlyDeposit", amount(new BigDecimal("1700.00")));
        JsonObject support = new JsonObject();
        support.addProperty("eligible", true);
        support.add("creditedAmount", amount(new BigDecimal("1000.00")));
        support.add("depositToMax", amount(new BigDecimal("0.00")));
        saving.add("stateSupport", support);
        JsonObject participant = new JsonObject();
        int space = clientName.indexOf(' ');
        participant.addProperty("firstName", space > 0 ? clientName.substring(0, space) : "");
        participant.addProperty("name", space > 0 ? clientName.substring(space + 1) : clientName);
        saving.add("participant", participant);
        JsonObject accessibility = new JsonObject();
        accessibility.addProperty("roleType", "OWNER");
        accessibility.addProperty("fullAccess", true);
        saving.add("accessibility", accessibility);
        saving.add("movements", new JsonArray());
        saving.add("documents", new JsonArray());
        buildingSavings.add(saving);
        return saving;
    }

    /** A movement on a building savings contract, booked daysAgo days before today; it adds to the balance. */
    public JsonObject addBuildingSavingMovement(long id, int daysAgo, BigDecimal amount, String description) {
        JsonObject saving = find(buildingSavings, String.valueOf(id));
        JsonObject movement = new JsonObject();
        String date = java.time.LocalDate.now().minusDays(daysAgo).toString();
        movement.addProperty("movementId", String.valueOf(id) + "-" + saving.getAsJsonArray("movements").size());
        movement.addProperty("amount", amount);
        movement.addProperty("currencyId", "CZK");
        movement.addProperty("description", description);
        movement.addProperty("bookingDate", date);
        movement.addProperty("postingDate", date);
        movement.addProperty("valueDate", date);
        saving.getAsJsonArray("movements").add(movement);
        return movement;
    }

    /** A document of a building savings contract, filed under displayCategory. */
    public JsonObject addBuildingSavingDocument(long id, String ecmId, String name, String displayCategory) {
        JsonObject document = new JsonObject();
        document.addProperty("ecmId", ecmId);
        document.addProperty("documentName", name);
        document.addProperty("scanDate", java.time.LocalDate.now().minusDays(10).toString());
        document.addProperty("displayCategory", displayCategory);
        find(buildingSavings, String.valueOf(id)).getAsJsonArray("documents").add(document);
        return document;
    }

    /** The client's rights (ClientRights ids: "280." lets it see its investments). */
    public final JsonArray rights = new JsonArray();
    /** The client's investment portfolios (PortfolioResponse fields), each with its value "history" (PortfolioChartData). */
    public final JsonArray portfolios = new JsonArray();
    /** Price histories of funds by ISIN (PortfolioChartData: date, value). */
    public final JsonObject fundHistories = new JsonObject();

    /** An investment portfolio of the client, its value over the last three months rising to marketValue. */
    public JsonObject addPortfolio(String portfolioId, String contractType, BigDecimal marketValue) {
        JsonObject portfolio = new JsonObject();
        portfolio.addProperty("portfolioId", portfolioId);
        portfolio.addProperty("contractType", contractType);
        portfolio.addProperty("marketValue", marketValue);
        portfolio.addProperty("currencyId", "CZK");
        portfolio.addProperty("profitLoss", new BigDecimal("0"));
        portfolio.addProperty("profitLossPercentage", new BigDecimal("0"));
        portfolio.addProperty("isChartSupported", true);
        portfolio.addProperty("lastUpdate", java.time.LocalDate.now().toString());
        portfolio.add("instruments", new JsonArray());
        JsonArray history = new JsonArray();
        for (int week = 12; week >= 0; week--) {
            JsonObject point = new JsonObject();
            point.addProperty("date", java.time.LocalDate.now().minusWeeks(week).toString());
            point.addProperty("value", marketValue.doubleValue() * (100 - week) / 100);
            history.add(point);
        }
        portfolio.add("history", history);
        portfolios.add(portfolio);
        return portfolio;
    }

    /** A holding of a portfolio: a fund (with its ISIN) or a cash account (isin null) in a currency. */
    public JsonObject addPortfolioInstrument(String portfolioId, String name, String isin, BigDecimal marketValue, String currency) {
        JsonObject instrument = new JsonObject();
        instrument.addProperty("instrumentName", name);
        instrument.addProperty("isin", isin);
        instrument.addProperty("marketValue", marketValue);
        instrument.addProperty("buyValue", marketValue);
        instrument.addProperty("currencyId", currency);
        instrument.addProperty("valorization", new BigDecimal("0"));
        instrument.addProperty("valorizationPercentage", new BigDecimal("0"));
        instrument.addProperty("isCashAccount", isin == null);
        find(portfolios, portfolioId).getAsJsonArray("instruments").add(instrument);
        return instrument;
    }

    /** A fund's price on the day daysAgo days before today. */
    public JsonObject addFundPrice(String isin, int daysAgo, double price) {
        if (!fundHistories.has(isin)) {
            fundHistories.add(isin, new JsonArray());
        }
        JsonObject point = new JsonObject();
        point.addProperty("date", java.time.LocalDate.now().minusDays(daysAgo).toString());
        point.addProperty("value", price);
        fundHistories.getAsJsonArray(isin).add(point);
        return point;
    }

    /**
     * The accident insurances the bank offers to the client's accounts (accountId, typeId, variantId, price, consentCode);
     * one the client arranged holds its insuranceId and validFrom.
     */
    public final JsonArray accountInsurances = new JsonArray();

    /** An accident insurance variant the bank offers to an account for a monthly price. */
    public JsonObject addAccountInsurance(long accountId, int typeId, int variantId, BigDecimal price, String consentCode) {
        JsonObject insurance = new JsonObject();
        insurance.addProperty("accountId", accountId);
        insurance.addProperty("typeId", typeId);
        insurance.addProperty("variantId", variantId);
        insurance.add("price", amount(price));
        insurance.addProperty("consentCode", consentCode);
        accountInsurances.add(insurance);
        return insurance;
    }

    /** The client's account-switch applications (as the app sent them, with documentId, transactionId and state). */
    public final JsonArray mobilityApplications = new JsonArray();

    private static JsonObject amount(BigDecimal value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", value);
        amount.addProperty("currencyId", "CZK");
        return amount;
    }

    public static ClientData withDefaults() {
        ClientData client = new ClientData();
        // The current account is the one the client prefers: screens that pay from "the" account take it.
        client.addAccount(2001, "CURRENT", "Běžný účet", "1234567899", "CZK", new BigDecimal("25340.50")).addProperty("preferred", true);
        client.addAccount(2002, "SAVINGS", "Spořicí účet", "1234567880", "CZK", new BigDecimal("100000.00"));
        client.addDebitCard("3001", 2001, "5100 00** **** 1234", "1").addProperty("nickName", "Debetní karta");
        client.addCategory("1", "Potraviny", "icon-home");
        client.addCategory("2", "Doprava", "icon-airplane");
        client.addCategory("3", "Bydlení", "icon-furniture");
        client.addCardTransaction("3001", "Albert Supermarket", new BigDecimal("-458.90"), "CZK", 2);
        client.addCardTransaction("3001", "Shell Praha", new BigDecimal("-1250.00"), "CZK", 5);
        client.addCardHold("3001", "Rohlik.cz", new BigDecimal("-612.00"), "CZK");
        client.addRecipient("Petr Svoboda", "2345678908", "0100");
        java.time.LocalDate today = java.time.LocalDate.now();
        client.addMovement(2001, today.minusDays(2), new BigDecimal("-1250.00"), "Albert Praha", "Nákup potravin", 2);
        client.addMovement(2001, today.minusDays(5), new BigDecimal("32000.00"), "Zaměstnavatel s.r.o.", "Mzda", 1);
        client.addMovement(2001, today.minusDays(40), new BigDecimal("-4800.00"), "Petr Svoboda", "Nájem", 1);
        client.addDebitCardType("DKSTANDARD", "PKG1", new BigDecimal("50000"), new BigDecimal("20000"), new BigDecimal("0"));
        client.addDebitCardType("DKGOLD", "PKG2", new BigDecimal("200000"), new BigDecimal("50000"), new BigDecimal("99"));
        client.addDetailAddress("A1", "Hlavní", "12", "Praha", "11000", "CZ");
        client.addRegisterAddress("Vodičkova", "681/14", "Praha", "11000", "CZ");
        client.addRegisterAddress("Vodičkova", "710/31", "Praha", "11000", "CZ");
        client.addRegisterAddress("Masarykova", "427/31", "Brno", "60200", "CZ");
        client.addEmail("jan.novak@example.cz");
        client.addMessage("Nový sazebník", "Od příštího měsíce platí nový sazebník poplatků.", today.minusDays(1), true);
        client.addMessage("Výpis z účtu", "Váš měsíční výpis je připraven v sekci Dokumenty.", today.minusDays(20), false);
        client.addRate("EUR", "EMU", 1, "24,905", "25,455", "24,550", "25,810");
        client.addRate("USD", "USA", 1, "22,870", "23,390", "22,510", "23,750");
        client.addSavingsGoal(2002, "Dovolená", "icon-palm", new BigDecimal("50000.00"), new BigDecimal("20000.00"), today.plusMonths(6));
        client.addSavingsGoal(2002, "Nové kolo", "icon-bicycle-2", new BigDecimal("30000.00"), new BigDecimal("10000.00"), null);
        return client;
    }

    public JsonObject addAccount(long id, String type, String name, String number, String currency, BigDecimal balance) {
        JsonObject balances = new JsonObject();
        // The balance types of the app's Balance model.
        balances.addProperty("ACTUAL_BALANCE_NET", balance);
        balances.addProperty("AVAILABLE_BALANCE", balance);
        balances.addProperty("ACCOUNTING_BALANCE", balance);
        JsonObject folder = new JsonObject();
        folder.add("balances", balances);
        folder.addProperty("currency", currency);
        folder.addProperty("status", "ACTIVE");
        JsonObject folders = new JsonObject();
        folders.add(currency, folder);
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("type", type);
        account.addProperty("accountName", name);
        account.addProperty("friendlyName", name);
        account.addProperty("defaultFriendlyName", name);
        account.addProperty("accountNumber", number);
        account.addProperty("accountNumberPrefix", "");
        account.addProperty("bankClearingCode", "5500");
        account.addProperty("bankBicCode", "RZBCCZPP");
        account.addProperty("iban", iban(number));
        account.addProperty("mainCurrency", currency);
        // A current account may pay anywhere; a savings account only to the client's own accounts.
        account.addProperty("allowFullPayment", "CURRENT".equals(type));
        account.add("currencyFolders", folders);
        accounts.add(account);
        return account;
    }

    public JsonObject addDebitCard(String cardId, long accountId, String number, String status) {
        JsonObject card = card(cardId, accountId, number, status, "DEBIT");
        debitCards.add(card);
        return card;
    }

    public JsonObject addCreditCard(String cardId, String number, String status, BigDecimal limit) {
        JsonObject card = card(cardId, 0, number, status, "CREDIT");
        card.addProperty("availableLimit", limit);
        creditCards.add(card);
        return card;
    }

    private JsonObject card(String cardId, long accountId, String number, String status, String type) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", cardId);
        if (accountId != 0) {
            card.addProperty("accountId", accountId);
        }
        card.addProperty("cardType", type);
        card.addProperty("cardTypeName", type.equals("DEBIT") ? "Debit Mastercard" : "Mastercard Credit");
        card.addProperty("number", number);
        card.addProperty("status", status);
        card.addProperty("embossedName", clientName.toUpperCase());
        card.addProperty("validTo", "2029-12-31");
        card.addProperty("eCommerceActivated", true);
        card.addProperty("allowEcommerceChange", true);
        card.addProperty("hasPin", true);
        card.addProperty("loggedUserIsHolder", true);
        return card;
    }

    /** A settled card payment at a merchant, daysAgo days before today. */
    public JsonObject addCardTransaction(String cardId, String merchantName, BigDecimal amount, String currency, int daysAgo) {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", merchantName);
        merchant.addProperty("street", "Václavské náměstí 1");
        merchant.addProperty("postCode", "11000");
        merchant.addProperty("city", "Praha");
        merchant.addProperty("country", "CZ");
        JsonObject gps = new JsonObject();
        gps.addProperty("latitude", 50.0810f);
        gps.addProperty("longitude", 14.4280f);
        merchant.add("gpsCoordinates", gps);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transactionId", "CT" + (7000 + cardTransactions.size()));
        transaction.addProperty("primaryId", "CT" + (7000 + cardTransactions.size()));
        transaction.addProperty("cardId", cardId);
        String date = java.time.LocalDate.now().minusDays(daysAgo).toString();
        transaction.addProperty("transactionDate", date);
        transaction.addProperty("accountingDate", date);
        transaction.addProperty("transactionAmount", amount);
        transaction.addProperty("transactionCurrency", currency);
        transaction.addProperty("accountingAmount", amount);
        transaction.addProperty("accountingCurrency", currency);
        transaction.addProperty("currencyId", currency);
        transaction.addProperty("description", merchantName);
        transaction.add("merchant", merchant);
        transaction.addProperty("categoryId", "1");
        transaction.addProperty("paymentCardNumber", find(debitCards, cardId) != null
                ? find(debitCards, cardId).get("number").getAsString() : cardId);
        cardTransactions.add(transaction);
        return transaction;
    }

    /** An amount a merchant holds on the card today, not settled yet. */
    public JsonObject addCardHold(String cardId, String merchantName, BigDecimal amount, String currency) {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", merchantName);
        JsonObject hold = new JsonObject();
        hold.addProperty("transactionId", "H" + (8000 + cardHolds.size()));
        hold.addProperty("cardId", cardId);
        hold.addProperty("transactionDate", java.time.LocalDate.now().toString());
        hold.addProperty("amount", amount);
        hold.addProperty("currencyId", currency);
        hold.addProperty("originalAmount", amount);
        hold.addProperty("originalCurrencyId", currency);
        hold.addProperty("description", merchantName);
        hold.add("merchant", merchant);
        cardHolds.add(hold);
        return hold;
    }

    /** A credit card's statement closed monthsAgo months before today, with the amount owed at its end. */
    /** A card stored at a merchant or in a wallet, with its token's type and status as the card scheme reports them. */
    public JsonObject addCardToken(String cardId, String tokenType, String merchantName, String status) {
        JsonObject token = new JsonObject();
        String id = "TK" + (7000 + cardTokens.size());
        token.addProperty("tokenId", id);
        token.addProperty("tspTokenReference", "TSP-" + id);
        token.addProperty("cardId", cardId);
        token.addProperty("tokenType", tokenType);
        token.addProperty("merchantName", merchantName);
        token.addProperty("tokenStatus", status);
        token.addProperty("tokenStatusActivationDate", java.time.LocalDate.now().minusMonths(3).toString());
        cardTokens.add(token);
        return token;
    }

    public JsonObject addCardStatement(String cardId, int monthsAgo, BigDecimal amountEnd) {
        JsonObject statement = new JsonObject();
        statement.addProperty("id", "ST" + (9000 + cardStatements.size()));
        statement.addProperty("cardId", cardId);
        statement.addProperty("currencyId", "CZK");
        statement.addProperty("amountEnd", amountEnd);
        statement.addProperty("dateTo", java.time.LocalDate.now().minusMonths(monthsAgo).withDayOfMonth(1).minusDays(1).toString());
        cardStatements.add(statement);
        return statement;
    }

    /** A savings goal of a savings account, with the part of the account's balance put aside for it. */
    public JsonObject addSavingsGoal(long accountId, String name, String iconId, BigDecimal target, BigDecimal current, java.time.LocalDate targetDate) {
        JsonObject goal = new JsonObject();
        goal.addProperty("id", 4000 + savingsGoals.size() + 1);
        goal.addProperty("accountId", accountId);
        goal.addProperty("name", name);
        goal.addProperty("iconId", iconId);
        goal.addProperty("currencyCode", "CZK");
        if (target != null) {
            goal.addProperty("targetAmount", target);
        }
        goal.addProperty("currentAmount", current);
        goal.addProperty("createDate", java.time.LocalDate.now().toString());
        if (targetDate != null) {
            goal.addProperty("targetDate", targetDate.toString());
        }
        savingsGoals.add(goal);
        return goal;
    }

    /** An automatic saving rule made on a day: the card payments from the account rounded up to fixAmount go to the goal. */
    public JsonObject addSpokRule(long goalId, String accountNumber, BigDecimal fixAmount, java.time.LocalDate createdAt) {
        JsonObject account = new JsonObject();
        account.addProperty("numberPart1", "");
        account.addProperty("numberPart2", accountNumber);
        account.addProperty("bankCode", "5500");
        JsonObject rule = new JsonObject();
        rule.addProperty("ruleId", "R" + (6000 + spokRules.size() + 1));
        rule.addProperty("goalId", String.valueOf(goalId));
        rule.add("resourceAccount", account);
        rule.add("destinationAccount", new JsonObject());
        rule.addProperty("fixAmount", fixAmount);
        rule.addProperty("createdAt", createdAt.toString());
        spokRules.add(rule);
        return rule;
    }

    /** A standard spending category (pfm). */
    public JsonObject addCategory(String id, String name, String iconName) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("iconName", iconName);
        category.addProperty("type", "STANDARD");
        category.addProperty("deleted", false);
        categories.add(category);
        return category;
    }

    /**
     * Applications the client started in the bank's online web form (Application model): each is continued at its
     * redirectUrl, with an id token of the client's session.
     */
    public final JsonArray webApplications = new JsonArray();

    public JsonObject addWebApplication(String subcategoryId, String redirectUrl) {
        JsonObject application = new JsonObject();
        application.addProperty("subcategoryId", subcategoryId);
        application.addProperty("redirectUrl", redirectUrl);
        application.addProperty("status", 1);
        application.addProperty("expiryDate", java.time.LocalDate.now().plusDays(30).toString());
        webApplications.add(application);
        return application;
    }

    public JsonObject addLoan(String loanId, String loanType, String name, BigDecimal balance) {
        JsonObject loan = new JsonObject();
        loan.addProperty("loanId", loanId);
        loan.addProperty("loanType", loanType);
        loan.addProperty("loanCategory", loanType);
        loan.addProperty("defaultNickname", name);
        loan.addProperty("actualBalance", balance);
        loan.addProperty("actualBalanceCurrencyId", "CZK");
        loan.addProperty("currencyId", "CZK");
        // An active loan (Loan.ACTIVE_STATUS) under contract number = its id, nothing overdue, paid on the 15th.
        loan.addProperty("contractNumber", loanId);
        loan.addProperty("approvedLoanAmount", balance.multiply(BigDecimal.valueOf(2)));
        loan.addProperty("approvedLoanAmountCurrencyId", "CZK");
        loan.addProperty("interestRate", new BigDecimal("5.90"));
        loan.addProperty("contractSignatureDate", java.time.LocalDate.now().minusYears(1).toString());
        loan.addProperty("maturityDate", java.time.LocalDate.now().plusYears(4).toString());
        loan.addProperty("status", 1);
        loan.addProperty("totalOverdueAmount", BigDecimal.ZERO);
        loan.addProperty("nextInstallmentDate", java.time.LocalDate.now().plusMonths(1).withDayOfMonth(15).toString());
        loan.addProperty("nextInstallmentAmount", new BigDecimal("2500.00"));
        loans.add(loan);
        return loan;
    }

    /** A pay-later purchase of [amount], to be repaid to the account [accountNumber]/[bankCode] by [maturity]. */
    public JsonObject addDeferredPayment(long loanId, String nickname, BigDecimal amount, String accountNumber, String bankCode, java.time.LocalDate maturity) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("loanId", loanId);
        purchase.addProperty("applicationId", "DP" + loanId);
        purchase.addProperty("nickname", nickname);
        purchase.addProperty("requestedAmount", amount);
        purchase.addProperty("totalAmount", amount);
        purchase.addProperty("purchaseDate", java.time.LocalDate.now().minusDays(10).toString());
        purchase.addProperty("maturityDate", maturity.toString());
        purchase.addProperty("active", true);
        JsonObject account = new JsonObject();
        account.addProperty("accountNumberPrefix", "");
        account.addProperty("accountNumber", accountNumber);
        account.addProperty("bankCode", bankCode);
        purchase.add("account", account);
        deferredPayments.add(purchase);
        return purchase;
    }

    /** The client's contact list of a kind ("phones", "emails", "addresses"), made when first asked for. */
    public synchronized JsonArray contacts(String kind) {
        if (!contacts.has(kind)) {
            contacts.add(kind, new JsonArray());
        }
        return contacts.getAsJsonArray(kind);
    }

    /** An e-mail address of the client; the first one is the preferred one. */
    public JsonObject addEmail(String address) {
        JsonArray emails = contacts("emails");
        JsonObject email = new JsonObject();
        email.addProperty("id", "E" + (emails.size() + 1));
        email.addProperty("contact", address);
        email.addProperty("userPreferred", emails.isEmpty());
        email.addProperty("clientPreferred", emails.isEmpty());
        emails.add(email);
        return email;
    }

    /** A message from the bank, unread or read, put before the older ones. */
    public JsonObject addMessage(String subject, String body, java.time.LocalDate date, boolean unread) {
        JsonObject message = new JsonObject();
        message.addProperty("messageId", 5000 + messages.size() + 1);
        message.addProperty("mailSubject", subject);
        message.addProperty("mailBody", body);
        message.addProperty("createdDateTime", date.toString());
        message.addProperty("receiveStatus", unread ? "UNREAD" : "READ");
        messages.add(message);
        return message;
    }

    /** An operation that starts waiting in the client's mobile key for approval: its name, title and text. */
    public JsonObject addKeyOperation(String name, String title, String message) {
        JsonObject operation = new JsonObject();
        operation.addProperty("id", "OP-" + (keyOperations.size() + 1));
        operation.addProperty("name", name);
        operation.addProperty("data", "A1*" + name);
        operation.addProperty("title", title);
        operation.addProperty("message", message);
        operation.addProperty("status", "PENDING");
        keyOperations.add(operation);
        return operation;
    }

    /** A currency's rates as the bank quotes them: non-cash and cash buy and sell. */
    public JsonObject addRate(String currency, String country, int units, String nonCashBuy, String nonCashSell, String cashBuy, String cashSell) {
        JsonObject rate = new JsonObject();
        rate.addProperty("currencyCode", currency);
        rate.addProperty("countryName", country);
        rate.addProperty("units", units);
        rate.addProperty("nonCashBuy", nonCashBuy);
        rate.addProperty("nonCashSell", nonCashSell);
        rate.addProperty("cashBuy", cashBuy);
        rate.addProperty("cashSell", cashSell);
        rates.add(rate);
        return rate;
    }

    /** A movement on an account, as the movement search lists it (Transaction model). */
    public JsonObject addMovement(long accountId, java.time.LocalDate date, BigDecimal amount, String partnerName, String description, long movementGroup) {
        JsonObject account = account(String.valueOf(accountId));
        JsonObject movement = new JsonObject();
        movement.addProperty("movementId", String.valueOf(9000 + movements.size()));
        movement.addProperty("accountId", accountId);
        movement.addProperty("amount", amount);
        movement.addProperty("currencyId", account != null ? account.get("mainCurrency").getAsString() : "CZK");
        movement.addProperty("partnerAccountName", partnerName);
        movement.addProperty("description", description);
        movement.addProperty("movementGroup", movementGroup);
        movement.addProperty("postingDate", date.toString());
        movement.addProperty("valueDate", date.toString());
        movement.addProperty("sortingDate", date.toString());
        movement.addProperty("hold", false);
        if (movementGroup == 2) {
            // A card payment names the card it was paid with.
            for (JsonElement card : debitCards) {
                if (card.getAsJsonObject().has("accountId") && card.getAsJsonObject().get("accountId").getAsLong() == accountId) {
                    movement.add("productBankRef", card.getAsJsonObject().get("number"));
                    break;
                }
            }
        }
        if (movementGroup == 1 && amount.signum() < 0) {
            // An outgoing payment: the payment order that made it, whose confirmation the bank sends.
            movement.addProperty("orderTransactionId", "O" + movement.get("movementId").getAsString());
        }
        int at = 0;
        while (at < movements.size() && movements.get(at).getAsJsonObject().get("postingDate").getAsString().compareTo(date.toString()) > 0) {
            at++;
        }
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < movements.size(); i++) {
            if (i == at) {
                sorted.add(movement);
            }
            sorted.add(movements.get(i));
        }
        if (at == movements.size()) {
            sorted.add(movement);
        }
        while (movements.size() > 0) {
            movements.remove(0);
        }
        movements.addAll(sorted);
        return movement;
    }

    /** An account's monthly statement closed monthsAgo months before today, with the balance at its end. */
    public JsonObject addAccountStatement(long accountId, int monthsAgo, BigDecimal amountEnd, String statementLine) {
        JsonObject account = account(String.valueOf(accountId));
        JsonObject statement = new JsonObject();
        statement.addProperty("id", "AS" + (9500 + accountStatements.size()));
        statement.addProperty("accountId", accountId);
        statement.addProperty("statementLine", statementLine);
        statement.addProperty("currencyId", account != null ? account.get("mainCurrency").getAsString() : "CZK");
        statement.addProperty("amountEnd", amountEnd);
        statement.addProperty("dateTo", java.time.LocalDate.now().minusMonths(monthsAgo).withDayOfMonth(1).minusDays(1).toString());
        JsonArray formats = new JsonArray();
        formats.add("PDF");
        statement.add("contentFormats", formats);
        accountStatements.add(statement);
        return statement;
    }

    /** A price programme an account may have, at a monthly price; the active one is the account's programme now. */
    public JsonObject addPriceProgram(long accountId, String code, String name, BigDecimal price, boolean active) {
        JsonObject program = new JsonObject();
        program.addProperty("accountId", accountId);
        program.addProperty("priceProgramCode", code);
        program.addProperty("priceProgramName", name);
        program.addProperty("priceProgramDescription", name);
        program.addProperty("price", price);
        program.addProperty("displayAsTile", true);
        program.addProperty("validFrom", java.time.LocalDate.now().withDayOfMonth(1).toString());
        program.addProperty("active", active);
        pricePrograms.add(program);
        return program;
    }

    /** The client's phone number registered to an account for payments to a mobile number, for a year from today. */
    public JsonObject addPhoneRegistration(long accountId, String phoneNumber) {
        JsonObject account = account(String.valueOf(accountId));
        JsonObject registration = new JsonObject();
        registration.addProperty("accountId", accountId);
        registration.addProperty("phoneNumber", phoneNumber);
        registration.addProperty("expirationDate", java.time.LocalDate.now().plusYears(1).toString());
        registration.addProperty("name", account != null ? account.get("accountName").getAsString() : clientName);
        phoneRegistrations.add(registration);
        return registration;
    }

    /** An amount held on an account today (a card payment not settled yet, a blocking) of a hold category. */
    public JsonObject addAccountHold(long accountId, String description, BigDecimal amount, String category) {
        JsonObject account = account(String.valueOf(accountId));
        JsonObject hold = new JsonObject();
        hold.addProperty("transactionId", "AH" + (8500 + accountHolds.size()));
        hold.addProperty("accountId", accountId);
        hold.addProperty("category", category);
        hold.addProperty("holdTypeCode", category);
        hold.addProperty("transactionDate", java.time.LocalDate.now().toString());
        hold.addProperty("amount", amount);
        hold.addProperty("currencyId", account != null ? account.get("mainCurrency").getAsString() : "CZK");
        hold.addProperty("description", description);
        accountHolds.add(hold);
        return hold;
    }

    /**
     * A term deposit tied to a current account (TermDeposit model), started daysAgo days ago for periodDays days, with
     * its detail (TermDepositDetail model: the rate, the initial balance, the roll-over period).
     */
    public JsonObject addTermDeposit(String id, long accountId, String nickName, BigDecimal balance, BigDecimal interestRate, int daysAgo, int periodDays) {
        JsonObject account = account(String.valueOf(accountId));
        JsonObject reference = new JsonObject();
        reference.addProperty("id", accountId);
        reference.addProperty("accountNumberPrefix", "");
        reference.addProperty("accountNumber", account != null ? account.get("accountNumber").getAsString() : "");
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", balance);
        amount.addProperty("currency", account != null ? account.get("mainCurrency").getAsString() : "CZK");
        java.time.LocalDate start = java.time.LocalDate.now().minusDays(daysAgo);
        JsonObject deposit = new JsonObject();
        deposit.addProperty("termDepositId", id);
        deposit.add("currentAccount", reference);
        deposit.addProperty("revolving", true);
        deposit.addProperty("type", "TD");
        deposit.addProperty("termDepositName", nickName);
        deposit.addProperty("preferred", false);
        deposit.addProperty("nickName", nickName);
        deposit.addProperty("defaultNickNameCode", "TD");
        deposit.addProperty("defaultNickName", nickName);
        deposit.add("availableBalance", amount);
        deposit.addProperty("startDate", start.toString());
        deposit.addProperty("collated", false);
        deposit.addProperty("endDate", start.plusDays(periodDays).toString());
        deposit.addProperty("nextRollOverDate", start.plusDays(periodDays).toString());
        deposit.addProperty("interestRate", interestRate);
        deposit.addProperty("initialBalance", balance);
        deposit.addProperty("rolloverPeriodicityDays", periodDays);
        deposit.addProperty("capitalized", true);
        termDeposits.add(deposit);
        return deposit;
    }

    public JsonObject addRecipient(String name, String accountNumber, String bankCode) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("id", String.valueOf(5000 + recipients.size()));
        recipient.addProperty("name", name);
        recipient.addProperty("accountNumber", accountNumber);
        recipient.addProperty("accountNumberPrefix", "");
        recipient.addProperty("bankCode", bankCode);
        // As the app's PaymentRecipient reads it: its id, the account as an object, the favourite flag and place.
        recipient.addProperty("recipientId", recipient.get("id").getAsString());
        JsonObject account = new JsonObject();
        account.addProperty("accountNumberPrefix", "");
        account.addProperty("accountNumber", accountNumber);
        account.addProperty("bankCode", bankCode);
        recipient.add("account", account);
        JsonObject preference = new JsonObject();
        preference.addProperty("isPreferred", false);
        preference.addProperty("position", 0);
        recipient.add("preference", preference);
        recipients.add(recipient);
        return recipient;
    }

    /** A debit card type on offer with its package, weekly limits (card payments, ATM) and monthly fee. */
    public JsonObject addDebitCardType(String code, String packageId, BigDecimal posLimit, BigDecimal atmLimit, BigDecimal monthlyFee) {
        JsonObject type = new JsonObject();
        type.addProperty("cardTypeCode", code);
        type.add("benefitIds", new JsonArray());
        type.addProperty("monthlyFeeAmount", monthlyFee);
        type.addProperty("cardPackageId", packageId);
        type.addProperty("posLimit", posLimit);
        type.addProperty("atmLimit", atmLimit);
        type.addProperty("defaultEcommerceValue", true);
        type.addProperty("allowEcommerceChange", true);
        type.add("allowedInsurances", new JsonObject());
        debitCardTypes.add(type);
        JsonObject cardPackage = new JsonObject();
        cardPackage.addProperty("id", packageId);
        cardPackage.addProperty("freeCards", 1);
        debitCardPackages.add(cardPackage);
        return type;
    }

    /** An address of the client's detail; the first one is the preferred one. */
    public JsonObject addDetailAddress(String id, String street, String number, String city, String postalCode, String country) {
        if (!detail.has("addresses")) {
            String[] names = clientName.split(" ", 2);
            detail.addProperty("firstName", names[0]);
            detail.addProperty("lastName", names.length > 1 ? names[1] : "");
            detail.addProperty("clientType", clientType);
            detail.add("addresses", new JsonArray());
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("street", street);
        address.addProperty("number", number);
        address.addProperty("city", city);
        address.addProperty("postalCode", postalCode);
        address.addProperty("country", country);
        address.addProperty("type", "PERMANENT");
        address.addProperty("preferred", detail.getAsJsonArray("addresses").isEmpty());
        detail.getAsJsonArray("addresses").add(address);
        return address;
    }

    /** An address of the address register; its number is the house number, a slash and the orientation number. */
    public JsonObject addRegisterAddress(String street, String number, String city, String postalCode, String country) {
        JsonObject address = new JsonObject();
        address.addProperty("street", street);
        address.addProperty("number", number);
        address.addProperty("city", city);
        address.addProperty("postalCode", postalCode);
        address.addProperty("country", country);
        address.addProperty("formattedAddress", street + " " + number + ", " + postalCode + " " + city);
        registerAddresses.add(address);
        return address;
    }

    /** The Client model of the clients lists. */
    JsonObject toClient() {
        JsonObject client = new JsonObject();
        client.addProperty("clientId", clientId);
        client.addProperty("clientName", clientName);
        client.addProperty("clientType", clientType);
        client.addProperty("clientPartyId", "P" + clientId);
        client.addProperty("guiSegmentationId", 1);
        client.addProperty("preferred", preferred);
        client.addProperty("isLoggedUser", true);
        JsonObject rights = new JsonObject();
        rights.add("rights", this.rights.deepCopy());
        client.add("clientRights", rights);
        if (authMethod != null) {
            JsonObject method = new JsonObject();
            method.addProperty("code", authMethod);
            method.addProperty("strength", 1);
            JsonArray methods = new JsonArray();
            methods.add(method);
            client.add("authMethods", methods);
        }
        return client;
    }

    /** The other clients the login may view (a business the person acts for), after the client itself. */
    public final JsonArray otherClients = new JsonArray();

    /** Adds a client the login may view: a business of this id, name and type. */
    public JsonObject addOtherClient(long id, String name, String type) {
        JsonObject other = new JsonObject();
        other.addProperty("clientId", id);
        other.addProperty("clientName", name);
        other.addProperty("clientType", type);
        other.addProperty("clientPartyId", "P" + id);
        other.addProperty("guiSegmentationId", 1);
        other.addProperty("preferred", false);
        other.addProperty("isLoggedUser", false);
        JsonObject rights = new JsonObject();
        rights.add("rights", new JsonArray());
        other.add("clientRights", rights);
        otherClients.add(other);
        return other;
    }

    /** The account with this id, or null. */
    JsonObject account(String id) {
        return find(accounts, id);
    }

    /** The element of an array whose "id" or "...Id" field holds this value, or null. */
    /** The IBAN of an account of this bank (clearing code 5500) with the number given, with its check digits. */
    public static String iban(String number) {
        String bban = "5500" + "000000" + String.format("%10s", number).replace(' ', '0');
        int check = 98 - new java.math.BigInteger(bban + "123500").mod(java.math.BigInteger.valueOf(97)).intValue();
        return "CZ" + (check < 10 ? "0" : "") + check + bban;
    }

    static JsonObject find(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.isJsonObject() && BankServer.hasId(element.getAsJsonObject(), id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes an amount off an account's balances in its main currency; false when the account is unknown. */
    synchronized boolean debit(String accountId, BigDecimal amount) {
        JsonObject account = account(accountId);
        if (account == null) {
            return false;
        }
        String currency = account.get("mainCurrency").getAsString();
        JsonObject balances = account.getAsJsonObject("currencyFolders").getAsJsonObject(currency).getAsJsonObject("balances");
        for (String key : balances.keySet()) {
            balances.addProperty(key, balances.get(key).getAsBigDecimal().subtract(amount));
        }
        return true;
    }
}
