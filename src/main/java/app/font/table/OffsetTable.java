package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * OffsetItem の一覧を保持するテーブル
 */
public final class OffsetTable extends ItemTable {

    /**
     * BinaryReader からテーブルを読み込むコンストラクタ
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public OffsetTable(BinaryReader reader, RecordHeader header) throws IOException {
        // Each OffsetItem is 34 bytes: 16 from NamedItem and 18 read in its own constructor.
        super(reader, header);
    }

    /**
     * 個々のオフセット項目を生成して返す
     *
     * @param rdr reader
     * @return 読み取った NamedItem
     * @throws IOException 入出力エラー時
     */
    @Override
    public final NamedItem readItem(BinaryReader rdr) throws IOException {
        // Items are inner instances of this table.
        return this.new OffsetItem(rdr);
    }

    /**
     * 各項目を表すクラス
     */
    public final class OffsetItem extends NamedItem {

        public int glyphIndex;

        /**
         * BinaryReader から OffsetItem を構築するコンストラクタ
         *
         * @param rdr reader
         * @throws IOException データ取得時のエラー
         */
        public OffsetItem(BinaryReader rdr) throws IOException {
            super(rdr);

            // 4バイト読み飛ばす
            rdr.skip(4L);

            // This is read as a signed int, so it can be negative.
            this.glyphIndex = rdr.readInt();
            // 続く値を読み流す
            rdr.readInt();
            rdr.readInt();
            // This byte and the skipped byte after it are read only to keep the item at a fixed
            // length.
            rdr.readByte();
            // 余分なバイトをスキップ
            rdr.skip(1L);
        }
    }
}
