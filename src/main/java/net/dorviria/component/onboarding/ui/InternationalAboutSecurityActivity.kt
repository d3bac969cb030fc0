package net.dorviria.component.onboarding.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.eightapp.R

/**
 * Explains how the scanned card is kept safe; opened from the introduction's security text. Nothing
 * more of it is known than its title.
 */
class InternationalAboutSecurityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_about_security)
    }
}
