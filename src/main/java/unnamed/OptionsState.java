/*
 * Option state for an element: an enabled switch, optional flags, and nullable option values whose
 * getters supply defaults. merge fills gaps in one set of values from another.
 */
package unnamed;

public class OptionsState {

    public static class Flags {
        public boolean active;
        public boolean pinned;
        public boolean hidden;
    }

    public static class OptionsValues {
        public Boolean enabledFlag;
        public String label;
        public Boolean visibleFlag;
        public Boolean lockedFlag;
        public Boolean selectedFlag;
        public Integer level;
        /** Set on the matcher made for an element's list parent; takes no part in merge. */
        public boolean parentLookup;

        /**
         * Fills every null field of current from more and returns current, which is changed in
         * place. Fields already set in current win. Values are read through more's getters, so a
         * null field in more becomes that getter's default. Example: if current.level and
         * more.level are both null, current.level becomes 2. When either argument is null the
         * other is returned unchanged, and null if both are.
         */
        public static OptionsValues merge(OptionsValues more, OptionsValues current) {
            OptionsValues result = null;
            if (more == null) {
                result = current;
            } else if (current == null) {
                result = more;
            } else {
                if (current.enabledFlag == null) {
                    current.enabledFlag = more.getEnabled();
                }
                if (current.label == null) {
                    current.label = more.getLabel();
                }
                if (current.visibleFlag == null) {
                    current.visibleFlag = more.getVisible();
                }
                if (current.lockedFlag == null) {
                    current.lockedFlag = more.getLocked();
                }
                if (current.selectedFlag == null) {
                    current.selectedFlag = more.getSelected();
                }
                if (current.level == null) {
                    current.level = more.getLevel();
                }
                result = current;
            }
            return result;
        }

        public OptionsValues(Boolean enabledFlag, String label, Boolean visibleFlag, Boolean lockedFlag, Boolean selectedFlag, Integer level) {
            this.enabledFlag = enabledFlag;
            this.label = label;
            this.visibleFlag = visibleFlag;
            this.lockedFlag = lockedFlag;
            this.selectedFlag = selectedFlag;
            this.level = level;
        }

        /**
         * Each getter turns a missing value into a default: false for the flags, an empty string
         * for the label and 2 for the level.
         */
        public boolean getVisible() {
            return visibleFlag != null ? visibleFlag.booleanValue() : false;
        }

        public boolean getLocked() {
            return lockedFlag != null ? lockedFlag.booleanValue() : false;
        }

        public boolean getSelected() {
            return this.selectedFlag != null ? this.selectedFlag.booleanValue() : false;
        }

        public boolean getEnabled() {
            return this.enabledFlag != null ? this.enabledFlag.booleanValue() : false;
        }

        public String getLabel() {
            return this.label != null ? this.label : "";
        }

        public int getLevel() {
            return this.level != null ? this.level : 2;
        }
    }


    public boolean enabled = false;

    public Flags flags = null;
    /**
     * Starts with every flag false, no label and level 2.
     */
    public OptionsValues values = new OptionsValues(Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 2);
}
