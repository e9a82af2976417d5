/*
 * Error fallback that logs the throwable with a SettingModel prefix and returns null in its place;
 * it ignores the service argument.
 */
package unnamed;

public class SettingModelErrorHandler implements ResponseMapper {

   public SettingModelErrorHandler(ApiService apiService) {
   }

   @Override
   public Object call(Object error) {
      ViewHelpers.logThrowableWithBuilder((Throwable) error, ViewHelpers.newBuilderOne("[SettingModel] onErrorReturn : "));
      return null;
   }
}
