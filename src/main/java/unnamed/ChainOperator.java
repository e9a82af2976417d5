/*
 * Operator that wraps each incoming ApiSubscriber in a ChainSubscriber built with this operator
 * and therefore with its ChainSource delegate.
 */
package unnamed;

import rx.Observable;

public class ChainOperator implements Observable.Operator {
    public final ChainSource delegate;

    public ChainOperator(ChainSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object call(Object t) {
        // Any subscriber that is not an ApiSubscriber fails this cast with a ClassCastException.
        ApiSubscriber origin = (ApiSubscriber) t;

        return new ChainSubscriber(this, origin, origin);
    }
}
