/*
 * Marker type for tag identifiers, which must be Parcelable to pass between components.
 */
package net.dorviria.domain.tag

import android.os.Parcelable

interface TagId : Parcelable
