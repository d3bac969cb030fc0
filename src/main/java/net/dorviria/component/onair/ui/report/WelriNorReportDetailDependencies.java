package net.dorviria.component.onair.ui.report;

import gateway.CareerTabReportDetailGateway;
import gateway.CareerTabReportSettingsGateway;
import usecase.WelriNorReportDetailUseCase;
import usecase.WelriNorReportPreferences;

import supply.Supplier;

/**
 * Holds suppliers rather than instances, so nothing is resolved until a factory asks for a
 * provider.
 */
public final class WelriNorReportDetailDependencies {

    public final Supplier<WelriNorReportDetailUseCase> repositoryProvider;
    public final Supplier<CareerTabReportDetailGateway> reportProvider;
    public final Supplier<CareerTabReportSettingsGateway> accountProvider;
    public final Supplier<WelriNorReportPreferences> settingsProvider;

    /**
     * Each supplier is stored as given, with no null check; a null one fails only when
     * createProvider calls get on it.
     */
    public WelriNorReportDetailDependencies(
            final Supplier<WelriNorReportDetailUseCase> repositoryProvider,
            final Supplier<CareerTabReportDetailGateway> reportProvider,
            final Supplier<CareerTabReportSettingsGateway> accountProvider,
            final Supplier<WelriNorReportPreferences> settingsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.reportProvider = reportProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
    }
}
