package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * ヘッダ情報を保持するレコードクラス
 * オフセットと4文字のタグを持つ
 */
public class RecordHeader {

    /** オフセット値 */
    public long offset;
    /** 4文字のタグ文字列 */
    public String tag;

    /**
     * BinaryReader からヘッダ情報を読み取って初期化するコンストラクタ
     *
     * @param reader source stream
     * @throws IOException 入出力エラー時
     */
    public RecordHeader(BinaryReader reader) throws IOException {
        // オフセット値とタグ文字列を順次読み出す
        this.offset = reader.readUnsignedInt();
        // The tag follows the 32-bit offset, so the reader is 8 bytes in when the offset value is
        // checked.
        this.tag = reader.readString(4);
        // オフセットが 1 の場合は続く値で置き換える
        if (offset == 1) {
            // A 32-bit offset of 1 means a 64-bit offset follows; 0 is stored as -1 so callers can
            // tell it apart from a real offset.
            this.offset = reader.readLong();
        } else if (offset == 0L) {
            // 0 の場合は -1 とする
            this.offset = -1;
        }
    }

    /**
     * 既存の RecordHeader からコピーするためのコンストラクタ
     *
     * @param prev 複製元のヘッダ
     */
    public RecordHeader(RecordHeader prev) {
        // フィールドのコピーのみ行う
        this.offset = prev.offset;
        // The tag string is shared with the source header, not copied.
        this.tag = prev.tag;
    }
}
