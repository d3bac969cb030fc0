package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Several PUTs to /my_profile/basic.json each send only one field.
 */
interface ProfileApi {

    @GET("/my_profile.json")
    fun getProfile(@Query("nocache") noCache: Boolean): Observable<JsonNode>

    @GET("/my_profile/educational_records.json")
    fun getEducationalRecords(): Observable<JsonNode>

    /**
     * This returns JsonNode directly instead of a wrapped type, so the call runs when the method
     * is invoked.
     */
    @GET("/educational_records/schools/suggestion.json")
    fun getSchoolSuggestion(@Query("kind") kind: String, @Query("text") text: String): JsonNode

    /**
     * The faculty key is written as "educational_record[faculty" with no closing bracket, and it
     * is sent exactly like that.
     */
    @FormUrlEncoded
    @POST("/my_profile/educational_records.json")
    fun createEducationalRecord(@Field("educational_record[kind]") kind: String,
                                @Field("educational_record[school]") school: String,
                                @Field("educational_record[faculty") faculty: String,
                                @Field("educational_record[degree]") degree: String,
                                @Field("educational_record[date_from]") dateFrom: String,
                                @Field("educational_record[date_to]") dateTo: String
    ): Observable<JsonNode>

    /**
     * The key spellings match createEducationalRecord, including the faculty key.
     */
    @FormUrlEncoded
    @PUT("/my_profile/educational_records/{id}.json")
    fun updateEducationalRecord(@Path("id") id: String,
                                @Field("educational_record[kind]") kind: String,
                                @Field("educational_record[school]") school: String,
                                @Field("educational_record[faculty") faculty: String,
                                @Field("educational_record[degree]") degree: String,
                                @Field("educational_record[date_from]") dateFrom: String,
                                @Field("educational_record[date_to]") dateTo: String
    ): Observable<JsonNode>

    @DELETE("/my_profile/educational_records/{id}.json")
    fun deleteEducationalRecord(@Path("id") id: String): Completable

    /**
     * One "educational_record_ids[]" pair is sent per list element.
     */
    @FormUrlEncoded
    @POST("/posts/educational_record_update.json")
    fun postEducationalRecordUpdate(@Field("educational_record_ids[]") educationalRecordIds: List<String>): Completable

    @FormUrlEncoded
    @PUT("/my_profile/basic.json")
    fun updateJobDescription(@Field("my_profile[job_description]") jobDescription: String): Completable

    @FormUrlEncoded
    @PUT("/my_profile/basic.json")
    fun updateBirthday(@Field("my_profile[birthday]") birthday: String): Completable

    /**
     * A null gender makes Retrofit leave the field out of the form entirely.
     */
    @FormUrlEncoded
    @PUT("/my_profile/basic.json")
    fun updateGender(@Field("my_profile[gender]") gender: Int?): Completable

    @FormUrlEncoded
    @PUT("/my_profile/career_summary.json")
    fun updateCareerSummary(@Field("career_summary[content]") detail: String, @Field("post_to_feed") publish: Boolean): Single<JsonNode>

    @GET("/my_profile/policy.json")
    fun getPolicy(): Single<JsonNode>

    @FormUrlEncoded
    @PUT("/my_profile/policy.json")
    fun updatePolicy(@FieldMap policy: Map<String, @JvmSuppressWildcards Int>): Completable

    /**
     * Sends the AppsFlyer id of this install (AppsFlyerIdTask, after sign-up). The tree names no
     * such endpoint: the path is a choice under /my_profile, like the calls above.
     */
    @FormUrlEncoded
    @PUT("/my_profile/appsflyer_id.json")
    fun sendAppsFlyerId(@Field("appsflyer_id") appsFlyerId: String): Observable<JsonNode>

    /**
     * Sets the identifier of the own public profile URL (EditPublicProfileUrlActivity). The tree
     * names no such endpoint: the path and field are a choice under /my_profile in the screen's
     * words (profile URL, unique id), read back from the my-profile node's "profile_url"
     * (ReloadMyProfileUseCase); 409 (conflict) means another user has the identifier.
     */
    @FormUrlEncoded
    @PUT("/my_profile/profile_url.json")
    fun updateProfileUrl(@Field("profile_url[unique_id]") uniqueId: String): Completable

    /** Opens or closes the own public profile URL's page (TalneNixStatus.jsonValue); the same choice. */
    @FormUrlEncoded
    @PUT("/my_profile/profile_url.json")
    fun updateProfileUrlPublicity(@Field("profile_url[publicity]") publicity: Int): Completable
}
