package stream

import app.items.ItemList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

object Streams {
    object Photos {
        /**
         * Passes on only the photo list changes that can change its size (a reload, inserts and
         * removals), so counters derived from the size are not rebuilt for in-place edits.
         */
        class Operator : ObservableTransformer<ItemList.Change, ItemList.Change> {
            override fun apply(upstream: Observable<ItemList.Change>): ObservableSource<ItemList.Change> =
                upstream.filter {
                    it is ItemList.Change.Unchanged || it is ItemList.Change.ItemInserted ||
                        it is ItemList.Change.ItemRangeInserted || it is ItemList.Change.ItemRemoved ||
                        it is ItemList.Change.ItemRangeRemoved
                }
        }
    }
}
