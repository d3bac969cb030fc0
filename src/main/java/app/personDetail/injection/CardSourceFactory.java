/*
 * Supplies the UserItemRenderer.TapListener provided by the activity component, asking the
 * component again on each get() call. A null listener becomes a NullPointerException that carries
 * the provides message.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import app.ui3.UserItemRenderer;

public final class CardSourceFactory implements dagger.internal.Factory {
    public final ActivityComponent component;

    public CardSourceFactory(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        UserItemRenderer.TapListener tapListener = component.provideTapListener();
        Objects.requireNonNull(tapListener, "Cannot return null from a non-@Nullable @Provides method");
        return tapListener;
    }
}
