/*
 * Bundles many unrelated conversion steps into one RxJava Function, with the step picked by the
 * integer caseId fixed at construction. Callers use the prebuilt CONVERT_n instances, each bound
 * to one case. apply switches on the case, casts the input to the type that case expects and
 * returns the result as Any?. An input of the wrong type throws ClassCastException, and a case
 * with no branch of its own, such as 24, returns Unit.
 */
package app.news

import android.graphics.drawable.Drawable
import app.changes.ChangeSetMapper
import app.collections.ListUtils
import app.company.CompanyList
import core.option.Option
import app.items.ItemList
import app.loadresult.LoadResult
import career.cards.MyJobDescription
import com.bumptech.glide.request.FutureTarget
import io.reactivex.Observable
import io.reactivex.functions.Function
import realm.CollectionChange
import net.dorviria.domain.hiring.RecommendedFenraBexItem

internal class MappingFunction(private val caseId: Int) : Function<Any?, Any?> {


    /**
     * The input is cast without checks, so each CONVERT_n may only be wired where its case's input
     * type flows.
     */
    override fun apply(o: Any?): Any? {
        when (caseId) {
            0 -> return ItemList.Change.Unchanged

            1 -> {
                val changeset = (o as CollectionChange<*>).changeset
                // A null changeset maps to Unchanged; otherwise ChangeSetMapper turns it into a
                // change item.
                return if (changeset != null) ChangeSetMapper.toChangeItem(changeset) else ItemList.Change.Unchanged
            }

            2 -> {
                val integer = o as Int
                // True only below 10: 9 gives true, 10 gives false.
                return integer < 10
            }

            // FutureTarget.get() blocks until Glide finishes the load, so this case must not run
            // on the main thread.
            3 -> return (o as FutureTarget<*>).get() as Drawable
            4 -> return (o as Option<*>).getValue() as ItemList.Change
            // Cases 5, 6, 7, 10 and 12 ignore the input and emit Unit, serving only as signals.
            5 -> return Unit

            6 -> return Unit

            7 -> return Unit

            // Cases 0, 8, 9, 16, 19, 20 and 23 likewise drop the input and emit Unchanged.
            8 -> return ItemList.Change.Unchanged

            9 -> return ItemList.Change.Unchanged

            10 -> return Unit
            11 -> return MyJobDescription(o as String)
            12 -> return Unit
            13 -> {
                val collection = o as List<ItemList.Change>
                // Emits each change in list order; an empty list yields an Observable that
                // completes at once.
                return Observable.fromArray(*collection.toTypedArray())
            }

            14 -> {
                val collection = (o as CollectionChange<*>).collection
                return ListUtils.toList(collection.toList())
            }

            // Reports a change at position 0, whatever the input.
            15 -> return ItemList.Change.ItemChanged(0)

            16 -> return ItemList.Change.Unchanged
            17 -> return (o as Pair<*, *>).first as ItemList.Change
            18 -> {
                val listItems = o as List<*>
                // Position of the first MyCompanyItem, or -1 if there is none: [other,
                // MyCompanyItem] gives 1.
                return listItems.indexOfFirst { it is CompanyList.CompanyListItem.MyCompanyItem }
            }

            19 -> return ItemList.Change.Unchanged

            20 -> return ItemList.Change.Unchanged

            21 -> return LoadResult.ErrorState(o as Throwable)

            // Throws on the first element that is not a RecommendedFenraBexItem.
            22 -> return (o as Array<*>).map { it as RecommendedFenraBexItem }

            23 -> return ItemList.Change.Unchanged

            else -> return Unit
        }
    }

    companion object {
        @JvmField
        val CONVERT_0: MappingFunction = MappingFunction(0)

        @JvmField
        val CONVERT_1: MappingFunction = MappingFunction(1)

        @JvmField
        val CONVERT_2: MappingFunction = MappingFunction(2)

        @JvmField
        val CONVERT_3: MappingFunction = MappingFunction(3)

        @JvmField
        val CONVERT_4: MappingFunction = MappingFunction(4)

        @JvmField
        val CONVERT_5: MappingFunction = MappingFunction(5)

        @JvmField
        val CONVERT_6: MappingFunction = MappingFunction(6)

        @JvmField
        val CONVERT_7: MappingFunction = MappingFunction(7)

        @JvmField
        val CONVERT_8: MappingFunction = MappingFunction(8)

        @JvmField
        val CONVERT_9: MappingFunction = MappingFunction(9)

        @JvmField
        val CONVERT_10: MappingFunction = MappingFunction(10)

        @JvmField
        val CONVERT_11: MappingFunction = MappingFunction(11)

        @JvmField
        val CONVERT_12: MappingFunction = MappingFunction(12)

        @JvmField
        val CONVERT_13: MappingFunction = MappingFunction(13)

        @JvmField
        val CONVERT_14: MappingFunction = MappingFunction(14)

        @JvmField
        val CONVERT_15: MappingFunction = MappingFunction(15)

        @JvmField
        val CONVERT_16: MappingFunction = MappingFunction(16)

        @JvmField
        val CONVERT_17: MappingFunction = MappingFunction(17)

        @JvmField
        val CONVERT_18: MappingFunction = MappingFunction(18)

        @JvmField
        val CONVERT_19: MappingFunction = MappingFunction(19)

        @JvmField
        val CONVERT_20: MappingFunction = MappingFunction(20)

        @JvmField
        val CONVERT_21: MappingFunction = MappingFunction(21)

        @JvmField
        val CONVERT_22: MappingFunction = MappingFunction(22)

        @JvmField
        val CONVERT_23: MappingFunction = MappingFunction(23)

        @JvmField
        val CONVERT_24: MappingFunction = MappingFunction(24)
    }
}
