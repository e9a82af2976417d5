package unnamed;

/**
 * The channel SDK's process-wide holder (PaasManager), as AppContext keeps it.
 */
public interface ContextHolder {
}
