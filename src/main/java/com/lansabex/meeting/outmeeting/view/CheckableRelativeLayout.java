package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

/**
 * A list row that a ListView in a choice mode can check: the checked state goes to the row's
 * drawable state and to its check box (android.R.id.checkbox), whose listener the adapters use to
 * mark the row's text. With CHOICE_MODE_NONE the row never shows as checked.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public int choiceMode = AbsListView.CHOICE_MODE_NONE;
    public boolean checked;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    @Override
    public void setChecked(boolean checked) {
        checked = checked && choiceMode != AbsListView.CHOICE_MODE_NONE;
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        CompoundButton checkBox = findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
