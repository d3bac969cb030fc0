/*
 * Models the rows of a sectioned card list: either a title row or a person card row, each carrying
 * a timestamp and a numeric type code.
 */
package feed2

import net.dorviria.datasource.sqlite.SQLitePerson

abstract class FeedItem(val type: ItemType, val timestamp: Long) {

  class SectionTitleItem(val title : String, timestamp: Long) : FeedItem(ItemType.SectionTitle, timestamp)

  class CardItem(val card: SQLitePerson, timestamp: Long, var selections: Set<Long>) : FeedItem(ItemType.Card, timestamp)

  enum class ItemType(val value: Int) {
    SectionTitle(0),
    Card(1),
    ;

    companion object
  }
}
