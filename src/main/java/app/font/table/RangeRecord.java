package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * レンジ情報を表すレコードクラス
 * 複数の数値を読み出して保持する
 */
public final class RangeRecord extends HeaderRecord {

    /**
     * Read after the 4-byte HeaderRecord prefix.
     */
    public int format;
    public int[] ranges;

    /**
     * BinaryReader からレンジ情報を読み取るコンストラクタ
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public RangeRecord(BinaryReader reader, RecordHeader header) throws IOException {
        super(reader, header);
        this.format = reader.readUnsignedShort();
        // The three values are unsigned shorts, totalling 6 bytes.
        this.ranges = new int[]{reader.readUnsignedShort(), reader.readUnsignedShort(), reader.readUnsignedShort()};
    }
}
