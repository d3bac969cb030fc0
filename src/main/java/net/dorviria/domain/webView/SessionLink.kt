/*
 * Models a fixed set of web-view destinations, each holding a relative path string. Destinations
 * without parameters are singleton objects. Destinations tied to an id are data classes that build
 * their path by putting the id into a query parameter. Each case writes its own parcel form and
 * gives no type tag. Each CREATOR must therefore read back exactly what its writeToParcel wrote,
 * and the caller has to know which case to read.
 */
package net.dorviria.domain.webView

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * path is fixed when the case is built; data classes compute it from their id, so two instances
 * with equal ids have equal paths.
 */
sealed class SessionLink(val path: String) : Parcelable {
  /**
   * メール設定系画面
   */
  object MailSettings : SessionLink("eight_users_me_properties_mail_options_edit") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The int holds no data; createFromParcel reads it and throws it away so the read position
      // stays in step with this write.
      out.writeInt(1)
    }

    /**
     * JvmField makes CREATOR a static field of the object's class, where the Parcelable machinery
     * looks for it; returning the singleton keeps identity after a round trip.
     */
    @JvmField val CREATOR: Parcelable.Creator<MailSettings> = object : Parcelable.Creator<MailSettings> {
      override fun createFromParcel(parcel: Parcel): MailSettings {
        parcel.readInt()
        return MailSettings
      }

      override fun newArray(size: Int): Array<MailSettings?> {
        return arrayOfNulls(size)
      }
    }
  }
  /**
   * 通知の設定系画面
   */
  object NotificationSettings : SessionLink("eight_users_me_notification_option_edit") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<NotificationSettings> = object : Parcelable.Creator<NotificationSettings> {
      override fun createFromParcel(parcel: Parcel): NotificationSettings {
        parcel.readInt()
        return NotificationSettings
      }

      override fun newArray(size: Int): Array<NotificationSettings?> {
        return arrayOfNulls(size)
      }
    }
  }
  /**
   * キャリアサマリー
   */
  object CareerSummary : SessionLink("encourage_career_summary_entry") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<CareerSummary> = object : Parcelable.Creator<CareerSummary> {
      override fun createFromParcel(parcel: Parcel): CareerSummary {
        parcel.readInt()
        return CareerSummary
      }

      override fun newArray(size: Int): Array<CareerSummary?> {
        return arrayOfNulls(size)
      }
    }
  }
  /**
   * ニュース（マイホームタブ）
   * エントリー/リアクションしたイベント詳細へ遷移
   */
  data class NewsEventAttended(val eventId: EventId) : SessionLink("myhome_onair_events_attended?event_id=${eventId.value}") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Writes the id's own parcel form with no class name in front, so reading must call
      // EventId.CREATOR directly, as below, and the two must change together.
      eventId.writeToParcel(out, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NewsEventAttended> = object : Parcelable.Creator<NewsEventAttended> {
        override fun createFromParcel(parcel: Parcel): NewsEventAttended {
          return NewsEventAttended(EventId.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NewsEventAttended?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * レポート画面のレポート視聴画面（レポート詳細遷移に使用）
   */
  data class NewsReportWatched(val reportId: WelriNorReportId) : SessionLink("myhome_onair_event_reports_watched_event_report_video?report_id=${reportId.id}") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Reading back goes through WelriNorReportId.CREATOR, so both must use the same layout.
      reportId.writeToParcel(out, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NewsReportWatched> = object : Parcelable.Creator<NewsReportWatched> {
        override fun createFromParcel(parcel: Parcel): NewsReportWatched {
          return NewsReportWatched(WelriNorReportId.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NewsReportWatched?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * イベント編集画面（主催するイベントを編集する）
   */
  data class EditEvent(val eventId: EventId) : SessionLink("myhome_onair_events_edit?event_id=${eventId.value}") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Only the id is written; the path is rebuilt from it on read.
      eventId.writeToParcel(out, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<EditEvent> = object : Parcelable.Creator<EditEvent> {
        override fun createFromParcel(parcel: Parcel): EditEvent {
          return EditEvent(EventId.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EditEvent?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * イベント作成画面
   */
  object CreateNewEvent : SessionLink("myhome_onair_events_new") {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The same one-int placeholder as the other objects.
      out.writeInt(1)
    }

    /**
     * Like the other objects, this always hands back the one shared instance after discarding the
     * placeholder int.
     */
    @JvmField val CREATOR: Parcelable.Creator<CreateNewEvent> = object : Parcelable.Creator<CreateNewEvent> {
      override fun createFromParcel(parcel: Parcel): CreateNewEvent {
        parcel.readInt()
        return CreateNewEvent
      }

      override fun newArray(size: Int): Array<CreateNewEvent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
