package app.userstatus

import com.fasterxml.jackson.databind.JsonNode

/**
 * An outside account (Facebook, Google, ...) linked to the user, read from a "social_account" node.
 */
class SocialAccount(
        @JvmField val id: Long,
        @JvmField val type: SocialAccountType,
        @JvmField val status: Status,
        @JvmField val address: String
) {

    /**
     * The provider of an account; [value] is the provider id the API takes and names in requests.
     * The ids follow the order of declaration: the tree holds no list of the server's ids.
     */
    enum class SocialAccountType(val value: Int, val providerName: String) {
        EIGHT(0, "eight"),
        FACEBOOK(1, "facebook"),
        GOOGLE(2, "google"),
        NIKKEI(3, "nikkei");

        companion object {
            @JvmStatic
            fun of(providerName: String): SocialAccountType =
                    values().firstOrNull { it.providerName == providerName }
                            ?: throw IllegalArgumentException("Unknown provider ($providerName).")
        }
    }

    enum class Status { ACTIVE, INACTIVE }

    /**
     * Only an active account counts as connected.
     */
    fun isConnected(): Boolean = status == Status.ACTIVE

    companion object {
        @JvmStatic
        fun from(node: JsonNode): SocialAccount = SocialAccount(
                id = node.path("id").asLong(),
                type = SocialAccountType.of(node.path("provider_name").asText()),
                status = if (node.path("status").asText() == "active") Status.ACTIVE else Status.INACTIVE,
                address = node.path("address").asText("")
        )
    }
}
