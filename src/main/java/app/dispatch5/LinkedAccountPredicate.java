/*
 * Passes only SocialAccount values whose isConnected returns true; any other element type fails
 * the cast.
 */
package app.dispatch5;

import app.userstatus.SocialAccount;

public final class LinkedAccountPredicate implements io.reactivex.rxjava3.functions.Predicate {

    @Override
    public final boolean test(Object value) throws Throwable {
        return ((SocialAccount) value).isConnected();
    }
}
