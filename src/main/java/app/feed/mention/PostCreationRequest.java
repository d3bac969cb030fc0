/*
 * Builds the multipart form body for a new post from the message, optional image, link, shared
 * update id, company tags, hiring flag, mentions and event-owner flag, then emits it once and
 * completes. Only fields that are present are added, except hiring_post, which is always sent. An
 * attached image is scaled, written to a temporary JPEG in the cache directory and sent as a file
 * part. CacheCleanupTask's kind 0 deletes files matching that name pattern.
 */
package app.feed.mention;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.company.tag.CompanyTagCandidate;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.ImageScaler;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import multipart.FileRequestBody;
import multipart.MediaKind;
import multipart.MemoPayload;

import net.dorviria.domain.mention.Mention;

import rxcore.RxEmitter;
import rxcore.RxOnSubscribe;
import rxops.CreateSource;

public final class PostCreationRequest implements RxOnSubscribe {
    public final MentionMessageSender sender;
    public final String message;
    public final Uri imageUri;
    public final String url;
    public final String originalUpdateId;
    public final Set<CompanyTagCandidate> companyTags;
    public final boolean hiringPost;
    public final List<Mention> mentions;
    public final Boolean sharedByEventOwner;

    public PostCreationRequest(MentionMessageSender mentionMessageSender, String str, Uri uri, String str2, String str3, Set<CompanyTagCandidate> set, boolean z, List<Mention> list, Boolean bool) {
        this.sender = mentionMessageSender;
        this.message = str;
        this.imageUri = uri;
        this.url = str2;
        this.originalUpdateId = str3;
        this.companyTags = set;
        this.hiringPost = z;
        this.mentions = list;
        this.sharedByEventOwner = bool;
    }

    @Override
    public final void subscribe(RxEmitter emitter) throws IOException {
        FileRequestBody requestPart;
        String message = this.message;
        MentionMessageSender sender = this.sender;
        Uri imageUri = this.imageUri;
        String url = this.url;
        String originalUpdateId = this.originalUpdateId;
        Set<CompanyTagCandidate> companyTags = this.companyTags;
        List<Mention> mentions = this.mentions;
        Boolean sharedByEventOwner = this.sharedByEventOwner;
        // Only the sender and mentions are checked because they are dereferenced without a guard;
        // the other inputs may be null and are tested where used.
        Intrinsics.checkNotNullParameter(sender, "this$0");
        Intrinsics.checkNotNullParameter(mentions, "$mentions");
        Context context = sender.appContext;
        MemoPayload.Builder memoBuilder = new MemoPayload.Builder(null, 1, null);
        memoBuilder.setType(MemoPayload.FORM);
        // TextUtils.isGraphic is true if the text has any printable non-space character, so a
        // message of only spaces or line breaks is left out.
        if (message != null && TextUtils.isGraphic(message)) {
            memoBuilder.addFormDataPart("message", message);
        }
        if (imageUri != null) {
            float maxSize = sender.mentionCache.maxImageSize();
            // Decoding is bounded by the cache's maximum image size and is given the orientation
            // read from the same URI.
            Bitmap bmp = ImageScaler.decodeScaled(context.getContentResolver(), imageUri, maxSize, ImageScaler.readOrientation(context, imageUri));
            // createTempFile gives each image a unique name in the cache directory. If the file
            // cannot be created it throws IOException, which leaves subscribe before anything is
            // emitted.
            File file = File.createTempFile("temporary_image", "jpeg", context.getCacheDir());
            ImageScaler.writeToFile(file, bmp, Bitmap.CompressFormat.JPEG);
            // The bitmap is recycled only after it has been written, since the file is what gets
            // uploaded.
            bmp.recycle();
            String fileName = file.getName();
            MediaKind mediaKind = MediaKind.Companion.parse("image/jpeg");
            requestPart = new FileRequestBody(mediaKind, file);
            memoBuilder.addFilePart("multipart_images[]", fileName, requestPart);
        }
        // An empty url is treated like null; a link adds both the url and a post_type of "1".
        if (url != null && !(url.length() == 0)) {
            memoBuilder.addFormDataPart("url", url);
            memoBuilder.addFormDataPart("post_type", "1");
        }
        if (originalUpdateId != null && !(originalUpdateId.length() == 0)) {
            memoBuilder.addFormDataPart("original_update_id", originalUpdateId);
        }
        if (companyTags != null) {
            for (CompanyTagCandidate companyTagCandidate : companyTags) {
                // Each company adds its own entry under the same repeated key, so two tags add the
                // key twice.
                memoBuilder.addFormDataPart("tag[company_ids][]", companyTagCandidate.companyId);
            }
        }
        memoBuilder.addFormDataPart("hiring_post", String.valueOf(this.hiringPost));
        // Kind and id are added as a pair for each mention, keeping the two repeated keys aligned
        // by position. An empty list adds neither key.
        for (Mention mention : mentions) {
            memoBuilder.addFormDataPart("mentions[][kind]", String.valueOf(mention.kind.getValue()));
            memoBuilder.addFormDataPart("mentions[][id]", String.valueOf(mention.id));
        }
        if (sharedByEventOwner != null) {
            sharedByEventOwner.booleanValue();
            // Sent as "true" or "false" only when the flag is non-null; a null flag leaves the
            // field out.
            memoBuilder.addFormDataPart("shared_by_event_owner", sharedByEventOwner.toString());
        }
        MemoPayload payload = memoBuilder.build();
        // The emitter must be a CreateSource.SourceEmitter or the cast throws. Exactly one payload
        // is emitted, and then the stream completes.
        CreateSource.SourceEmitter sourceEmitter = (CreateSource.SourceEmitter) emitter;
        sourceEmitter.next(payload);
        sourceEmitter.complete();
    }
}
