package app.client

import android.content.Context

/**
 * The near-by exchange's link to Google Nearby Messages (publishing one's own token as a
 * [com.google.android.gms.nearby.messages.Message] and subscribing to the tokens of people near by,
 * see [NearbyMessageEvent]). Built per exchange screen by [SmartExchangeRepository] over its
 * context.
 */
class NearbyClient(val context: Context)
