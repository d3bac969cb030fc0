/*
 * A clickable text span that hands its fixed actor to a listener when tapped. Its updateDrawState
 * has an empty body and skips ClickableSpan's default, so the text's paint is left unchanged.
 */
package app.post.item2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.post.item.FeedItem.MessageBody.HavingActor.Actor

/**
 * ユーザタップ処理用のSpanのクラス
 *
 */
class ActorClickableSpan (
    private val listener: Function1<Actor, Unit>,
    private val actor: Actor
) : ClickableSpan() {

    /**
     * 文字列Viewとテキストリンクの色を同一
     *
     */
    override fun updateDrawState(ds: TextPaint) {
    }

    /**
     * テキストリンク押下イベント
     *
     */
    override fun onClick(textView: View) {
        listener.invoke(actor)
    }
}
