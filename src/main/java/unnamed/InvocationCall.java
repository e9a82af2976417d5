/*
 * Holds a proxy handler and a request; invoke hands that request to
 * owner.serviceProxy.service.execute, while methodName and args go to AbstractCall.
 */
package unnamed;

import java.io.IOException;

public class InvocationCall extends AbstractCall {

    public final ServiceProxy.ProxyHandler owner;
    public final Request request;

    public InvocationCall(ServiceProxy.ProxyHandler owner, String methodName, Object[] args, Request request) {
        super(methodName, args);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void invoke() {
        try {
            owner.serviceProxy.service.execute(request);
        } catch (IOException ignore) {
        }
    }
}
