/*
 * Sets the blocked flag on the settings object held by a PersonFlagUseCase when called, then
 * returns Unit so the callable yields a non-null value; every kind takes the same branch.
 */
package app.concurrent.tasks;

import java.util.concurrent.Callable;

import user.settings.UserSettings;

import app.chat2.PersonFlagUseCase;

public final class BooleanCallable implements Callable {

    public final int kind;
    public final Object owner;
    public final boolean flag;

    public BooleanCallable(Object obj, boolean z, int i) {
        this.kind = i;
        this.owner = obj;
        this.flag = z;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default: {
                PersonFlagUseCase factory = (PersonFlagUseCase) owner;
                // The stored flag goes straight to setBlocked, unchanged.
                boolean needToDisplay = flag;
                ((UserSettings) factory.getTarget()).setBlocked(needToDisplay);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
