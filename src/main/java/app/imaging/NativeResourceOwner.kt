package app.imaging

/**
 * Marker type with no members.
 */
interface NativeResourceOwner
