/*
 * Screens reported to Airship analytics, each tracked by its rawValue string.
 */
package airship

enum class AirshipScreen(val rawValue: String) {
    HOME("home"),
    CONTACTS("contacts"),
    CAMERA("camera"),
    COMPANY("company"),
    MYPAGE("mypage"),
    NOTIFICATION("news"),
    ONAIR("onair");
}
