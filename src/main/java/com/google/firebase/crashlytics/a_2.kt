/*
 * Routes many RxJava, Google Play services Tasks and Android view callbacks to one implementation
 * class, which holds a captured receiver `t` and a selector `s` and forwards each callback to code
 * written against that receiver. `accept`, the single-argument `apply` and `test` each switch on
 * `s`, and each method numbers its branches on its own, so the same `s` selects unrelated code in
 * each of them. All other overrides ignore `s` and always cast `t` to one fixed type. A caller
 * must therefore pair `t` with an `s` whose branch expects that type, and must pass inputs of the
 * cast types. Any mismatch fails with `ClassCastException` when the callback fires.
 */
package com.google.firebase.crashlytics

import android.app.NotificationManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.HttpStatusException
import api.ImageApi
import api.ScanApi
import billing.BillingRepository
import billing.PurchaseInfo
import card.CardImageSource
import card.CardStatus
import card.CareerType
import card.JobProfile
import cardtext.CardTexts
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.config.RemoteConfigManager
import common.DialogActions
import app.deeplink.RuntimeChecks
import app.deeplink.SearchTextNormalizer
import createpost.CreatePostViewModel
import app.sharedpost.CreatePostView
import app.sharedpost.PostHintType
import exchange.ExchangeMessageCodec
import exchange.ExchangeProfile
import exchangemenu.ExchangeMenuEvent
import friendscan.CardSyncRequest
import friendscan.ScanResultUploader
import friendscan.FenbeRaDeleter
import app.domain.usecase.ImageUploader
import importing.JsonImportUseCase
import inject.ItemProvider
import io.reactivex.rxjava3.exceptions.CompositeException
import io.realm.internal.OsObject
import io.realm.internal.UncheckedRow
import json.JsonNodes
import label.LabelPersonsLoader
import linktext.LinkTextView
import listing.SectionCombiner
import logout.NotificationCleaner
import mapper.PersonMappers
import menulist.MenuListState
import app.model4.CardSide
import app.model4.ImageSize
import model.PersonType
import net.eightapp.R
import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.myPage.ui.settings.SecurityFragment
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson as PersonRecord
import net.dorviria.domain.card.CardId
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.usecase.OAuthUseCase
import net.dorviria.domain.user.UserIcon
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.ui.profileWebView.ProfileWebViewActivity
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter
import net.dorviria.ui.splash.SplashActivity
import app.items.ConcatenatedList
import observablelist.ObservableList
import ocr.OcrIdQuery
import onboarding.OnboardingStatusLoader
import partition.PersonPartition
import app.sqlite.SQLiteLabel
import persondata.PersonRepository
import app.person2.PersonListItem
import personstate.ContactState
import personstate.ProfileFeature
import app.preferences.SharedKey
import app.person.detail.ProfileCardDetailMenuItemsStore
import profileheader.HeaderCombiner
import profileheader.LastUpdateLoader
import profileitem.ProfileItem
import profilepage.ProfileRowMapper
import profilepage.ProfileRowsBuilder
import profiletext.JobDescriptionKey
import profiletext.SkillsKey
import career.cards.ExpandState
import profileui.ProfileRow
import profileweb.WebViewState
import qrcode.QrCodeHolder
import realmrx.ListenerRemover
import realmrx.ObjectChangeEmitter
import resource.QuantityStrings
import scan.ScanMode
import searchbox.SearchBoxView
import section.SectionItem
import security.SecuritySettings
import selection.SelectionAdapter
import settingvalue.SettingValue
import splashdialog.ButtonAction
import statecache.CachedValue
import sync.SyncStarter
import syncresult.SyncResultMapper
import text.Counts
import text.PersonName
import text.TextSource
import timeline.TimelineController
import app.dispatch5.UseCase
import webcontent.WebContentViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * `t` and `s` are fixed at construction and never change, so one instance always runs the same
 * branch. Overloads of `apply`, `subscribe` and `then` are told apart only by their parameter
 * count and type, so the interface a caller uses decides which of them runs.
 */
