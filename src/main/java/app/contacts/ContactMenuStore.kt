/*
 * Holds the selected contact menu type, readable directly or as an observable stream.
 */
package app.contacts

import io.reactivex.rxjava3.core.Observable

interface ContactMenuStore {

	fun observeMenuType(): Observable<ContactMenuType>

	fun setMenuType(menuType: ContactMenuType)

	fun get(): ContactMenuType
}
