/*
 * Resolves the current user's raw id afresh on every read of value, with no stored result;
 * findValue runs the same lookup but reports failure as an Option instead of an exception.
 */
package app.person6

import app.deeplink.LifeCycleLogger
import app.person2.PersonIdRawValueRepository
import app.preferences.AppPreferences
import core.option.None
import core.option.Option
import core.option.toOption
import net.dorviria.datasource.sqlite.PersonDao

/**
 * 自身のユーザーIDを取得します。
 *
 * 以下の順で各データソースを参照してユーザーIDの取得を試みます。
 *   1. DBに保存された自身のユーザー情報
 *   2. SharedPreferencesに保存されたユーザーID
 *
 * それでもユーザーIDの取得に失敗した場合はライフサイクルのログを添えて [IllegalStateException] を投げます。
 */

class MyPersonIdRawValue(
    private val personDao: PersonDao,
    private val eightSharedPreferences: AppPreferences,
    private val lifeCycleLogger: LifeCycleLogger
) : PersonIdRawValueRepository {
    
    override val value: Long get() {
        val guestPersonId = personDao.findMyPerson(false).personId
        // Both sources use -1 to mean no id, so any other value, including zero, is returned as
        // is.
        if (guestPersonId != -1L) return guestPersonId
        
        val myPersonId = eightSharedPreferences.personId
        if (myPersonId != -1L) return myPersonId
        
        // The lifecycle log values are joined in reverse of their stored order, one per line after
        // a fixed header, and become the exception message.
        val additionalInfo = lifeCycleLogger.logs.map { it.value }.toList().reversed().joinToString(
            prefix = "myPersonId should not be -1 \n",
            separator = "\n"
        )
        error(additionalInfo)
    }
    
    /**
     * Only IllegalStateException, which error() above throws, becomes None; other exceptions from
     * the DAO or preferences still propagate.
     */
    override fun findValue(): Option<Long> = try {
        value.toOption()
    } catch (e: IllegalStateException) {
        None
    }
    
}
