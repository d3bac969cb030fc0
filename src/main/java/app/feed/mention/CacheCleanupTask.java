/*
 * Runs one of three cleanup actions chosen by kind: deleting the temporary JPEG files that
 * PostCreationRequest writes to the cache directory, emptying a PersonList, or marking a
 * StateStore not ready. Any kind other than 0 or 1 reaches the StateStore branch.
 */
package app.feed.mention;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.view.StateStore;
import card.view.PersonList;

import java.io.File;
import java.io.IOException;

import reactive.RxAction;

// kind selects which target this action works on.
public final class CacheCleanupTask implements RxAction {
    public final int kind;
    public final Object target;

    @Override
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                MentionMessageSender sender = (MentionMessageSender) this.target;
                Intrinsics.checkNotNullParameter(sender, "this$0");
                // Removes every earlier "temporary_image" file from the cache directory, since
                // each one was created with a unique name.
                File[] cached = sender.appContext.getCacheDir().listFiles();
                // listFiles returns null when the directory cannot be listed, and then nothing is
                // deleted.
                if (cached != null) {
                    for (File file : cached) {
                        // The prefix and suffix match File.createTempFile("temporary_image",
                        // "jpeg") in PostCreationRequest. Its suffix has no dot, so file names end
                        // directly in "jpeg".
                        if (file.getName().startsWith("temporary_image") && file.getName().endsWith("jpeg")) {
                            file.delete();
                        }
                    }
                }
                return;
            case 1:
                PersonList personList = (PersonList) this.target;
                Intrinsics.checkNotNullParameter(personList, "this$0");
                // Replaces the list with the shared empty list instead of clearing the old one in
                // place.
                personList.items = EmptyList.INSTANCE;
                return;
            default:
                StateStore store = (StateStore) this.target;
                Intrinsics.checkNotNullParameter(store, "this$0");
                store.ready = false;
                return;
        }
    }

    public CacheCleanupTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
