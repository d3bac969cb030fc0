package app.person4

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.database.DatabaseProvider
import app.keystore.KeyPackageSource
import mappers.DiscardResponseMapper
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.person.PersonId
import core.option.Option
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import io.reactivex.rxjava3.core.Single
import app.card.getInt
import app.card.getLong
import app.card.getString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Creates a memo for a person, optionally with a photo given as an Option<Uri>.
 */
class MemoWithPhotoCreator(
    override val scope: ScreenStateDispatcher,
    val peopleApi: ApiProvider<PeopleApi>,
    val context: Context,
    val dijon: KeyPackageSource,
    val memoDao: MemoStore,
    val zalmeVoDao: ZalmeVoDao,
    val databaseHelper: DatabaseProvider,
    val cardSQLiteAdapter: CardSqliteDataSource
) : ThreeArgUseCase<PersonId, String, Option<Uri>, Any> {

    override fun getSingle(personId: PersonId, memo: String, uri: Option<Uri>): Single<Any> {
        // The memo text and uri are validated or prepared first; the later steps only run on that
        // result.
        val fromCallable = io.reactivex.rxjava3.core.Single.fromCallable { buildMemoBody(memo, uri) }
        // The prepared value is switched into a person-scoped call keyed by personId.
        val switched = fromCallable.flatMapObservable { body -> peopleApi.get().createPersonalMemo(personId.value, body) }
        // personId is applied again here so the follow-up step knows which person the memo belongs
        // to.
        val withCallbacks = switched.doOnNext { json -> storeMemo(personId, json) }
        // The response is discarded through DiscardResponseMapper, so callers only learn whether
        // the whole chain succeeded.
        return withCallbacks.map<Any>(DiscardResponseMapper.INSTANCE).singleOrError().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * The multipart body of the memo: the text part, plus one webp image part when a photo uri is
     * given (scaled to the country's image size limit; the temporary file is deleted once read).
     */
    private fun buildMemoBody(memo: String, uri: Option<Uri>): okhttp3.MultipartBody {
        val files: List<java.io.File> = if (uri is core.option.None) {
            emptyList()
        } else {
            val scaleInfo = app.deeplink.ImageScaler.readScaleInfo(context, uri.getOrThrow())
            val size = dijon.limitSendPostImageLongSide().toFloat()
            val scaled = app.deeplink.ImageScaler.decodeScaledBitmap(context.contentResolver, uri.getOrThrow(), size, scaleInfo)
            // The suffix has no dot, so the file name ends in "webp" rather than ".webp".
            val image = java.io.File.createTempFile("temporary_memo_image", "webp", context.cacheDir)
            app.deeplink.ImageScaler.writeBitmap(image, scaled, android.graphics.Bitmap.CompressFormat.WEBP)
            // The bitmap is recycled right after it is written; it must not be used after this line.
            scaled.recycle()
            listOf(image)
        }
        val builder = okhttp3.MultipartBody.Builder()
        builder.setType(okhttp3.MultipartBody.FORM)
        builder.addFormDataPart("personal_memo[data]", memo)
        // With no image the body has only the memo text part; otherwise there is one image part
        // per file, all under the same array key.
        for (image in files) {
            builder.addFormDataPart("personal_memo[multipart_images][]", image.name, image.readBytes().toRequestBody("image/webp".toMediaType()))
            image.delete()
        }
        return builder.build()
    }

    /**
     * Memo, image memo and the card's search index are written in one transaction so a parse
     * failure leaves none of them stored.
     */
    private fun storeMemo(personId: PersonId, json: com.fasterxml.jackson.databind.JsonNode) {
        val database = databaseHelper.database
        database.beginTransaction()
        try {
            // A missing "personal_memo" or field throws inside the try, so endTransaction rolls
            // back because setTransactionSuccessful was never reached.
            val memo = json["personal_memo"]
            val memoId = memo.getLong("id")
            val data = memo.getString("data")
            val updatedAt = memo.getString("updated_at")
            val objectPersonId = memo.getLong("object_person_id")
            // Only the first image memo is stored; an empty or absent list stores no image row. It
            // is stored first: saving the memo tells the memo lists, which read it with its images.
            memo["image_memos"].firstOrNull()?.let {
                val id = it.getLong("id")
                val thumbnailWidth = it.getInt("thumbnail_width")
                val thumbnailHeight = it.getInt("thumbnail_height")
                zalmeVoDao.upsertThumbnail(database, id, memoId, thumbnailWidth, thumbnailHeight)
            }
            memoDao.saveMemo(database, memoId, objectPersonId, data, updatedAt)
            // A person with a card gets its search index rebuilt with the memos, the new one too.
            cardSQLiteAdapter.getFirstCard(personId.value)?.let {
                app.sqlite.FullTextSearch.indexCard(database, it, memoDao.getMemos(personId.value))
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
