package unnamed;

/**
 * The outcome of binding the EMM agent's service (EmmAgentConnector.bindAgent).
 */
public interface AgentCallback {
    void bindFail(String errorCode, String errorMessage, String className);

    void bindSuccess(String className);
}
