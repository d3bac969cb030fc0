/*
 * Camera direction choice with two values, FRONT and BACK.
 */
package app.upload.capture

enum class CameraFacing { FRONT, BACK }
