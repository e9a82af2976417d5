/*
 * Hook that may turn a request and its raw response into a Response, while EMPTY always returns
 * null.
 */
package unnamed;

import java.io.IOException;

public interface ChainInterceptor {
    Response intercept(final Request request, final RawResponse rawResponse) throws IOException;

    ChainInterceptor EMPTY = new ChainInterceptor() {
        @Override
        public Response intercept(final Request request, final RawResponse rawResponse) {
            return null;
        }
    };
}
