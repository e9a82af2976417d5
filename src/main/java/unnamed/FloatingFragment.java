package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The entrance selection that floats over the conference screens when a meeting can be entered
 * in more than one way: with the app (entrance type 8), or with the mobile audio of a conference
 * this user attends on a PC (type 16, the voice mode), or in document mode (type 4). The chosen
 * type goes to the callback, which requests the entrance with it.
 */
public class FloatingFragment extends DialogFragment {

    /** Takes the entrance type the user picked. */
    public interface Callback {
        void onResult(int entranceType);
    }

    public final boolean showDocumentMode;
    public final boolean onlyShowPstn;
    public Callback callback;

    public FloatingFragment(boolean showDocumentMode, boolean onlyShowPstn) {
        this.showDocumentMode = showDocumentMode;
        this.onlyShowPstn = onlyShowPstn;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Integer> types = new ArrayList<>();
        List<String> labels = labels(types);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.st_join)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onResult(types.get(which));
                        }
                    }
                })
                .create();
    }

    /** The entrance types this chooser offers, in order, and fills their labels in the current language. */
    private List<String> labels(List<Integer> types) {
        List<String> labels = new ArrayList<>();
        if (!onlyShowPstn) {
            types.add(8);
            labels.add(getString(R.string.st_enter_with_the_app));
        }
        types.add(16);
        labels.add(getString(R.string.st_enter_with_mobile_audio));
        if (showDocumentMode) {
            types.add(4);
            labels.add(getString(R.string.st_enter_in_document_mode));
        }
        return labels;
    }

    /** The shown chooser takes the title and labels of the new language; the order of the types stays. */
    public void onLanguageChanged3() {
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.setTitle(R.string.st_join);
            dialog.getListView().setAdapter(new ArrayAdapter<>(requireContext(),
                    android.R.layout.select_dialog_item, labels(new ArrayList<Integer>())));
        }
    }

    /** After a rotation the shown chooser's list is laid out again for the new width. */
    public void onOrientationChanged3() {
        onLanguageChanged3();
    }
}
