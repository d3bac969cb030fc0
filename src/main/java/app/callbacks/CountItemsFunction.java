/*
 * Takes an ItemList.Change and returns it shifted by offsetBy, using the total number of items in
 * the lists that a helper yields from the owner's items and the stored group size.
 */
package app.callbacks;

import app.items.ItemList;

import java.util.Iterator;
import java.util.List;

public final class CountItemsFunction implements io.reactivex.rxjava3.functions.Function {
    public final int groupSize;
    public final CardDataSource owner;

    @Override
    public final Object apply(Object obj) {
        CardDataSource this$0 = this.owner;
        int i = this.groupSize;
        ItemList.Change it = (ItemList.Change) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each element the helper yields is a List, and their sizes are added into i2. For
        // example, lists of 2 and 3 items give offsetBy(5), and no lists give offsetBy(0).
        Iterator iterator = id.n_2.o0(this$0.items, i).iterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            i2 += ((List) iterator.next()).size();
        }
        return it.offsetBy(i2);
    }

    public CountItemsFunction(CardDataSource this_run, int i) {
        this.owner = this_run;
        this.groupSize = i;
    }
}
