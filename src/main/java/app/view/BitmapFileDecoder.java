/*
 * Decodes an image file into a Bitmap when subscribed and hands it to the observer, scaled first
 * when the transform's test accepts it, or reports an error when decoding yields nothing.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.card.RawCardInfoBinder;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.ImageScaler;
import app.function.Function1;
import app.lang.Unit;
import app.operators.ResultCallbacks;
import app.reactive.Observer2;
import app.reactive.SubscribeAction;

public final class BitmapFileDecoder implements SubscribeAction {
    public final String imagePath;
    public final BitmapFactory.Options options;
    public final RawCardInfoBinder transform;

    public BitmapFileDecoder(String imagePath, BitmapFactory.Options options, RawCardInfoBinder rawCardInfoBinder) {
        this.imagePath = imagePath;
        this.options = options;
        this.transform = rawCardInfoBinder;
    }

    @Override
    public final void subscribe(Observer2 observer) {
        Unit result;
        String path = this.imagePath;
        BitmapFactory.Options options = this.options;
        RawCardInfoBinder transform = this.transform;
        Intrinsics.checkNotNullParameter(path, "$imagePath");
        // Returns null when the file is missing or cannot be decoded, which leads to the error
        // path.
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded != null) {
            // The pair's first element is a test on the decoded bitmap; only a true result applies
            // the scaling config held in the second element.
            if (transform != null && (Boolean) ((Function1) transform.first).invoke(decoded)) {
                Bitmap scaled = ImageScaler.scale(decoded, (ImageScaler.Config) transform.second, true);
                ((ResultCallbacks.Emitter) observer).onSuccess(scaled);
            } else {
                ((ResultCallbacks.Emitter) observer).onSuccess(decoded);
            }
            // Unit marks that a bitmap was delivered; null leaves the error branch below to run.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            // The observer must be a ResultCallbacks.Emitter, or this cast throws.
            ResultCallbacks.Emitter emitter = (ResultCallbacks.Emitter) observer;
            emitter.onError(new IllegalStateException("bitmap is null"));
        }
    }
}
