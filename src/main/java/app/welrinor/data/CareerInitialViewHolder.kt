/*
 * Holds one optional career initial-view kind, which can be set and read back.
 */
package app.welrinor.data

import net.dorviria.domain.main.MainActivityInitialViewKind

interface CareerInitialViewHolder {
    fun setCareer(career: MainActivityInitialViewKind.Career?)
    fun get(): MainActivityInitialViewKind.Career?
}
