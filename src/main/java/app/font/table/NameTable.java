package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * NameItem の一覧を保持するテーブル
 */
public final class NameTable extends ItemTable {

    /**
     * BinaryReader から名前テーブルを構築する
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public NameTable(BinaryReader reader, RecordHeader header) throws IOException {
        // Items are read by count after the 4-byte HeaderRecord prefix.
        super(reader, header);
    }

    /**
     * 個々の名前レコードを読み取って返す
     *
     * @param rdr reader
     * @return NamedItem としての NameItem
     * @throws IOException アクセスエラー
     */
    @Override
    public final NamedItem readItem(BinaryReader rdr) throws IOException {
        // Items are inner instances of this table.
        return this.new NameItem(rdr);
    }

    /**
     * 1 件分の項目を表すクラス
     */
    public final class NameItem extends NamedItem {

        public int platform;
        public int encoding;
        /** 長さ付き文字列 */
        public String text;
        public long nameType;
        public long start;
        public long end;
        public int weight;
        public int style;

        /** 4文字の文字列 */
        public String encryptedBits;
        public long bitOffset;

        /**
         * BinaryReader から NameItem を構築する
         *
         * @param rdr reader
         * @throws IOException レイアウト解析エラー時
         */
        public NameItem(BinaryReader rdr) throws IOException {
            // Field order below follows the stream, not the field declaration order.
            super(rdr);
            // 先頭の2つの値を読み流し、4文字の文字列を読み取る
            rdr.readUnsignedShort();
            rdr.readUnsignedShort();
            // Read as a 4-character string, after two discarded shorts.
            this.encryptedBits = rdr.readString(4);

            this.bitOffset = rdr.readUnsignedInt();
            this.start = rdr.readUnsignedInt();
            this.platform = rdr.readUnsignedShort();
            this.encoding = rdr.readUnsignedShort();
            this.nameType = rdr.readUnsignedInt();
            // start and end are unsigned 32-bit values.
            this.end = rdr.readUnsignedInt();

            // 2つの値を読み飛ばし
            rdr.readUnsignedInt();
            // A discarded int and short precede the length-prefixed text.
            rdr.readUnsignedShort();
            // The one-byte length prefix limits text to 0 to 255 characters.
            this.text = rdr.readString(rdr.readUnsignedByte());

            this.weight = rdr.readUnsignedShort();
            // style is signed while weight is unsigned.
            this.style = rdr.readShort();
        }
    }
}
