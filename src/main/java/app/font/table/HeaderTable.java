package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * HeaderItem の一覧を保持するテーブル
 */
public final class HeaderTable extends ItemTable {

    /**
     * BinaryReader から HeaderTable を構築する
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public HeaderTable(BinaryReader reader, RecordHeader header) throws IOException {
        // Items are read by count right after the 4-byte HeaderRecord prefix.
        super(reader, header);
    }

    /**
     * 各アイテムを読み込んで HeaderItem として生成する
     *
     * @param rdr reader
     * @return 読み取ったアイテム
     * @throws IOException 入出力エラー時
     */
    @Override
    public final NamedItem readItem(BinaryReader rdr) throws IOException {
        // Each HeaderItem is variable length because of the trailing family name.
        return this.new HeaderItem(rdr);
    }

    /**
     * 1 件分の項目を表すクラス
     */
    public final class HeaderItem extends NamedItem {

        public int majorVersion;
        public int minorVersion;
        public int[] panose;
        public long revision;
        public int unitsPerEm;
        public int flagsValue;
        public int[] bounds;
        public String familyName;

        /**
         * BinaryReader から HeaderItem を読み出すコンストラクタ
         *
         * @param rdr reader
         * @throws IOException 入出力エラー時
         */
        public HeaderItem(BinaryReader rdr) throws IOException {
            // After the 16-byte NamedItem prefix, the fixed part is 42 bytes: ints, three shorts,
            // a long, 8 skipped bytes, two shorts, 3 skipped bytes and three shorts.
            super(rdr);

            // 2つの値と3要素の配列を取得
            this.majorVersion = rdr.readInt();
            this.minorVersion = rdr.readInt();
            this.panose = new int[]{rdr.readUnsignedShort(), rdr.readUnsignedShort(), rdr.readUnsignedShort()};

            // The revision is a signed 64-bit value.
            this.revision = rdr.readLong();

            // 8バイト読み飛ばして続く2つの値を取得
            rdr.skip(8L);
            this.unitsPerEm = rdr.readUnsignedShort();
            this.flagsValue = rdr.readUnsignedShort();

            // 不要データを飛ばしつつ配列と長さ付き文字列を読み取る
            rdr.skip(1L);
            // The two skips total 3 bytes.
            rdr.skip(2L);
            this.bounds = new int[]{rdr.readUnsignedShort(), rdr.readUnsignedShort(), rdr.readUnsignedShort()};
            // The length prefix is one unsigned byte, so the name is 0 to 255 characters; a 0
            // gives an empty string.
            this.familyName = rdr.readString(rdr.readUnsignedByte());
        }
    }
}
