package unnamed;

/**
 * Two display styles; a switch over LIST and VIDEO covers every case.
 */
public enum ImageStyle {
    LIST,//列式
    VIDEO//视频式;
}
