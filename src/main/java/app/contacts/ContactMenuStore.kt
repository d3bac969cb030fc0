package app.contacts

import app.rx.Observable2

interface ContactMenuStore {

	/**
	 * Emits the menu type each time setMenuType changes it.
	 */
	fun observeMenuType(): Observable2<ContactMenuType>

	fun setMenuType(menuType: ContactMenuType)

	fun get(): ContactMenuType
}
