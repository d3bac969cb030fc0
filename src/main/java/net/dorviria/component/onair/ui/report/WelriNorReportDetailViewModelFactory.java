package net.dorviria.component.onair.ui.report;

import gateway.CareerTabReportDetailGateway;
import gateway.CareerTabReportSettingsGateway;
import usecase.WelriNorReportDetailUseCase;
import usecase.WelriNorReportPreferences;

import net.dorviria.domain.onAir.report.WelriNorReportId;

/**
 * Builds a detail view model provider for one report, pulling its four collaborators from the
 * shared dependency holder.
 */
public final class WelriNorReportDetailViewModelFactory implements WelriNorReportDetailViewModel.ViewModelProviderFactory {

    public final WelriNorReportDetailDependencies dependencies;

    public WelriNorReportDetailViewModelFactory(final WelriNorReportDetailDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Every call asks each supplier again, so whether two providers share an instance depends only
     * on what the suppliers return.
     */
    @Override
    public WelriNorReportDetailViewModel.WelriNorReportDetailViewModelProvider createProvider(final WelriNorReportId reportId) {
        final WelriNorReportDetailUseCase repository = dependencies.repositoryProvider.get();
        final CareerTabReportDetailGateway reportGateway = dependencies.reportProvider.get();
        final CareerTabReportSettingsGateway accountSetting = dependencies.accountProvider.get();
        final WelriNorReportPreferences settings = dependencies.settingsProvider.get();

        // The argument order must match the provider constructor: report id, use case, report
        // gateway, settings gateway, preferences.
        return new WelriNorReportDetailViewModel.WelriNorReportDetailViewModelProvider(reportId, repository, reportGateway, accountSetting, settings);
    }
}
