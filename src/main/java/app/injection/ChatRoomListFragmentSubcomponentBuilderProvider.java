/*
 * Supplies a new ChatRoomListFragmentSubcomponentBuilder on each get call, passing the fragment
 * component's app component and its self field in that order.
 */
package app.injection;

import supply.Supplier;

public final class ChatRoomListFragmentSubcomponentBuilderProvider implements Supplier {
    public final FragmentComponent fragmentComponent;

    public ChatRoomListFragmentSubcomponentBuilderProvider(FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final Object get() {
        return new ChatRoomListFragmentSubcomponentBuilder(this.fragmentComponent.appComponent, this.fragmentComponent.self);
    }
}
