/*
 * Contract for objects that expose a numeric surface id and accept a string actor id.
 */
package unnamed;

public interface SurfaceActor {
    long getSurfaceId();

    void setActorId(String str);
}
