/*
 * A protobuf-style message holding an optional int value and a list of longs. Its default instance
 * is registered in a static block, and runtime requests are answered through dynamicMethod.
 * setValue records presence in bit 0 of bitField, which hasValue reads. addAll appends only to a
 * list whose mutable flag is set.
 */
package app.events;

import java.util.List;

public final class AppConfig
        extends ProtoMessage
        implements MessageOwner {
    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();

    private int bitField;

    static {
        ProtoMessage.registerDefault(AppConfig.class, DEFAULT_INSTANCE);
    }

    public static void setValue(AppConfig appConfig, int i) {
        // Setting bit 0 lets hasValue tell an explicit 0 from an unset value, since both leave
        // value at 0.
        appConfig.bitField |= 1;
        appConfig.value = i;
    }

    public static void addAll(AppConfig appConfig, Iterable iterable) {
        MessageMarker current = appConfig.items;
        // The initial EMPTY_LIST, or any list not flagged mutable, is first replaced by
        // ProtoMessage.mutableCopy before elements are appended.
        if (!((ProtoListBase) current).mutable) {
            MessageMarker source = current;
            appConfig.items = ProtoMessage.mutableCopy(source);
        }
        MessageSupport.addAll(iterable, appConfig.items);
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MutualAcquaintanceRealmProxy newBuilder() {
        return (MutualAcquaintanceRealmProxy) DEFAULT_INSTANCE.createBuilder();
    }

    private int value;
    private MessageMarker items = LongValueList.EMPTY_LIST;

    public final List getItems() {
        return this.items;
    }

    public final long getItem(int i) {
        return ((LongValueList) this.items).getLong(i);
    }

    public final int size() {
        return ((LongValueList) this.items).size;
    }

    public final boolean hasValue() {
        return (this.bitField & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object dynamicMethod(int i) {
        // Codes are 1-based: 1 gives byte 1, 3 schema info, 4 a new instance, 5 a new builder, 6
        // the default instance; 2 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                AppConfig defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new AppConfig();
            case 4:
                return new MutualAcquaintanceRealmProxy(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
