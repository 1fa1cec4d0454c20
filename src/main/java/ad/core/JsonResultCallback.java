/*
 * Receives either a parsed JSON response or an error for an ApiRequest.
 */
package ad.core;

import org.json.JSONObject;

import ads.error.AdError2;

public interface JsonResultCallback {
    void onResponse(ApiRequest request, JSONObject response);

    void onError(ApiRequest request, AdError2 error);
}
