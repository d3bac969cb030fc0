package net.dorviria.component.upload_card.ui.capture.profileCard

import androidx.appcompat.app.AppCompatActivity
import session.defaultSession

class ProfileCardCameraActivity : AppCompatActivity() {

    /**
     * Exposes defaultSession() as a plain function so it can be passed where a session supplier is
     * expected.
     */
    object DefaultSessionProvider : () -> Any? {
        override fun invoke(): Any? = defaultSession()
    }
}
