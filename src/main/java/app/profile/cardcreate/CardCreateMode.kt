/*
 * Four ways to create a card: camera, smart capture, friend card or gallery.
 */
package app.profile.cardcreate

enum class CardCreateMode {
    CAMERA,
    SMART_CAPTURE,
    FRIEND_CARD,
    GALLERY
}
