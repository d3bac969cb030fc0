/*
 * Packs many unrelated one-argument RxJava mapping functions into a single Function<Any?, Any?>
 * class. The integer selector chooses the branch in apply, and the companion object holds one
 * shared instance per selector. Each branch casts its untyped input to the type it expects, so a
 * wrong type or an unexpected null fails when apply runs, not at compile time. Several branches
 * ignore their input and return Unit or a new ItemList.Change.Unchanged.
 */
package app.search.badge

import io.reactivex.Single
import io.reactivex.functions.Function

import com.fasterxml.jackson.databind.JsonNode

import app.csvdownload.CsvDownloadStatus
import app.card.getInt
import app.card.getString
import app.card.toDomain
import realm.CollectionChange
import app.common.Wrapper
import app.db.RealmRow
import app.items.ItemList
import app.model.PersonProfile
import app.model2.Group2
import app.userstatus.UserStatus

import api.client.ApiException

import core.option.None

import java.util.Locale

import net.dorviria.domain.company.detail.CompanyDetailItem

/**
 * Small mapping functions, each one picked by [selector].
 */
class MappingFunction(val selector: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when (selector) {
            // True only when the string has length zero. A null input throws at the cast.
            0 -> (input as String).length == 0
            1 -> Unit
            2 -> (input as ItemList.Change<*, *>).offsetBy(1)
            3 -> Unit
            4 -> ItemList.Change.Unchanged<Any>()
            5 -> Unit
            6 -> Unit
            // Unwraps the Wrapper and casts its value to RealmRow. A null value fails the non-null
            // cast.
            7 -> (input as Wrapper<*>).value as RealmRow
            8 -> (input as JsonNode).let {
                // The status number is read with NotYetOrdered's value as the third getInt
                // argument and matched against Status.values(). A number that matches no entry
                // throws IllegalArgumentException instead of falling back.
                val status = getInt(it, "status", CsvDownloadStatus.Status.NotYetOrdered.value)
                CsvDownloadStatus(
                    CsvDownloadStatus.Status.values().firstOrNull { s -> s.value == status } ?: throw IllegalArgumentException(),
                    getString(it, "url")
                )
            }
            // Wraps the non-null input in a Single subscribed on the io scheduler and mapped with
            // ot.d_2.v. It returns that Single itself, not a mapped value, and a null input
            // throws.
            9 -> io.reactivex.rxjava3.internal.operators.single.SingleMap(io.reactivex.rxjava3.core.Single.just(input!!).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()), ot.d_2.v)
            10 -> {
                // The group cast is nullable, so an empty collection gives a null group and a null
                // events list instead of throwing.
                val group = (input as CollectionChange<*>).collection.firstOrNull() as Group2?
                sd.j_2.u0(group?.events?.map { realmEvent -> toDomain(realmEvent) })
            }
            11 -> ItemList.Change.Unchanged<Any>()
            12 -> (input as PersonProfile).displayName
            13 -> ItemList.Change.Unchanged<Any>()
            // Compares the country with Locale.JAPAN.country. Any other code, including null,
            // yields false.
            14 -> (input as UserStatus).country == Locale.JAPAN.country
            15 -> ItemList.Change.Unchanged<Any>()
            16 -> Unit
            17 -> Unit
            18 -> (input as UserStatus).isPremium2
            // The input Int goes straight into ItemChanged; for example, 3 gives ItemChanged(3).
            19 -> ItemList.Change.ItemChanged<Any>(input as Int)
            20 -> sd.j_2.u0((input as CollectionChange<*>).collection.firstOrNull())
            // Each array element must be a List of CompanyDetailItem, and the lists are joined in
            // order. For example, [[a, b], [c]] gives [a, b, c], and an empty array gives an empty
            // list.
            21 -> (input as Array<*>).map { items -> (items as List<*>).map { it as CompanyDetailItem } }.flatten()
            22 -> ItemList.Change.Unchanged<Any>()
            // Keeps only the first component, which must be an ItemList.Change, and drops the
            // second.
            23 -> (input as Pair<*, *>).first as ItemList.Change<*, *>
            24 -> ItemList.Change.Unchanged<Any>()
            25 -> ItemList.Change.Unchanged<Any>()
            26 -> (input as Throwable).let { error ->
                // Only a 404 from the API is mapped to an empty result
                if (error !is ApiException || !error.isStatus(404)) {
                    // Throwing inside apply makes the Rx operator that uses this function emit the
                    // error downstream.
                    throw error
                }
                None.NONE
            }
            27 -> (input as UserStatus).isEightTeamMember
            else -> (input as CharSequence).toString()
        }
    }

    companion object {
        /**
         * Each constant is one shared instance whose only state is its fixed selector.
         */
        @JvmField val IS_EMPTY_QUERY = MappingFunction(0)
        /**
         * Selectors 1, 3, 5, 6, 16 and 17 all return Unit without reading the input, so even a
         * null input passes.
         */
        @JvmField val JSON_TO_UNIT = MappingFunction(1)
        @JvmField val OFFSET_CHANGE_BY_ONE = MappingFunction(2)
        @JvmField val INT_TO_UNIT = MappingFunction(3)
        /**
         * Selectors 4, 11, 13, 15, 22, 24 and 25 behave the same way: each returns a new Unchanged
         * whatever the input is.
         */
        @JvmField val LIST_TO_UNCHANGED = MappingFunction(4)
        @JvmField val ITEM_TO_UNIT = MappingFunction(5)
        @JvmField val UNIT_TO_UNIT = MappingFunction(6)
        @JvmField val WRAPPER_TO_ROW = MappingFunction(7)
        @JvmField val JSON_TO_CSV_DOWNLOAD_STATE = MappingFunction(8)
        @JvmField val TO_MAPPED_SINGLE = MappingFunction(9)
        @JvmField val FIRST_GROUP_EVENTS = MappingFunction(10)
        @JvmField val LIST_TO_UNCHANGED_2 = MappingFunction(11)
        @JvmField val PROFILE_TO_DISPLAY_NAME = MappingFunction(12)
        @JvmField val LIST_TO_UNCHANGED_3 = MappingFunction(13)
        @JvmField val IS_JAPAN = MappingFunction(14)
        @JvmField val OPTION_TO_UNCHANGED = MappingFunction(15)
        @JvmField val SQLITE_RESULT_TO_UNIT = MappingFunction(16)
        @JvmField val OPTION_TO_UNIT = MappingFunction(17)
        @JvmField val IS_PREMIUM = MappingFunction(18)
        @JvmField val INT_TO_ITEM_CHANGED = MappingFunction(19)
        @JvmField val FIRST_ITEM = MappingFunction(20)
        @JvmField val FLATTEN_COMPANY_DETAIL_ITEMS = MappingFunction(21)
        @JvmField val LIST_TO_UNCHANGED_4 = MappingFunction(22)
        @JvmField val PAIR_FIRST_CHANGE = MappingFunction(23)
        @JvmField val UNIT_TO_UNCHANGED = MappingFunction(24)
        @JvmField val PAIR_TO_UNCHANGED = MappingFunction(25)
        @JvmField val IGNORE_NOT_FOUND = MappingFunction(26)
        @JvmField val IS_EIGHT_TEAM_MEMBER = MappingFunction(27)
        /**
         * Selector 28 has no branch of its own and falls to else, as does any selector above 27 or
         * below 0. That branch converts a CharSequence to a String.
         */
        @JvmField val CHAR_SEQUENCE_TO_STRING = MappingFunction(28)
    }
}
