/*
 * Hosts the QR code scanning screen that the exchange menu's scan button launches, doing nothing
 * but setting its layout.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import net.eightapp.R

class QRCodeScanActivity : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qr_code_scan)
    }
}
