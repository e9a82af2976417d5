package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The enter key of a hardware keyboard in the room search field searches, as the keyboard's search
 * action does; other keys are left to the field.
 */
public class KeyListener implements View.OnKeyListener {
    public final InviteVcFragment fragment;

    public KeyListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.showSipKeyboard(false);
            fragment.searchVc();
        }
        return true;
    }
}
