/*
 * Combines AuthStateObserver and AuthEventSource into one type, adding no members.
 */
package unnamed;

public interface AuthStateEventSource extends AuthStateObserver, AuthEventSource
{
}
