package net.dorviria.component.onair.ui.report;

import gateway.CareerTabReportVideoGateway;
import usecase.WelriNorReportPreferences;

import supply.Supplier;

/**
 * Defers creation of the video gateway and preferences to the factory through suppliers.
 */
public final class WelriNorReportWatchVideoDialogDependencies {

    public final Supplier<CareerTabReportVideoGateway> videoRepositoryProvider;
    public final Supplier<WelriNorReportPreferences> settingsProvider;

    /**
     * The suppliers are stored unchecked; a null one surfaces only when the factory calls get on
     * it.
     */
    public WelriNorReportWatchVideoDialogDependencies(
            final Supplier<CareerTabReportVideoGateway> videoRepositoryProvider,
            final Supplier<WelriNorReportPreferences> settingsProvider
    ) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }
}
