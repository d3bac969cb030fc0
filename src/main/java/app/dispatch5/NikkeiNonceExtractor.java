/*
 * Pulls the "nonce" text out of a JSON response. It fails with IllegalStateException("no nonce")
 * when the field is absent or its text is empty.
 */
package app.dispatch5;

import com.fasterxml.jackson.databind.JsonNode;

public final class NikkeiNonceExtractor implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object value) throws Throwable {
        JsonNode jsonNode = (JsonNode) value;
        // A missing field becomes the empty string, so absence and emptiness share the single
        // failure path.
        String asText = jsonNode.has("nonce") ? jsonNode.get("nonce").asText() : "";
        if (!asText.isEmpty()) {
            return asText;
        }
        throw new IllegalStateException("no nonce");
    }
}
