/*
 * Guideline is a widget for one reference line inside a ConstraintWidgetContainer. It exposes a
 * single anchor, the top for orientation 0 and the left for orientation 1, in place of all its own
 * anchors. That anchor is placed from the parent's edges by a start margin, an end margin or a
 * fraction of the span, checked in that order. addToSolver writes this as LinearSystem equations,
 * resolveLinearSystem reads the solved value back into the offsets, and updateConstraints sets the
 * same relations on the anchors' resolution nodes. Change orientation only through setOrientation,
 * since assigning the public field leaves the anchor and anchor lists unchanged.
 */
package unnamed;

public class Guideline extends ConstraintWidget {
    /**
     * Starts as the top anchor to match the default orientation 0.
     */
    public ConstraintAnchor anchor   = mTop  ;
    // 0: horizontal, 1: vertical
    public int     orientation=0            ;
    /**
     * -1 means unset for all three placement fields; if marginStart is set it wins over marginEnd,
     * which wins over cropPercent.
     */
    public float   cropPercent       = -1.0f ;
    public int     marginStart       = -1    ;
    public int     marginEnd         = -1    ;
    /**
     * Only adds an error term to the percent row in addToSolver; it does not flip the percentage.
     */
    public boolean reversed          = false ;

    public Guideline() {
        super();

        // Replaces the inherited anchors with the single guideline anchor, and every slot of
        // mListAnchors points to it, so a lookup by any index yields that anchor.
        mAnchors.clear();
        mAnchors.add(anchor);

        int count = mListAnchors.length;
        for (int i = 0; i < count; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public void resolveLinearSystem(LinearSystem linearSystem) {
        // With no parent there is no extent to copy, so the offsets and size stay as they were.
        if (mParent == null) {
            return;
        }
        // with orientation 1 the solved value becomes mOffsetX, the height copies the parent's
        // height and the width is 0; otherwise the roles swap
        int position = linearSystem.getObjectVariableValue(anchor);
        if (orientation == 1) {
            mOffsetX = position;
            mOffsetY = 0;
            setWidth(0);
            setHeight(mParent.getHeight());
        } else {
            mOffsetX = 0;
            mOffsetY = position;
            setHeight(0);
            setWidth(mParent.getWidth());
        }
    }

    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            mAnchors.clear();
            if (this.orientation == 1) {
                this.anchor = mLeft;
            } else {
                this.anchor = mTop;
            }
            mAnchors.add(anchor);
            int count = mListAnchors.length;
            for (int i = 0; i < count; i++) {
                mListAnchors[i] = this.anchor;
            }
        }
    }

