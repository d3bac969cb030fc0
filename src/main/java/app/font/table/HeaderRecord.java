package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * 先頭の1バイト値と3バイト分を読み流すレコードの基底クラス
 */
public class HeaderRecord extends RecordHeader {

    /**
     * BinaryReader からヘッダ情報を読み取るコンストラクタ
     *
     * @param reader ストリーム
     * @param header ヘッダー情報
     * @throws IOException 入出力エラー時
     */
    public HeaderRecord(BinaryReader reader, RecordHeader header) throws IOException {
        // The copy constructor reads nothing, so the caller must have already consumed the header
        // bytes.
        super(header);
        // 先頭の1バイト値と3バイト分を読み流す
        reader.readUnsignedByte();
        // These 4 bytes are read for every subclass before its own fields, so the subclass layouts
        // begin at byte 4 of the body.
        reader.readBytes(3);
    }
}
