package app.font.table;

import java.io.IOException;
import java.util.ArrayList;

import app.model.BinaryReader;

/**
 * NamedItem の一覧を保持するテーブル基底クラス
 * ヘッダ情報と要素数の後に各項目を読み出す
 *
 * @param <T> NamedItem を継承するアイテム型
 */
public abstract class ItemTable<T extends NamedItem> extends HeaderRecord {

    /** アイテム総数 */
    public long count;
    /** 読み取った各アイテムのリスト */
    public ArrayList<T> items;

    /**
     * BinaryReader から共通ヘッダーと項目を読み込むコンストラクタ
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException データ取得時のエラー
     */
    public ItemTable(BinaryReader reader, RecordHeader header) throws IOException {
        // The count is read after the 4-byte HeaderRecord prefix.
        super(reader, header);
        // 先頭の要素数を取得
        this.count = reader.readUnsignedInt();
        this.items = new ArrayList<>();
        // 各アイテムを順に読み取る
        for (int i = 0; i < count; i++) {
            // readItem runs during superclass construction, before any subclass field
            // initialisers; a count of 0 leaves an empty list.
            items.add(readItem(reader));
        }
    }

    /**
     * 各アイテムを解析して返す抽象メソッド
     *
     * @param reader reader
     * @return 読み取った NamedItem
     * @throws IOException 読み出しエラー時
     */
    public abstract T readItem(BinaryReader reader) throws IOException;
}
