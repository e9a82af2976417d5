/*
 * Three media path kinds: unset, server and P2P, in declaration order.
 */
package unnamed;

public enum MediaPathType {
   MEDIA_PATH_TYPE_UNSET,
   MEDIA_PATH_TYPE_SERVER,
   MEDIA_PATH_TYPE_P2P;

}
