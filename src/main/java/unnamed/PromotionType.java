/*
 * Maps each promotion kind to a stored string value, and through getDisplayName to a user-facing
 * name.
 */
package unnamed;

public enum PromotionType {
  PROMOTION("PROMOTION_BUILDER"),
  WALKTHROUGH("WALKTHROUGH"),
  SWT("SWT"),
  SPLIT("SWT_SPLIT"),
  PENDING("SWT_PENDING"),
  SURVEY("SURVEY"),
  LAUNCHER("LAUNCHER"),
  NATIVE_SURVEY("NATIVE_SURVEY"),
  WAIT_FOR("WAIT_FOR"),
  DATA("WM_DATA"),
  CONNECTED("SWT_CONNECTED");

  public String value;

  PromotionType(String value) {
    this.value = value;
  }

  public String getDisplayName() {
    // Switches on value, not on the constant. SPLIT, PENDING, WAIT_FOR, DATA and CONNECTED fall to
    // the default and return an empty string.
    switch (value) {
      case "PROMOTION_BUILDER": return "ShoutOut";
      case "SWT": return "Smart Walk-Thru";
      case "WALKTHROUGH": return "Walk-Thru";
      case "SURVEY":
      case "NATIVE_SURVEY": return "Survey";
      case "LAUNCHER": return "Launcher";
      default: return "";
    }
  }
}
