/*
 * Lazily builds one of three objects, picked by kind, from three ordered providers and a
 * dependency slot. Kinds 0 and 1 treat the slot as a fourth provider and construct a new
 * event-detail loader or list use case on each call. Kind 2 is set only by the module constructor;
 * it treats the slot as a JobCardModule and asks a store factory for a JobCardStore built from the
 * current and past id lists.
 */
package app.di.factory;

import java.util.Objects;

import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;

import api.ApiClient;
import eventdata.EventDataSource;
import eventstate.EventStateStore;
import inject.InstanceProvider;
import jobcardfactories.JobCardStoreFactory;
import jobcards.JobCardIdListRepository;
import jobcards.JobCardStore;
import modules.JobCardModule;
import repositories.AttachmentRepository;
import repositories.ListRepository;
import stores.ListStore;
import stores.StateStore;
import kotlin.jvm.internal.Intrinsics;
import usecases.ListUseCase;

public final class UseCaseFactory implements InstanceProvider {
    public final int kind;
    /**
     * Holds the fourth InstanceProvider for kinds 0 and 1, or the JobCardModule for kind 2; get()
     * casts it according to the kind.
     */
    public final Object dependency;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;

    /**
     * Meant for kinds 0 and 1. Any other kind reaches the default branch, which casts the slot to
     * JobCardModule.
     */
    public UseCaseFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dependency = fourth;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ApiClient apiClient = (ApiClient) this.first.get();
                EventDataSource eventDataSource = (EventDataSource) this.second.get();
                EventStateStore eventStateStore = (EventStateStore) this.third.get();
                LoadEventDetailUseCase loadEventDetailUseCase = (LoadEventDetailUseCase) ((InstanceProvider) this.dependency).get();
                return new EventDetailLoader(apiClient, eventDataSource, eventStateStore, loadEventDetailUseCase);
            } case 1: {
                ListRepository listRepository = (ListRepository) this.first.get();
                ListStore listStore = (ListStore) this.second.get();
                AttachmentRepository attachmentRepository = (AttachmentRepository) this.third.get();
                StateStore stateStore = (StateStore) ((InstanceProvider) this.dependency).get();
                return new ListUseCase(listRepository, listStore, attachmentRepository, stateStore);
            } default: {
                JobCardModule jobCardModule = (JobCardModule) this.dependency;
                // The first and second providers both return JobCardIdListRepository and are read
                // as the current and past lists. Because the types match, swapping the providers
                // would not fail; it would silently swap the lists.
                JobCardIdListRepository currentJobCardIdListRepository = (JobCardIdListRepository) this.first.get();
                JobCardIdListRepository pastJobCardIdListRepository = (JobCardIdListRepository) this.second.get();
                JobCardStoreFactory factory = (JobCardStoreFactory) this.third.get();
                Objects.requireNonNull(jobCardModule);
                Intrinsics.checkNotNullParameter(currentJobCardIdListRepository, "currentJobCardIdListRepository");
                Intrinsics.checkNotNullParameter(pastJobCardIdListRepository, "pastJobCardIdListRepository");
                Intrinsics.checkNotNullParameter(factory, "factory");
                // The store is whatever the factory returns, so it need not be new on each call. A
                // null return fails at the next check with the given message.
                JobCardStore store = (JobCardStore) factory
                        .getStore(currentJobCardIdListRepository, pastJobCardIdListRepository);
                Objects.requireNonNull(store,
                        "Cannot return null from a non-@Nullable @Provides method");
                return store;
            }
        }
    }

    public UseCaseFactory(JobCardModule jobCardModule, InstanceProvider first, InstanceProvider second, InstanceProvider third) {
        this.kind = 2;
        this.dependency = jobCardModule;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 0, the event-detail loader.
     */
    public static UseCaseFactory create(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth) {
        return new UseCaseFactory(first, second, third, fourth, 0);
    }
}
