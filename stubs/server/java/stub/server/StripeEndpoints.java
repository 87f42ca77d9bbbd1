// Stand-in for the payment SDK's own hosts (api.stripe.com, q.stripe.com, m.stripe.com): the calls the app's Stripe code makes.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import stub.server.Router.Reply;
import stub.server.Router.Request;

/**
 * What the app's Stripe code calls on Stripe's servers, so that none of it reaches the network:
 * <ul>
 *   <li>{@code POST /v1/payment_methods} (Stripe.createPaymentMethod: a card from the form fields,
 *   or a Google Pay token) gives a {@code pm_…} payment method; a card number failing the Luhn
 *   check gives Stripe's {@code incorrect_number} card error;</li>
 *   <li>{@code GET /v1/payment_intents/{id}} (handleNextActionForPayment, onPaymentResult) and
 *   {@code POST /v1/payment_intents/{id}/confirm}: payments are billing, so the intent is unpaid
 *   ({@code requires_payment_method}, declined) unless a test called
 *   {@link StubState#setPaymentsAccepted(boolean) state().setPaymentsAccepted(true)}; then it has
 *   {@code succeeded} and a held care appointment paid by it is marked paid; a payment that the
 *   backend's pay call left to authenticate ({@link StubState#setPaymentsNeedAuthentication(boolean)})
 *   has {@code requires_action}, redirecting to the issuer's 3-D Secure page, until it is authenticated;
 *   the intent of a care appointment is on its provider's connected account, found only with that
 *   account in the {@code Stripe-Account} header;</li>
 *   <li>{@code GET hooks.stripe.com/3d_secure/authenticate/{id}} (that page, as the patient passes it):
 *   the payment is taken and the page redirects to Stripe's completion address;</li>
 *   <li>the SDK's analytics (q.stripe.com) and fraud-detection ids (m.stripe.com/6).</li>
 * </ul>
 * Every api.stripe.com call needs the publishable key as bearer token, as Stripe does.
 */
final class StripeEndpoints {
    private final StubState state;

    StripeEndpoints(StubState state) {
        this.state = state;
    }

    void register(Router r) {
        r.stripe("POST", "v1/payment_methods", this::createPaymentMethod);
        r.stripe("GET", "v1/payment_methods/{id}", this::getPaymentMethod);
        r.stripe("GET", "v1/payment_intents/{id}", q -> paymentIntent(q, false));
        r.stripe("POST", "v1/payment_intents/{id}/confirm", q -> paymentIntent(q, true));
        r.stripe("GET", "3d_secure/authenticate/{id}", this::authenticate);
        r.stripe("GET", "", q -> Reply.json(new JsonObject()));
        r.stripe("POST", "", q -> Reply.json(new JsonObject()));
        r.stripe("POST", "6", this::fraudDetectionData);
    }

