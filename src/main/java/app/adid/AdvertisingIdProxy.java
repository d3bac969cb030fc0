package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IBinder ベースでリモートサービスを呼び出すためのプロキシ実装
 */
public class AdvertisingIdProxy implements IInterface {

    /** 接続中のリモートバインダ */
    public final IBinder remote;

    /**
     * Parcel を準備し、書き込み用の Parcel を返す
     *
     * @return AdvertisingIdService 用のインターフェース識別子が既に書き込まれたParcel
     */
    public final Parcel newInterfaceParcel() {
        // Parcel の生成と記述子の書き込み
        Parcel parcel = Parcel.obtain();
        // The service checks this token, so every request Parcel must start with it.
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * 呼び出しコードと Parcel を使ってリモート通信をおこなう
     *
     * @param checkFlags リモート呼び出しのコード
     * @param local      引数を含む Parcel（呼び出し後に破棄される）
     * @return レスポンスを含む Parcel
     * @throws RemoteException 通信失敗時
     */
    public final Parcel transact(int checkFlags, Parcel local) throws RemoteException {
        // 戻り値を受け取る Parcel を確保
        Parcel reply = Parcel.obtain();
        // The caller's Parcel is always recycled, and must not be used after this call.
        try {
            // 実際のメソッド呼び出し
            this.remote.transact(checkFlags, local, reply, 0);
            // 例外があれば例外へ変換
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // reply is recycled only on failure; on success the caller owns it and must recycle
            // it.
            reply.recycle();
            // 例外は再送出して呼び出し元で適切に処理させる
            throw e;
        } finally {
            local.recycle();
        }
        // The caller owns the returned reply and must recycle it.
        return reply;
    }

    /**
     * IBinder をラップしてプロキシインスタンスを生成する
     *
     * @param remote 接続済みの IBinder
     */
    public AdvertisingIdProxy(IBinder remote) {
        // 渡された IBinder を保持するだけの単純なコンストラクタ
        this.remote = remote;
    }

    /**
     * @return 内部で保持している IBinder
     */
    @Override
    public final IBinder asBinder() {
        // The same binder passed to the constructor is returned.
        return this.remote;
    }
}
