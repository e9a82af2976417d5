/*
 * Carries one request through an ordered interceptor chain and returns the response. execute
 * succeeds only once per instance: it sets executed under the instance lock and adds the call to
 * the dispatcher's runningSyncCalls. It then runs the chain built by
 * getResponseWithInterceptorChain and calls the dispatcher's finished in a finally block, whether
 * the chain returns or throws. cancel marks the retry interceptor canceled and, when a stream
 * allocator exists, cancels its codec or closes its connection's raw socket. clone gives a new
 * call that has not yet run.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A call to read a response for a corresponding request.
 */
public final class RealCall implements Call {
  /**
   * Guarded by this instance's monitor; once execute sets it, later execute calls fail.
   */
  public boolean executed;
  public final ClientConfig client;
  public final RequestData originalRequest;
  public final boolean forWebSocket;
  public final RetryInterceptor retryAndFollowUp;

  public RealCall(ClientConfig client, RequestData originalRequest, boolean forWebSocket) {
    Transport.Settings settings = client.settings;
    this.client = client;
    this.originalRequest = originalRequest;
    this.forWebSocket = forWebSocket;
    this.retryAndFollowUp = new RetryInterceptor(client, forWebSocket);
    // the transport is looked up from the settings but not kept
    Transport transport = ((SettingsImpl) settings).transport;
  }

  public ResponseData execute() throws IOException {
    synchronized (this) {
      // The check and the set share one lock, so when two threads race, exactly one of them
      // proceeds.
      if (executed) throw new IllegalStateException("Already Executed");
      executed = true;
    }
    // A call-site trace tagged with that string is created and handed to the retry interceptor
    // before the chain starts.
    Object callStackTrace = Diagnostics.shared.newCallStackTrace("response.body().close()");
    retryAndFollowUp.callStackTrace = callStackTrace;
    try {
      Dispatcher dispatcher = client.dispatcher;
      synchronized (dispatcher) {
        // Added under the dispatcher's lock; the finally block below reports the call as finished
        // even when the chain throws.
        dispatcher.runningSyncCalls.add(this);
      }
      return getResponseWithInterceptorChain();
    } finally {
      Dispatcher dispatcher = client.dispatcher;
      dispatcher.finished(dispatcher.runningSyncCalls, this, false);
    }
  }

  public ResponseData getResponseWithInterceptorChain() throws IOException {
    // The order decides what each interceptor sees: the client's own interceptors come first, then
    // retry and follow-up, the cookie and header bridge, the cache, the connection, the client's
    // network interceptors, and the server call last.
    ArrayList<CallInterceptor> interceptors = new ArrayList<>();
    interceptors.addAll(client.interceptors);
    interceptors.add(retryAndFollowUp);
    interceptors.add(new HeaderBridgeInterceptor(client.cookieJar));
    interceptors.add(new ResponseCacheInterceptor(client.cache));
    interceptors.add(new ConnectionInterceptor(client));
    // WebSocket calls skip the client's network interceptors.
    if (!forWebSocket) {
      interceptors.addAll(client.networkInterceptors);
    }
    interceptors.add(new ServerCallInterceptor(forWebSocket));
    // The chain starts at index 0 with no allocator, codec or connection yet, and carries the
    // original request.
    return new InterceptorChain(interceptors, null, null, null, 0, originalRequest).proceed(originalRequest);
  }

  public void cancel() {
    RetryInterceptor retry = this.retryAndFollowUp;
    retry.canceled = true;
    StreamAllocator allocator = retry.streamAllocator;
    if (allocator != null) {
      StreamCodec codec;
      PooledConnection connection;
      // Codec and connection are read under the connection pool's lock together with setting
      // canceled, so both come from one consistent state; the cancel itself runs outside the lock.
      synchronized (allocator.connectionPool) {
        allocator.canceled = true;
        codec = allocator.codec;
        connection = allocator.connection;
      }
      // An active codec is canceled in preference; the raw socket is closed only when there is no
      // codec.
      if (codec != null) {
        codec.cancel();
      } else if (connection != null) {
        IoUtils.closeQuietly(connection.rawSocket);
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the client, request and WebSocket flag, but its executed flag starts false,
    // so it can run again.
    return new RealCall(client, originalRequest, forWebSocket);
  }

  public final class AsyncCallTask extends AbstractCall {
    @Override
    public void execute() {
      // this body always throws
      try {
        throw null;
      } catch (Throwable e) {
        throw null;
      }
    }

    protected AsyncCallTask() {
      super(null, null);
    }
  }
}
