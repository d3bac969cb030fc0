package useroption

import app.person2.VisibilitySetting
import app.post.item.PostVisibility

/**
 * ログインユーザに紐づく設定
 *
 * @property requestAcceptType リクエストの受け入れ設定
 * @property postPublicity 投稿の公開範囲
 */
data class EightUserOption(
        val requestAcceptType: VisibilitySetting,
        val postPublicity: PostVisibility,
)
