/*
 * Error fallback that logs the throwable under the add-favorite-codec onErrorReturn message and
 * returns null as the replacement value.
 */
package unnamed;

public class ErrorLogMapper implements ResponseMapper {

  public ErrorLogMapper(ConfRepository confRepository) {
  }

  @Override
  public Object call(Object o) {
    ViewHelpers.logThrowableWithBuilder(
      (Throwable) o, ViewHelpers.newBuilderTwo("ui0", "addFavoriteCodec - onErrorReturn : ")
    );
    return null;
  }
}
