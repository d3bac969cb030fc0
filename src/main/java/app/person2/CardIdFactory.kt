/*
 * Contract for building a CardId from card JSON plus an optional scan time and an optional list of
 * label ids.
 */
package app.person2

import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import java.util.Date
import net.dorviria.domain.card.CardId
import net.dorviria.domain.label.LabelId

interface CardIdFactory {
    /**
     * 名刺IDを動的に生成するためのファクトリ
     */
    fun create(cardNode: JsonNode, scannedGeneratedAt: Option<Date>, cardLabelIds: Option<List<LabelId>>): CardId
}
