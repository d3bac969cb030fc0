/*
 * Turns a SQLite person record and an optional shared flag into the header model for the person
 * detail screen. Each header field is chosen by the person kind (Profile, Eight or Friend) and
 * often by the first card's entry status. Text comes from Android string resources through the
 * held Context. Several fields are fixed: title is always empty, and requestStatus is always
 * Unrequested.
 */
package app.person3

import android.content.Context
import app.person2.ImageSource
import app.person2.PhoneNumberKind
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import app.deeplink.SearchTextNormalizer

internal class PersonDetailMapper(context: Context) {

  private val context: Context = context

  fun createHeader(
    person: net.dorviria.datasource.sqlite.SQLitePerson,
    isShared: Option<Boolean>
  ): app.person.detail2.PersonDetailHeader {
    val personId = net.dorviria.domain.person.PersonId(person.personId)
    
    // Profile uses the own-user theme URL and Eight uses a theme URL built from the person id.
    // Friend falls back to a resource image.
    val imageSource = when (person.personKind) {
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Profile -> 
        ImageSource.Url("eight_api:///eight_users/me/theme")
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Eight -> 
        ImageSource.Url("eight_api:///p/${person.personId}/theme")
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Friend -> 
        ImageSource.ResId()
    }
    
    // A blank photo URL gives NoImage, and Friend never shows a photo.
    val userIcon = when (person.personKind) {
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Eight,
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Profile -> 
        if (person.photoUrl.isBlank()) net.dorviria.domain.user.UserIcon.NoImage 
        else net.dorviria.domain.user.UserIcon.Url(person.photoUrl)
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Friend -> 
        net.dorviria.domain.user.UserIcon.NoImage
    }
    
    // For Eight and Profile, the card name appears only once entry has FINISHED; any other status
    // shows the "updating" string. Friend shows an inputting message while IN_PROGRESS and an
    // empty name on FAILED or UNKNOWN.
    val userName = when (person.personKind) {
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Eight,
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Profile -> 
        when (person.firstCard.entryStatus.getSummarizedStatus()) {
          app.profile.card.EntryStatus.SummarizedStatus.FINISHED -> person.firstCard.fullName
          else -> context.getString(net.eightapp.R.string.people_details_updating)
        }
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Friend -> 
        when (person.firstCard.entryStatus.getSummarizedStatus()) {
          app.profile.card.EntryStatus.SummarizedStatus.IN_PROGRESS -> 
            context.getString(net.eightapp.R.string.people_details_nouser_card_date_inputting)
          app.profile.card.EntryStatus.SummarizedStatus.FINISHED -> person.firstCard.fullName
          app.profile.card.EntryStatus.SummarizedStatus.FAILED -> ""
          app.profile.card.EntryStatus.SummarizedStatus.UNKNOWN -> ""
        }
    }
    
    // The nickname is the card's full name whatever the kind or entry status.
    val nickName = person.firstCard.fullName
    
    // Only Eight and Profile get the verified icon, and it becomes None if the drawable lookup
    // yields null.
    val verifiedIcon = when (person.personKind) {
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Eight,
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Profile -> 
        context.getDrawable(net.eightapp.R.drawable.icon_eight_blue).let { drawable ->
          drawable.toOption()
        }
      net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Friend -> 
        None
    }
    
    // The link shows only when sharing is known to be off: Some(false) gives true, while
    // Some(true) and None give false.
    val publicLinkVisibility = if (isShared is Some) !isShared.value else false
    
    val companyName = person.firstCard.companyName
    // Department and title are merged into one formatted string, which is why the separate title
    // field below is left empty.
    val department = SearchTextNormalizer.formatDepartmentAndTitle(
      context,
      person.firstCard.department,
      person.firstCard.title
    )
    val title = ""
    
    // Numbers stay in the order company, direct, department, mobile, and empty ones are dropped. A
    // card with only a mobile number yields a one-element list.
    val phoneNumberList = arrayOf(
      net.dorviria.domain.person.PhoneNumber(PhoneNumberKind.COMPANY, person.firstCard.companyPhoneNumber),
      net.dorviria.domain.person.PhoneNumber(PhoneNumberKind.DIRECT, person.firstCard.directLineNumber),
      net.dorviria.domain.person.PhoneNumber(PhoneNumberKind.DEPARTMENT, person.firstCard.departmentNumber),
      net.dorviria.domain.person.PhoneNumber(PhoneNumberKind.MOBILE, person.firstCard.mobilePhoneNumber)
    ).asSequence().filter(HasPhoneNumberFilter).toList()
    
    // Empty email and address become None rather than Some("").
    val emailAddress = if (person.firstCard.email.isEmpty()) 
      None 
    else 
      person.firstCard.email.toOption()
      
    val address = if (person.firstCard.address.isEmpty()) 
      None 
    else 
      person.firstCard.address.toOption()
    
    // Only the Eight kind gets a send button; Profile and Friend do not.
    val showSendButton = person.personKind == net.dorviria.datasource.sqlite.SQLitePerson.PersonKind.Eight
    val requestStatus = app.person.detail2.LinkRequestStatus.Unrequested
    
    // Arguments are positional, so their order must match the PersonDetailHeader constructor.
    return app.person.detail2.PersonDetailHeader(
      personId,
      imageSource,
      userIcon,
      userName,
      nickName,
      verifiedIcon,
      publicLinkVisibility,
      companyName,
      department,
      title,
      phoneNumberList,
      emailAddress,
      address,
      showSendButton,
      requestStatus
    )
  }
}
