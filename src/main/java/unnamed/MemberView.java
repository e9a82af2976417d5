package unnamed;

/**
 * The contact screen as MemberPresenterImpl sees it (MemberFragment). The presenter tells it which
 * change to redraw after it altered the selected members.
 */
public interface MemberView {
    enum MemberViewItemChange {
        ITEM_ALL_REFRESH,
        ITEM_INSERT,
        ITEM_DELETE,
        ITEM_ALL_INSERT_FINISH
    }
}
