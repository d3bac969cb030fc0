/*
 * Maps integer status codes 1 to 4 onto subscription states and splits them into two groups:
 * premium (1, 2) and expired (3, 4), so every state falls in exactly one.
 */
package app.billing

/**
 * サブスクリプションステータス
 * **/
enum class SubscriptionStatus(val rawValue: Int) {
    /** プレミアムユーザ **/
    PREMIUM(1),

    /** 一時的プレミアムユーザ **/
    TMP_PREMIUM(2),

    /** 期限切れユーザ **/
    EXPIRED(3),

    /** 失敗 **/
    FAILED(4),
    ;

    /**
     * プレミアムユーザーかどうか
     */
    val isPremium by lazy {
        this == PREMIUM || this == TMP_PREMIUM
    }

    /**
     * 期限切れかどうか
     */
    val isExpired by lazy {
        this == EXPIRED || this == FAILED
    }

    companion object {

        @JvmStatic
        fun of(value: Int): SubscriptionStatus {
            // An unknown code such as 0 throws IllegalArgumentException rather than falling back
            // to a state.
            return values().find { it.rawValue == value }
                ?: throw IllegalArgumentException("undefined : $value")
        }
    }
}
