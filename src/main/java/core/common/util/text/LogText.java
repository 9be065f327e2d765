/*
 * Static string-joining shortcuts for log lines. Each one either starts a StringBuilder, appends
 * values to the caller's builder and returns its text, or concatenates strings, numbers and an
 * exception in argument order.
 */
package core.common.util.text;

/**
 * String building for the sync adapter's log lines.
 */
public class LogText {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The exception's toString (its class name, plus its message when there is one) follows the
     * message with no separator in between.
     */
    public static String messageWithException(String message, Exception e) {
        return message + e;
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder concatToBuilder(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String joinNumber(int number, String suffix) {
        return number + suffix;
    }

    /**
     * The caller's builder is changed in place, and the text it returns includes everything
     * appended to it earlier.
     */
    public static String appendException(Exception e, StringBuilder builder) {
        return builder.append(e).toString();
    }

    public static String joinPair(String first, String second) {
        return first + second;
    }
}
