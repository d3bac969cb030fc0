/*
 * Packs many unrelated RxJava mapping steps into one Function and picks the step by the integer
 * kind given at construction. The companion holds one shared instance for each kind from 0 to 18.
 * apply casts its untyped input to the type the chosen step expects, so input of any other type
 * throws ClassCastException. Several kinds ignore their input and return only Unit or
 * ItemList.Change.Unchanged.
 */
package app.exchange.token

import android.graphics.drawable.Drawable
import app.items.ItemList
import app.model2.Collection2
import app.model2.toReport
import app.userstatus.UserStatus
import io.reactivex.rxjava3.functions.Function
import com.fasterxml.jackson.databind.JsonNode
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import news.NewsPickUpRequirement
import realm.CollectionChange
import realmrx.toReportFlowable
import rs.PremiumStatus

// Mapping function selected by [kind].
class ExchangeMapper(val kind: Int) : Function<Any, Any> {
    /**
     * Any kind outside 0 to 17 reaches the else branch, which expects a String.
     */
    override fun apply(o: Any): Any = when (kind) {
        // Kind 0 builds an ExchangeRequest.Result from an exchange result and the loaded person,
        // taking name and company from the person's first card.
        0 -> (o as Pair<ExchangeResult, SQLitePerson>).let {
            ExchangeRequest.Result(it.first, PersonId(it.second.personId), it.second.firstCard.fullName, it.second.firstCard.companyName)
        }
        1 -> (o as JsonNode).let {
            Unit
        }
        2 -> (o as i0.b_2<Drawable>).get()
        3 -> (o as JsonNode).let {
            Unit
        }
        // Kind 4 takes the last collection of the change, or null if the change is empty. It maps
        // that collection's reports to domain reports and wraps the possibly null list with
        // toOption.
        4 -> ((o as CollectionChange).collection.lastOrNull() as Collection2?)?.reports?.map { realmReport -> realmReport.toReport() }.toOption()
        5 -> (o as Pair<*, Boolean>).let {
            ItemList.Change.Unchanged
        }
        6 -> (o as PremiumStatus).let {
            ItemList.Change.Unchanged
        }
        7 -> (o as SQLitePerson).firstCard.fullName
        8 -> (o as Option<*>).let {
            Unit
        }
        // Kind 9 returns an Observable instead of a plain value. The Observable emits each change
        // in list order, so this kind fits a flatMap.
        9 -> (o as List<ItemList.Change<*>>).toTypedArray().let { arr -> io.reactivex.rxjava3.core.Observable.fromArray(*arr) }
        10 -> (o as Option<*>).let {
            Unit
        }
        11 -> (o as HashMap<*, *>).let {
            ItemList.Change.Unchanged
        }
        12 -> (o as Boolean).let {
            ItemList.Change.Unchanged
        }
        13 -> (o as Boolean).let {
            ItemList.Change.Unchanged
        }
        // Kind 14 also returns a stream, built with toReportFlowable from the pair's second
        // element.
        14 -> (o as Pair<Unit, io.realm.c1_2>).second.toReportFlowable()
        15 -> when (val opt = o as Option<NewsPickUpRequirement>) {
            is Some -> opt.value
            // Kind 15 fails the stream with IllegalStateException when the Option is None.
            None -> throw IllegalStateException("No News")
        }
        // Kind 16 wraps the last collection with toOption, or null when the change is empty.
        16 -> (o as CollectionChange).collection.lastOrNull().toOption()
        17 -> (o as UserStatus).let { PremiumStatus.from(it.premiumStatus) }
        else -> (o as String).let { it.length > 0 }
    }

    /**
     * Each instance holds only its immutable kind, so one instance can be reused across any number
     * of streams.
     */
    companion object {
        @JvmField
        val PersonPairMapping = ExchangeMapper(0)
        @JvmField
        val JsonNodeToEmpty = ExchangeMapper(1)
        @JvmField
        val DrawableFromBox = ExchangeMapper(2)
        @JvmField
        val JsonNodeToEmptyAlt = ExchangeMapper(3)
        @JvmField
        val RealmReportList = ExchangeMapper(4)
        @JvmField
        val NewsEmptyCheck = ExchangeMapper(5)
        @JvmField
        val ListToArray = ExchangeMapper(6)
        @JvmField
        val PersonCardMapping = ExchangeMapper(7)
        @JvmField
        val NewsEmptyCheckAlt = ExchangeMapper(8)
        @JvmField
        val MapToEmpty = ExchangeMapper(9)
        @JvmField
        val BooleanToEmpty = ExchangeMapper(10)
        @JvmField
        val BooleanToEmptyAlt = ExchangeMapper(11)
        @JvmField
        val ProfileLookup = ExchangeMapper(12)
        @JvmField
        val NewsSelection = ExchangeMapper(13)
        @JvmField
        val ReportFromPair = ExchangeMapper(14)
        @JvmField
        val ComponentCollection = ExchangeMapper(15)
        @JvmField
        val ReportListMapping = ExchangeMapper(16)
        @JvmField
        val ReportTypeLookup = ExchangeMapper(17)
        /**
         * Kind 18 has no case of its own and uses else: it yields true for a non-empty string.
         */
        @JvmField
        val StringNonEmpty = ExchangeMapper(18)
    }
}
