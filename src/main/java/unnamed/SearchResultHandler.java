package unnamed;

import rx.functions.Func1;

/**
 * A failed member search: logged, and the search ends with no result (MemberSearchHandler skips a
 * missing one).
 */
public class SearchResultHandler implements Func1<Throwable, Object> {
    public final SearchTextChangeFunc search;

    public SearchResultHandler(SearchTextChangeFunc search) {
        this.search = search;
    }

    @Override
    public Object call(Throwable error) {
        Logger3.logError("[MemberPresenterImpl] search : " + error.getMessage());
        return null;
    }
}
