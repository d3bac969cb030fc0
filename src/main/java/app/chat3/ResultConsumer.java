/*
 * Reacts to RxJava results, with the action chosen by `kind` and three captured objects cast per
 * branch. The branches finish a sent message, forward post recommendations that are not yet
 * stored, apply an OCR response, refresh a label toolbar title, update scan-count texts, or pass
 * an auth result to an activity. The OCR branch alone reads and rewrites a file, which is why
 * `accept` declares FileNotFoundException.
 */
package app.chat3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import scan.ImageCompressConfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.action3.ReadFileUseCase;
import app.card.Extensions;
import kotlin.jvm.internal.Intrinsics;
import app.fenrabex.RecommendedFenraBexPostUseCase;
import app.items.ItemList;
import app.model.MessageRecord;
import app.post.item.RequirementIdsCallback;
import app.view.UiUtils;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import label.presenters.LabelDetailDisposer;
import net.eightapp.R;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.post.PostId;
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity;
import ocr2.OCRResult;
import fenbera.ui.SequentialFenbeRaBinder;

public final class ResultConsumer implements Consumer {
    /**
     * Values 0 to 4 select the explicit cases, and any other value selects the Google auth
     * delegation.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void accept(Object obj) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                MessageSendRepository messageSendRepository = (MessageSendRepository) this.first;
                MessageRecord.ReactionKind contentType = (MessageRecord.ReactionKind) this.second;
                RoomId roomId = (RoomId) this.third;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(messageSendRepository, "this$0");
                Intrinsics.checkNotNullParameter(contentType, "$contentType");
                Intrinsics.checkNotNullParameter(roomId, "$roomId");
                // Runs after every successful send, whatever the content type. Only TEXT messages
                // also clear the room's used-template status below.
                messageSendRepository.database.writeTransaction(new MarkFirstThumbsUpSent(roomId));
                if (contentType == MessageRecord.ReactionKind.TEXT) {
                    messageSendRepository.usedTemplateKindRepository.removeStatus(roomId);
                    return;
                }
                return;
            case 1:
                RecommendedFenraBexPostUseCase this$0 = (RecommendedFenraBexPostUseCase) this.first;
                PostId postId = (PostId) this.second;
                List list = (List) this.third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(postId, "$postId");
                Intrinsics.checkNotNullParameter(list, "$fenraBexIds");
                RequirementIdsCallback requirementIdsCallback = this$0.recommendedRepository;
                // Keeps only the ids the repository does not already contain, in their original
                // order. For example, [1, 2, 3] with 2 already stored forwards [1, 3]. The emitted
                // value `obj` is not used.
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!this$0.repository.contains((FenraBexId) next)) {
                        arrayList.add(next);
                    }
                }
                requirementIdsCallback.acceptRequirementIds(postId, arrayList);
                return;
            case 2:
                String filePath = (String) this.first;
                ReadFileUseCase this$02 = (ReadFileUseCase) this.second;
                ImageCompressConfig uploadConfig = (ImageCompressConfig) this.third;
                JsonNode jsonNode = (JsonNode) obj;
                Intrinsics.checkNotNullParameter(filePath, "$filePath");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(uploadConfig, "$uploadConfig");
                Intrinsics.checkNotNullExpressionValue(jsonNode, "it");
                // Only the first element of `recognition_results` is read. The card id comes from
                // the top-level object, while the rotation and card items come from this first
                // element.
                JsonNode jsonNode2 = Extensions.getOrThrow(jsonNode, "recognition_results").get(0);
                Intrinsics.checkNotNullExpressionValue(jsonNode2, "it.getOrThrow(\"recognition_results\")[0]");
                int cardId = Extensions.getInt(jsonNode, "ocr_result_card_id");
                int rotationAngle = Extensions.getInt(jsonNode2, "rotation_angle");
                JsonNode jsonNode3 = Extensions.getOrThrow(jsonNode2, "card_items");
                OCRResult ocrResult = new OCRResult(Extensions.getString(jsonNode3, "full_name"), Extensions.getString(jsonNode3, "company_name"), Extensions.getString(jsonNode3, "email"), rotationAngle, filePath, cardId);
                // When the file system flag is enabled, the full result is stored. Otherwise a
                // copy built through `copy$default` with an empty string argument is stored
                // instead.
                if (this$02.fileSystem.isEnabled()) {
                    this$02.fileRepository.update(ocrResult);
                } else {
                    this$02.fileRepository.update(OCRResult.copy$default(ocrResult, null, "", null, 0, 61));
                }
                File file = new File(filePath);
                // A rotation angle of 0 leaves the image file untouched. Any other angle rewrites
                // the file in place.
                if (rotationAngle != 0) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    Bitmap decodeStream;
                    try {
                        // If decoding throws, the catch closes the stream through `closeFinally`
                        // with that error and then rethrows it. On success, the line after the try
                        // closes it normally.
                        decodeStream = BitmapFactory.decodeStream(fileInputStream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Extensions.closeFinally(fileInputStream, th);
                        }
                    }
                    Extensions.closeFinally(fileInputStream, null);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    // Rotating by the angle through the matrix swaps width and height for 90 or
                    // 270 degrees. For example, a 400×300 image becomes 300×400. The final `true`
                    // enables filtering.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // The image is saved at quality 100 in the configured format, overwriting
                        // the original file. The stream is closed the same way as the input
                        // stream.
                        rotatedBitmap.compress(uploadConfig.format, 100, fileOutputStream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Extensions.closeFinally(fileOutputStream, th);
                        }
                    }
                    Extensions.closeFinally(fileOutputStream, null);
                }
                return;
            case 3:
                View contentView = (View) this.first;
                String labelName = (String) this.second;
                LabelDetailDisposer this$03 = (LabelDetailDisposer) this.third;
                ItemList.Change change = (ItemList.Change) obj;
                Intrinsics.checkNotNullParameter(contentView, "$contentView");
                Intrinsics.checkNotNullParameter(labelName, "$labelName");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((Toolbar) contentView.findViewById(R.id.tool_bar)).setTitle(labelName + '(' + this$03.adapter.getItemCount() + ')');
                return;
            case 4:
                SequentialFenbeRaBinder this$04 = (SequentialFenbeRaBinder) this.first;
                Context context = (Context) this.second;
                MaterialButton addContactsButton = (MaterialButton) this.third;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SequentialFenbeRaBinder.SequentialFenbeRaActions sequentialFenbeRaActions = this$04.actions;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // The emitted count picks both the plural form and the number shown, for the
                // activity title and for the add-contacts button text.
                sequentialFenbeRaActions.setActivityTitle(UiUtils.getPluralString(context, R.plurals.card_shooting_scan_done, num));
                addContactsButton.setText(UiUtils.getPluralString(context, R.plurals.card_shooting_scan_add_contacts, num.intValue()));
                return;
            default:
                // Passes the three captured values and the emitted string straight to the
                // activity's handler.
                GoogleAuthResultActivity.handleAuthResult((GoogleAuthResultActivity) this.first, (String) this.second, (String) this.third, (String) obj);
                return;
        }
    }

    public ResultConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
