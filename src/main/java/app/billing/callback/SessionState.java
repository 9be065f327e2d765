package app.billing.callback;

import org.json.JSONObject;

/**
 * Values shared between screens for the running app session: the checkout (cart, address,
 * tokens), the chat and the sign-up mail. Nothing here is saved; a restart clears it.
 */
public class SessionState {

    /** The product chosen for checkout. */
    public static SelectedProduct selectedProduct;

    /** Id of the plan being bought, which the billing form sends as the cart id. */
    public static String planId;

    /** Country named on the billing form. */
    public static String country;

    /** Store customer token of the running checkout. */
    public static String customerToken;

    /** Store admin token of the running checkout. */
    public static String adminToken;

    /** Store customer id. */
    public static int customerId;

    /** Address sent with the last shipping request. */
    public static JSONObject userProfile;

    /** Token sent with the welcome mail request. */
    public static String bearerToken;

    /** User id of the signed-in chat user. */
    public static int chatUserId;

    /** Whether the chat screen is open. */
    public static boolean chatOpen;

    public static class SelectedProduct {
        public String productName;
        public String virtual;
    }
}
