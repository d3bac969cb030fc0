package app.font.table;

import java.io.IOException;
import java.util.ArrayList;

import app.model.BinaryReader;

/**
 * ヘッダに続いてタグ、値、4文字単位の文字列一覧を読み出すレコード
 */
public final class NameRecord extends RecordHeader {

    /** タグ情報 */
    public String name;
    /** 各種フラグ */
    public long flags;
    /** 4文字単位で読み出した各エントリ */
    public ArrayList<String> entries;

    /**
     * BinaryReader から各サブレコードを解析して初期化する
     *
     * @param rdr    ストリーム
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public NameRecord(BinaryReader rdr, RecordHeader header) throws IOException {
        super(header);
        // 名称タグとフラグを取得
        this.name = rdr.readString(4);
        this.flags = rdr.readUnsignedInt();
        // 領域を確保し、オフセットに達するまで各項目を読み込む
        this.entries = new ArrayList<>();
        // The loop starts at 16 because header, name and flags take 16 bytes; an offset of 24
        // reads two 4-character entries, and an offset of -1 reads none.
        for (int i = 16; i < offset; i += 4) {
            entries.add(rdr.readString(4));
        }
    }
}
