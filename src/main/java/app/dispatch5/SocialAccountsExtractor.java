/*
 * Turns a JSON response into a stream of its "social_accounts" child nodes, emitting one item per
 * element.
 */
package app.dispatch5;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Emits the "social_accounts" node through io.reactivex.rxjava3.core.Observable.t.
 */
public final class SocialAccountsExtractor implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object value) throws Throwable {
        // Elements are emitted in the node's iteration order. An empty array yields a stream that
        // completes without items.
        return io.reactivex.rxjava3.core.Observable.fromIterable(((JsonNode) value).get("social_accounts"));
    }
}
