package app.marker;

/**
 * メンバーを持たないインタフェース
 */
public interface EmptyMarker {

}
