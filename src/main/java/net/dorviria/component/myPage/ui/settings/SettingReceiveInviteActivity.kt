package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.account2.CheckPasswordTypeUseCase
import app.account2.LoadCompanyUseCase
import app.person2.VisibilitySetting
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.eightapp.R
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents
import useroption.EightUserOption

/**
 * Whom the user takes business card exchange requests from (the other settings' "receiving
 * business card exchange requests" row): from every user, or from friends only. The user's option
 * is loaded from the account API (LoadCompanyUseCase: the user options) and a new choice is sent
 * at once (CheckPasswordTypeUseCase: the request accept type); a failed update shows the error
 * and reloads the stored choice.
 */
class SettingReceiveInviteActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    internal lateinit var loadEightUserOptionUseCase: LoadCompanyUseCase

    internal lateinit var updateRequestAcceptTypeUseCase: CheckPasswordTypeUseCase

    private lateinit var choices: RadioGroup

    /** Sends the choice the user made. */
    private val onChoice = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.receive_invite_all_users -> updateRequestAcceptTypeUseCase.execute(VisibilitySetting.ALLOW_ALL_USERS)
            R.id.receive_invite_only_friends -> updateRequestAcceptTypeUseCase.execute(VisibilitySetting.ONLY_FRIENDS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_receive_invite)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.other_settings_receiving_business_card_exchange_request)

        choices = findViewById(R.id.receive_invite_choices)
        // Nothing can be chosen until the stored option is shown.
        setChoicesEnabled(false)

        loadEightUserOptionUseCase.observeEvents()
            .filterSuccess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show((it.result as EightUserOption).requestAcceptType) }
            .autoDispose()
        updateRequestAcceptTypeUseCase.observeEvents()
            .filterError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Toast.makeText(this, R.string.common_connection_error_message, Toast.LENGTH_SHORT).show()
                setChoicesEnabled(false)
                loadEightUserOptionUseCase.execute()
            }
            .autoDispose()

        choices.setOnCheckedChangeListener(onChoice)
        loadEightUserOptionUseCase.execute()
    }

    /** Checks the stored choice without sending it again (an unknown value checks nothing). */
    private fun show(setting: VisibilitySetting) {
        choices.setOnCheckedChangeListener(null)
        when (setting) {
            VisibilitySetting.ALLOW_ALL_USERS -> findViewById<RadioButton>(R.id.receive_invite_all_users).isChecked = true
            VisibilitySetting.ONLY_FRIENDS -> findViewById<RadioButton>(R.id.receive_invite_only_friends).isChecked = true
            VisibilitySetting.UNKNOWN -> choices.clearCheck()
        }
        choices.setOnCheckedChangeListener(onChoice)
        setChoicesEnabled(true)
    }

    private fun setChoicesEnabled(enabled: Boolean) {
        for (i in 0 until choices.childCount) choices.getChildAt(i).isEnabled = enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
