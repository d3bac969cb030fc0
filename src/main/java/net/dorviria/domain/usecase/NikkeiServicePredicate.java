/*
 * Keeps a SocialAccount whose type is NIKKEI. isConnected passes it to the any-match step over the
 * linked accounts.
 */
package net.dorviria.domain.usecase;

import io.reactivex.rxjava3.functions.Predicate;

import app.userstatus.SocialAccount;

public final class NikkeiServicePredicate implements Predicate {
    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) throws Throwable {
        return ((SocialAccount) obj).type == SocialAccount.SocialAccountType.NIKKEI;
    }
}
