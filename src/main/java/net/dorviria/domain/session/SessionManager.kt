/*
 * Decides, each time the observed lifecycle resumes, whether to start a fresh session, and
 * performs that reset. onResume returns early when there is no account, while first profile setup
 * is unfinished, or when stored setup progress JSON parses to a non-null value. Otherwise it
 * resets only if no session exists or the current one is older than three minutes. resetSession
 * clears the session repository, the feed impression logger's logged collections and the pending
 * one-time actions, then publishes a new Session stamped with the current time.
 */
package net.dorviria.domain.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.profile.card.EntryStatus
import app.action2.ActionId
import json.fromJson
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.net.account.EightNewAccountManager
import core.option.None
import core.option.Some
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.profile.cardcreate.FirstProfileSettingProgress
import app.session.Session
import app.session.SessionDependencies
import app.session.SessionStore
import java.util.Date

class SessionManager(
    val currentSessionStorage: SessionStore,
    val accountManager: EightNewAccountManager,
    val personDao: PersonDao,
    val eightSharedPreferences: AppPreferences,
    val sessionObserver: SessionDependencies
) : LifecycleObserver {

    /**
     * Clearing runs before the new Session is published, so anything reacting to sessions sees
     * emptied logger state. The new Session's creation time is the value that onResume later
     * compares against the lifetime.
     */
    fun resetSession() {
        sessionObserver.repository.clear()
        val feedActionLogger = sessionObserver.feedImpressionLogger
        feedActionLogger.loggedItems.clear()
        feedActionLogger.loggedPositions.clear()
        feedActionLogger.loggedPostIds.clear()
        val personId = feedActionLogger.myPersonIdRawValueRepository.findValue()
        // The event is logged only when the repository yields Some; None skips logging, and the
        // reset still continues.
        if (personId != None && personId is Some) {
            feedActionLogger.actionLogger.logEventWithParams(ActionId(166010010), mapOf("person_id" to personId.value))
        }
        sessionObserver.oneTimeActionLogger.pendingItems.clear()
        currentSessionStorage.sessions.accept(Session(Date()))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (!accountManager.hasAccount()) {
            return
        }
        // Either an UNKNOWN entry status on the first card or any stored setup state string counts
        // as being in the middle of setup.
        val isFirstProfileSettingInitialState = personDao.findMe(true).firstCard.entryStatus == EntryStatus.UNKNOWN ||
                eightSharedPreferences.getString(SharedKey.SHARED_KEY_FIRST_PROFILE_SETTING_STATE) != null
        if (isFirstProfileSettingInitialState) {
            // 初回プロフィール登録画面の途中の場合は、人間のいない時間が長時間あってもセッションを切らない
            return
        }
        val progressJson = eightSharedPreferences.getString(SharedKey.SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS)
        // A missing progress string gives null, and so does a parse that returns null. Any
        // non-null progress skips the reset entirely.
        val progress = if (progressJson != null) {
            fromJson(progressJson, eightSharedPreferences.gson, FirstProfileSettingProgress::class.java)
        } else {
            null
        }
        if (progress == null) {
            // Example: a session created at t ms is kept through t + 180000 ms, and resuming at t
            // + 180001 ms resets it. A null session always resets.
            val session = currentSessionStorage.sessions.getValue()
            // 3分以内なら利用を記録したいのでセッションを変更しない
            if (session == null || session.createdDate.time + SESSION_LIFETIME_MILLISECOND < Date().time) {
                resetSession()
            }
        }
    }

    companion object {
        /**
         * セッションの寿命。
         */
        private const val SESSION_LIFETIME_MILLISECOND: Long = 1000L * 60L * 3L
    }
}
