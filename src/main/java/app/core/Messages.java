/*
 * Holds user-facing message texts as public static, non-final fields, so an assignment changes the
 * text for every later reader.
 */
package app.core;

public class Messages {

    public static String invalidEmail="Invalid email Id";
    public static String emailRequired="Please enter your email Id.";
    public static String passwordRequired="Please input password";
	public static String browserMissing="No application can handle this request. Please install a web browser";
	public static String nameRequired="Please enter your Full Name.";
	public static String invalidPhone="Invalid Phone Number.";

    public static String networkError="There seems to be a problem with your internet connection. Please check it and try again.";
    public static String invalidReferral="Invalid referal code.";
    /**
     * Worded as a question, so it suits a confirmation rather than an outright rejection.
     */
    public static String phoneLengthWarning="Phone number is not 10-digit, are your sure you want to continue?";


}
