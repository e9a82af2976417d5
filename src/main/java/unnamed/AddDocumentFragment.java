package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lansabex.sdsmeeting.R;

/**
 * The panel on how to bring a document into the meeting (event 70800): its button opens the
 * add-content sheet, the close button and Back dismiss it.
 */
public class AddDocumentFragment extends Fragment {
    public static final String TAG = AddDocumentFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_document, container, false);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(v -> dismissPanel());
        ((Button) view.findViewById(R.id.btn_add_contents)).setOnClickListener(v -> {
            dismissPanel();
            DialogManager.getInstance().showAddContentDialog();
        });
        return view;
    }

    /** Takes the panel away: back off the back stack when it was put there, else removed. */
    public void dismissPanel() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return;
        }
        manager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .remove(this)
                .commitAllowingStateLoss();
    }
}
