/*
 * Two jobs share one Callable chosen by index. Branch 0 compares the stored profile email with an
 * edited one and returns a pair of a diff kind and whether the email changed. The default branch
 * turns a memo and an optional image URI into a multipart form body, scaling the image and writing
 * it to a cache file first. call() can throw IOException from the file work.
 */
package app.card.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import core.option.None;
import core.option.Option;
import app.deeplink.ImageScaler;
import app.lists.Lists;
import app.person4.MemoWithPhotoCreator;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class EmailValidationOrMemoCallable implements Callable {
    public final int index;
    /**
     * Object whose collaborators the branch uses: a CardEditUseCase or a MemoWithPhotoCreator.
     */
    public final Object owner;
    public final Object first;
    public final Object third;

    @Override
    public final Object call() throws IOException {
        switch (this.index) {
            case 0:
                {
                    CardEditUseCase useCase = (CardEditUseCase) this.owner;
                    CardId cardId = (CardId) this.first;
                    EditingCardInfo editingCardInfo = (EditingCardInfo) this.third;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(cardId, "$cardId");
                    Intrinsics.checkNotNullParameter(editingCardInfo, "$editingCardInfo");
                    // Always reads the Profile kind for this id; a missing row throws
                    // IllegalStateException.
                    Card profile = useCase.editDao.getCard(cardId.value, Card.CardKind.Profile);
                    if (profile == null) {
                        throw new IllegalStateException("card must not be null");
                    }
                    CardEditUseCase.Result.DiffKind phoneNumberDiffKind;
                    // Example: stored "a@x" with edited "b@x" gives EMAIL_ADDRESS, edited "" gives
                    // EMAIL_ADDRESS_EMPTY, and edited "a@x" gives NONE.
                    if (!Intrinsics.areEqual(profile.email, editingCardInfo.mail)) {
                        int notEmpty;
                        if (editingCardInfo.mail.length() > 0) {
                            notEmpty = 1;
                        } else {
                            notEmpty = 0;
                        }
                        if (notEmpty == 1) {
                            phoneNumberDiffKind = CardEditUseCase.Result.DiffKind.EMAIL_ADDRESS;
                        } else {
                            if (notEmpty != 0) {
                                throw new NoWhenBranchMatchedException();
                            }
                            phoneNumberDiffKind = CardEditUseCase.Result.DiffKind.EMAIL_ADDRESS_EMPTY;
                        }
                    } else {
                        phoneNumberDiffKind = CardEditUseCase.Result.DiffKind.NONE;
                    }
                    // Second element of the pair. It is true exactly when the diff kind chosen
                    // above is not NONE.
                    Boolean emailChanged = !Intrinsics.areEqual(profile.email, editingCardInfo.mail);
                    return new Pair<>(phoneNumberDiffKind, emailChanged);
                }
            default:
                {
                    MemoWithPhotoCreator creator = (MemoWithPhotoCreator) this.owner;
                    String memo = (String) this.first;
                    Option uri = (Option) this.third;
                    Intrinsics.checkNotNullParameter(creator, "this$0");
                    Intrinsics.checkNotNullParameter(memo, "$memo");
                    Intrinsics.checkNotNullParameter(uri, "$uri");
                    List files;
                    // With no URI, the body carries only the memo text part.
                    if (uri instanceof None) {
                        files = EmptyList.INSTANCE;
                    } else {
                        // The image is decoded scaled to the uploader's maximum size, using the
                        // scale info first read from the same URI.
                        ImageScaler.ImageScaleInfo scaleInfo = ImageScaler.readScaleInfo(creator.context, (Uri) uri.getOrThrow());
                        float size = creator.uploader.getMaxImageSize();
                        Bitmap scaled = ImageScaler.decodeScaledBitmap(creator.context.getContentResolver(), (Uri) uri.getOrThrow(), size, scaleInfo);
                        // Temp file in the app cache directory. It is not deleted here, so it
                        // outlives this call.
                        File image = File.createTempFile("temporary_memo_image", "webp", creator.context.getCacheDir());
                        ImageScaler.writeBitmap(image, scaled, Bitmap.CompressFormat.WEBP);
                        // Frees the bitmap once its pixels are in the file; only the file is used
                        // afterwards.
                        scaled.recycle();
                        files = Lists.listOf(image);
                    }
                    // The form type makes the body multipart/form-data.
                    MultipartBody.Builder builder = new MultipartBody.Builder(null, 1, null);
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("personal_memo[data]", memo);
                    for (File image2 : (List<File>) files) {
                        String name = image2.getName();
                        MediaType mediaType = MediaType.Companion.b("image/webp");
                        // Each image becomes one part under the same array-style field name. It
                        // uses the file's name as its filename and an image/webp media type.
                        builder.addFormDataPart("personal_memo[multipart_images][]", name, new rz.z_2(mediaType, image2));
                    }
                    // Returns the built body; nothing is sent from here.
                    return builder.build();
                }
        }
    }

    public EmailValidationOrMemoCallable(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.owner = obj;
        this.first = obj2;
        this.third = obj3;
    }
}
