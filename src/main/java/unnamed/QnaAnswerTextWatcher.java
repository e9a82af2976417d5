/*
 * Watches the chairman's answer field. On each edit it shows or hides the confirm button,
 * recolours the divider and updates a length counter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lansabex.meeting.inmeeting.view.ChairmanQnaFragment;
import com.lansabex.sdsmeeting.R;

public class QnaAnswerTextWatcher implements TextWatcher {

    public final ChairmanQnaFragment fragment;

    public QnaAnswerTextWatcher(final ChairmanQnaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final String text = s.toString();

        // The check uses the whole current text, not just the changed range, so each edit
        // recomputes the state from scratch.
        if (ChairmanQnaFragment.hasContent(fragment, text))
        {
            fragment.btnConfirm.setVisibility(View.VISIBLE);
            fragment.viewAnswerDivider.setBackgroundResource(R.color.color_e5e5e5);
        } else {
            fragment.btnConfirm.setVisibility(View.GONE);
            fragment.viewAnswerDivider.setBackgroundResource(R.color.color_0e82f3);
        }
        // Length counts the characters of the full text against a fixed 250; typing "hello" passes
        // 5 and 250 to the format string.
        fragment.mAnswerCount.setText(fragment.getString(R.string.st_addon_page_count_format, text.length(), 250));
    }
}
