// Stand-in for com.facebook.GraphResponse (Facebook Android SDK, not served): the body of a Graph
// request's answer.
package com.facebook;

/**
 * Holds only the raw body, unlike the SDK's GraphResponse, which also gives getJSONObject and
 * getError.
 */
public final class GraphResponse {

    private final String rawResponse;

    GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
