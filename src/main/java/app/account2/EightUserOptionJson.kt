package app.account2

import app.person2.VisibilitySetting
import app.post.item.PostVisibility
import com.fasterxml.jackson.databind.JsonNode
import useroption.EightUserOption

/**
 * Reads the "eight_user_option" object of an options response: both values are ints turned into
 * their settings through fromValue.
 */
internal fun JsonNode.toEightUserOption(): EightUserOption {
    val option = get("eight_user_option")
    return EightUserOption(
        VisibilitySetting.fromRawValue(option.get("request_accept_type").asInt()),
        PostVisibility.of(option.get("post_publicity").asInt())
    )
}
