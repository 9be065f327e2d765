package app.billing.callback;

import org.json.JSONObject;

/**
 * Values shared between screens for the running app session: the checkout (cart, address,
 * tokens), the chat and the sign-up mail. Nothing here is saved; a restart clears it.
 */
public class SessionState {

    /** The product chosen for checkout. */
    public static SelectedProduct selectedProduct;

    /** Cart id of the running checkout. */
    public static String paymentMode;

    /** Country named on the billing form. */
    public static String referralCode;

    /** Store customer token of the running checkout. */
    public static String subscriptionName;

    /** Store admin token of the running checkout. */
    public static String orderResponse;

    /** Store customer id. */
    public static int retryCount;

    /** Address sent with the last shipping request. */
    public static JSONObject userProfile;

    /** Token sent with the welcome mail request. */
    public static String bearerToken;

    /** User id of the signed-in chat user. */
    public static int attemptCounter;

    /** Whether the chat screen is open. */
    public static boolean chatOpen;

    public static class SelectedProduct {
        public String productName;
        public String enabled;
    }
}
