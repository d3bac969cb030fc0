/*
 * Creates the watch-video dialog's provider for a given report id by reading both suppliers in the
 * shared dependencies and passing their results along with the id.
 */
package net.dorviria.component.onair.ui.report;

import app.galvavio.WelriNorReportVideoGateway;
import storefactory.CareerTabReportPreferences;

import net.dorviria.domain.onAir.report.WelriNorReportId;

public final class WelriNorReportWatchVideoDialogViewModelFactory implements WelriNorReportWatchVideoDialogViewModel.ViewModelProviderFactory {

    public final WelriNorReportWatchVideoDialogDependencies dependencies;

    public WelriNorReportWatchVideoDialogViewModelFactory(final WelriNorReportWatchVideoDialogDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public WelriNorReportWatchVideoDialogViewModel.WelriNorReportWatchVideoDialogViewModelProvider createProvider(final WelriNorReportId reportId) {
        // Both suppliers are read on every createProvider call, and nothing is stored between
        // calls, so each provider gets whatever the suppliers return at that moment.
        final WelriNorReportVideoGateway videoRepository = dependencies.videoRepositoryProvider.get();
        final CareerTabReportPreferences settings = dependencies.settingsProvider.get();

        return new WelriNorReportWatchVideoDialogViewModel.WelriNorReportWatchVideoDialogViewModelProvider(reportId, videoRepository, settings);
    }
}
