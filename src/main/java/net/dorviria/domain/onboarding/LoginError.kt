/*
 * Defines login failures as Throwables that can be passed through a Parcel, and each subclass uses
 * its own class name as the message. Every subclass writes its cause with writeSerializable. The
 * SMS and authenticator app cases also write the user name and then the password after the cause.
 * Each CREATOR must read these values back in the same order.
 */
package net.dorviria.domain.onboarding

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The abstract base has no CREATOR of its own; each concrete subclass declares one in its
 * companion.
 */
@SuppressLint("ParcelCreator")
abstract class LoginError(cause: Throwable?, message: String?): Throwable(message, cause), Parcelable {

    /**
     * Failed to authenticate login user
     */
    class LockedAccount(override val cause: Throwable?) : LoginError(cause, LockedAccount::class.java.name) {
        companion object CREATOR : Parcelable.Creator<LockedAccount> {
            /**
             * The cause is read back as a Serializable and cast, so a null cause written by
             * writeToParcel comes back as null.
             */
            override fun createFromParcel(parcel: Parcel): LockedAccount = LockedAccount(parcel.readSerializable() as Throwable?)
            override fun newArray(size: Int): Array<LockedAccount?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(cause)
        }
    }

    /**
     * When SMS authentication is performed, acquisition of login information for re-requesting authentication
     */
    class RequestedAuthenticationSmsCode(override val cause: Throwable?, val userName : String, val password : String) : LoginError(cause, RequestedAuthenticationSmsCode::class.java.name) {
        companion object CREATOR : Parcelable.Creator<RequestedAuthenticationSmsCode> {
            /**
             * The strings are read after the cause, userName first and then password; the non-null
             * assertions throw if the parcel holds a null string at either spot.
             */
            override fun createFromParcel(parcel: Parcel): RequestedAuthenticationSmsCode = RequestedAuthenticationSmsCode(parcel.readSerializable() as Throwable?, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<RequestedAuthenticationSmsCode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(cause)
            // userName must be written before password to match createFromParcel.
            out.writeString(userName)
            out.writeString(password)
        }
    }

    /**
     * When performing a authenticator app authentication, acquisition of login information for re-requesting authentication
     */
    class RequestedAuthenticationAppCode(override val cause: Throwable?, val userName : String, val password : String) : LoginError(cause, RequestedAuthenticationAppCode::class.java.name) {
        companion object CREATOR : Parcelable.Creator<RequestedAuthenticationAppCode> {
            /**
             * This uses the same read order as the SMS case: cause, then userName, then password.
             */
            override fun createFromParcel(parcel: Parcel): RequestedAuthenticationAppCode = RequestedAuthenticationAppCode(parcel.readSerializable() as Throwable?, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<RequestedAuthenticationAppCode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The order here must mirror createFromParcel above.
            out.writeSerializable(cause)
            out.writeString(userName)
            out.writeString(password)
        }
    }

    /**
     * No internet
     */
    class NoInternet(override val cause: Throwable?) : LoginError(cause, NoInternet::class.java.name) {
        companion object CREATOR : Parcelable.Creator<NoInternet> {
            override fun createFromParcel(parcel: Parcel): NoInternet = NoInternet(parcel.readSerializable() as Throwable?)
            override fun newArray(size: Int): Array<NoInternet?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the cause is stored; the message is rebuilt from the class name when the object
            // is created.
            out.writeSerializable(cause)
        }
    }

}
