/*
 * Shared RxJava consumer instances whose behaviour depends on kind. Kind 1 passes a Unit to
 * TakeMemoPhotoFragment.onCropDone. Kinds 0, 2 and 3 cast the value to Throwable, and kind 3 also
 * reads a view-type constant.
 */
package app.feed3;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

public final class ErrorOrPhotoConsumer implements Consumer {
    public static final ErrorOrPhotoConsumer errorHandler = new ErrorOrPhotoConsumer(0);
    public static final ErrorOrPhotoConsumer photoHandler = new ErrorOrPhotoConsumer(1);
    public static final ErrorOrPhotoConsumer errorHandlerB = new ErrorOrPhotoConsumer(2);
    public static final ErrorOrPhotoConsumer defaultHandler = new ErrorOrPhotoConsumer(3);
    public final int kind;

    public ErrorOrPhotoConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // The casts are the only check on these branches: a non-null value that is not a Throwable
        // throws ClassCastException, while null passes through.
        if (i == 0 || i == 2) {
            Throwable error = (Throwable) obj;
        } else if (i != 1) {
            Throwable error = (Throwable) obj;
            int i2 = NearByExchangingPersonAdapter.ItemViewHolder.VIEW_TYPE_ITEM;
        } else {
            TakeMemoPhotoFragment.onCropDone((Unit) obj);
        }
    }
}
