/*
 * Implements PersonMemoProvider with an empty body, receiving a memo store and a ZalmeVoDao when
 * constructed.
 */
package app.person3

import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import persondomain.PersonMemoProvider

internal class PersonMemoSource(
    private val memoDao: MemoStore,
    private val zalmeVoDao: ZalmeVoDao
) : PersonMemoProvider {
}
