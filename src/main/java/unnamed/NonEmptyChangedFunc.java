/*
 * Maps a Void event to whether a TextView's processed text is non-empty and differs from the
 * presenter's type string.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public class NonEmptyChangedFunc implements ResponseMapper<Void, Boolean> {
    public final MemberPresenterImpl presenter;
    public final TextView view;

    public NonEmptyChangedFunc(MemberPresenterImpl presenter, TextView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public Boolean call(Void aVoid) {
        // The text is trimmed and passed through escapeFormatSpecifiers. An empty result, or one
        // equal to presenter.type, gives false.
        return Boolean.valueOf((TextUtils.isEmpty(ConferenceMessages.escapeFormatSpecifiers(this.view.getText().toString().trim())) || TextUtils.equals(this.presenter.type, ConferenceMessages.escapeFormatSpecifiers(this.view.getText().toString().trim()))) ? false : true);
    }
}
