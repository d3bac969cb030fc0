/*
 * Wires the login screen's views to a set of callbacks once, at construction, and keeps no other
 * state. The login button goes through LoginViewClickListener, and the other views call their
 * action directly. Views the layout may lack are checked for null first. Blocks guarded by string
 * comparisons can show the environment switch and the API host, and can prefill credentials from
 * EnvironmentConfig.
 */
package login.view

import app.environment.EnvironmentConfig

class BackPresenter(
    views: LoginViews,
    environmentConfiguration: EnvironmentConfig,
    val actions: LoginActions
) {
    /**
     * These are the callbacks the presenter invokes, one call per click on the matching view.
     */
    interface LoginActions {
        fun onAgreementClick()

        fun onChangeEnvironment()

        fun onFacebookLogin()

        fun onForgetIdPassword()

        fun onLogin(id: String, password: String)
    }

    init {
        views.getLoginButton().setOnClickListener(LoginViewClickListener(this, views))
        views.getForgetIdPassText().setOnClickListener { actions.onForgetIdPassword() }
        val facebookLoginButton = views.getFacebookLoginButton()
        // The Facebook button and agreement text are nullable in LoginViews, so a missing one is
        // skipped instead of throwing.
        if (facebookLoginButton != null) {
            facebookLoginButton.setOnClickListener { actions.onFacebookLogin() }
        }
        val agreementText = views.getAgreementText()
        if (agreementText != null) {
            agreementText.setOnClickListener { actions.onAgreementClick() }
        }
        views.getChangeEnvironmentButton().setOnClickListener { actions.onChangeEnvironment() }
        // Build flavor checks: only dev and stg builds expose the environment switch and defaults.
        if ("eight" == "dev" || "eight" == "stg") {
            // 0 is View.VISIBLE; the environment button and host text are shown only inside this
            // block.
            views.getChangeEnvironmentButton().setVisibility(0)
            views.getChangeEnvironmentButton().setOnClickListener { actions.onChangeEnvironment() }

            views.getEnvironmentText().setVisibility(0)
            views.getEnvironmentText().setText(environmentConfiguration.getApiHost())
        }
        if ("eight" == "dev" || "eight" == "stg") {
            // Fills the id and password fields with the configured defaults.
            views.getUserIdText().setText(environmentConfiguration.getLoginIdDefault())
            views.getPasswordText().setText(environmentConfiguration.getLoginPasswordDefault())
        }
    }
}

/**
 * Login button: hands the typed id and password to the presenter's login action.
 */
class LoginViewClickListener(private val presenter: BackPresenter, private val views: LoginViews) : android.view.View.OnClickListener {
    /**
     * The fields are read at click time, so edits made after construction are seen, and empty
     * fields pass empty strings.
     */
    override fun onClick(v: android.view.View) {
        presenter.actions.onLogin(views.getUserIdText().text.toString(), views.getPasswordText().text.toString())
    }
}
