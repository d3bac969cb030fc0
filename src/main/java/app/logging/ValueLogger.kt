package app.logging

import app.userstatus.SocialAccount
import com.fasterxml.jackson.databind.JsonNode

/**
 * Reads the own social accounts answer (GET /people/me/social_accounts.json: "social_accounts", each
 * entry holding a "social_account") as MapLoader gets it: the connected accounts by provider. The
 * map keeps the order in which the providers first appear; a later connected account of the same
 * provider replaces the earlier one in its place. Unconnected accounts are left out.
 */
class ValueLogger {

    fun onGet(json: JsonNode): Map<SocialAccount.SocialAccountType, SocialAccount> {
        val map = LinkedHashMap<SocialAccount.SocialAccountType, SocialAccount>()
        json.path("social_accounts")
            .map { SocialAccount.from(it.path("social_account")) }
            .filter { it.isConnected() }
            .forEach { map[it.type] = it }
        return map
    }
}
