/*
 * RxJava consumer that forwards emitted values into a SequentialScanViewModel, with an integer
 * type fixed at construction choosing the handling.
 */
package app.upload.capture;

import app.camera.CameraSideShootModeState;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;

public final class SequentialScanCallback implements io.reactivex.rxjava3.functions.Consumer {

    public final int type;

    public final SequentialScanViewModel viewModel;

    public SequentialScanCallback(SequentialScanViewModel sequentialScanViewModel, int type) {
        this.type = type;
        this.viewModel = sequentialScanViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        SequentialScanViewModel viewModel = this.viewModel;
        // Type 0 receives shoot mode changes; any other type receives errors.
        switch (type) {
            case 0:
                // The cast requires a CameraSideShootModeState for type 0; any other value throws
                // ClassCastException.
                CameraSideShootModeState it = (CameraSideShootModeState) obj;
                // Shot mode is set before card side.
                viewModel.setShotMode(it.getShotMode());
                viewModel.setCardSide(it.getCardSide());
                return;
            default:
                // The received value is ignored; only the preview bitmap is cleared.
                viewModel.setPreviewBitmap(null);
                return;
        }
    }
}
