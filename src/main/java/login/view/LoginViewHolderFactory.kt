/*
 * Builds the login screen's view holder; create returns the standard InflatedLoginViews. The
 * nested InflatedMigrationViews meets the same LoginViews contract over the migration layout.
 * Unlike the standard holder, it also fills the agreement text from an HTML string resource when
 * built. Each getter looks up its view by id on every call instead of caching it.
 */
package login.view

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.view.UiUtils
import net.eightapp.R

class LoginViewHolderFactory {
    /** The login screen's views, inflated into (not attached to) the given parent. */
    fun create(group: ViewGroup): LoginViews = LoginViews.InflatedLoginViews(group)

    class InflatedMigrationViews(group: ViewGroup) : LoginViews {
        @JvmField
        val rootView: View

        init {
            this.rootView = UiUtils.inflateView(group, R.layout.activity_login_migration, false)
            // The agreement view may be absent from this layout, so the HTML text is set only when
            // it is found; mode 0 is Html.FROM_HTML_MODE_LEGACY.
            val agreementText = this.rootView.findViewById<TextView>(R.id.activity_pre_login_agreement_text)
            if (agreementText != null) {
                agreementText.setText(Html.fromHtml(group.getContext().getString(R.string.v8_activity_prelogin_logion_agreement_text_string), 0))
            }
        }

        override fun getRootView(): View {
            return rootView
        }

        // The cast throws if the id finds no view or a view that is not an EditText.
        override fun getUserIdText(): EditText {
            return rootView.findViewById<View>(R.id.activity_login_userid_text) as EditText
        }

        override fun getPasswordText(): EditText {
            return rootView.findViewById<View>(R.id.activity_login_password_text) as EditText
        }

        override fun getAgreementText(): TextView? {
            return rootView.findViewById(R.id.activity_pre_login_agreement_text)
        }

        override fun getLoginButton(): View {
            return rootView.findViewById(R.id.activity_login_login_button)
        }

        override fun getForgetIdPassText(): View {
            return rootView.findViewById(R.id.activity_login_forget_id_pass_text)
        }

        override fun getChangeEnvironmentButton(): View {
            return rootView.findViewById(R.id.change_environment_button)
        }

        override fun getEnvironmentText(): TextView {
            return rootView.findViewById<View>(R.id.activity_login_enviroment_text) as TextView
        }

        // Returns null when the layout has no such button, and BackPresenter then leaves it
        // unwired.
        override fun getFacebookLoginButton(): View? {
            return rootView.findViewById(R.id.activity_login_facebook_login_button)
        }
    }
}
