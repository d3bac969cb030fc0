/*
 * Builds the header shown on a person's detail screen and re-emits it whenever any of four sources
 * changes. The sources are two Realm queries on this person, card events from SQLite, and flips of
 * the user-status loaded flag. Each change reruns `buildHeader` on an IO thread and drops results
 * equal to the previous header. `buildHeader` prefers a SQLite row for FRIEND records, otherwise
 * builds from the Realm record. When Realm has no record it falls back to SQLite, and then to a
 * blank header.
 */
package app.person3

import app.profile.card.EntryStatus
import app.profile.card.EntryStatus.SummarizedStatus
import app.model.ReadState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import core.option.None
import core.option.Option
import core.option.Some
import core.option.some
import app.person.detail2.PersonDetailHeader
import app.person.detail2.PersonDetailHeaderProvider
import persondomain.TeamConnectionStatus
import personmodel.CoverImage
import personmodel.LinkRequestStatus
import app.person2.PhoneNumberKind
import app.realm.blocks.RealmTransactionBlock
import app.realm.blocks.UnitNoArgBlock
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import rxextensions.eager
import app.model4.ShareScope
import app.deeplink.SearchTextNormalizer
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository

internal class PersonDetailHeaderSource(
    val personId: PersonId,
    cardDao: CardSqliteDataSource,
    private val personDao: PersonDao,
    private val realmManager: RealmProvider,
    private val userStatusStore: UserStatusRepository,
    private val personDetailHeaderRealmFactory: PersonsDetailHeaderRealmFactory,
    private val personDetailHeaderSQLiteFactory: PersonDetailsToPersonsDetailHeaderConverter
) : PersonDetailHeaderProvider {
    /**
     * Always false for this source.
     */
    val isLocal = false
    /**
     * The user-status stream passes only changes of `isLoaded`, so other status updates don't
     * rebuild the header. `share` lets all observers reuse one merged subscription.
     */
    private val sharedUpdates = (Observable.mergeArray<Any>(
            realmManager.asArrayStoreEventObservable(PersonIdRawQuery(this), RealmTransactionBlock, UnitNoArgBlock),
            realmManager.asArrayStoreEventObservable(PersonIdQuery(this), RealmTransactionBlock, UnitNoArgBlock),
            cardDao.observeCards(),
            userStatusStore.observeChanges().map(UserStatus::isLoaded).distinctUntilChanged()
        )
            .subscribeOn(Schedulers.io())
            .map { buildHeader() }).distinctUntilChanged()
        .eager()
        .share()

    /**
     * Runs in two phases. Inside the Realm read it returns a pair of (header or null, eightTeam),
     * and the `let` after it fills a null header. Calling it through `getValue` does all of these
     * database reads on the caller's thread.
     */
    fun buildHeader(): PersonDetailHeader = realmManager.readQuery { realm ->
        val eightTeam: Option<Boolean> = when {
            // `eightTeam` is Some(true) when the current user is a team member and ReadState rows
            // exist for this person, and Some(false) when they are a member and no rows exist. It
            // is None when the user is not a member.
            userStatusStore.value.isEightTeamMember -> realm
                .where(ReadState::class.java)
                .equalTo("personId", personId.value)
                .findAll()
                .some
                .map { it.isNotEmpty() }
            else -> None
        }
        when (val p = findPersonByRawId(realm, personId.value)) {
            // No Realm record gives a null header, which sends the second phase to the SQLite
            // lookup.
            null -> null to eightTeam
            else -> {
                // Only FRIEND records consult SQLite here. A row found there wins over the Realm
                // fields.
                when (val l = when (p.kindEnum) {
                    ShareScope.FRIEND -> personDao.findPerson(personId.value, prefetch = true)
                    else -> null
                }) {
                    // This branch builds from the Realm record. It is reached for TEAM and
                    // CONTACT, and for FRIEND when SQLite had no row.
                    null -> {
                        // FRIEND and TEAM get a cover image URL built from the person id; CONTACT
                        // gets the default resource image.
                        val picture = when (p.kindEnum) {
                            ShareScope.FRIEND,
                            ShareScope.TEAM -> CoverImage.UrlImage("eight_api:///p/${p.personId.value}/theme")

                            ShareScope.CONTACT -> CoverImage.ResIdImage()
                        }
                        // A blank avatar URL, including one of only spaces, becomes NoImage.
                        val icon = p.avatarUrl.let {
                            if (it.isBlank()) UserIcon.NoImage
                            else UserIcon.Url(it)
                        }
                        // Only TEAM records get a badge, blue when active and light gray when not.
                        val teamMemberIcon = when (p.kindEnum) {
                            ShareScope.FRIEND -> None
                            ShareScope.TEAM -> when {
                                p.isActive -> personDetailHeaderRealmFactory.context.getDrawable(net.eightapp.R.drawable.icon_eight_blue).some
                                else -> personDetailHeaderRealmFactory.context.getDrawable(net.eightapp.R.drawable.icon_eight_light_gray).some
                            }

                            ShareScope.CONTACT -> None
                        }
                        // The menu needs `eightTeam` to be Some(false), which means the user is a
                        // team member and no ReadState rows exist. For example, an active TEAM
                        // record with no rows shows the menu, while a non-member (None) never
                        // does.
                        val teamCardMenuVisible = when (p.kindEnum) {
                            ShareScope.FRIEND -> false
                            ShareScope.TEAM -> p.isActive && eightTeam is Some && !eightTeam.value
                            ShareScope.CONTACT -> eightTeam is Some && !eightTeam.value
                        }
                        // The icon caption is the updating text while in progress and empty on
                        // FAILED or UNKNOWN. Only FINISHED shows `uuid`.
                        val summary = when (EntryStatus.from(p.category).summarizedStatus) {
                            SummarizedStatus.IN_PROGRESS -> personDetailHeaderRealmFactory
                                .context.getString(net.eightapp.R.string.people_details_updating)
                            SummarizedStatus.FAILED -> ""
                            SummarizedStatus.UNKNOWN -> ""
                            SummarizedStatus.FINISHED -> p.uuid
                        }
                        // `iconDescriptionNumber` gets `uuid` whatever the status.
                        val teamControlVisibility = p.uuid
                        // Phones keep the fixed order COMPANY, DIRECT, DEPARTMENT, MOBILE, with
                        // empty numbers removed. Empty title or department strings become None.
                        val result = PersonDetailHeader(
                            personId = p.personId,
                            picture = picture,
                            icon = icon,
                            iconDescriptionString = summary,
                            iconDescriptionNumber = teamControlVisibility,
                            teamMemberIcon = teamMemberIcon,
                            teamCardMenuVisible = teamCardMenuVisible,
                            name = p.lastName,
                            nameReading = SearchTextNormalizer.normalize(
                                personDetailHeaderRealmFactory.context,
                                p.summary,
                                p.familyName
                            ),
                            company = p.displayName,
                            phones = arrayOf(
                                PhoneNumber(
                                    PhoneNumberKind.COMPANY,
                                    p.nickname
                                ), PhoneNumber(
                                    PhoneNumberKind.DIRECT,
                                    p.photo
                                ), PhoneNumber(
                                    PhoneNumberKind.DEPARTMENT,
                                    p.profileUrl
                                ), PhoneNumber(
                                    PhoneNumberKind.MOBILE,
                                    p.phone
                                )
                            ).asSequence().filter(PhoneNumber::isNotEmpty).toList(),
                            title = if (p.title.isEmpty()) None else p.title.some,
                            department = if (p.department.isEmpty()) None else p.department.some,
                            isActive = p.isActive,
                            teamConnectionStatus = when (p.kindEnum) {
                                // FRIEND and CONTACT are always Unrequested. For TEAM the status
                                // follows `typeEnum`: NONE gives Unrequested if active or Unlinked
                                // if not, REQUEST_SENT gives Accepted, and REQUEST_RECEIVED
                                // carries `receivedRequest`.
                                ShareScope.FRIEND -> TeamConnectionStatus.Unrequested
                                ShareScope.TEAM -> when (p.typeEnum) {
                                    LinkRequestStatus.NONE -> when (p.isActive) {
                                        true -> TeamConnectionStatus.Unrequested
                                        false -> TeamConnectionStatus.Unlinked
                                    }

                                    LinkRequestStatus.REQUEST_SENT -> TeamConnectionStatus.Accepted
                                    LinkRequestStatus.REQUEST_RECEIVED -> TeamConnectionStatus.Received(p.receivedRequest.some)
                                }

                                ShareScope.CONTACT -> TeamConnectionStatus.Unrequested
                            }
                        )
                        // `eightTeam` is returned alongside so the SQLite fallback after the read
                        // can reuse it.
                        result to eightTeam
                    }

                    else -> personDetailHeaderSQLiteFactory.createPersonDetail(l, eightTeam) to eightTeam
                }
            }
        }
    }.let { (header, eightTeam) ->
        header ?: (personDao.findPerson(personId.value, prefetch = true)?.let { row ->
            personDetailHeaderSQLiteFactory.createPersonDetail(row, eightTeam)
        } ?: PersonDetailHeader(
            personId = personId,
            picture = CoverImage.ResIdImage(),
            icon = UserIcon.NoImage,
            iconDescriptionString = "",
            iconDescriptionNumber = "",
            teamMemberIcon = None,
            teamCardMenuVisible = false,
            name = "",
            nameReading = "",
            company = "",
            phones = emptyList(),
            title = None,
            department = None,
            isActive = false,
            teamConnectionStatus = TeamConnectionStatus.Unrequested
        ))
    }

    override fun observeChanges() = sharedUpdates
    /**
     * Builds a fresh header synchronously rather than returning the last emitted one.
     */
    override fun getValue() = buildHeader()
}
