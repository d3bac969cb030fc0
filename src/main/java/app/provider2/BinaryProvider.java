/*
 * Builds one of five objects from two suppliers, with the pair chosen by id: each branch reads the
 * suppliers, casts their values and passes them to a constructor, so every get() returns a new
 * instance. The order matters, because first feeds the first constructor argument and second the
 * second, and a supplier wired into the wrong slot fails with ClassCastException.
 */
package app.provider2;

import app.actionlog.ActionLogger;
import app.actionlog.FeedActionLogger;
import app.galvavio.WelriNorReportVideoGateway;
import app.welrinor.data.WelriNorReportApi;
import app.dispatch5.ScreenStateDispatcher;
import app.feed.PersonStorageFactory;
import app.model5.RealmProvider;
import app.person2.PersonIdRawValueRepository;
import app.post.item2.MentionSpanBinder;
import postactions.PostItemActions;
import chat.members.MemberStoreFactory;
import pr.PersonSource;
import supply.Supplier;

public final class BinaryProvider implements Supplier {
    // Selects which object get() builds from the two suppliers.
    public final int id;
    public final Supplier first;
    public final Supplier second;

    @Override // supply.Supplier
    public final Object get() {
        // Ids 0 to 3 build the message binder, member store factory, person storage factory and
        // report video gateway, and any other id builds a FeedActionLogger.
        switch (this.id) {
            case 0:
                PostItemActions postItemActions = (PostItemActions) this.first.get();
                MentionSpanBinder mentionSpanBinder = (MentionSpanBinder) this.second.get();
                return new PostItemMessageBinder(postItemActions, mentionSpanBinder);
            case 1:
                // Here the first supplier itself, not its value, goes to MemberStoreFactory, so
                // get() does not call first in this branch.
                Supplier supplier = this.first;
                RealmProvider realmProvider = (RealmProvider) this.second.get();
                return new MemberStoreFactory(supplier, realmProvider);
            case 2:
                RealmProvider realmProvider2 = (RealmProvider) this.first.get();
                PersonSource personSource = (PersonSource) this.second.get();
                return new PersonStorageFactory(realmProvider2, personSource);
            case 3:
                ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) this.first.get();
                WelriNorReportApi welriNorReportApi = (WelriNorReportApi) this.second.get();
                return new WelriNorReportVideoGateway(screenStateDispatcher, welriNorReportApi);
            default:
                PersonIdRawValueRepository personIdRawValueRepository = (PersonIdRawValueRepository) this.first.get();
                ActionLogger actionLogger = (ActionLogger) this.second.get();
                return new FeedActionLogger(personIdRawValueRepository, actionLogger);
        }
    }

    public BinaryProvider(Supplier first, Supplier second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
