/*
 * Describes the login screen as a set of view getters, so BackPresenter can wire listeners without
 * knowing the layout. InflatedLoginViews inflates the standard login layout once and finds each
 * view by id from that root when asked. Only the agreement text and the Facebook button are
 * nullable, because a layout may leave them out; every other getter expects its view to exist.
 */
package login.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.view.UiUtils
import net.eightapp.R

interface LoginViews {
    class InflatedLoginViews(group: ViewGroup) : LoginViews {
        /**
         * Exposed as a plain field for Java callers, in addition to the getRootView accessor.
         */
        @JvmField
        val rootView: View

        init {
            this.rootView = UiUtils.inflateView(group, R.layout.activity_login, false)
        }

        override fun getRootView(): View {
            return rootView
        }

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

        /**
         * Casts like this throw when the id is missing or names a view of another type.
         */
        override fun getEnvironmentText(): TextView {
            return rootView.findViewById<View>(R.id.activity_login_enviroment_text) as TextView
        }

        override fun getFacebookLoginButton(): View? {
            return rootView.findViewById(R.id.activity_login_facebook_login_button)
        }
    }

    fun getAgreementText(): TextView?

    fun getChangeEnvironmentButton(): View

    fun getEnvironmentText(): TextView

    fun getFacebookLoginButton(): View?

    fun getForgetIdPassText(): View

    fun getLoginButton(): View

    fun getPasswordText(): EditText

    fun getRootView(): View

    fun getUserIdText(): EditText
}
