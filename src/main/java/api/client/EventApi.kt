package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.deeplink.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The methods are called only through Retrofit proxies, so there are no direct references.
 */
@Suppress("unused")
interface EventApi {
    /**
     * イベントへの参加を登録
     */
    @POST("/onair/events/{event_id}/attend.json")
    fun attendEvent(
            @Path("event_id") eventId: Long
    ): Completable

    /**
     * イベント詳細を取得
     */
    @GET("/onair/events/{id}.json")
    fun getEvent(
            @Path("id") id: Long
    ): Single<JsonNode>

    /**
     * Removes one participant from the event. Both ids go into the path.
     */
    @DELETE("/onair/events/{event_id}/participants/{person_id}.json")
    fun removeParticipant(
            @Path("event_id") eventId: Long,
            @Path("person_id") personId: Long
    ): Completable

    /**
     * The JsonRequestBody body is serialised by whichever converter matches its type.
     */
    @POST("/onair/events/{event_id}/participants.json")
    fun addParticipant(
            @Path("event_id") eventId: Long,
            @Body body: JsonRequestBody
    ): Completable

    /**
     * Liking and unliking use the same path and differ only in the HTTP method.
     */
    @POST("/onair/events/{event_id}/likes.json")
    fun likeEvent(
            @Path("event_id") eventId: Long
    ): Completable

    @DELETE("/onair/events/{event_id}/likes.json")
    fun unlikeEvent(
            @Path("event_id") eventId: Long
    ): Completable

    /**
     * One event report (app.welrinor.data.SaveEventReport stores it). JUDGEMENT: no report endpoint
     * is in the tree; the path follows the event's and the report page's (/myhome/onair/event_reports/).
     */
    @GET("/onair/event_reports/{id}.json")
    fun fetchEventReport(
            @Path("id") id: Long
    ): Single<JsonNode>

    /**
     * Asks to watch an event report's archive video; 404 when the report's archive is gone.
     * JUDGEMENT: path chosen as [fetchEventReport]'s (the event's counterpart is attend.json).
     */
    @POST("/onair/event_reports/{id}/watch.json")
    fun watchEventReport(
            @Path("id") id: Long
    ): Completable

    /**
     * The career tab's hiring-requirement lists for one tab kind ("sales" / "marketing"): an array of
     * lists, each with "title" ("ja"), "source" and "requirements" (app.welrinor.data.SaveRequirements).
     * JUDGEMENT: no career-tab endpoint is in the tree; the three paths share one base per tab kind,
     * snake case and ".json" as the event endpoints above.
     */
    @GET("/career_tabs/{tab_kind}/requirements.json")
    fun fetchTabs(
            @Path("tab_kind") tabKind: String
    ): Single<JsonNode>

    /** The tab's event reports: "event_reports" (app.welrinor.data.SaveEventReports). */
    @GET("/career_tabs/{tab_kind}/event_reports.json")
    fun fetchReports(
            @Path("tab_kind") tabKind: String
    ): Single<JsonNode>

    /**
     * The tab's events: "onair_events", "pickup_events" and "pickup_event_reports"
     * (app.welrinor.data.SaveWelriNorEvents).
     */
    @GET("/career_tabs/{tab_kind}/events.json")
    fun fetchHolders(
            @Path("tab_kind") tabKind: String
    ): Single<JsonNode>

    /**
     * [fetchEventReport] with the whole answer: LoadEventMiniReportUseCase reads a 404 (the report
     * is gone) from the answer rather than from an error.
     */
    @GET("/onair/event_reports/{id}.json")
    fun getEventReport(
            @Path("id") id: Long
    ): Single<retrofit2.Response<JsonNode>>
}
