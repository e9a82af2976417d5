package unnamed;

/**
 * The presenter of the contact screen (MemberPresenterImpl), as MemberFragment, MemberListAdapter
 * and TabMainActivity hold it.
 */
public interface ContactListState {
}
