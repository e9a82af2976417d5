package unnamed;

/**
 * One device of the room whose connection the server reports as lost (disconnect alarm).
 */
public class ActorInfo {
    public final String actorId;
    public final String korDeviceName;
    public final String engDeviceName;

    public ActorInfo(String actorId, String korDeviceName, String engDeviceName) {
        this.actorId = actorId;
        this.korDeviceName = korDeviceName;
        this.engDeviceName = engDeviceName;
    }
}
