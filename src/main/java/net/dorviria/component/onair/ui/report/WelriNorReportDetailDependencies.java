/*
 * Holds the four suppliers that WelriNorReportDetailViewModelFactory calls every time it builds a
 * provider, so those objects are fetched at build time rather than when this holder is made. Each
 * field is public, final and set once by the constructor without null checks.
 */
package net.dorviria.component.onair.ui.report;

import app.galvavio.WelriNorReportDetailGateway;
import app.galvavio.WelriNorReportSettingsGateway;
import app.welrinor.WelriNorReportDetailUseCase;
import storefactory.CareerTabReportPreferences;

import supply.Supplier;

public final class WelriNorReportDetailDependencies {

    /**
     * Field names do not match the types they supply: this one yields the use case, reportProvider
     * the detail gateway, accountProvider the settings gateway, settingsProvider the preferences.
     */
    public final Supplier<WelriNorReportDetailUseCase> repositoryProvider;
    public final Supplier<WelriNorReportDetailGateway> reportProvider;
    public final Supplier<WelriNorReportSettingsGateway> accountProvider;
    public final Supplier<CareerTabReportPreferences> settingsProvider;

    public WelriNorReportDetailDependencies(
            final Supplier<WelriNorReportDetailUseCase> repositoryProvider,
            final Supplier<WelriNorReportDetailGateway> reportProvider,
            final Supplier<WelriNorReportSettingsGateway> accountProvider,
            final Supplier<CareerTabReportPreferences> settingsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.reportProvider = reportProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
    }
}
