/*
 * Builds a WelriNorReportDetailViewModelProvider for one report id. It calls get on each of the
 * four suppliers in the shared dependencies and hands the results, with the id, to the provider's
 * constructor. Nothing is cached here, so each call reads every supplier again.
 */
package net.dorviria.component.onair.ui.report;

import app.galvavio.WelriNorReportDetailGateway;
import app.galvavio.WelriNorReportSettingsGateway;
import app.welrinor.WelriNorReportDetailUseCase;
import storefactory.CareerTabReportPreferences;

import net.dorviria.domain.onAir.report.WelriNorReportId;

public final class WelriNorReportDetailViewModelFactory implements WelriNorReportDetailViewModel.WelriNorReportDetailViewModelFactory {

    public final WelriNorReportDetailDependencies dependencies;

    public WelriNorReportDetailViewModelFactory(final WelriNorReportDetailDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public WelriNorReportDetailViewModel.WelriNorReportDetailViewModelProvider createProvider(final WelriNorReportId reportId) {
        final WelriNorReportDetailUseCase repository = dependencies.repositoryProvider.get();
        final WelriNorReportDetailGateway reportGateway = dependencies.reportProvider.get();
        final WelriNorReportSettingsGateway accountSetting = dependencies.accountProvider.get();
        final CareerTabReportPreferences settings = dependencies.settingsProvider.get();

        // Argument order follows the provider constructor: id, use case, detail gateway, settings
        // gateway, then preferences.
        return new WelriNorReportDetailViewModel.WelriNorReportDetailViewModelProvider(reportId, repository, reportGateway, accountSetting, settings);
    }
}
