/*
 * Carries the two suppliers, one for the video gateway and one for CareerTabReportPreferences,
 * that WelriNorReportWatchVideoDialogViewModelFactory reads when it creates a provider; both
 * fields are public, final and set only here.
 */
package net.dorviria.component.onair.ui.report;

import app.galvavio.WelriNorReportVideoGateway;
import storefactory.CareerTabReportPreferences;

import supply.Supplier;

public final class WelriNorReportWatchVideoDialogDependencies {

    public final Supplier<WelriNorReportVideoGateway> videoRepositoryProvider;
    public final Supplier<CareerTabReportPreferences> settingsProvider;

    public WelriNorReportWatchVideoDialogDependencies(
            final Supplier<WelriNorReportVideoGateway> videoRepositoryProvider,
            final Supplier<CareerTabReportPreferences> settingsProvider
    ) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }
}
