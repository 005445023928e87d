/*
 * Receives a request's status code, code, response body and extra values.
 */
package app.ad.request;

import java.util.HashMap;

public interface AdCallback {
    void onResult(int statusCode, String code, String responseBody, HashMap<String, Object> extra);
}
