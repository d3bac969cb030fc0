/*
 * Parses a record body after the HeaderRecord prefix, in stream order: three signed shorts, two
 * skipped bytes, two triples of unsigned shorts, and a string whose length comes from the byte
 * just before it. Reordering any read shifts every later value.
 */
package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * 3つの値と2組の配列、長さ付き文字列を読み出すレコード
 */
public final class StringRecord extends HeaderRecord {

    public int ascender;
    public int descender;
    public int lineHeight;
    public int[] advanceWidths;
    public int[] leftBearings;
    /** ラベル文字列 */
    public String label;

    /**
     * BinaryReader から各項目を解析してコンストラクタを完成させる
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException データ取得エラー時
     */
    public StringRecord(BinaryReader reader, RecordHeader header) throws IOException {
        super(reader, header);
        // 3つの値を読み取る
        this.ascender = reader.readShort();
        this.descender = reader.readShort();
        this.lineHeight = reader.readShort();

        // 不要なバイト列を読み飛ばす
        reader.skip(2L);

        // 各種値をまとめて取得
        this.advanceWidths = new int[]{reader.readUnsignedShort(), reader.readUnsignedShort(), reader.readUnsignedShort()};
        this.leftBearings = new int[]{reader.readUnsignedShort(), reader.readUnsignedShort(), reader.readUnsignedShort()};
        // The length byte is read as the argument before readString runs, so the label length is
        // between 0 and 255.
        this.label = reader.readString(reader.readUnsignedByte());
    }
}
