package net.dorviria.domain.usecase;

import bc.l_2;

import app.userstatus.SocialAccount;

public final class NikkeiServicePredicate implements l_2 {
    @Override // bc.l_2
    public final boolean test(Object obj) throws Throwable {
        // Any object that is not a SocialAccount throws ClassCastException.
        return ((SocialAccount) obj).type == SocialAccount.SocialAccountType.NIKKEI;
    }
}
