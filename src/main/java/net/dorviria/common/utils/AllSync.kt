/*
 * Runs a full data sync. It reserves an export on the server, polls until the export is ready,
 * downloads seven gzip-compressed TSV files into app-private storage, unpacks them, and replaces
 * the local tables with their rows inside one database transaction. runSync drives this sequence
 * and reports percentages to a ProgressListener. reserveDownload, waitForInquiry,
 * fetchDownloadUrls and downloadAndExtract share one five-minute deadline measured from
 * lastSyncMillis, and each retries every five seconds until that deadline passes. Failures are
 * mapped to the integer codes in the companion object, stored through saveSyncResult and announced
 * by package broadcasts. Each import method reads one TSV, skips its header, binds rows into
 * compiled statements and deletes the file afterwards.
 */
package net.dorviria.common.utils

import com.android.volley.toolbox.DiskBasedCache
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import androidx.work.WorkManager
import app.net.ApiClient
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.api.client.http.HttpResponseException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.opencsv.exceptions.CsvValidationException
import app.company.vp.CompanyDataSource
import app.contacts.FlagSource
import net.dorviria.datasource.sqlite.bindInsertArgs
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReader
import com.opencsv.CSVReaderBuilder
import com.opencsv.enums.CSVReaderNullFieldIndicator
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.deeplink.NetworkClient
import app.deeplink.SearchTextNormalizer
import app.dispatch.SendFriendCardsUseCase
import app.sqlite.FullTextSearch
import com.google.api.client.http.HttpResponse
import app.account3.ContextReadUseCase
import app.view.FileShareHelper
import app.view.ReleaseFeatureGate
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.net.HttpURLConnection
import app.navigation3.ChatCallbacks
import net.eightapp.R
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.core.EightSQLiteException
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.net.exceptions.ServerMaintenanceException
import net.dorviria.net.exceptions.UnauthorizedException
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import app.sync4.ServiceRunningStatusRepository
import app.domain.usecase.StatusLoader
import supply.Supplier
import app.dispatch5.ProgressType
import app.dispatch5.UseCase

/**
 * 全件同期クラス
 */
