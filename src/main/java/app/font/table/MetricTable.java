package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * MetricItem の一覧を保持するテーブル
 */
public final class MetricTable extends ItemTable {

    /**
     * BinaryReader とヘッダーからテーブルを構築する
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public MetricTable(BinaryReader reader, RecordHeader header) throws IOException {
        // Each MetricItem is 36 bytes: 16 from NamedItem and 20 read in its own constructor.
        super(reader, header);
    }

    /**
     * 項目を読み込んで MetricItem を生成する
     *
     * @param rdr source stream
     * @return 読み取った NamedItem
     * @throws IOException 入出力エラー時
     */
    @Override
    public final NamedItem readItem(BinaryReader rdr) throws IOException {
        // Items are inner instances tied to this table.
        return this.new MetricItem(rdr);
    }

    /**
     * 1 件分の項目を表すクラス
     */
    public final class MetricItem extends NamedItem {

        public int advanceWidth;
        public int leftSideBearing;

        /**
         * BinaryReader から MetricItem を読み取るコンストラクタ
         *
         * @param rdr reader
         * @throws IOException データ取得時のエラー
         */
        public MetricItem(BinaryReader rdr) throws IOException {
            // Nine bytes-groups follow: two shorts, an int, the two kept shorts, two more shorts
            // and an int.
            super(rdr);
            // 先頭の値を読み流す
            rdr.readUnsignedShort();
            rdr.readUnsignedShort();
            rdr.readInt();

            // advanceWidth と leftSideBearing のみを保持
            this.advanceWidth = rdr.readUnsignedShort();
            // Both values are read unsigned, so leftSideBearing is never negative, ranging from 0
            // to 65535.
            this.leftSideBearing = rdr.readUnsignedShort();

            // 不要部分を読み飛ばし
            rdr.readUnsignedShort();
            rdr.readUnsignedShort();
            rdr.readUnsignedInt();
        }
    }
}
