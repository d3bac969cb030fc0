/*
 * Implements Supplier by building a fresh ProvidedInstance on every get call, while
 * Holder.INSTANCE offers one shared provider created when Holder is first loaded.
 */
package app.scroll2;

import supply.Supplier;

/**
 * {@link ProvidedInstance} を生成して提供する。
 */
public final class InstanceProvider implements Supplier {
    /**
     * 呼び出しごとに新しいインスタンスを返す。
     */
    @Override
    public final Object get() {
        return new ProvidedInstance();
    }

    /**
     * 共有の {@link InstanceProvider} を保持する。
     */
    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
