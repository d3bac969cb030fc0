/*
 * Declares an abstract Binder base that also implements AdvertisingIdService, holding a shared
 * constant fixed at zero.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder を継承し AdvertisingIdService を実装する抽象スタブ
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {

    /** 共通の値 */
    public static final int flags;

    static {
        flags = 0;
    }
}
