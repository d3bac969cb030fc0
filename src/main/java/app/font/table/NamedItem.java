package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * 名前を持つ汎用項目の基底クラス
 * BinaryReader から先頭情報を読み取り、名前を保持する
 */
public class NamedItem {
    /** 名前文字列 */
    public String name;

    /**
     * BinaryReader からパラメータを読み込み名前を取得する
     *
     * @param rdr reader
     * @throws IOException 読み出しエラー時
     */
    public NamedItem(BinaryReader rdr) throws IOException {
        // 先頭の値を読み流し、名前を取得する
        rdr.readUnsignedInt();
        // The 4-byte value before the name is discarded; the name is the fixed 4 characters at
        // bytes 4 to 7.
        this.name = rdr.readString(4);
        // 6バイト読み飛ばし、続く値を読み流す
        rdr.skip(6L);
        // With the 6 skipped bytes, this fixes the NamedItem prefix at 16 bytes.
        rdr.readUnsignedShort();
    }
}
