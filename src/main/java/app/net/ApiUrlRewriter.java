/*
 * Maps the two placeholder schemes in a request URL onto the configured API and message end
 * points, and passes all other URLs through unchanged.
 */
package app.net;

import app.environment.EnvironmentConfig;

import com.android.volley.toolbox.HurlStack;

/**
 * Replaces the placeholder schemes with the configured endpoints.
 */
public final class ApiUrlRewriter implements HurlStack.UrlRewriter {
    public final EnvironmentConfig endpoints;

    public ApiUrlRewriter(EnvironmentConfig environmentConfig) {
        this.endpoints = environmentConfig;
    }

    /**
     * The API placeholder is checked first, so a URL that holds both gets only that one replaced,
     * though at every place it occurs.
     */
    @Override
    public final String rewriteUrl(String str) {
        if (str.contains("eight_api://")) {
            return str.replace("eight_api://", this.endpoints.getApiEndPoint());
        }
        if (str.contains("chat_room_api://")) {
            return str.replace("chat_room_api://", this.endpoints.getMessageApiEndPoint());
        }
        return str;
    }
}
