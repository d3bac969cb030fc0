/*
 * Builds one of three objects on each get call, chosen by methodFlag. Flag 0 gives a
 * CardScanStatusUseCase, flag 1 an InvitationActivateBinder, and flag 2 an AuthInterceptor. The
 * five-argument constructor stores a Provider in fourthProvider, while the four-argument one
 * stores a ScopeKey there and fixes the flag at 2. Each get call constructs a new instance from
 * the current values of the providers it reads.
 */
package app.dispatch;

import java.util.Objects;

import net.dorviria.net.account.EightNewAccountManager;

import app.http.auth.AuthInterceptor;

import inject.DoubleCheck;

import app.environment.EnvironmentConfig;

import feature.CardScanRepository;

import inject.Provider;

import dagger.Lazy;

import app.upload.intent.CardScanActionLogger;

import di.provider.ScopeKey;

import scan.ScanMode;
import scan.FenbeRaDraftStore;

import fenbera.ui.InvitationActivateBinder;

import app.session.SessionStore;

public final class ProviderFactory implements Provider {

    /**
     * These three providers have different roles per flag, as the casts in get show.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * This constructor suits flags 0 and 1, where fourthProvider must be a Provider because get
     * casts it to one.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int method) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        methodFlag = method;
    }

    public final Object fourthProvider;
    public final int methodFlag;

    @Override
    public final Object get() {
        switch (methodFlag) {
            case 0:
                {
                    CardScanRepository repository = (CardScanRepository) firstProvider.get();
                    // Both stores are wrapped lazily, so they are not obtained until the use case
                    // first asks for them.
                    Lazy ocrDataStore = DoubleCheck.lazy(secondProvider);
                    Lazy photoDataStore = DoubleCheck.lazy(thirdProvider);
                    // The scan mode, by contrast, is resolved now and passed as a plain value.
                    ScanMode scanMode = (ScanMode) ((Provider) this.fourthProvider).get();
                    return new CardScanStatusUseCase(repository, ocrDataStore, photoDataStore, scanMode);
                }
            case 1:
                {
                    ScanMode scanMode = (ScanMode) firstProvider.get();
                    FenbeRaDraftStore draftStore = (FenbeRaDraftStore) secondProvider.get();
                    InvitationSettings settings = (InvitationSettings) thirdProvider.get();
                    CardScanActionLogger logger = (CardScanActionLogger) ((Provider) this.fourthProvider).get();
                    return new InvitationActivateBinder(scanMode, draftStore, settings, logger);
                }
            default:
                {
                    // In this branch fourthProvider holds the module rather than a provider.
                    ScopeKey module = (ScopeKey) this.fourthProvider;
                    SessionStore sessionStore = (SessionStore) firstProvider.get();
                    EightNewAccountManager manager = (EightNewAccountManager) secondProvider.get();
                    EnvironmentConfig config = (EnvironmentConfig) thirdProvider.get();
                    // The module is only checked for null and is not passed to the interceptor.
                    Objects.requireNonNull(module);
                    return new AuthInterceptor(sessionStore, manager, config);
                }
        }
    }

    /**
     * Fixes the flag at 2, so get always builds an AuthInterceptor.
     */
    public ProviderFactory(ScopeKey module, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        methodFlag = 2;
        this.fourthProvider = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

}
