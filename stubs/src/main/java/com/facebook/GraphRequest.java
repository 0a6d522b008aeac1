// Stand-in for com.facebook.GraphRequest (Facebook Android SDK, not served): only the Graph "me"
// request. No network: executeAsync answers from the access token's profile fields (which came with
// the login result), as a JSON object holding "id" and each field named in the "fields" parameter
// that the profile has ("id,name" when no fields are given), like the Graph API omits fields it
// does not have. The callback runs later on the main thread, as the SDK's does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, unlike the SDK, whose executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = buildMe();
                if (callback != null) {
                    callback.onCompleted(object, new GraphResponse(object.toString()));
                }
            }
        });
    }

    private JSONObject buildMe() {
        JSONObject object = new JSONObject();
        Bundle profile = accessToken != null ? accessToken.getProfile() : new Bundle();
        String fields = parameters != null ? parameters.getString("fields") : null;
        try {
            if (accessToken != null && accessToken.getUserId() != null) {
                object.put("id", accessToken.getUserId());
            }
            for (String field : (fields != null ? fields : "id,name").split(",")) {
                String name = field.trim();
                String value = profile.getString(name);
                if (value != null && !object.has(name)) {
                    object.put(name, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