public class a_2(
    @JvmField public val t: Any?,
    @JvmField public val s: Int,
) : h6.a_2.a_3<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
    io.reactivex.rxjava3.core.SingleOnSubscribe<Any?>,
    io.reactivex.rxjava3.functions.Predicate<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    LinkTextView.OnLinkClickListener,
    io.reactivex.rxjava3.core.ObservableOnSubscribe<Any?>,
    io.reactivex.rxjava3.functions.BiFunction<Any?, Any?, Any?>,
    io.reactivex.rxjava3.functions.Function3<Any?, Any?, Any?, Any?>,
    io.reactivex.rxjava3.functions.Consumer<Any?>,
    io.reactivex.rxjava3.functions.Function<Any?, Any?> {

    /**
     * Handles branches 0 to 3. Any other `s` falls through to the dialog-action branch, which
     * needs `t` to be an `AppCompatActivity` and `o` to be a `UseCase.Outcome.Success`.
     */
    override fun accept(o: Any?) {
        when (s) {
            0 -> {
                val view = t as SearchBoxView
                // Reads the edit field's current text and ignores `o`, so the presenter always
                // gets the whole query as it stands, not the emitted value.
                view.presenter.onQueryChanged(view.editText.text.toString())
            }

            1 -> ProfileWebViewActivity.onWebViewEvent(t as ProfileWebViewActivity, o as WebViewState.Event)
            2 -> {
                val adapter = t as NearByExchangingPersonAdapter
                // Refreshes only the last row. With an empty adapter the position passed is -1.
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }

            3 -> SplashActivity.onDialogResult(t as SplashActivity, o as UseCase.Outcome)
            else -> {
                val activity = t as AppCompatActivity
                val user = o as UseCase.Outcome.Success
                // The button action is built from the same outcome and activity that are then
                // passed to `DialogActions.perform`.
                DialogActions.perform(user, ButtonAction(user, activity))
            }
        }
    }

    /**
     * Branches 0 to 28 are listed. Any other `s` falls through to the final branch, which casts
     * `t` to `SettingValue`.
     */
    override fun apply(o: Any?): Any? {
        when (s) {
            0 -> {
                val starter = t as SyncStarter
                val single = starter.syncer.start(null).I()
                // The single returned by the syncer is wrapped so that every result passes through
                // `SyncResultMapper.DEFAULT` before a subscriber sees it.
                return io.reactivex.rxjava3.internal.operators.single.SingleMap(single, SyncResultMapper.DEFAULT)
            }

            1 -> {
                val uploader = t as ScanResultUploader
                val profileSurveyAnswer = o as okhttp3.MultipartBody
                // A fresh `ScanApi` is created from the factory on each call, and the multipart
                // body is uploaded unchanged.
                val api = uploader.apiFactory.create() as ScanApi
                return api.upload(profileSurveyAnswer)
            }

            2 -> {
                val deleter = t as FenbeRaDeleter
                val fenbeRaId = o as FenbeRaId
                // This `when` is an expression with no `else`, so the language requires `OcrId`
                // and `PhotoId` to cover every `FenbeRaId`.
                return when (fenbeRaId) {
                    is OcrId -> {
                        // `!!` throws `NullPointerException` when no stored OCR record matches the
                        // id, so the id must refer to a stored record.
                        val ocrCard = deleter.ocrStore.dao.find(OcrIdQuery(fenbeRaId))!!

                        // Both flags are read before the delete below, because they must describe
                        // the record as it was before removal.
                        val hasSyncedBefore = ocrCard.hasSyncedBefore()
                        val hasReachedOcrLimit = ocrCard.hasReachedOcrLimit()

                        deleter.ocrStore.delete(fenbeRaId)

                        // A delete sync is requested only for a record that was never synced and
                        // had reached the OCR limit. For example, `false` and `true` send a
                        // QUICK-mode DELETE request, while every other combination just emits
                        // `Unit`.
                        if (!hasSyncedBefore && hasReachedOcrLimit) {
                            deleter.cardSync.request(CardSyncRequest.Type.DELETE, ScanMode.QUICK, core.option.None)
                        } else {
                            io.reactivex.rxjava3.core.Single.just(Unit)
                        }
                    }

                    is PhotoId -> {
                        // As in the OCR branch, `!!` requires a stored photo record, and its limit
                        // flag is captured before the record is deleted.
                        val photoCard = deleter.photoStore.find(fenbeRaId)!!
                        val hasReachedPhotoLimit = photoCard.hasReachedLimit

                        deleter.photoStore.delete(fenbeRaId)

                        // Unlike the OCR path, this path checks only the limit flag, and its
                        // request uses SEQUENTIAL mode.
                        if (hasReachedPhotoLimit) {
                            deleter.cardSync.request(CardSyncRequest.Type.DELETE, ScanMode.SEQUENTIAL, core.option.None)
                        } else {
                            io.reactivex.rxjava3.core.Single.just(Unit)
                        }
                    }
                }
            }

            3 -> {
                val useCase = t as JsonImportUseCase
                val body = o as JsonNode
                // `SingleCreate` defers the import until something subscribes, and it runs again
                // for each subscriber.
                return io.reactivex.rxjava3.internal.operators.single.SingleCreate(g7.i_2(useCase.importer, body, 1))
            }

            4 -> {
                val throwable = o as Throwable
                // Errors that are not `HttpStatusException` give a null status and map to `Other`.
                // For example, an `IOException` becomes `Other` and an HTTP 404 becomes
                // `InvalidQrCode`.
                val onlineExchangeException = when ((throwable as? HttpStatusException)?.statusCode) {
                    400 -> OnlineExchangeException.MyQrCode // 自分のQRコード読み取りエラー
                    404 -> OnlineExchangeException.InvalidQrCode // 無効なQRコード読み取りエラー
                    else -> OnlineExchangeException.Other
                }

                // The original throwable is replaced, so downstream handlers only ever see an
                // `OnlineExchangeException`.
                return io.reactivex.rxjava3.core.Single.error(onlineExchangeException)
            }

            5 -> {
                val uploader = t as ImageUploader
                val searchSortCondition = o as okhttp3.MultipartBody

                // Same pattern as branch 1, but the uploader's factory is cast to `ImageApi`.
                return (uploader.apiFactory.create() as ImageApi).upload(searchSortCondition)
            }

            6 -> {
                val itemId = t as String
                val auth = o as PurchaseInfo

                // `t` here is the purchased item id string, and it is paired with the purchase
                // info as use-case parameters.
                return LoadLatestPremiumContractStatusUseCase.Params(itemId, auth)
            }

            7 -> {
                val activity = t as ChatMembersActivity
                val state = o as ObservableList.Change
                return ChatMembersActivity.mapMembersChange(activity, state)
            }

            8 -> {
                val viewModel = t as CreatePostViewModel
                val texts = o as List<String>

                // Each text adds at most one URL, so the result is never longer than `texts`, and
                // texts with no new URL add nothing. For example, if "see a.com and b.com" has
                // a.com in history, it yields b.com.
                val urls = ArrayList<String>()
                for (text in texts) {
                    val matcher = SearchTextNormalizer.urlPattern.matcher(text)
                    // first URL in the text that is not in the posted-URL history
                    var url: String? = null
                    while (matcher.find()) {
                        val candidate = matcher.group()
                        // The history set is read again for every candidate match, so it reflects
                        // the stored preference at the moment of each check.
                        val history = viewModel.preferences.sharedPreferences.getStringSet(
                            SharedKey.SHARED_KEY_CREATE_POST_URL_HISTORY.name,
                            emptySet(),
                        )!!
                        if (!history.contains(candidate)) {
                            url = candidate
                            break
                        }
                    }
                    if (url != null) {
                        urls.add(url)
                    }
                }
                return urls
            }

            9 -> {
                val view = t as CreatePostView
                val hint = o as CreatePostViewModel.Mode

                // Share mode always uses the SHARE hint, whatever `view.hintType` currently is.
                return if (hint is CreatePostViewModel.Mode.Share) {
                    view.context.getString(PostHintType.SHARE.hintRes)
                } else {
                    when (view.hintType) {
                        // These two hint types use plural resources chosen by `hintCount`, whose
                        // value must be a `Number`. All other types use a plain string.
                        PostHintType.OTHER, PostHintType.CREATED_EVENT -> QuantityStrings.getQuantityString(
                            view.context,
                            view.hintType.hintRes,
                            (view.hintCount.value as Number).toInt(),
                        )

                        else -> view.context.getString(view.hintType.hintRes)
                    }
                }
            }

            10 -> {
                val error = t as core.option.Option<*>
                val e = o as Throwable
                // `t` carries an optional earlier error. When it is empty, `e` passes through
                // unchanged. Otherwise both are reported together in a `CompositeException`, with
                // the earlier error listed first.
                val suppressedError = error.getOrNull() as Throwable?
                return io.reactivex.rxjava3.core.Single.error(
                    if (suppressedError == null) {
                        e
                    } else {
                        CompositeException(suppressedError, e)
                    },
                )
            }

            11 -> {
                val fragment = t as SecurityFragment
                val pair = o as SecuritySettings
                return SecurityFragment.mapSecuritySettings(fragment, pair)
            }

            12 -> {
                val activity = t as InternationalSelectCountryActivity
                return InternationalSelectCountryActivity.mapCountry(activity, o)
            }

            13 -> {
                val adapter = t as SelectionAdapter
                val selected = adapter.selectedItems
                // Emits the number of selected items. Branch 16 of `test` checks the same
                // collection for emptiness.
                return selected.size
            }

            14 -> {
                val provider = t as ItemProvider
                val adapter = provider.get()
                return adapter
            }

            15 -> {
                val repository = t as PersonRepository
                return repository.dao.load(repository.personId)
            }

            16 -> {
                val loader = t as LabelPersonsLoader
                val personDao = loader.personDao
                // The label id decides the path. A specific label is read with raw SQL inside a
                // transaction, while the ALL label loads every person and groups them in memory.
                val label = SQLiteLabel(loader.labelId)
                val orderBy = PersonDao.OrderBy.EXCHANGE

                val partitions: ArrayList<PersonPartition>?
                if (label.labelId != LabelId.ALL) {
                    val query = personDao.buildQuery(label, orderBy)
                    val db = personDao.helper.open()
                    var cursor: Cursor? = null
                    // Any exception while querying or reading is passed on to the caller. The
                    // `finally` block always closes the cursor and ends the transaction, and the
                    // transaction commits only if reading finished.
                    partitions = try {
                        db.beginTransaction()
                        cursor = db.rawQuery(query, null)
                        // Partitions are read fully from the cursor here, before the `finally`
                        // block closes it.
                        val result = personDao.readPartitions(cursor)
                        db.setTransactionSuccessful()
                        result
                    } catch (e: Exception) {
                        throw e
                    } finally {
                        cursor?.close()
                        db.endTransaction()
                    }
                } else {
                    // The grouping below depends on `findAll` returning persons already ordered by
                    // exchange time.
                    val allPersons = personDao.findAll(orderBy)
                    partitions = if (allPersons.isNotEmpty()) {
                        val result = ArrayList<PersonPartition>()
                        // consecutive persons with the same key share one partition
                        var contents = ArrayList<PersonRecord>()
                        // Only runs of equal keys merge. For example, keys [A, A, B, A] give three
                        // partitions sized 2, 1 and 1, so a key that appears again later opens a
                        // new partition.
                        var currentKey = allPersons[0].exchangedAt
                        result.add(PersonPartition(personDao.partitionTitle(currentKey), contents, true))
                        for (person in allPersons) {
                            val key = person.exchangedAt
                            if (currentKey != key) {
                                // When the key changes, the current partition is given its
                                // collected list before a new list and partition are started.
                                result[result.size - 1].setContentList(contents)
                                contents = ArrayList()
                                result.add(PersonPartition(personDao.partitionTitle(key), contents, true))
                            }
                            contents.add(person)
                            currentKey = key
                        }
                        // The loop only closes a partition when the key changes, so the last one
                        // is closed here.
                        result[result.size - 1].setContentList(contents)
                        result
                    } else {
                        ArrayList()
                    }
                }

                // Both paths leave `partitions` non-null. Flattening drops the partition titles
                // and keeps only the person order.
                val persons = partitions!!.flatMap { partition -> partition.contentList }
                // Each record becomes one list item. Its contact state is always computed with
                // `true` and the type derived from the record's source value.
                return persons.map { person ->
                    PersonListItem(
                        PersonId(person.id),
                        PersonType.fromValue(person.source.value),
                        ContactState.of(PersonType.fromValue(person.source.value), true),
                        PersonMappers.cardImage(person),
                        person.card.fullName,
                        person.card.lastNameReading,
                        person.card.firstNameReading,
                        PersonMappers.companyText(person, loader.context),
                        PersonMappers.cardStatus(person),
                        PersonMappers.userIcon(person),
                        PersonMappers.badge(person),
                        PersonMappers.exchangeText(person, loader.context),
                    )
                }
            }

            17 -> {
                val list = t as ConcatenatedList
                val result = o as Pair<*, *>
                // `t` is the concatenated list. The pair holds the sub-list that changed and its
                // change, whose positions are relative to that sub-list.
                val model = result.first as ObservableList
                val headerView = result.second as ObservableList.Change

                // Every indexed change is rebuilt with positions converted by
                // `ConcatenatedList.toGlobalIndex`, and for ranges both ends are converted
                // separately. `Reset` carries no index and passes through as is.
                return when (headerView) {
                    is ObservableList.Change.Reset -> headerView

                    is ObservableList.Change.Inserted -> ObservableList.Change.Inserted(
                        ConcatenatedList.toGlobalIndex(headerView.index, list, model),
                    )

                    is ObservableList.Change.Changed -> ObservableList.Change.Changed(
                        ConcatenatedList.toGlobalIndex(headerView.index, list, model),
                    )

                    is ObservableList.Change.Moved -> ObservableList.Change.Moved(
                        ConcatenatedList.toGlobalIndex(headerView.from, list, model),
                        ConcatenatedList.toGlobalIndex(headerView.to, list, model),
                    )

                    is ObservableList.Change.RangeInserted -> ObservableList.Change.RangeInserted(
                        IntRange(
                            ConcatenatedList.toGlobalIndex(headerView.range.start, list, model),
                            ConcatenatedList.toGlobalIndex(headerView.range.endInclusive, list, model),
                        ),
                    )

                    is ObservableList.Change.RangeChanged -> ObservableList.Change.RangeChanged(
                        IntRange(
                            ConcatenatedList.toGlobalIndex(headerView.range.start, list, model),
                            ConcatenatedList.toGlobalIndex(headerView.range.endInclusive, list, model),
                        ),
                    )

                    is ObservableList.Change.RangeRemoved -> ObservableList.Change.RangeRemoved(
                        IntRange(
                            ConcatenatedList.toGlobalIndex(headerView.range.start, list, model),
                            ConcatenatedList.toGlobalIndex(headerView.range.endInclusive, list, model),
                        ),
                    )

                    is ObservableList.Change.Removed -> ObservableList.Change.Removed(
                        ConcatenatedList.toGlobalIndex(headerView.index, list, model),
                    )
                }
            }

            18 -> {
                val result = o as Pair<*, *>
                val this_the = result.first as ExchangeProfile
                val randomId = (result.second as Number).toLong()
                // The profile's code state must be `Issued`. Any other state throws
                // `ClassCastException` here.
                val qrCode = (this_the.codeState as ExchangeProfile.CodeState.Issued).code

                // A missing expiry gives a null `expired_at` value in the map, which Jackson
                // writes as JSON null.
                val request = mapOf(
                    "random" to randomId,
                    "person_id" to this_the.personId,
                    "code" to qrCode.code,
                    "published_at" to qrCode.publishedAt,
                    "expired_at" to qrCode.expiredAt
                        ?.let {
                            // The platform check picks the zone pattern. `Z` writes an offset such
                            // as +0900, while `X` writes the ISO 8601 form, such as +09, or Z for
                            // UTC.
                            val technique = if (RuntimeChecks.current.isBeforeNougat()) "yyyy-MM-dd'T'HH:mm:ssZ" else "yyyy-MM-dd'T'HH:mm:ssX"
                            SimpleDateFormat(technique, Locale.JAPAN).format(it)
                        },
                    "person" to mapOf(
                        "name" to this_the.name,
                        "company" to this_the.company,
                        "department" to this_the.department,
                        "title" to this_the.title,
                        "photo_url" to ((this_the.photoUri.a() as Uri?)?.toString() ?: ""),
                    ),
                )

                // A new `ObjectMapper` is created on each call to serialize the nested map to a
                // JSON string.
                return ObjectMapper().writeValueAsString(request)
            }

            19 -> {
                val holder = t as QrCodeHolder
                val item = o as PersonRecord
                // Pairs the QR holder with the emitted person record so the next step gets both.
                return Pair(holder, item)
            }

            20 -> {
                val useCase = t as OAuthUseCase
                val tokenResponseJson = o as JsonNode

                // Jackson's `get` returns null for a missing field, so a response lacking either
                // token throws `NullPointerException` here, before anything is saved.
                val accessToken = tokenResponseJson["access_token"].asText()
                val refreshToken = tokenResponseJson["refresh_token"].asText()
                // The tokens are saved before they are returned, so they are already stored when a
                // subscriber receives the pair.
                useCase.tokenStore.save(useCase.context.getString(R.string.app_name_string), accessToken, refreshToken)
                return accessToken to refreshToken
            }

            21 -> {
                val loader = t as OnboardingStatusLoader
                val isCompleted = loader.repository.load()
                return isCompleted
            }

            22 -> {
                val repository = t as BillingRepository
                return repository
            }

            23 -> {
                val cachedValue = t as CachedValue
                return cachedValue.value
            }

            24 -> {
                val result = o as List<Card>

                // Maps each card to a career item. The index from `mapIndexed` is not used.
                return result.mapIndexed { _, card ->
                    val cardId = CardId(card.id)
                    val imageSource = CardImageSource.Remote
                    // All three images come from the same remote source and card id: a small front
                    // icon, a large front icon, and a large uncropped back side.
                    val icon = imageSource.url(cardId, size = ImageSize.SMALL)
                    val name = card.fullName
                    val jobProfile = JobProfile(
                        sd.j_2.u0(CardTexts.company(card)),
                        sd.j_2.u0(CardTexts.department(card)),
                        card.careerType == CareerType.CURRENT_JOB,
                    )
                    val status = PersonName(card.lastNameReading, card.firstNameReading, 12)
                    val largeIcon = imageSource.url(cardId, size = ImageSize.LARGE)
                    val backgroundPhoto = imageSource.url(
                        cardId,
                        side = CardSide.BACK,
                        size = ImageSize.LARGE,
                        cropped = false,
                    )

                    ProfileItem.Career(cardId, name, jobProfile, status, icon, largeIcon, backgroundPhoto)
                }
            }

            25 -> {
                val builder = t as ProfileRowsBuilder

                // An empty icon option, or one without a bitmap, shows the no-image icon.
                val bitmap = (builder.iconBitmap.value as core.option.Option<*>).getOrNull() as Bitmap?
                val icon = if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage
                val header = ProfileRow.Header(icon, builder.premiumStatus.value.isPremium)

                val hasProfileCard = builder.profileRepository.features.get().contains(ProfileFeature.MANUAL_PROFILE_CARD)

                val summary = builder.profileRepository.texts.find(JobDescriptionKey)
                // An empty job description shows a placeholder resource in medium gray. Real text
                // is shown as raw text in a darker gray.
                val jobDescriptionRow = if (summary.isEmpty()) {
                    ProfileRow.JobDescriptionRow(
                        TextSource.Resource(R.string.profile_item_job_description, emptyList()),
                        R.color.medium_gray,
                    )
                } else {
                    ProfileRow.JobDescriptionRow(
                        TextSource.Raw(summary),
                        R.color.very_dark_gray,
                    )
                }

                // The header count is the total number of items across all groups. For example,
                // groups with 2 and 3 items give 5.
                val basicInfoSectionCount = builder.basicInfoGroups.value.fold(0) { prev, group -> prev + group.items.size }
                val basicRows = listOf(
                    ProfileRow.BasicInfoHeader(basicInfoSectionCount),
                    *builder.basicInfoGroups.value.map { ProfileRowMapper.toBasicInfoRow(it) }.toTypedArray(),
                )

                // OPEN shows every career row. CLOSE hides `ExtraCareer` rows and appends
                // `ShowMoreCareers` only when at least one row was hidden. For example, [Career,
                // Extra, Extra] becomes [Career, ShowMoreCareers].
                val careerRows = when (builder.careerExpandState.value) {
                    ExpandState.OPEN -> {
                        builder.careers.value.map { ProfileRowMapper.toRow(it) }
                    }

                    ExpandState.CLOSE -> {
                        val rows = builder.careers.value.map { ProfileRowMapper.toRow(it) }
                        val github = rows.any { it is ProfileRow.ExtraCareer }

                        val headerRow = if (github) ProfileRow.ShowMoreCareers else null
                        rows.filter { it !is ProfileRow.ExtraCareer } + listOfNotNull(headerRow)
                    }
                }

                // A notice row appears only when a card is selected, that card exists in the
                // repository, and its summarized status is not IN_PROGRESS.
                val cardStatusRow = when (val result = builder.selectedCard.value as core.option.Option<*>) {
                    is core.option.Some<*> -> {
                        val targetCard = builder.profileRepository.cards().firstOrNull { it.id == (result.value as CardId).value }

                        if (targetCard != null && targetCard.status.summarizedStatus != CardStatus.Summary.IN_PROGRESS) {
                            ProfileRow.CardStatusNotice(result.value as CardId)
                        } else {
                            null
                        }
                    }

                    is core.option.None -> null
                }

                val skillsText = builder.profileRepository.texts.find(SkillsKey)
                // Skills and qualifications each show a placeholder row when they are empty.
                val skillsRow = if (skillsText.isEmpty()) {
                    ProfileRow.Empty.NoSkills
                } else {
                    ProfileRow.SkillsText(ProfileItem.Skills(skillsText, true))
                }

                val projectRows = builder.projectSection.items.map { ProfileRowMapper.toRow(it) }

                val qualifications = builder.qualifications.value
                val qualificationRows = if (qualifications.isEmpty()) {
                    listOf(ProfileRow.Empty.NoQualifications)
                } else {
                    qualifications.map { ProfileRowMapper.toRow(it) }
                }

                // A missing introduction adds no rows at all. An introduction with no paragraphs
                // shows a placeholder, and a filled one ends with a 36-unit spacer.
                val introductionSectionResult = builder.introduction.value.a() as ProfileItem.Introduction?
                val introductionRows = if (introductionSectionResult != null) {
                    if (introductionSectionResult.content.paragraphs.isEmpty()) {
                        listOf(ProfileRow.Empty.NoIntroduction)
                    } else {
                        introductionSectionResult
                            .lines()
                            .map { ProfileRowMapper.toIntroductionRow(it) } + ProfileRow.Spacer(ProfileItem.Spacer(36))
                    }
                } else {
                    emptyList()
                }

                val customRows = builder.customSection.items.map { ProfileRowMapper.toRow(it) }

                // `listOfNotNull` drops the optional manual-card notice and card-status rows. The
                // dividers always appear in this fixed order.
                return listOfNotNull(
                    header,
                    if (hasProfileCard) ProfileRow.ManualCardNotice else null,
                    jobDescriptionRow,
                    ProfileRow.Divider,
                    *basicRows.toTypedArray(),
                    *careerRows.toTypedArray(),
                    cardStatusRow,
                    ProfileRow.Divider,
                    skillsRow,
                    ProfileRow.Divider,
                    *projectRows.toTypedArray(),
                    ProfileRow.Divider,
                    *qualificationRows.toTypedArray(),
                    ProfileRow.Divider,
                    *introductionRows.toTypedArray(),
                    ProfileRow.Divider,
                    *customRows.toTypedArray(),
                )
            }

            26 -> {
                val loader = t as LastUpdateLoader
                // The lookup is called with `false` as its second argument, and a missing record
                // yields no item.
                val seiMei = loader.dao.findByPersonId(loader.personId.value, false)
                // A timestamp of 0 is treated like a missing record, so no last-updated item is
                // produced.
                val qr = if (
                    seiMei == null ||
                    seiMei.lastUpdatedAt() == 0L
                ) {
                    null
                } else {
                    val lastUpdatedAt = Date(seiMei.lastUpdatedAt())
                    // The item is marked as web data only when the record's source is
                    // `PersonRecord.Source.Eight`.
                    val isWebData = seiMei.source == PersonRecord.Source.Eight
                    ProfileItem.LastUpdated(lastUpdatedAt, isWebData)
                }

                return sd.j_2.u0(qr)
            }

            27 -> {
                val store = t as ProfileCardDetailMenuItemsStore
                return store.load()
            }

            28 -> {
                val state = t as MenuListState
                // Reports every item as changed. For an empty list the range is `0..-1`, which
                // contains nothing.
                val items = state.items.indices

                return ObservableList.Change.RangeChanged(items)
            }

            else -> {
                val settingValue = t as SettingValue
                return settingValue.value
            }
        }
    }

    /**
     * Ignores `s` and always combines the optional profile with the counts through
     * `HeaderCombiner`.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        val combiner = t as HeaderCombiner
        val profile = o as core.option.Option<*>
        val count = o1 as Counts
        return combiner.combine(profile, count)
    }

    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Any?>) {
        val realmObject = t as io.realm.c1_2
        // When this check returns false, the emitter receives no value, no error and no
        // completion.
        if (io.realm.c1_2.cc(realmObject)) {
            val listener = ObjectChangeEmitter(emitter)
            // Registering a listener requires `realmObject` to be a `yc.j_2`. Otherwise this
            // throws before anything is registered.
            if (realmObject !is yc.j_2) {
                throw IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)")
            }
            val realm = realmObject.da().e
            realm.b()
            (realm.w.capabilities as zc.a_2).a("Listeners cannot be used on current thread.")
            val proxyState = realmObject.da()
            val row = proxyState.c
            // How the listener is attached depends on the row type. For any other row type no
            // listener is attached, yet the disposable and the first value below still follow.
            if (row is yc.h_2) {
                proxyState.h.a(OsObject.b_2(proxyState.a, listener))
            } else if (row is UncheckedRow) {
                proxyState.b()
                proxyState.d?.addListener(proxyState.a, listener)
            }
            // Disposing the subscription runs `ListenerRemover` for this object and listener,
            // which detaches what was registered above.
            val disposable = ac.b_2.d(ListenerRemover(realmObject, listener))
            val createEmitter = emitter as io.reactivex.rxjava3.core.ObservableEmitter<Any?>
            createEmitter.setDisposable(disposable)
            // Emits a first value right after registration, so subscribers get one without waiting
            // for a change.
            createEmitter.onNext(ed.b_2(realmObject, null))
        }
    }

    override fun onLinkClick(uri: Uri) {
        val holder = t as WebContentViewHolder
        // Opens the clicked link through the holder's opener as a string.
        holder.urlOpener.open(uri.toString())
    }

    /**
     * Ignores `s` and always merges a header, item list and footer through `SectionCombiner`.
     */
    override fun apply(o: Any?, o1: Any?, o2: Any?): Any? {
        val combiner = t as SectionCombiner
        val header = o as SectionItem
        val items = o1 as List<*>
        val footer = o2 as SectionItem
        return combiner.combine(header, items, footer)
    }

    /**
     * Clears the badge store, then cancels all of the app's notifications. Success is emitted only
     * if both calls return without throwing.
     */
    override fun subscribe(emitter: io.reactivex.rxjava3.core.SingleEmitter<Any?>) {
        val cleaner = t as NotificationCleaner
        cleaner.badgeStore.clear()
        (cleaner.context.getSystemService("notification") as NotificationManager).cancelAll()
        emitter.onSuccess(Unit)
    }

    override fun onRefresh() {
        (t as TimelineController).presenter.refresh(null)
    }

    /**
     * Branches 5 to 7, 9 to 14, 16, 18 and 19 are listed. Every other value, including 0 to 4, 8,
     * 15 and 17, falls to the final branch, which needs a `SplashActivity`.
     */
    override fun test(o: Any?): Boolean {
        when (s) {
            5 -> {
                val activity = t as HiringRequirementsWebViewActivity
                val it = o as UseCase.Outcome

                return HiringRequirementsWebViewActivity.isTargetDialog(activity, it)
            }

            6 -> {
                val activity = t as FenraBexActivity
                val result = o as UseCase.Outcome

                return FenraBexActivity.isTargetDialog(activity, result)
            }

            7 -> {
                val viewModel = t as CreatePostViewModel
                // `!!` throws when the view model's mode has no current value. Otherwise the
                // predicate passes only in input mode.
                return viewModel.mode.T()!! is CreatePostViewModel.Mode.Input
            }

            9 -> {
                val activity = t as PremiumPromoteActivity
                val intent = o as Unit

                return PremiumPromoteActivity.isActive(activity, intent)
            }

            10 -> {
                val activity = t as QRCodeCytaTiaMenuActivity
                val event = o as ExchangeMenuEvent

                return QRCodeCytaTiaMenuActivity.isHandledEvent(activity, event)
            }

            11 -> {
                val activity = t as SetUserIdActivity
                val result = o as UseCase.Outcome

                return SetUserIdActivity.isTargetDialog(activity, result)
            }

            12 -> {
                val activity = t as InternationalCaptureConfirmActivity
                val it = o as UseCase.Outcome

                return InternationalCaptureConfirmActivity.isTargetDialog(activity, it)
            }

            13 -> {
                val fragment = t as PersonDetailDeleteCardFragment
                val result = o as UseCase.Outcome

                return PersonDetailDeleteCardFragment.isTargetDialog(fragment, result)
            }

            14 -> {
                val activity = t as MemoEditActivity
                val result = o as UseCase.Outcome

                return MemoEditActivity.isTargetDialog(activity, result)
            }

            16 -> {
                val adapter = t as SelectionAdapter
                // Passes only when nothing is selected.
                return adapter.selectedItems.size == 0
            }

            18 -> {
                val codec = t as ExchangeMessageCodec
                val json = o as JsonNode
                // A message without `person_id` makes `json["person_id"]` null and throws here.
                val lastNotificationPersonId = json["person_id"].asLong()

                // A message about the account's own person id always returns false.
                if (lastNotificationPersonId != codec.account.personId) {
                    // An unknown person passes the filter. A known person passes only if their
                    // code is issued and its publish time matches.
                    val data = codec.findProfile(lastNotificationPersonId) ?: return true

                    val codeState = data.codeState
                    if (codeState is ExchangeProfile.CodeState.Issued) {
                        // A missing `published_at` field is compared as an empty string.
                        val publishedAt = JsonNodes.getText(json, "published_at", "")
                        return codeState.matchesPublishedAt(publishedAt)
                    }
                }
                return false
            }

            19 -> {
                val fragment = t as MyPostOptionFragment
                val result = o as UseCase.Outcome

                return MyPostOptionFragment.isTargetDialog(fragment, result)
            }

            else -> {
                val activity = t as SplashActivity
                val result = o as UseCase.Outcome

                return SplashActivity.isTargetDialog(activity, result)
            }
        }
    }

    /**
     * Ignores `o`. It starts two tasks from `t` and waits with `whenAllComplete`, so the
     * continuation, run on `remoteConfig.b`, also fires when either task fails.
     */
    override fun then(o: Any?): com.google.android.gms.tasks.Task<Any?> {
        val remoteConfig = t as f7.b_2
        val fetchedTask = remoteConfig.c.b()
        val activatedTask = remoteConfig.d.b()
        return com.google.android.gms.tasks.Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.b, f7.a_2(remoteConfig, fetchedTask, activatedTask))
    }

    override fun a(provider: h6.b_2<Any?>) {
        // Forwards the provider to `AnalyticsDeferredProxy.a` along with the proxy held in `t`.
        AnalyticsDeferredProxy.a(t as AnalyticsDeferredProxy, provider)
    }

    override fun onFailure(e: Exception) {
        // Forwards the failure to `RemoteConfigManager.b` along with the manager held in `t`.
        RemoteConfigManager.b(t as RemoteConfigManager, e)
    }

    /**
     * Hands the finished task and the completion source in `t` to `Utils.b`, and returns its
     * result.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = Utils.b(t as com.google.android.gms.tasks.TaskCompletionSource<Any?>, task)
}
