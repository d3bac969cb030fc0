/*
 * Decodes a UserStatus from JSON, and returns null for a null, JSON-null or missing value.
 */
package app.sync2

import app.userstatus.UserStatus
import app.userstatus.is1ColumnUserStatusFrom
import json.value.JsonValue2 as JsonValue
import json.value.TypedDecoder
import json.value.ValueDecoder

import com.google.gson.Gson

import java.lang.reflect.Type

class UserStatusAdapter : TypedDecoder<UserStatus?> {
    override fun decodeWith(value: JsonValue?, type: Type, decoder: ValueDecoder?): UserStatus? {
        if (value == null || value.isNull() || value.isMissing()) {
            return null
        }

        // If there is an applicationVersion key, Gson parses the raw source straight into
        // UserStatus. Otherwise the nested layout is read, and
        // company_network.is_company_premium_member is passed in separately.
        return if (!value["applicationVersion"].isMissing()) {
            Gson().fromJson(value.getSource(), UserStatus::class.java)
        } else {
            is1ColumnUserStatusFrom(value, value["company_network"]["is_company_premium_member"].asBoolean())
        }
    }
}
