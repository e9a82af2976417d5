/*
 * Enumerates three UI layout types; the constants carry no data or behavior.
 */
package unnamed;

public enum UiType {
	UI_TYPE_NORMAL,
	UI_TYPE_MAIN_FULL,
	UI_TYPE_CHAT_FULL;
}
