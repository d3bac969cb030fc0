/*
 * Finds where the selected menu type sits in the list of available pages. It falls back to the
 * first page when the selection is missing, and publishes the result again whenever either source
 * changes.
 */
package app.contacts

import io.reactivex.rxjava3.core.Observable
import app.webview.ValueSource

/**
 * [PersonTypeSource]のStoreに存在するデータのIndexから[ContactMenuType]を取得するためのStore
 */
class ContactsStatusStore(
	private val contactDisplayModeStore: ContactMenuTypeStore,
	private val contactsPagesStore: PersonTypeSource
) : ValueSource<ContactsStatusStore.Status> {

	data class Status(
		/** 指定された[ContactMenuType]のIndex */
		val index: Int,
		/** 指定された[ContactMenuType]が[contactsPagesStore]に存在しなかった場合に設定される項目 */
		val forcedMode: ContactMenuType?
		)

	/**
	 * Scans the pages in order and returns the first index that matches. Example: with pages
	 * [EXCHANGED_PERSON, COMPANY] and COMPANY selected, the result is Status(1, null). With pages
	 * [COMPANY] and SHARED_PERSON selected, the result is Status(0, COMPANY).
	 */
	override fun getValue(): Status {
		val type = contactDisplayModeStore.getValue()

		contactsPagesStore.getValue().forEachIndexed { index, value ->
			if (value == type) {
				return Status(index, forcedMode = null)
			}
		}
		return Status(0, contactsPagesStore.getValue().get(0))
	}

	/**
	 * A change in either source triggers a new getValue call. distinctUntilChanged drops equal
	 * Status values, and share lets all subscribers use one upstream subscription.
	 */
	override fun observeChanges(): Observable<Status> =
		Observable
			.merge(
				contactDisplayModeStore.observeChanges().map { Unit },
				contactsPagesStore.observeChanges().map { Unit }
			)
			.map { getValue() }
			.distinctUntilChanged()
			.share()
}
