package unnamed;

/**
 * Settings handed to a MessageDecoder; the decoder reads none of them, and its holder passes null.
 */
public class ProcessorConfig {
}
