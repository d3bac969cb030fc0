package app.datasource.query

import net.dorviria.datasource.sqlite.CardEvent

/**
 * [CardEvent] を [CardEvent.ExchangeDate] に変換するmap
 */
fun SqliteRecordTypeCast(): (record: CardEvent) -> CardEvent.ExchangeDate? = {
    if (it is CardEvent.ExchangeDate) it else null
}
