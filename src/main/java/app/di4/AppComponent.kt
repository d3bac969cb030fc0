/*
 * Creates one instance of each navigation intent factory from the given Context when AppComponent
 * is constructed, and serves them through the NavigationIntents members. Each override only
 * returns a stored field, so repeated access always yields the same instance. Most field types are
 * import aliases, so neither the field name nor the alias tells which class backs a member; only
 * the import list shows the real type. All factories share the one context passed in.
 */
package app.di4

import android.content.Context
import company.intents.CompanyIntentFactory as AnalyticsModule
import app.navigation2.ActivityIntentFactory as AuthModule
import app.bookmark.BookmarkModule
import app.card.CardModule
import app.following.intent.ManageFollowingIntentFactory as ContactModule
import app.flags.ApplicationFlagModule
import app.di2.AppIntentRouter as HomeModule
import app.di2.WebViewIntentRouter as SettingsModule
import app.concurrent.tasks.InvitationIntentFactory as ImageModule
import dradenor.DradeNorRedirectIntentFactory as LocationModule
import onboarding.OnboardingIntentFactory as LoginModule
import app.upload.intent.CardScanIntentFactory as MemoModule
import app.label.nav.LabelNavigatorImpl as MessageModule
import app.navigation3.NavigationIntents
import app.onair.OnAirModule
import app.person.navigation.PersonDetailIntentFactory as PersonBasicModule
import app.navigation.AndroidIntentFactory as ProfileModule
import app.report.ReportModule
import app.news.intent.NewsDetailIntentFactory as SchemaModule
import app.onair.intent.EventIntentFactory as TagModule
import search.di.SearchPersonIntentProvider as SelectedThemeModule
import post.intent.PostIntentsImpl as TimeRangeModule

/**
 * 持有各功能模块，并把它们作为各类导航 Intent 的提供者。
 */
class AppComponent(context: Context) : NavigationIntents {

    /**
     * Fields initialise eagerly, in declaration order, during construction. If any factory
     * constructor throws, building AppComponent fails as a whole.
     */
    val sessionModule = ProfileModule(context)

    val cardModule = CardModule(context)

    val searchModule = HomeModule(context)

    val profileModule = SelectedThemeModule(context)

    val welriNorModule = MemoModule(context)

    val cacheModule = LoginModule(context)

    val networkModule = TimeRangeModule(context)

    /**
     * Internal, so code outside this module reaches this factory only through cardIntents.
     */
    internal val notificationModule = PersonBasicModule(context)

    val settingsModule = SettingsModule(context)

    val analyticsModule = AnalyticsModule(context)

    val bookmarkModule = BookmarkModule(context)

    val messageModule = MessageModule(context)

    val contactModule = ContactModule(context)

    val authModule = AuthModule(context)

    val applicationFlagModule = ApplicationFlagModule(context)

    val imageModule = ImageModule(context)

    val reportModule = ReportModule(context)

    val locationModule = LocationModule(context)

    val onAirModule = OnAirModule(context)

    /**
     * Written with its full package path because it has no import alias. It is exposed only
     * through editEvent().
     */
    val editEventModule = app.onair.intent.EditEventIntentFactory(context)

    val tagModule = TagModule(context)

    val schemaModule = SchemaModule(context)

    /**
     * The compiler checks that each returned field's type implements the declared
     * NavigationIntents type, so any field swapped into a getter must keep that type.
     */
    override val accountIntents: NavigationIntents.AccountIntents
        get() = cacheModule

    override val shareIntents: NavigationIntents.ShareIntents
        get() = reportModule

    override val cytaTiaIntents: NavigationIntents.CytaTiaIntents
        get() = authModule

    /**
     * The property name, the declared interface and the field name do not match here or in several
     * overrides below. The declared type alone decides what callers can call.
     */
    override val profileIntents: NavigationIntents.ImageIntents
        get() = onAirModule

    override val dradeNorIntents: NavigationIntents.DradeNorIntents
        get() = locationModule

    override val webIntents: NavigationIntents.WebIntents
        get() = settingsModule

    override val memoIntents: NavigationIntents.MemoIntents
        get() = welriNorModule

    override val newsIntents: NavigationIntents.NewsIntents
        get() = schemaModule

    override val skillIntents: NavigationIntents.LabelIntents
        get() = messageModule

    override val eventIntents: NavigationIntents.TimeRangeIntents
        get() = imageModule

    override val companyIntents: NavigationIntents.AdIntents
        get() = sessionModule

    override val cardIntents: NavigationIntents.CardIntents
        get() = notificationModule

    override val eventDetailIntents: NavigationIntents.EventIntents
        get() = bookmarkModule

    /**
     * A function rather than a property, but it too returns the stored instance on every call.
     */
    override fun editEvent(): NavigationIntents.EditEventIntents = editEventModule

    override val chatIntents: NavigationIntents.CompanyIntents
        get() = analyticsModule

    override val mainIntents: NavigationIntents.MainIntents
        get() = searchModule

    override val postIntents: NavigationIntents.EventDetailIntents
        get() = tagModule

    override val labelIntents: NavigationIntents.SkillIntents
        get() = applicationFlagModule

    override val settingsIntents: NavigationIntents.PostIntents
        get() = networkModule

    override val imageIntents: NavigationIntents.ProfileIntents
        get() = profileModule

    override val adIntents: NavigationIntents.SettingsIntents
        get() = contactModule

    override val timeRangeIntents: NavigationIntents.ChatIntents
        get() = cardModule
}
