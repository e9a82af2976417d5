/*
 * Handles touches on the agenda text field: a touch on it takes focus and opens the soft keyboard.
 * Once the text runs past five lines, the parent view is asked not to intercept touches, so the
 * field can scroll its own text until the gesture ends. It always returns false, so the field
 * still gets its normal touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationHeaderView;
import com.lansabex.sdsmeeting.R;

public class AgendaTouchListener implements View.OnTouchListener {
    
    public final ConferenceModificationHeaderView headerView;
    
    public AgendaTouchListener(ConferenceModificationHeaderView modificationHeaderView) {
        headerView = modificationHeaderView;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches on any other view fall straight through to the return.
        if (view.getId() == R.id.et_conf_detail_agenda) {
            if (view.requestFocusFromTouch()) {
                InputMethodManager inputMethodManager = (InputMethodManager)headerView.context.getSystemService("input_method");
                inputMethodManager.showSoftInput(view, 1);
            }
            // With five lines or fewer the parent keeps intercepting, so a drag scrolls the
            // surrounding layout as usual.
            if (((EditText)view).getLineCount() > 5) {
                paramViewParentDisallow(view, true);
                // Masking with 0xFF drops the pointer index bits; 1 is ACTION_UP and 3 is
                // ACTION_CANCEL, which hand interception back to the parent at the end of the
                // gesture.
                switch (event.getAction() & 0xFF) {
                    default:
                        break;
                    case 3:
                    case 1:
                        paramViewParentDisallow(view, false);
                        break;
                }
            } 
        } 
        return false;
    }

    private static void paramViewParentDisallow(View view, boolean disallow) {
        view.getParent().requestDisallowInterceptTouchEvent(disallow);
    }
}
