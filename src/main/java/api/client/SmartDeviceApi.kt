/*
 * Registers this device for notifications using a device code, notification version and
 * identification id. Also reads the badge count and launch info as raw JSON.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SmartDeviceApi {

    /**
     * Registration returns no body, so only completion or an error reaches the caller.
     */
    @FormUrlEncoded
    @POST("/smart_devices.json")
    fun registerSmartDevice(
            @Field("smart_device_smart_device[device_code]") deviceCode: String,
            @Field("smart_device_smart_device[notification_version]") notificationVersion: Int,
            @Field("smart_device_smart_device[device_identification_id]") deviceIdentificationId: String
    ): Completable

    @GET("/smart_devices/badge.json")
    fun getBadge(): Observable<JsonNode>

    @GET("/smart_phone_applications/launch.json")
    fun getLaunchInfo(): Observable<JsonNode>

}