    @Override
    public void addToSolver(LinearSystem system) {
        // Despite its name, this WRAP_CONTENT value is compared against both the horizontal and
        // the vertical behaviour below.
        DimensionBehaviour widthBehaviour = DimensionBehaviour.WRAP_CONTENT;

        // A non-null parent must be a ConstraintWidgetContainer or this cast throws.
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        // Orientation 0 switches to the top and bottom edges and the vertical behaviour at index
        // 1; any other value keeps the left, right and horizontal choice.
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type2.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type2.RIGHT);
        ConstraintWidget p = mParent;
        boolean wrapContent = p != null && p.mListDimensionBehaviors[0] == widthBehaviour ;
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type2.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type2.BOTTOM);
            p = mParent;
            wrapContent = p != null && p.mListDimensionBehaviors[1] == widthBehaviour;
        }
        if (this.marginStart != -1) {
            SolverVariable variable = system.createObjectVariable(this.anchor);
            // Places the anchor at the start edge plus the margin with strength 6; for example,
            // marginStart 16 puts it 16 past the start. A wrapping parent also gets a weaker (5)
            // rule keeping its end edge at or beyond the line.
            system.addEquality(variable, system.createObjectVariable(left), this.marginStart, 6);
            if (wrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), variable, 0, 5);
            }
        } else if (this.marginEnd != -1) {
            SolverVariable variable = system.createObjectVariable(this.anchor);
            SolverVariable end = system.createObjectVariable(right);
            // The end margin is subtracted, so with the end edge at 400 and marginEnd 24 the
            // anchor solves to 376.
            system.addEquality(variable, end, -this.marginEnd, 6);
            if (wrapContent) {
                system.addGreaterThan(variable, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, variable, 0, 5);
            }
        } else if (this.cropPercent != -1.0f) {
            SolverVariable variable = system.createObjectVariable(this.anchor);
            SolverVariable currentLeft = system.createObjectVariable(left);
            SolverVariable currentRight = system.createObjectVariable(right);
            float percent = this.cropPercent;
            boolean reversed = this.reversed;
            ArrayRow row = system.createRow();
            if (reversed) {
                row.addError(system, 0);
            }
            // Coefficients -1, 1-p and p make the row state anchor = left + p*(right-left); for
            // example, p 0.25 with edges 0 and 400 gives 100.
            row.variables.add(variable, -1);
            row.variables.add(currentLeft, 1 - percent);
            row.variables.add(currentRight, percent);
            system.addConstraint(row);
        }
    }


    @Override
    public void updateConstraints(int side) {
        // The percent branches below only run when the parent's behaviour on that axis equals this
        // FIXED value.
        DimensionBehaviour wrapContent = DimensionBehaviour.FIXED;
        ConstraintWidget p = mParent;

        if (p == null) {
            return;
        }

        if (orientation == 1) {
            // The cross-axis sides both follow the parent's top at 0, and both sides on the
            // guideline's axis get the same target, so the line has no thickness.
            mTop.resolution.setStrength(1, p.mTop.resolution, 0);
            mBottom.resolution.setStrength(1, p.mTop.resolution, 0);
            if (marginStart != -1) {
                mLeft.resolution.setStrength(1, p.mLeft.resolution, marginStart);
                mRight.resolution.setStrength(1, p.mLeft.resolution, marginStart);
            } else if (marginEnd != -1) {
                mLeft.resolution.setStrength(1, p.mRight.resolution, -marginEnd);
                mRight.resolution.setStrength(1, p.mRight.resolution, -marginEnd);
            } else if (cropPercent != -1
                    && p.getHorizontalDimensionBehaviour() == wrapContent) {
                // The product is truncated; a parent width of 301 with cropPercent 0.5 gives 150.
                int distance = (int) (p.mWidth * cropPercent);
                mLeft.resolution.setStrength(1, p.mLeft.resolution, distance);
                mRight.resolution.setStrength(1, p.mLeft.resolution, distance);
            }
        } else {
            mLeft.resolution.setStrength(1, p.mLeft.resolution, 0);
            mRight.resolution.setStrength(1, p.mLeft.resolution, 0);
            if (marginStart != -1) {
                mTop.resolution.setStrength(1, p.mTop.resolution, marginStart);
                mBottom.resolution.setStrength(1, p.mTop.resolution, marginStart);
            } else if (marginEnd != -1) {
                mTop.resolution.setStrength(1, p.mBottom.resolution, -marginEnd);
                mBottom.resolution.setStrength(1, p.mBottom.resolution, -marginEnd);
            } else if (cropPercent != -1
                    && p.getVerticalDimensionBehaviour() == wrapContent) {
                int distance = (int) (p.mHeight * cropPercent);
                mTop.resolution.setStrength(1, p.mTop.resolution, distance);
                mBottom.resolution.setStrength(1, p.mTop.resolution, distance);
            }
        }
    }


    @Override
    public boolean allowsAnyAnchor() {
        return true;
    }


    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type2 anchorType) {
        // Returns the anchor only for the sides on the orientation's own axis. A side on the other
        // axis, such as LEFT when orientation is 0, breaks out to the AssertionError. Center,
        // baseline and none return null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;

            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            case BASELINE:
            case CENTER_Y:
            case CENTER_X:
            case CENTER:
            case NONE:
                return null;
        }
        throw new AssertionError(anchorType.name());
    }


}
