/*
 * Wraps a message default instance, using MelbeBexRealmProxy's default without arguments and
 * FallbackMessage's with two.
 */
package app.events;

import sync.ApiMapper;
import androidx.concurrent.futures.a_2;

public final class SettingsHolder
        extends ProtoBase
        implements MessageOwner {
    public SettingsHolder() {
        super(MelbeBexRealmProxy.getDefaultInstance());
    }

    public SettingsHolder(ApiMapper apiMapper, a_2 futuresMarker) {
        super(FallbackMessage.getDefaultInstance());
    }
}
