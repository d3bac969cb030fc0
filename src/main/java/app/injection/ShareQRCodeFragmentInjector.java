/*
 * Injects a ShareQRCodeOrUrlMenuFragment with a child injector from the enclosing
 * QRCodeMenuActivityInjector, an action logger, and save and delete use cases. The constructor
 * wraps a ModuleProvider over the ShareMenuModule in CachedProviders.cached. inject hands the
 * result of that supplier's get() to both UrlDownloadTask and FileDownloadTask.
 */
package app.injection;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import app.core.module.SharedModule;
import app.dispatch5.UseCaseDispatcher;
import app.jobs.FileDownloadTask;
import app.jobs.UrlDownloadTask;
import caching.CachedProviders;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
import provision.ModuleProvider;
import sharing.ShareMenuModule;
import supply.Supplier;

public final class ShareQRCodeFragmentInjector implements AndroidInjector {

    public ShareQRCodeFragmentInjector(AppComponent appComponent, QRCodeMenuActivityInjector qRCodeMenuActivityInjector, ShareMenuModule shareMenuModule) {
        this.component = appComponent;
        this.module = qRCodeMenuActivityInjector;
        // The QR code file is provided once and shared by the save and delete use cases.
        this.qrCodeFileProvider = CachedProviders.cached(new ModuleProvider(shareMenuModule, 5));
    }

    @Override
    public void inject(Object obj) {
        ShareQRCodeOrUrlMenuFragment shareQRCodeOrUrlMenuFragment = (ShareQRCodeOrUrlMenuFragment) obj;
        shareQRCodeOrUrlMenuFragment.androidInjector = this.module.buildInjector();
        shareQRCodeOrUrlMenuFragment.actionLogger = AppComponent.provideActionLogger(this.component);
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Along with dispatcher and context, the save task receives a SharedModule newly created
        // on each injection.
        shareQRCodeOrUrlMenuFragment.saveQRCodeImageForShareUseCase = new UrlDownloadTask(useCaseDispatcher, context, new SharedModule(), this.qrCodeFileProvider.get());
        UseCaseDispatcher useCaseDispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher2, "Cannot return null from a non-@Nullable component method");
        // Delete uses a separately fetched dispatcher but the same file supplier as save.
        shareQRCodeOrUrlMenuFragment.deleteQRCodeImageForShareUseCase = new FileDownloadTask(useCaseDispatcher2, this.qrCodeFileProvider.get());
    }

    public final AppComponent component;

    public final QRCodeMenuActivityInjector module;

    /**
     * Set in the constructor and read twice per inject call.
     */
    public Supplier<File> qrCodeFileProvider;
}
