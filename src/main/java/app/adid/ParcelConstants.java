/*
 * Holds one static int, set to zero when the class initializes, which AdvertisingIdClient reads.
 */
package app.adid;

/**
 * Parcel 処理で参照される共通の値を持つクラス
 */
public final class ParcelConstants {

    /** Parcel の読み書きで参照する共通の値 */
    public static final int flags;

    static {
        flags = 0;
        // クラスローダーを取得する（戻り値は使わない）
        ParcelConstants.class.getClassLoader();
    }
}
