/*
 * Shows the detail screen for a shared person's card. On creation it sets up the toolbar,
 * subscribes to a name source so that each emitted name is bound into the header, and attaches the
 * injected adapter to the card list. Only on a fresh start, not on recreation, does it trigger two
 * loads keyed by the person id from the launching intent. Subscriptions go through
 * AutoDisposeDelegate and are released in onDestroy.
 */
package net.dorviria.component.personDetail.ui.friend

import app.view.applyActionBarDefaults
import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.person5.PersonCacheDataSource
import app.view.ReleaseFeatureGate
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui.MemoHeaderBinder
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.person.PersonId
import app.person2.StringSource
import airship.AutoDisposeHost as PersonDetailHost
import person.query.PersonDetailQuery

/**
 * 共有された名刺の詳細を表示する画面。上部に人物の名前を表示する。
 */
class SharedFriendCardDetailActivity :
    DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    PersonDetailHost {

    /**
     * This is the extra name under which callers must put a Parcelable PersonId in the launching
     * intent.
     */
    companion object {
        // インテントに乗せる
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
    }

    @Inject
    lateinit var personDetailToolbarBinder: MemoHeaderBinder

    @Inject
    lateinit var personNameStore: StringSource

    @Inject
    lateinit var getSharedProfileUseCase: PersonDetailQuery

    @Inject
    lateinit var loadConnectedColleaguesUseCase: PersonCacheDataSource

    @Inject
    lateinit var friendCardDetailAdapter: FriendCardDetailAdapter

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * The JVM name of the getter is fixed explicitly, so keep it in step if the property or module
     * is renamed.
     */
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId: PersonId by lazy {
        // The id is read from the intent on first access, and in onCreate that happens only on a
        // fresh start. A missing extra makes `!!` throw NullPointerException at that point.
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shared_friend_card_detail)

        val toolbar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolbar)
        // Each emitted name re-binds the header, so a later name replaces an earlier one. The
        // subscription lives until dispose runs in onDestroy.
        personNameStore.observeChanges()
            .subscribe { onPersonNameLoaded(it) }
            .autoDispose()
        // icon を非表示に.
        val icon: ImageView = findViewById(R.id.action_bar_icon)
        icon.visibility = View.GONE
        applyActionBarDefaults(supportActionBar, true)

        // Loads run only on a fresh start, not after recreation, so rotation does not refetch.
        if (savedInstanceState == null) {
            feature.onDestroy()
            loadConnectedColleaguesUseCase.execute(personId)
            getSharedProfileUseCase.execute(personId)
        }
        // The same adapter instance is both attached to the list and registered with addChild.
        findViewById<RecyclerView>(R.id.card_list).adapter = friendCardDetailAdapter
        addChild(friendCardDetailAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered with autoDispose, including the header-name
        // subscription.
        dispose()
    }

    private fun onPersonNameLoaded(name: String) {
        personDetailToolbarBinder.bindHeader(findViewById(android.R.id.content), name)
    }

    /**
     * ActionBar の戻る ボタン を押した場合.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (Up) item is handled here, and it simply finishes this screen. Every other
        // item falls through to super.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
