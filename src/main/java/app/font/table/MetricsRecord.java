/*
 * Parses a record body after the HeaderRecord prefix: three unsigned ints, then one more int and
 * two shorts that are discarded. It then copies the three values into static fields of
 * metrics.MetricsState, so each newly built record overwrites the values the previous one left
 * there.
 */
package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * 3つの値を読み取り、共有の状態へ反映するレコード
 */
public final class MetricsRecord extends HeaderRecord {

    /**
     * Held as long so an unsigned 32-bit value keeps its full range.
     */
    public long ascent;
    public long descent;
    public long lineGap;

    /**
     * BinaryReader から計量レコードを読み取るコンストラクタ
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public MetricsRecord(BinaryReader reader, RecordHeader header) throws IOException {
        super(reader, header);
        // 3つの値を取得
        this.ascent = reader.readUnsignedInt();
        this.descent = reader.readUnsignedInt();
        this.lineGap = reader.readUnsignedInt();

        // 不要な情報を読み飛ばす
        reader.readUnsignedInt();
        reader.readUnsignedShort();
        reader.readUnsignedShort();

        // 読み取った値を共有の状態へ反映する
        metrics.MetricsState.ascent = ascent;
        metrics.MetricsState.descent = descent;
        metrics.MetricsState.lineGap = lineGap;
    }
}
