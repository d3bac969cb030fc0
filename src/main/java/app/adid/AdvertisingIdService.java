package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 広告IDに関する操作を定義したリモートインターフェース
 */
public interface AdvertisingIdService extends IInterface {

    /**
     * 広告IDを文字列として取得する
     *
     * @return 広告ID
     * @throws RemoteException リモート通信失敗時
     */
    String getId() throws RemoteException;

    /**
     * 真偽値を問い合わせる
     *
     * @return 応答の真偽値
     * @throws RemoteException 通信エラー
     */
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    /**
     * 真偽値を問い合わせる
     *
     * @return 応答の真偽値
     * @throws RemoteException 通信エラー
     */
    boolean setOptOut() throws RemoteException;
}
