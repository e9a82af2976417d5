/*
 * Holds one side of a layout widget and its link to another widget's anchor. connect checks that
 * the two anchor types fit together before it stores the target, margins, strength and connection
 * type, and a null target clears the link instead. getMargin picks the normal or gone margin from
 * the visibility of both owners. reset and resolve prepare the anchor and its solver variable for
 * a new pass.
 */
package unnamed;

public class ConstraintAnchor {

    public enum Strength {
        NONE,
        STRONG,
        WEAK,
    }

    public enum Type2 {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y,
    }

    public int connectionType = 0;
    public ConstraintAnchor target;

    public int margin = 0;

    /**
     * -1 means no gone margin; getMargin uses it only when it is above -1.
     */
    public int goneMargin = -1;

    public boolean connect(ConstraintAnchor target, int margin, int goneMargin, Strength strength, int connectionType, boolean forceConnection) {
        // A null target disconnects, and the cleared state uses strength NONE and connectionType
        // 2, unlike reset, which uses STRONG and 0.
        if (target == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.connectionType = 2;
            return true;
        }
        // With forceConnection set, the type checks are skipped and any target is stored.
        if (!forceConnection) {
            Type2 targetType = target.type;
            boolean valid;
            if (targetType == type) {
                // Baselines may only be linked when both widgets have one
                valid = !(type == Type2.BASELINE && (target.owner.baselineDistance <= 0 || owner.baselineDistance <= 0));
            } else {
                switch (type) {
                    case NONE:
                    case BASELINE:
                    case CENTER_X:
                    case CENTER_Y:
                        valid = false;
                        break;
                    case LEFT:
                    case RIGHT:
                        valid = targetType == Type2.LEFT || targetType == Type2.RIGHT;
                        // A guideline's center-x anchor may stand in for a horizontal side; TOP
                        // and BOTTOM below do the same with center-y.
                        if (target.owner instanceof Guideline) {
                            valid = valid || targetType == Type2.CENTER_X;
                        }
                        break;
                    case TOP:
                    case BOTTOM:
                        valid = targetType == Type2.TOP || targetType == Type2.BOTTOM;
                        if (target.owner instanceof Guideline) {
                            valid = valid || targetType == Type2.CENTER_Y;
                        }
                        break;
                    case CENTER:
                        // CENTER accepts a LEFT, TOP, RIGHT, BOTTOM or NONE target but not
                        // BASELINE or the axis centers.
                        valid = targetType != Type2.BASELINE && targetType != Type2.CENTER_X && targetType != Type2.CENTER_Y;
                        break;
                    default:
                        // Every current Type2 value is handled above, so this is reached only if
                        // the enum gains a value.
                        throw new AssertionError(type.name());
                }
            }
            if (!valid) {
                return false;
            }
        }
        this.target = target;
        // Margins of zero or below are stored as 0, while goneMargin is stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.connectionType = connectionType;
        return true;
    }

    public int getMargin() {
        // An anchor whose owner has visibility 8 contributes no margin. Example: margin 16,
        // goneMargin 4, owner visible and target's owner at 8 gives 4; with goneMargin -1 it gives
        // 16.
        if (owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin > -1 && target != null && target.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    final public ConstraintWidget owner;

    public boolean isConnected() {
        return target != null;
    }

    public Strength strength = Strength.NONE;

    public void reset() {
        target = null;
        final int margin2 = 0;
        this.margin = margin2;
        this.goneMargin = -1;
        strength = Strength.STRONG;
        connectionType = 0;
        resolution.reset();
    }

    public final ConstraintAnchor.Type2 type;

    public SolverVariable resolutionNode;

    public ResolutionNode resolution = new ResolutionNode(this);

    public ConstraintAnchor(ConstraintWidget owner, ConstraintAnchor.Type2 type) {
        this.owner = owner;
        this.type = type;
    }

    public void resolve() {
        if (resolutionNode == null) resolutionNode = new SolverVariable(SolverVariable.Restriction.UNRESTRICTED);
        else resolutionNode.reset();
    }

    public String toString() {
        return owner.debugName + ":" + type.toString();
    }

}
