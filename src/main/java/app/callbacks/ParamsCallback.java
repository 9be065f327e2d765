/*
 * Receives a ready map of string parameters keyed by string.
 */
package app.callbacks;

import java.util.Map;

public interface ParamsCallback {
    void onParamsReady(Map<String, String> params);
}
