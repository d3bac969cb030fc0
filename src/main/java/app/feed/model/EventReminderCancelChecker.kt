/*
 * Maps the owner and speaker flags and the start time to one of three CancelState values, read
 * against the current clock.
 */
package app.feed.model

import java.util.Date

/**
 * イベントのリマインダー設定解除可否チェッカー
 *
 * イベントオーナー、イベント発表者の場合、
 * および、イベントが開始されている場合は、イベントリマインダーの設定を解除できない制御のためのDOA
 *
 * @property asOwner イベントオーナの場合はtrue
 * @property asSpeaker イベント発表者の場合はtrue
 * @property startAt イベント開始日時
 */
data class EventReminderCancelChecker(
    val asOwner: Boolean,
    val asSpeaker: Boolean,
    val startAt: Date
) {
    /**
     * リマインダーの解除可否を判定する
     */
    fun checkCancelable(): CancelState {
        // Role is checked first, so an owner of an event that has already started gets the
        // owner-or-speaker state.
        return if (asOwner || asSpeaker) {
            CancelState.NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER
        } else if (Date().after(startAt)) {
            CancelState.NOT_CANCELABLE_EVENT_STARTED
        } else {
            CancelState.CANCELABLE
        }
    }

    enum class CancelState {
        CANCELABLE, // リマインダー解除可能
        NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER, // オーナ、発表者が登録しているリマインダーは解除不可
        NOT_CANCELABLE_EVENT_STARTED, // イベント開始の場合、リマインダーは解除不可
    }
}