class AllSync(
        val context: Context,
        val cardStore: PersonDao,
        val databaseHelper: DatabaseProvider,
        val settings: FlagSource,
        val syncStatusChecker: DiskBasedCache,
        val featureGate: ReleaseFeatureGate,
        val serverSession: ContextReadUseCase,
        val resultHolder: SendFriendCardsUseCase,
        val intentFactory: NetworkClient,
        val httpClientProvider: Supplier<ApiClient>,
        val backgroundTaskChecker: ServiceRunningStatusRepository,
        val contactSync: ChatCallbacks,
        val companySyncer: CompanyDataSource,
        val appPreferences: AppPreferences,
        val accountStatus: StatusLoader,
        val accountManager: EightNewAccountManager
) {

    /**
     * runSync sets this to a thread that calls cardStore.reset() while the downloads run.
     * joinThreads waits for it and clears the field, but leaves it set if the wait is interrupted.
     */
    var fetchThread: Thread? = null
    /**
     * Runs syncStatusChecker.clear() in the background alongside fetchThread. Both threads are
     * joined before runSync returns false from a caught failure, and again after the import
     * transaction ends.
     */
    var processThread: Thread? = null
    // 最後の全件同期の開始日時
    var lastSyncMillis: Long = -1L

    /** 前回の全件同期のタイムアウト判定を行う. */
    val isTimedOut: Boolean
        get() = System.currentTimeMillis() > lastSyncMillis + SYNC_TIMEOUT

    /**
     * Receives percentages in the order runSync emits them: 0 at the start, 5 after the
     * reservation, 7 to 49 in steps of 7 after each download, then 56 to 91 in steps of 7 after
     * each import. runSync itself never reports 100.
     */
    interface ProgressListener {
        fun reportProgress(percent: Int)
    }

    /**
     * Thrown by the polling and download methods when the shared deadline passes; runSync records
     * it as ERROR_WITH_TIMEOUT.
     */
    inner class TimeoutException : Exception()

    /**
     * Raised for a download string that is not a valid URL, or for a URL list missing any of the
     * five required keys; runSync records ERROR_WITH_DOWNLOAD.
     */
    inner class DownloadDataException : Exception()

    /**
     * Raised when a downloaded gzip file cannot be unpacked; runSync records
     * ERROR_WITH_EXTRACT_DATA.
     */
    inner class ExtractDataException : Exception()

    /**
     * Empties every table the importers fill, so the import starts from no rows. It must run
     * inside the caller's transaction and before importCards and importPeople, because those two
     * methods recreate the indexes dropped here.
     */
    fun clearTables(db: SqlDatabase) {
        try {
            // Any EightSQLiteException from the drop, such as when the index does not exist, is
            // swallowed so that clearing always continues to the deletes.
            db.execSQL("DROP INDEX PERSONINDEX;")
        } catch (ignored: EightSQLiteException) {
        }

        try {
            db.execSQL("DROP INDEX CARDINDEX;")
        } catch (ignored: EightSQLiteException) {
        }

        /**
         * A null where clause deletes every row. RECENTACCESS is not cleared here; importPeople
         * prunes it later against the newly filled PERSONS.
         */
        db.delete("MEMOS", null, null)
        db.delete("LABELS", null, null)
        db.delete("LABELLING", null, null)
        db.delete("CARDS", null, null)
        db.delete("PERSONS", null, null)
        db.delete("PERSONFTS", null, null)
        db.delete("COMPANYFTS", null, null)
        db.delete("IMAGEMEMOS", null, null)
    }

    /**
     * Waits for both background threads and nulls each field once its join completes. An
     * interrupted join is ignored: that field stays set and the method moves on without waiting
     * further.
     */
    fun joinThreads() {
        if (fetchThread != null) {
            try {
                fetchThread?.join()
                fetchThread = null
            } catch (ignored: InterruptedException) {
            }
        }
        if (processThread != null) {
            try {
                processThread?.join()
                processThread = null
            } catch (ignored: InterruptedException) {
            }
        }
    }

    /**
     * Runs the whole sync on the calling thread and blocks it with sleeps and network calls.
     * Returns true only after every import finished and SUCCESS was saved. Returns false for each
     * failure caught during the download phase. An exception thrown during the import phase leaves
     * the method instead of returning false, and no result code is stored for it.
     */
    fun runSync(isMessage: Boolean, listener: ProgressListener): Boolean {
        try {
            // 進捗を0%にする
            listener.reportProgress(0)

            // Cleared before any work starts, so the flag stays false through every failure; only
            // saveSyncResult(SUCCESS) sets it back to true.
            appPreferences.isDataSynced = false

            // Both threads start before any network work, so their work overlaps the downloads.
            // Their fields let joinThreads wait for them later.
            fetchThread = Thread { cardStore.reset() }.also { it.start() }
            processThread = Thread { syncStatusChecker.clear() }.also { it.start() }

            // executeWithProgress is called with ProgressType.NONE and false only when isMessage
            // is true, and this happens before pending background work is cancelled.
            if (isMessage) {
                serverSession.executeWithProgress(ProgressType.NONE, false)
            }

            // 招待送信のバックグラウンド処理を実行中のバックグラウンド処理ごと終了
            val workManager = WorkManager.getInstance(context)
            // Cancelling by tag stops both queued and running work with that tag. The notification
            // with the matching resource id is also removed.
            workManager.cancelAllWorkByTag("TAG_SEND_FRIEND_CARD_WORKER")
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sendFriendCardNotificationId = context.resources.getInteger(R.integer.notification_id_send_friend_card)
            notificationManager.cancel(sendFriendCardNotificationId)

            // もしワーカーが実行中なら完了するまで待つ
            while (backgroundTaskChecker.isSyncRunning()) {
                try {
                    // Polls every three seconds with no upper bound while isSyncRunning reports
                    // true. Interruptions are ignored and polling continues.
                    Thread.sleep(3000)
                } catch (ignored: InterruptedException) {
                }
            }

            // Starts the five-minute window that isTimedOut checks, and every polling loop below
            // shares this one deadline. For example, a start of 1,000,000 ms gives up once the
            // clock passes 1,300,000 ms. On success, saveSyncResult stores this value as the last
            // sync time.
            lastSyncMillis = System.currentTimeMillis()
            try {
                // The reservation code links the three server requests: it is passed to
                // waitForInquiry and then to fetchDownloadUrls.
                val reservationCode = reserveDownload()
                listener.reportProgress(5)
                waitForInquiry(reservationCode)
                val downloadUrls = fetchDownloadUrls(reservationCode)
                // Each file is downloaded to the .gz name, unpacked to the .tsv name, and the .gz
                // is then removed. The .tsv files remain until the matching import reads and
                // deletes them. fetchDownloadUrls checks only five keys, so an absent
                // companies_url or image_memos_url reaches downloadAndExtract as null.
                downloadAndExtract(downloadUrls["cards_url"], "card.gz", "card.tsv")
                listener.reportProgress(7)
                downloadAndExtract(downloadUrls["people_url"], "people.gz", "people.tsv")
                listener.reportProgress(14)
                downloadAndExtract(downloadUrls["labels_url"], "label.gz", "label.tsv")
                listener.reportProgress(21)
                downloadAndExtract(downloadUrls["labellings_url"], "labelling.gz", "labelling.tsv")
                listener.reportProgress(28)
                downloadAndExtract(downloadUrls["memos_url"], "memo.gz", "memo.tsv")
                listener.reportProgress(35)
                downloadAndExtract(downloadUrls["companies_url"], "company.gz", "company.tsv")
                listener.reportProgress(42)
                downloadAndExtract(downloadUrls["image_memos_url"], "image_memo.gz", "image_memo.tsv")
                listener.reportProgress(49)
            } catch (e: ServerMaintenanceException) {
                // In every failure branch the background threads are joined before returning, so
                // no reset or cache clear is still running after runSync reports failure.
                saveSyncResult(ERROR_WITH_SERVER_MAINTENANCE)
                // 全件同期を中断
                joinThreads()
                // サーバーメンテ中を通知
                context.sendBroadcast(intentFactory.createPackageIntent("net.dorviria.SERVER_MAINTENANCE"))
                return false
            } catch (e: UnauthorizedException) {
                // Unlike the other branches, this one saves no result code, so lastAllSyncStatus
                // keeps its previous value; only the re-auth broadcast is sent.
                joinThreads()
                // 再ログインのお願い通知
                context.sendBroadcast(intentFactory.createPackageIntent("net.dorviria.RE_AUTH"))
                return false
            } catch (e: TimeoutException) {
                saveSyncResult(ERROR_WITH_TIMEOUT)
                joinThreads()
                notifySyncFailed()
                return false
            } catch (e: DownloadDataException) {
                saveSyncResult(ERROR_WITH_DOWNLOAD)
                joinThreads()
                notifySyncFailed()
                return false
            } catch (e: ExtractDataException) {
                saveSyncResult(ERROR_WITH_EXTRACT_DATA)
                joinThreads()
                notifySyncFailed()
                return false
            } catch (e: Exception) {
                // Catches anything else thrown during the download phase and records
                // ERROR_with_OTHERS. This includes unchecked errors, such as a null node from a
                // JSON field the server omitted.
                saveSyncResult(ERROR_with_OTHERS)
                joinThreads()
                notifySyncFailed()
                return false
            }

            // A failure from the account status check is recorded with the timeout code rather
            // than a separate code, even though every download has already completed.
            if (accountStatus.executeBlocking() is UseCase.UseCaseOutcome.Failure<*>) {
                saveSyncResult(ERROR_WITH_TIMEOUT)
                joinThreads()
                notifySyncFailed()
                return false
            }

            // reset() is called again here on this thread, in addition to the call on fetchThread.
            // The cached entries are cleared while holding the cardStore lock, so other code that
            // synchronizes on cardStore never sees the cache half cleared.
            cardStore.reset()
            synchronized(cardStore) {
                cardStore.cachedEntries.clear()
            }

            // Every delete and insert, from clearTables through the imports, runs in this one
            // transaction. If anything throws first, endTransaction in the finally runs without
            // setTransactionSuccessful having been called.
            val db = databaseHelper.openDatabase()
            try {
                // プログラムが落ちた場合にデータが保存されないようにする
                db.beginTransaction()

                clearTables(db)

                // The order matters: importMemos appends to the PERSONFTS rows that importCards
                // creates, and importPeople prunes RECENTACCESS only after PERSONS is filled.
                importCards(db)
                listener.reportProgress(56)
                importPeople(db)
                listener.reportProgress(63)
                importLabels(db)
                listener.reportProgress(70)
                importLabellings(db)
                listener.reportProgress(77)
                importMemos(db)
                listener.reportProgress(84)
                importImageMemos(db)
                listener.reportProgress(91)
                // The finally deletes company.tsv even if companySyncer.clear() throws, and that
                // exception still skips setTransactionSuccessful.
                try {
                    companySyncer.clear()
                } finally {
                    context.deleteFile("company.tsv")
                }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // On success the threads are joined only after the transaction ends, so their work may
            // overlap the whole import.
            joinThreads()

            // 連絡先への書き込み権限がある場合に連絡先を同期する
            if (settings.isEnabled && featureGate.isUpdateInfoNeeded && FileShareHelper.hasPermission(context, Manifest.permission.WRITE_CONTACTS)) {
                // Contact sync starts only if all three checks pass: the settings flag, the
                // feature gate, and the WRITE_CONTACTS permission.
                contactSync.onStart()
            }
        } finally {
            // Runs with an empty list on every exit from the outer try, including the early false
            // returns and exceptions thrown during the import.
            resultHolder.execute(ArrayList())
        }

        // Reached only when the outer try completes normally. The store is marked synced and
        // SUCCESS is saved before the finish broadcast goes out.
        cardStore.setSynced(true)
        saveSyncResult(SUCCESS)

        context.sendBroadcast(intentFactory.createPackageIntent("net.dorviria.ALL_SYNC_FINISH"))

        return true
    }

    /**
     * Always stores the code as lastAllSyncStatus. Only SUCCESS also records lastSyncMillis (the
     * start of this sync) as the last sync time, sets isDataSynced, and removes the three stored
     * event keys. A failed sync therefore leaves the previous sync time untouched.
     */
    fun saveSyncResult(result: Int) {
        appPreferences.lastAllSyncStatus = result
        if (result == SUCCESS) {
            appPreferences.lastSyncDateTime = lastSyncMillis
            appPreferences.isDataSynced = true
            appPreferences.removeSetting(SharedKey.SHARED_KEY_LAST_EVENT_FIREDAT)
            appPreferences.removeSetting(SharedKey.SHARED_KEY_LAST_EVENT_ID)
            appPreferences.removeSetting(SharedKey.SHARED_KEY_LAST_EVENT_ID_LIST)
        }
    }

    /**
     * Used by every failure branch except maintenance and unauthorized, which send their own
     * broadcasts instead.
     */
    fun notifySyncFailed() {
        context.sendBroadcast(intentFactory.createPackageIntent("net.dorviria.ALL_SYNC_FAILED"))
    }

    /**
     * Builds the reader that every import uses, decoding the stream as UTF-8. Using a backspace as
     * the quote character keeps ordinary quote marks in the data literal. NEITHER makes empty
     * fields come back as empty strings rather than null, which importCards relies on when it
     * tests row[32] with TextUtils.isEmpty.
     */
    @Throws(IOException::class)
    fun createCSVReader(inputStream: InputStream): CSVReader {
        // タブ区切り、引用符としてバックスペースを使うパーサー
        val parser = CSVParserBuilder().withSeparator('\t').withQuoteChar('\b').withFieldAsNull(CSVReaderNullFieldIndicator.NEITHER).withErrorLocale(Locale.getDefault()).build()
        return CSVReaderBuilder(InputStreamReader(inputStream, "UTF-8"))
                .withCSVParser(parser)
                .withVerifyReader(true)
                .withErrorLocale(Locale.getDefault())
                .build()
    }

    @Throws(
            ServerMaintenanceException::class,
            UnauthorizedException::class,
            TimeoutException::class
    )
    /**
     * Asks the server to prepare an export and returns its reservation_code as text. Retries every
     * five seconds until the deadline from lastSyncMillis passes. HTTP errors go through
     * handleHttpError, which may throw; other I/O errors are retried silently. A response without
     * reservation_code yields a null node, and the resulting exception escapes the loop.
     */
    fun reserveDownload(): String {
        var response: HttpResponse? = null
        while (!isTimedOut) {
            try {
                response = httpClientProvider.get().buildGetRequest("/downloads/reserve.json?tsv_format_version=8", null).execute()
                val rootNode = ObjectMapper().readValue(response.content, JsonNode::class.java)
                val downloadNode = rootNode["reservation_code"]
                return downloadNode.asText()
            } catch (e: HttpResponseException) {
                handleHttpError(e)
            } catch (ignored: IOException) {
            } finally {
                try {
                    // Runs after every attempt, successful or not, so the response is disconnected
                    // before the method returns or sleeps.
                    response?.disconnect()
                } catch (ignored: IOException) {
                }
            }
            try {
                // A fixed five-second pause between attempts; an interrupted sleep only shortens
                // that pause.
                Thread.sleep(5000)
            } catch (ignored: InterruptedException) {
            }
        }
        throw TimeoutException()
    }

    @Throws(
            UnauthorizedException::class,
            ServerMaintenanceException::class
    )
    /**
     * Maps status codes to the exceptions runSync handles separately. 503 becomes
     * ServerMaintenanceException and 401 becomes UnauthorizedException. 400 becomes
     * UnauthorizedException only when accountManager reports no account. Any other status returns
     * normally, so the calling loop sleeps and retries until the deadline.
     */
    fun handleHttpError(e: HttpResponseException) {
        when (e.statusCode) {
            503 -> throw ServerMaintenanceException()
            401 -> throw UnauthorizedException()
            400 ->
                // 400 はアカウントが無い場合のみ未認証として扱う
                if (!accountManager.hasAccount()) {
                    throw UnauthorizedException()
                }
        }
    }

    /**
     * Polls the inquiry endpoint for the reservation until one request completes without an I/O
     * error, then returns without reading the body. In the Google HTTP client,
     * HttpResponseException is an IOException, so error statuses are retried here rather than
     * passed to handleHttpError. The shared deadline ends the wait with TimeoutException.
     */
    @Throws(TimeoutException::class)
    fun waitForInquiry(downloadCode: String) {
        val inquiryUrl = "/downloads/inquiry.json?reservation_code=" + downloadCode
        while (!isTimedOut) {
            val response: HttpResponse
            try {
                response = httpClientProvider.get().buildGetRequest(inquiryUrl, null).execute()
            } catch (ignored: IOException) {
                try {
                    Thread.sleep(5000)
                } catch (interrupted: InterruptedException) {
                }
                continue
            }

            try {
                response.disconnect()
            } catch (ignored: IOException) {
            }
            return
        }
        throw TimeoutException()
    }

    @Throws(
            UnauthorizedException::class,
            ServerMaintenanceException::class,
            TimeoutException::class,
            DownloadDataException::class
    )
    /**
     * Copies every field under downloads into a map from key to URL text. Returns the map once the
     * card, people, label, labelling and memo URLs are all present. A missing URL throws
     * DownloadDataException at once without retrying, because it is not an IOException. HTTP and
     * I/O errors follow the same retry rules as reserveDownload.
     */
    fun fetchDownloadUrls(downloadCode: String): HashMap<String, String> {
        val detectedUrls = HashMap<String, String>()
        val downloadsUrl = "/downloads/access.json?reservation_code=" + downloadCode
        var response: HttpResponse? = null
        while (!isTimedOut) {
            try {
                response = httpClientProvider.get().buildGetRequest(downloadsUrl, null).execute()
                val root = ObjectMapper().readValue(response.content, JsonNode::class.java)
                val downloads = root["downloads"]
                val downloadFieldIt = downloads.fieldNames()
                while (downloadFieldIt.hasNext()) {
                    val key = downloadFieldIt.next()
                    val value = downloads[key].asText()
                    detectedUrls[key] = value
                }

                val cardsUrl = detectedUrls["cards_url"]
                val peopleUrl = detectedUrls["people_url"]
                val labelsUrl = detectedUrls["labels_url"]
                val labellingsUrl = detectedUrls["labellings_url"]
                val memosUrl = detectedUrls["memos_url"]
                // TextUtils.isEmpty treats both an absent key (null) and an empty string as
                // missing.
                if (TextUtils.isEmpty(cardsUrl)
                        || TextUtils.isEmpty(peopleUrl)
                        || TextUtils.isEmpty(labelsUrl)
                        || TextUtils.isEmpty(labellingsUrl)
                        || TextUtils.isEmpty(memosUrl)) {
                    throw DownloadDataException()
                }

                return detectedUrls
            } catch (e: HttpResponseException) {
                handleHttpError(e)
            } catch (ignored: IOException) {
            } finally {
                try {
                    response?.disconnect()
                } catch (ignored: IOException) {
                }
            }

            try {
                Thread.sleep(5000)
            } catch (ignored: InterruptedException) {
            }
        }
        throw TimeoutException()
    }

    @Throws(
            DownloadDataException::class,
            ExtractDataException::class,
            TimeoutException::class
    )
    /**
     * Downloads to tempFileName, gunzips into parsedFileName, then deletes the temp file; both
     * files are app-private files opened through the Context. Download failures are retried every
     * five seconds until the deadline, while unpacking is attempted only once.
     */
    fun downloadAndExtract(downloadUrl: String?, tempFileName: String, parsedFileName: String) {
        val url: URL
        try {
            // A string that does not parse as a URL fails immediately with DownloadDataException,
            // with no retry.
            url = URL(downloadUrl)
        } catch (e: MalformedURLException) {
            throw DownloadDataException()
        }

        val buffer = ByteArray(1024)
        var bytesRead: Int
        var downloaded = false
        while (!isTimedOut) {
            var con: HttpURLConnection? = null
            var input: InputStream? = null
            var fileOuputStream: OutputStream? = null
            try {
                // The connection is wrapped by Firebase Performance instrumentation. Any I/O error
                // is swallowed and the whole file is fetched again from the start; this includes
                // an error status that makes getInputStream throw. On the next attempt,
                // openFileOutput in MODE_PRIVATE replaces the partial file.
                con = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                input = BufferedInputStream(con.inputStream)
                fileOuputStream = BufferedOutputStream(context.openFileOutput(tempFileName, Context.MODE_PRIVATE), 1024)
                bytesRead = input.read(buffer)
                while (bytesRead != -1) {
                    fileOuputStream.write(buffer, 0, bytesRead)
                    bytesRead = input.read(buffer)
                }
                // Setting the flag before break lets the code after the loop tell a finished
                // download apart from a loop ended by the deadline.
                downloaded = true
                break
            } catch (ignored: IOException) {
            } finally {
                // Releases the connection and both streams after every attempt; errors while
                // closing are ignored.
                con?.disconnect()
                try {
                    input?.close()
                } catch (ignored: IOException) {
                }
                try {
                    fileOuputStream?.close()
                } catch (ignored: IOException) {
                }
            }

            try {
                Thread.sleep(5000)
            } catch (ignored: InterruptedException) {
            }
        }
        // Also covers a deadline that had passed before the first attempt. For example, while
        // lastSyncMillis still holds -1, isTimedOut is already true and the loop body never runs.
        if (!downloaded) {
            throw TimeoutException()
        }

        var input: GZIPInputStream? = null
        var fileOuputStream: BufferedOutputStream? = null
        try {
            // Unpacking runs once, with no deadline check, reusing the 1024-byte buffer from the
            // download.
            input = GZIPInputStream(context.openFileInput(tempFileName))
            fileOuputStream = BufferedOutputStream(context.openFileOutput(parsedFileName, Context.MODE_PRIVATE), 1024)
            bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                fileOuputStream.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        } catch (e: Throwable) {
            if (e is IOException) {
                throw ExtractDataException()
            } else {
                throw e
            }
        } finally {
            try {
                input?.close()
            } catch (ignored: IOException) {
            }
            try {
                fileOuputStream?.close()
            } catch (ignored: IOException) {
            }
            // The .gz file is deleted whether or not unpacking succeeded, so only the .tsv output
            // can remain.
            context.deleteFile(tempFileName)
        }
    }

    /**
     * Inserts one LABELLING row of label id and person id per TSV row. I/O errors are swallowed
     * without being recorded, while CSV validation errors go to Crashlytics; either way the rows
     * already inserted stay and the file is deleted. A non-numeric id throws NumberFormatException
     * out of the method, past the deletion of labelling.tsv.
     */
    fun importLabellings(db: SqlDatabase) {
        var reader: CSVReader? = null
        var labellingsInput: InputStream? = null
        try {
            labellingsInput = context.openFileInput("labelling.tsv")
            reader = createCSVReader(labellingsInput)

            // The first row is a header and is discarded, as in every import here.
            reader.readNext()

            val labellingStatement = db.compileStatement(
                    "insert into LABELLING(LABEL_ID,PERSON_ID) values(?,?);")

            var row: Array<String>? = reader.readNext()
            while (row != null) {
                labellingStatement.bindLong(1, java.lang.Long.valueOf(row[0]))
                labellingStatement.bindLong(2, java.lang.Long.valueOf(row[1]))
                labellingStatement.execute()
                row = reader.readNext()
            }
            labellingStatement.close()
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                labellingsInput?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        this.context.deleteFile("labelling.tsv")
    }

    /**
     * Imports card rows into CARDS. Cards with display order 1 are also passed to
     * FullTextSearch.indexPerson together with the PERSONFTS and COMPANYFTS insert statements
     * compiled here. After the last row, the CARDINDEX dropped by clearTables is created again; a
     * CSV or I/O error caught below skips that step.
     */
    fun importCards(db: SqlDatabase) {
        var reader: CSVReader? = null
        var cardsInput: InputStream? = null
        try {
            cardsInput = context.openFileInput("card.tsv")
            reader = createCSVReader(cardsInput)

            reader.readNext()

            // replace into overwrites an existing row that conflicts on a unique key instead of
            // failing the insert.
            val insertCardStatement = db.compileStatement(
                    "replace into CARDS(" +
                            "PERSON_ID," +
                            "CARD_ID," +
                            "CARD_KIND," +
                            "FRONT_FULL_NAME," +
                            "FRONT_FULL_NAME_READING," +
                            "FRONT_EMAIL," +
                            "FRONT_COMPANY_NAME," +
                            "FRONT_COMPANY_NAME_READING," +
                            "FRONT_DEPARTMENT," +
                            "FRONT_TITLE," +
                            "FRONT_POSTAL_CODE," +
                            "FRONT_ADDRESS," +
                            "FRONT_COMPANY_PHONE_NUMBER," +
                            "FRONT_DEPARTMENT_NUMBER," +
                            "FRONT_DIRECT_LINE_NUMBER," +
                            "FRONT_COMPANY_FAX_NUMBER," +
                            "FRONT_MOBILE_PHONE_NUMBER," +
                            "FRONT_URL1," +
                            "DISPLAY_ORDER," +
                            "CARRIER_DATE_FROM," +
                            "CARRIER_DATE_TO," +
                            "CREATED_AT," +
                            "UPDATED_AT," +
                            "ENTRY_STATUS," +
                            "NAME_FILTER_INDEX," +
                            "NAME_FILTER_NUMERICAL_INDEX," +
                            "COMPANY_FILTER_INDEX," +
                            "COMPANY_FILTER_NUMERICAL_INDEX," +
                            "RE_ENTRY_STATUS," +
                            "FULL_ENTRY_STATUS," +
                            "COMPANY_ID," +
                            "DELIVERY_STATUS," +
                            "NAME_SORT_TEXT," +
                            "JOB_STATUS," +
                            "IS_PRIMARY," +
                            "IS_ACTIVATED)" +
                            " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")

            val insertFTSOfPerson = db.compileStatement("insert into PERSONFTS(PERSON_ID,WORDS) values(?,?);")
            val insertFTSOfCompany = db.compileStatement("insert into COMPANYFTS(COMPANY_NAME,WORDS) values(?,?);")

            var row: Array<String>? = reader.readNext()
            while (row != null) {
                if (row.size == 33) { // 33列以外の行は読み飛ばす

                    // Columns are read by position: 0 person, 1 card, 2 kind, 3–17 the front
                    // fields, 18 display order, 19–22 dates and timestamps, 23 entry status, and
                    // 27–32 the remaining statuses, company id, job type and flags. Columns 24 to
                    // 26 are not read.
                    val personId: Long
                    try {
                        personId = java.lang.Long.valueOf(row[0])
                        val cardId = java.lang.Long.valueOf(row[1])
                        val kind = Card.CardKind.of(Integer.valueOf(row[2]))
                        val displayOrder = Integer.valueOf(row[18])
                        val name = row[3]
                        val nameRuby = row[4]
                        val email = row[5]
                        val companyName = row[6]
                        val companyRuby = row[7]
                        val division = row[8]
                        val role = row[9]
                        val postalCode = row[10]
                        val address = row[11]
                        val telComp = row[12]
                        val telDivision = row[13]
                        val telPersonal = row[14]
                        val fax = row[15]
                        val mobile = row[16]
                        val url = row[17]
                        val dateFrom = row[19]
                        val dateTo = row[20]
                        val timestamp = row[21]
                        val createdAt = row[22]
                        val entryStatus = EntryStatus.of(Integer.valueOf(row[23]))
                        val reEntryStatus = Integer.valueOf(row[27])
                        val fullEntryStatus = Integer.valueOf(row[28])
                        val companyId = row[29]
                        val jobType = JobType.of(row[30])
                        val primaryFlag = Integer.valueOf(row[31])
                        // An empty last column is read as 0 instead of throwing; for example, ""
                        // gives 0 and "1" gives 1. Every other numeric column must parse, or the
                        // whole row is dropped by the catch below.
                        val activatedFlag = if (TextUtils.isEmpty(row[32])) 0 else Integer.valueOf(row[32])

                        // Cards with any other display order are stored in CARDS but are not added
                        // to the search tables.
                        if (displayOrder == 1) {
                            FullTextSearch.indexPerson(insertFTSOfPerson, insertFTSOfCompany, personId,
                                    name,
                                    nameRuby,
                                    email,
                                    companyName,
                                    companyRuby,
                                    division,
                                    role,
                                    postalCode,
                                    address,
                                    telComp,
                                    telDivision,
                                    telPersonal,
                                    fax,
                                    mobile,
                                    url,
                                    null)
                        }

                        // DeliveryStatus.UNKNOWN is bound for every card, whatever the row
                        // contains.
                        bindInsertArgs(insertCardStatement, personId, cardId, kind,
                                name,
                                nameRuby,
                                email,
                                companyName,
                                companyRuby,
                                division,
                                role,
                                postalCode,
                                address,
                                telComp,
                                telDivision,
                                telPersonal,
                                fax,
                                mobile,
                                url,
                                displayOrder,
                                dateFrom,
                                dateTo,
                                timestamp,
                                createdAt,
                                entryStatus,
                                reEntryStatus,
                                fullEntryStatus,
                                companyId,
                                DeliveryStatus.UNKNOWN,
                                jobType,
                                primaryFlag,
                                activatedFlag)

                        insertCardStatement.execute()
                    } catch (e: NumberFormatException) {
                        // Longに変換できない値の場合データを登録しない
                    }
                }

                row = reader.readNext()
            }
            insertCardStatement.close()
            insertFTSOfPerson.close()
            insertFTSOfCompany.close()
            db.execSQL("create index " +
                    "CARDINDEX" +
                    " on " +
                    "CARDS" +
                    " ( " +
                    "PERSON_ID" +
                    ", " +
                    "CARD_ID" +
                    ");")
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: IOException) {
        } finally {
            try {
                reader?.close()
                cardsInput?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Deleted after the finally, so the file is removed even when the import stopped on a
        // caught CSV or I/O error.
        this.context.deleteFile("card.tsv")
    }

    /**
     * Inserts label id and name pairs into LABELS. CSV and I/O errors are recorded to Crashlytics,
     * and the rows inserted so far stay. A non-numeric id throws NumberFormatException out of the
     * method, past the deletion of label.tsv.
     */
    fun importLabels(db: SqlDatabase) {
        var reader: CSVReader? = null
        var labelsInput: InputStream? = null
        try {
            labelsInput = context.openFileInput("label.tsv")
            reader = createCSVReader(labelsInput)

            reader.readNext()

            val insertLabelStatement = db.compileStatement(
                    "insert into LABELS(LABEL_ID,LABEL_NAME) values(?,?);")

            var row: Array<String>? = reader.readNext()
            while (row != null) {
                insertLabelStatement.bindLong(1, java.lang.Long.valueOf(row[0]))
                insertLabelStatement.bindString(2, row[1])
                insertLabelStatement.execute()
                row = reader.readNext()
            }
            insertLabelStatement.close()
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                labelsInput?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        this.context.deleteFile("label.tsv")
    }

    /**
     * Imports persons from five-column rows and skips rows of any other width. Column 2 is stored
     * as text and also converted to NUMERICAL_EXCHANGE_TIMESTAMP, computed as year times 100 plus
     * the one-based month; for example, a year Y with Calendar.MONTH 4 gives Y*100 + 5. Text that
     * fails to parse keeps the fallback 201201.
     */
    fun importPeople(db: SqlDatabase) {
        // The Z in the pattern expects a numeric offset such as +0900. Locale.US makes parsing
        // independent of the device language.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // Bound to FIRST_CARD_ENTRY_STATUS for every person imported here.
        val PREPARATION = -1L

        var reader: CSVReader? = null
        var peopleInput: InputStream? = null
        try {
            peopleInput = context.openFileInput("people.tsv")
            reader = createCSVReader(peopleInput)

            val insertPersonStatement = db.compileStatement(
                    "replace into PERSONS(" +
                            "PERSON_ID," +
                            "PERSON_KIND," +
                            "EXCHANGE_TIMESTAMP," +
                            "NUMERICAL_EXCHANGE_TIMESTAMP," +
                            "PREMIUM_STATUS," +
                            "FIRST_CARD_ENTRY_STATUS," +
                            "PHOTO_URL)" +
                            " values(?,?,?,?,?,?,?);")
            reader.readNext()
            var row: Array<String>? = reader.readNext()
            while (row != null) {
                if (row.size == 5) {
                    insertPersonStatement.bindLong(1, java.lang.Long.valueOf(row[0]))
                    insertPersonStatement.bindLong(2, java.lang.Long.valueOf(row[1]))
                    insertPersonStatement.bindString(3, row[2])
                    var numericalExchangeTimestamp: Long = 201201
                    try {
                        val date = dateFormat.parse(row[2])
                        // Calendar.getInstance uses the device's default time zone, so a timestamp
                        // near a month boundary can land in a different month than the offset in
                        // the text suggests.
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        numericalExchangeTimestamp = calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.MONTH) + 1
                    } catch (ignored: ParseException) {
                    }

                    insertPersonStatement.bindLong(4, numericalExchangeTimestamp)
                    insertPersonStatement.bindLong(5, java.lang.Long.valueOf(row[3]))
                    insertPersonStatement.bindLong(6, PREPARATION)
                    insertPersonStatement.bindString(7, row[4])
                    insertPersonStatement.execute()
                }
                row = reader.readNext()
            }
            insertPersonStatement.close()
            // PERSONINDEX is recreated over the three columns only after every row is inserted.
            // The RECENTACCESS cleanup that follows depends on PERSONS already being fully
            // populated.
            db.execSQL(
                    "create index " +
                            "PERSONINDEX" +
                            " on " +
                            "PERSONS" +
                            " ( " +
                            "PERSON_ID" +
                            ", " +
                            "EXCHANGE_TIMESTAMP" +
                            "," +
                            "NUMERICAL_EXCHANGE_TIMESTAMP" +
                            ");")

            // PERSONS に存在しない人の RECENTACCESS のレコードを削除
            db.execSQL("DELETE FROM RECENTACCESS WHERE PERSON_ID NOT IN ( SELECT PERSON_ID FROM PERSONS);")
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                peopleInput?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        this.context.deleteFile("people.tsv")
    }

    /**
     * Imports memos and appends each memo's words to that person's PERSONFTS row. Columns are 0
     * memo id, 1 person id, 2 URL-encoded text and 4 updated-at; column 3 is not read. It must run
     * after importCards, because the UPDATE changes nothing for a person without a PERSONFTS row.
     */
    fun importMemos(db: SqlDatabase) {
        var reader: CSVReader? = null
        var memosInput: InputStream? = null
        try {
            memosInput = context.openFileInput("memo.tsv")
            reader = createCSVReader(memosInput)

            reader.readNext()

            val insertMemoStatement = db.compileStatement(
                    "replace into MEMOS(PERSON_ID,MEMO_ID,MEMO_TEXT,UPDATED_AT) values(?,?,?,?);")
            var row: Array<String>? = reader.readNext()
            while (row != null) {
                val personId = java.lang.Long.valueOf(row[1])
                // Decoding as UTF-8 turns '+' into a space and %xx escapes into bytes. A malformed
                // escape throws IllegalArgumentException, which leaves the method uncaught.
                val memoText = URLDecoder.decode(row[2], "UTF-8")
                insertMemoStatement.bindLong(1, personId)
                insertMemoStatement.bindLong(2, java.lang.Long.valueOf(row[0]))
                insertMemoStatement.bindString(3, memoText)
                insertMemoStatement.bindString(4, row[4])
                insertMemoStatement.execute()

                run {
                    val textValues = StringBuilder()
                    SearchTextNormalizer.appendWords(textValues, memoText)

                    // The words are appended to the existing WORDS text with ||, so several memos
                    // for one person accumulate. This statement is compiled and closed once per
                    // row.
                    val insertFtsMemoStatement = db.compileStatement("UPDATE PERSONFTS SET WORDS = (" +
                            "`WORDS`||? " +
                            ") WHERE PERSON_ID = ?;")
                    insertFtsMemoStatement.bindString(1, textValues.toString())
                    insertFtsMemoStatement.bindLong(2, personId)
                    insertFtsMemoStatement.execute()
                    insertFtsMemoStatement.close()
                }
                row = reader.readNext()
            }
            insertMemoStatement.close()
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                memosInput?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        context.deleteFile("memo.tsv")
    }

    /**
     * Imports image-memo rows of image id, memo id, thumbnail width and thumbnail height. The
     * sizes are parsed as Int and widened to Long, so a value outside the Int range throws
     * NumberFormatException. Like other parse failures here, that exception leaves the method
     * uncaught.
     */
    fun importImageMemos(db: SqlDatabase) {
        var reader: CSVReader? = null
        var imageMemosInput: InputStream? = null
        try {
            imageMemosInput = context.openFileInput("image_memo.tsv")
            reader = createCSVReader(imageMemosInput)

            reader.readNext()

            val insertZalmeVoStatement = db.compileStatement(
                    "replace into IMAGEMEMOS(IMAGE_ID,MEMO_ID,THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT) values(?,?,?,?);")
            var row: Array<String>? = reader.readNext()
            while (row != null) {
                insertZalmeVoStatement.bindLong(1, java.lang.Long.valueOf(row[0]))
                insertZalmeVoStatement.bindLong(2, java.lang.Long.valueOf(row[1]))
                insertZalmeVoStatement.bindLong(3, Integer.valueOf(row[2]).toLong())
                insertZalmeVoStatement.bindLong(4, Integer.valueOf(row[3]).toLong())
                insertZalmeVoStatement.execute()
                row = reader.readNext()
            }
            insertZalmeVoStatement.close()
        } catch (e: CsvValidationException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                imageMemosInput?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        context.deleteFile("image_memo.tsv")
    }

    /**
     * saveSyncResult stores these codes as lastAllSyncStatus: SUCCESS is 1, and each failure kind
     * has its own value from 2 to 6. SYNC_TIMEOUT sets the five-minute window that isTimedOut
     * measures from lastSyncMillis.
     */
    companion object {

        // 成功
        const val SUCCESS = 1
        // タイムアウト
        const val ERROR_WITH_TIMEOUT = 2
        // サーバーメンテナンス
        const val ERROR_WITH_SERVER_MAINTENANCE = 3
        // ダウンロード失敗
        const val ERROR_WITH_DOWNLOAD = 4
        // 展開失敗
        const val ERROR_WITH_EXTRACT_DATA = 5
        // その他のエラー
        const val ERROR_with_OTHERS = 6

        /** 前回の全件同期のタイムアウト時間設定 */
        private val SYNC_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
    }
}
