package app.log;

import android.util.Log;

/**
 * ログタグを生成し、Log.isLoggable の結果で処理を分岐させるユーティリティ
 */
public final class CctLog {

    /**
     * デバッグレベルが有効な場合にメッセージを整形する
     * 実際の出力処理は行わない
     *
     * @param tag  ログタグの付加部分
     * @param name フォーマット文字列
     * @param arg  format に渡すオブジェクト
     */
    public static void logDebug(String tag, String name, Object arg) {
        // タグ名を生成しデバッグレベルか確認
        String tagName = tagFor(tag);

        // 有効な場合のみフォーマットを行う
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            // The formatted string is discarded, so the only effect is that format errors surface
            // when DEBUG is loggable.
            String.format(name, arg);
        }
    }

    /**
     * 可変長引数で指定したデバッグ情報をフォーマットする
     * 実際の出力は行わない
     *
     * @param tag    ログタグの付加部分
     * @param format フォーマット文字列
     * @param args   format に渡す値の列
     */
    public static void logDebugArgs(String tag, String format, Object... args) {
        String tagName = tagFor(tag);

        // デバッグログの可否に応じて処理を変える
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            // Same as logDebug: formatting happens only when the tag is loggable, and the result
            // is discarded.
            String.format(format, args);
        }
    }

    /**
     * エラーレベルが有効かを確認するだけのメソッド
     *
     * @param tag ログタグの付加部分
     */
    public static void checkErrorLoggable(String tag) {
        // エラーレベルが設定されているか判定
        Log.isLoggable(tagFor(tag), Log.ERROR);
    }

    /**
     * "TRuntime." に tag を連結して識別用ログタグを作る
     *
     * @param tag 任意の文字列
     * @return "TRuntime." と連結した文字列
     */
    public static String tagFor(String tag) {
        // For example, "Foo" becomes "TRuntime.Foo".
        return "TRuntime." + tag;
    }

    /**
     * Info レベルが有効な場合にメッセージを整形する
     * 実際の出力は行わない
     *
     * @param name フォーマット文字列
     * @param arg  format に渡すオブジェクト
     */
    public static void logInfo(String name, Object arg) {
        // info ログが有効な場合のみフォーマットを行う
        if (Log.isLoggable(tagFor("CctTransportBackend"), Log.INFO)) {
            // The tag is fixed as "TRuntime.CctTransportBackend", whatever the caller.
            String.format(name, arg);
        }
    }
}
