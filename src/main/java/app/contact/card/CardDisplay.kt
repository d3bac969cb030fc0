/*
 * Derives the display values of one contact row from a SQLitePerson: its card image, name line,
 * user icon, and post-it status and error. Each function branches on personKind. The status-based
 * ones all go through summarizedStatusOf, which reads the first card's entry status and wraps it
 * in an Option, so kinds without a status yield None. The functions read only the person and,
 * where text is needed, the Context's resources, and none keeps state, so they can be called in
 * any order.
 */
package app.contact.card

import android.content.Context
import image.toUrl
import net.eightapp.R
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import core.option.None
import core.option.Option
import core.option.Some
import app.profile.card.CardImageUrlSource
import app.profile.card.EntryStatus
import app.profile.card.EntryStatus.SummarizedStatus
import app.profile.card.summarizedStatus
import app.scanstatus.ScanStatus

/**
 * Only a Friend whose summarized status is FAILED gets the error text; any other kind or status,
 * including a missing status, gives None.
 */
fun postItError(person: SQLitePerson, context: Context): Option<String> =
    if (person.personKind == SQLitePerson.PersonKind.Friend) {
        val status = summarizedStatusOf(person)
        if (status is Some && status.value == EntryStatus.SummarizedStatus.FAILED) {
            Some(context.getString(R.string.contact_post_it_error))
        } else {
            None
        }
    } else {
        None
    }

/**
 * Picks the image source by kind: Eight and Friend are keyed by the person's id, while Profile
 * uses MyCardImageSource with no id.
 */
fun cardImageFor(person: SQLitePerson): CardImage =
    when (person.personKind) {
        SQLitePerson.PersonKind.Eight -> toUrl(CardImageUrlSource.CareerImageSource(PersonId(person.personId)))
        SQLitePerson.PersonKind.Friend -> toUrl(CardImageUrlSource.PersonalCardSourceFriend(PersonId(person.personId)))
        SQLitePerson.PersonKind.Profile -> toUrl(CardImageUrlSource.MyCardImageSource)
    }

/**
 * Maps the summarized status to a tinted note, with FAILED as red and IN_PROGRESS as purple, using
 * different strings for Eight and Friend; any other status, a missing status or another kind gives
 * None.
 */
fun postItMessageFor(person: SQLitePerson): Option<ScanStatus.TintedScanStatus> =
    when (person.personKind) {
        SQLitePerson.PersonKind.Eight ->
            summarizedStatusOf(person).flatMap { status ->
                when (status) {
                    SummarizedStatus.FAILED -> Some(ScanStatus.TintedScanStatus.RedStatus(0))
                    SummarizedStatus.IN_PROGRESS -> Some(ScanStatus.TintedScanStatus.PurpleStatus(R.string.contact_post_it_updating))
                    else -> None
                }
            }
        SQLitePerson.PersonKind.Friend ->
            summarizedStatusOf(person).flatMap { status ->
                when (status) {
                    SummarizedStatus.FAILED -> Some(ScanStatus.TintedScanStatus.RedStatus(R.string.contact_input_error))
                    SummarizedStatus.IN_PROGRESS -> Some(ScanStatus.TintedScanStatus.PurpleStatus(R.string.contact_post_it_partial))
                    else -> None
                }
            }
        else ->
            None
    }

/**
 * For Eight, only IN_PROGRESS and FINISHED pass through and any other value becomes None; a
 * Friend's status is passed on whatever it is; other kinds have no status.
 */
fun summarizedStatusOf(person: SQLitePerson): Option<EntryStatus.SummarizedStatus> =
    when (person.personKind) {
        SQLitePerson.PersonKind.Eight -> {
            when (person.firstCard.entryStatus.summarizedStatus) {
                SummarizedStatus.IN_PROGRESS -> Some(SummarizedStatus.IN_PROGRESS)
                SummarizedStatus.FINISHED -> Some(SummarizedStatus.FINISHED)
                else -> None
            }
        }
        SQLitePerson.PersonKind.Friend -> Some(person.firstCard.entryStatus.summarizedStatus)
        else -> None
    }

/**
 * An empty photo URL gives None for a Friend but UserIcon.NoImage for other kinds; any non-empty
 * URL is wrapped as it is.
 */
fun userIconOf(person: SQLitePerson): Option<UserIcon> =
    if (person.photoUrl.isEmpty()) {
        if (person.personKind == SQLitePerson.PersonKind.Friend) {
            None
        } else {
            Some(UserIcon.NoImage)
        }
    } else {
        Some(UserIcon.Url(person.photoUrl))
    }

/**
 * An Eight person whose status is IN_PROGRESS shows the updating text in place of the name;
 * everyone else shows the first card's full name.
 */
fun fullNameOrStatus(person: SQLitePerson, context: Context): String =
    if (person.personKind == SQLitePerson.PersonKind.Eight) {
        val status = summarizedStatusOf(person)
        if (status is Some && status.value == SummarizedStatus.IN_PROGRESS)
            context.getString(R.string.contact_post_it_updating)
        else
            person.firstCard.fullName
    } else {
        person.firstCard.fullName
    }
