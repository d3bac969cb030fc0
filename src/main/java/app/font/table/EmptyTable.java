package app.font.table;

import java.io.IOException;

import app.model.BinaryReader;

/**
 * 項目を読み取らないテーブルを表すクラス
 */
public final class EmptyTable extends ItemTable {
    /**
     * BinaryReader とヘッダー情報から空テーブルを構築する
     *
     * @param reader source stream
     * @param header ヘッダー情報
     * @throws IOException 初期化時の入出力エラー
     */
    public EmptyTable(BinaryReader reader, RecordHeader header) throws IOException {
        // A non-zero count still adds that many null entries to items without consuming any bytes.
        super(reader, header);
    }

    /**
     * アイテムを返さないダミー実装
     *
     * @param reader reader
     * @return 常に null
     * @throws IOException 入出力エラー
     */
    @Override
    public final NamedItem readItem(BinaryReader reader) throws IOException {
        // Nothing is read here, so any item bytes in the stream are left for the next reader.
        return null;
    }

    /**
     * 使用されない空の NamedItem 実装
     */
    public final class EmptyItem extends NamedItem {
        /**
         * Passing null means the NamedItem constructor reads from a null reader.
         */
        protected EmptyItem() throws IOException {
            // 親クラスのコンストラクターに null を渡す
            super(null);
        }
    }
}
