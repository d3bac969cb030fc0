package message

import androidx.annotation.StringRes

/**
 * メッセージのモデルクラス
 *
 * @property stringResId 本文の string リソース ID
 * @property cardCount 名刺の枚数
 */
data class Message(
  @StringRes val stringResId: Int,
  val cardCount: Int
)