    private Reply createPaymentMethod(Request q) {
        Reply denied = checkKey(q);
        if (denied != null) return denied;
        Map<String, String> form = q.form();
        String type = form.getOrDefault("type", "card");
        JsonObject card = new JsonObject();
        String token = form.get("card[token]");
        if (token != null) {
            card.addProperty("brand", "visa");
            card.addProperty("last4", "4242");
            card.addProperty("exp_month", 12);
            // A Google Pay token gives the same Visa ending 4242, expiring three years ahead,
            // whatever the token holds; Stripe takes the card's details from the token.
            card.addProperty("exp_year", java.time.Year.now().getValue() + 3);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("type", "google_pay");
            card.add("wallet", wallet);
        } else if ("card".equals(type)) {
            String number = form.getOrDefault("card[number]", "").replaceAll("\\s", "");
            if (!luhn(number)) {
                return stripeError(402, "card_error", "incorrect_number", "number", "Your card number is incorrect.");
            }
            int month = parseInt(form.get("card[exp_month]"));
            int year = parseInt(form.get("card[exp_year]"));
            if (year < 100) year += 2000;
            java.time.YearMonth expiry = month >= 1 && month <= 12 && year > 0 ? java.time.YearMonth.of(year, month) : null;
            if (expiry == null || expiry.isBefore(java.time.YearMonth.now(StubState.ZONE))) {
                // A month outside 1 to 12 also gets invalid_expiry_year here, where Stripe reports
                // invalid_expiry_month.
                return stripeError(402, "card_error", "invalid_expiry_year", "exp_year", "Your card's expiration year is invalid.");
            }
            card.addProperty("brand", brand(number));
            card.addProperty("last4", number.substring(number.length() - 4));
            card.addProperty("exp_month", month);
            card.addProperty("exp_year", year);
            card.add("wallet", JsonNull.INSTANCE);
        } else {
            // Only card payment methods are made here; Stripe creates many other payment method
            // types.
            return stripeError(400, "invalid_request_error", "parameter_invalid_empty", "type", "This payment method type is not supported here.");
        }
        // Every card is reported as a British credit card, where Stripe gives the issuing country
        // and funding type of the actual card.
        card.addProperty("country", "GB");
        card.addProperty("funding", "credit");
        JsonObject checks = new JsonObject();
        checks.add("address_line1_check", JsonNull.INSTANCE);
        checks.add("address_postal_code_check", JsonNull.INSTANCE);
        checks.addProperty("cvc_check", form.containsKey("card[cvc]") ? "unchecked" : null);
        card.add("checks", checks);
        JsonObject threeDs = new JsonObject();
        threeDs.addProperty("supported", true);
        card.add("three_d_secure_usage", threeDs);

        JsonObject pm = new JsonObject();
        String id;
        synchronized (state) {
            id = "pm_" + state.nextId("").replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        }
        pm.addProperty("id", id);
        pm.addProperty("object", "payment_method");
        JsonObject billing = new JsonObject();
        billing.add("address", JsonNull.INSTANCE);
        billing.add("email", stringOrNull(form.get("billing_details[email]")));
        billing.add("name", stringOrNull(form.get("billing_details[name]")));
        billing.add("phone", stringOrNull(form.get("billing_details[phone]")));
        pm.add("billing_details", billing);
        pm.add("card", card);
        pm.addProperty("created", StubState.nowEpochSeconds());
        pm.add("customer", JsonNull.INSTANCE);
        pm.addProperty("livemode", false);
        pm.addProperty("type", "card");
        synchronized (state) {
            state.obj("stripe").add(id, pm);
        }
        return Reply.json(pm);
    }

    private Reply getPaymentMethod(Request q) {
        Reply denied = checkKey(q);
        if (denied != null) return denied;
        synchronized (state) {
            JsonObject methods = state.obj("stripe");
            if (!methods.has(q.param("id"))) {
                return stripeError(404, "invalid_request_error", "resource_missing", "id", "No such PaymentMethod: '" + q.param("id") + "'");
            }
            return Reply.json(methods.get(q.param("id")));
        }
    }

    /**
     * The intent of a client secret {@code pi_<id>_secret_<x>} that the backend's pay call gave.
     */
    private Reply paymentIntent(Request q, boolean confirm) {
        Reply denied = checkKey(q);
        if (denied != null) return denied;
        String id = q.param("id");
        String secret = confirm ? q.form().get("client_secret") : q.query("client_secret");
        if (secret == null || !secret.startsWith(id + "_secret_")) {
            return stripeError(400, "invalid_request_error", "payment_intent_invalid_parameter", "client_secret",
                    "The client_secret provided does not match the client_secret associated with the PaymentIntent.");
        }
        synchronized (state) {
            boolean accepted = state.paymentsAccepted();
            JsonObject appointment = null;
            for (com.google.gson.JsonElement e : state.arr("careAppointments")) {
                String tx = StubState.str(e.getAsJsonObject(), "transactionId");
                if (tx != null && id.equals("pi_" + tx.replace("-", ""))) appointment = e.getAsJsonObject();
            }
            if (appointment != null && !("acct_stub_" + StubState.str(appointment, "careProviderId")).equals(q.headers.get("stripe-account"))) {
                return stripeError(404, "invalid_request_error", "resource_missing", "intent", "No such payment_intent: '" + id + "'");
            }
            if (accepted && confirm && appointment != null && "Held".equals(StubState.str(appointment, "status"))) {
                appointment.addProperty("paid", true);
            }
            // An intent id that matches no care appointment still gets an intent here, with amount
            // 0 and no payment method, whereas Stripe answers an unknown PaymentIntent id with a
            // 404 resource_missing error.
            JsonObject pi = new JsonObject();
            pi.addProperty("id", id);
            pi.addProperty("object", "payment_intent");
            pi.addProperty("amount", appointment != null && appointment.has("price") && appointment.get("price").isJsonPrimitive()
                    ? Math.round(appointment.get("price").getAsDouble() * 100) : 0);
            pi.add("canceled_at", JsonNull.INSTANCE);
            pi.add("cancellation_reason", JsonNull.INSTANCE);
            pi.addProperty("capture_method", "automatic");
            pi.addProperty("client_secret", secret);
            pi.addProperty("confirmation_method", "automatic");
            // The creation time is the moment of each read, so it changes from one read to the
            // next; Stripe keeps the time the intent was made.
            pi.addProperty("created", StubState.nowEpochSeconds());
            pi.addProperty("currency", "gbp");
            pi.add("description", JsonNull.INSTANCE);
            pi.addProperty("livemode", false);
            boolean authenticate = appointment != null && StubState.bool(appointment, "authenticationRequired")
                    && !StubState.bool(appointment, "paid");
            pi.add("next_action", authenticate ? threeDSecureAction(id) : JsonNull.INSTANCE);
            String method = appointment == null ? null : StubState.str(appointment, "paymentMethodId");
            pi.add("payment_method", stringOrNull(method));
            JsonArray types = new JsonArray();
            types.add("card");
            pi.add("payment_method_types", types);
            pi.add("receipt_email", JsonNull.INSTANCE);
            pi.add("setup_future_usage", JsonNull.INSTANCE);
            if (authenticate) {
                pi.addProperty("status", "requires_action");
                pi.add("last_payment_error", JsonNull.INSTANCE);
            } else if (accepted) {
                pi.addProperty("status", "succeeded");
                pi.add("last_payment_error", JsonNull.INSTANCE);
            } else {
                pi.addProperty("status", "requires_payment_method");
                JsonObject error = new JsonObject();
                error.addProperty("code", "card_declined");
                error.addProperty("decline_code", "generic_decline");
                error.addProperty("message", "Your card was declined.");
                error.addProperty("type", "card_error");
                pi.add("last_payment_error", error);
            }
            return Reply.json(pi);
        }
    }

