package app.dispatch5;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Emits the "social_accounts" node through zb.m_2.t.
 */
public final class SocialAccountsExtractor implements bc.j_2 {

    @Override
    public final Object apply(Object value) throws Throwable {
        return zb.m_2.t(((JsonNode) value).get("social_accounts"));
    }
}
