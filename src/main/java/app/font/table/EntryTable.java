package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * RecordEntry の一覧を保持するテーブル
 */
public final class EntryTable extends ItemTable {

    /**
     * BinaryReader とヘッダー情報から EntryTable を構築する
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException データが正しく読めない場合
     */
    public EntryTable(BinaryReader reader, RecordHeader header) throws IOException {
        // The superclass constructor calls readItem before this constructor body runs, so
        // RecordEntry must not depend on fields set here.
        super(reader, header);
    }

    /**
     * エントリを読み取って RecordEntry へ変換する
     *
     * @param rdr reader
     * @return 読み取った NamedItem
     * @throws IOException 入出力エラー時
     */
    @Override
    public final NamedItem readItem(BinaryReader rdr) throws IOException {
        // An inner-class instance is created, so each entry holds a reference to this table.
        return this.new RecordEntry(rdr);
    }

    /**
     * 個々のエントリを表すクラス
     */
    public final class RecordEntry extends NamedItem {
        /**
         * BinaryReader から RecordEntry を読み取るコンストラクタ
         *
         * @param rdr reader
         * @throws IOException データ取得時のエラー
         */
        public RecordEntry(BinaryReader rdr) throws IOException {
            // Each entry is 20 bytes: 16 from NamedItem and 4 read here.
            super(rdr);
            // 続く値を読み流す
            rdr.readUnsignedInt();
        }
    }
}
