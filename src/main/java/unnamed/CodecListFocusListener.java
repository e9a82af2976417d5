/*
 * On gaining focus, switches the invite fragment into search mode, but only when the codec cache
 * holds entries.
 */
package unnamed;

import android.view.View;

public class CodecListFocusListener implements View.OnFocusChangeListener {
    public final InviteVcFragment owner;

    public CodecListFocusListener(InviteVcFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing.
        if(hasFocus == false) {
            return;
        }

        VcCodecCache cache = VcCodecCache.getInstance();
        if(cache.codecs.isEmpty() == false) {
            owner.setSearchMode(true);
        }
    }
}