    /** Stripe's redirect_to_url next action: the card issuer's 3-D Secure page for the payment. */
    private static JsonObject threeDSecureAction(String intentId) {
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url", "https://hooks.stripe.com/3d_secure/authenticate/" + intentId);
        redirect.add("return_url", JsonNull.INSTANCE);
        JsonObject action = new JsonObject();
        action.addProperty("type", "redirect_to_url");
        action.add("redirect_to_url", redirect);
        return action;
    }

    /**
     * The card issuer's 3-D Secure page, as the patient passes it: the payment waiting for it is
     * authenticated and taken, and the page goes on to Stripe's completion address.
     */
    private Reply authenticate(Request q) {
        String id = q.param("id");
        synchronized (state) {
            JsonObject appointment = null;
            for (com.google.gson.JsonElement e : state.arr("careAppointments")) {
                String tx = StubState.str(e.getAsJsonObject(), "transactionId");
                if (tx != null && id.equals("pi_" + tx.replace("-", ""))) appointment = e.getAsJsonObject();
            }
            if (appointment == null || !StubState.bool(appointment, "authenticationRequired")) {
                return Reply.error(404, "No payment is waiting for authentication.");
            }
            appointment.addProperty("paid", true);
        }
        return Reply.redirect("https://hooks.stripe.com/3d_secure/complete/tdsrc_" + id.substring(3));
    }

    private Reply fraudDetectionData(Request q) {
        JsonObject o = new JsonObject();
        o.addProperty("guid", UUID.randomUUID().toString());
        o.addProperty("muid", UUID.randomUUID().toString());
        o.addProperty("sid", UUID.randomUUID().toString());
        return Reply.json(o);
    }

    private static Reply checkKey(Request q) {
        String key = q.bearerToken();
        // Any bearer token with one of these prefixes passes here; Stripe checks that the key
        // exists and also accepts secret and restricted keys.
        if (key == null || !(key.startsWith("pk_") || key.startsWith("ephkey_"))) {
            return stripeError(401, "invalid_request_error", null, null,
                    "You did not provide an API key. You need to provide your API key in the Authorization header.");
        }
        return null;
    }

    private static Reply stripeError(int status, String type, String code, String param, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        if (code != null) error.addProperty("code", code);
        if (param != null) error.addProperty("param", param);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return Reply.json(status, o);
    }

    private static boolean luhn(String number) {
        if (number.length() < 12 || number.length() > 19 || !number.chars().allMatch(Character::isDigit)) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static String brand(String number) {
        if (number.startsWith("4")) return "visa";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "mastercard";
        if (number.matches("^3[47].*")) return "amex";
        if (number.matches("^6(011|5).*")) return "discover";
        return "unknown";
    }

    private static int parseInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static com.google.gson.JsonElement stringOrNull(String s) {
        return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }
}
