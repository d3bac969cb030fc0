/*
 * Builds a SocialAccount from the response's "social_account" node and returns it. FACEBOOK
 * accounts are also saved to the use case's token store first.
 */
package app.dispatch5;

import app.userstatus.SocialAccount;
import com.fasterxml.jackson.databind.JsonNode;
import net.dorviria.domain.usecase.NikkeiUseCase;

public final class SocialAccountParser implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;

    public SocialAccountParser(NikkeiUseCase nikkeiUseCase) {
        this.useCase = nikkeiUseCase;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        SocialAccount parse = SocialAccount.from(((JsonNode) value).get("social_account"));
        // Accounts of every other type pass through without being stored.
        if (parse.type == SocialAccount.SocialAccountType.FACEBOOK) {
            this.useCase.tokenStore.save(parse);
        }
        return parse;
    }
}
