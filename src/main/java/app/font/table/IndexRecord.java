package app.font.table;

import java.io.IOException;
import java.util.ArrayList;

import app.model.BinaryReader;

/**
 * インデックス情報を読み取るテーブルクラス
 * カウント数に応じて IndexEntry 群を取得する
 */
public final class IndexRecord extends HeaderRecord {

    /** エントリ数 */
    public long count;
    /** 個々のインデックスエントリ */
    public ArrayList<IndexEntry> entries;
    /** 末尾の値 */
    public long trailer;

    /**
     * BinaryReader からヘッダーと各エントリを読み取るコンストラクタ
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public IndexRecord(BinaryReader reader, RecordHeader header) throws IOException {
        // The count is read after the 4-byte HeaderRecord prefix.
        super(reader, header);
        // 要素数を取得
        this.count = reader.readUnsignedInt();
        this.entries = new ArrayList<>();

        // 各エントリを読み取る
        for (int i = 0; i < count; i++) {
            // Each entry consumes 8 bytes and keeps nothing, so a count of 3 advances 24 bytes.
            this.entries.add(this.new IndexEntry(reader));
        }

        // 1つ読み流して末尾の値を読み出す
        reader.readUnsignedInt();
        // The trailer is the second of the two values after the entries, so the record ends 8
        // bytes after the last entry.
        this.trailer = reader.readUnsignedInt();
    }

    /**
     * 個別エントリを表すクラス
     */
    public final class IndexEntry {
        /**
         * BinaryReader から各エントリを読み取る
         *
         * @param reader source stream
         * @throws IOException プロパティ取得時のエラー
         */
        public IndexEntry(BinaryReader reader) throws IOException {
            // 2つの値を読み流す
            reader.readUnsignedInt();
            // Both values are read only to advance the stream.
            reader.readUnsignedInt();
        }
    }
}
