/*
 * Builds the QRCodeScanFragment injector from the app component alone. create casts this to
 * QRCodeScanFragmentSubcomponentFactory, so every concrete subclass must implement that type.
 */
package app.qrcode

import app.injection.QRCodeScanFragmentInjector
import app.injection.QRCodeScanFragmentSubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.common.ui.fragments.QRCodeScanFragment

abstract class QRCodeScanFragmentInjectorFactory : AndroidInjector.Factory<QRCodeScanFragment> {

    // コンポーネントは生成されたサブクラスが保持している
    final override fun create(fragment: QRCodeScanFragment): AndroidInjector<QRCodeScanFragment> {
        return QRCodeScanFragmentInjector((this as QRCodeScanFragmentSubcomponentFactory).appComponent)
    }

}
