package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AdvertisingIdService をリモートサービスへの問い合わせで実装するクライアント
 */
public final class AdvertisingIdClient extends AdvertisingIdProxy implements AdvertisingIdService {

    /**
     * コード 1 で呼び出し、結果の広告IDを取得する
     *
     * @return 広告ID文字列
     * @throws RemoteException 通信失敗時
     */
    @Override
    public final String getId() throws RemoteException {
        // リモートに問い合わせて広告IDを受け取る
        Parcel parcel = this.transact(1, this.newInterfaceParcel());
        // The reply is recycled after the read and must not be used afterwards.
        String adId = parcel.readString();
        parcel.recycle();
        return adId;
    }

    /**
     * コード 6 で呼び出し、結果の真偽値を返す
     *
     * @return 応答の真偽値
     * @throws RemoteException 通信失敗時
     */
    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = this.transact(6, this.newInterfaceParcel());
        int flags = ParcelConstants.flags;
        // Any non-zero int is read as true.
        boolean limit = parcel.readInt() != 0;
        parcel.recycle();
        return limit;
    }

    /**
     * 引数 1 を書き込みコード 2 で呼び出し、結果の真偽値を返す
     *
     * @return 応答の真偽値
     * @throws RemoteException 通信失敗時
     */
    @Override
    public final boolean setOptOut() throws RemoteException {
        // 空のInterface Parcel に書き込みを行う
        Parcel parcel = this.newInterfaceParcel();
        int flags = ParcelConstants.flags;

        // The argument is written after the interface token.
        parcel.writeInt(1);

        // Service へ問い合わせて結果を受け取る
        parcel = this.transact(2, parcel);
        // The reply Parcel replaces the request, which transact has already recycled.
        boolean opt = parcel.readInt() != 0;
        parcel.recycle();
        return opt;
    }

    /**
     * IBinder を受け取り AdvertisingIdProxy を初期化する
     *
     * @param remote AdvertisingIdService の IBinder
     */
    public AdvertisingIdClient(IBinder remote) {
        // The binder is stored unchecked, so a null binder fails on the first call.
        super(remote);
    }
}
