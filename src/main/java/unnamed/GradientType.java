/*
 * Two gradient kinds, linear and radial, with no data attached.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL;
}
