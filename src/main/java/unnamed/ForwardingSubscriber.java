/*
 * Holds no state besides the delegate; each callback calls the same-named delegate method with the
 * same argument, passing it on unchanged.
 */
package unnamed;

/**
 * {@link ResultObserver}를 {@link ApiSubscriber}로 감싸 모든 이벤트를 그대로 전달한다.
 */
public final class ForwardingSubscriber extends ApiSubscriber {

  public final ResultObserver delegate;

  public ForwardingSubscriber(ResultObserver delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onError(Throwable e) {
    delegate.onError(e);
  }

  @Override
  public void onNext(Object t) {
    delegate.onNext(t);
  }

  @Override
  public void onCompleted() {
    delegate.onCompleted();
  }
}
