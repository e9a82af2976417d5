package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A pick-one list dialog (the in-meeting screen division): a title, an optional message, the
 * adapter's rows with the given one checked, and the cancel and confirm buttons the caller turns
 * on. The caller sets the adapter and listeners before show().
 */
public class SelectDialogFragment extends BaseDialogFragment {
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemListener;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;
    public String negativeText;
    public String positiveText;
    public boolean showNegative;
    public boolean showPositive;

    public static SelectDialogFragment newInstance(String title, String message, boolean singleChoice, int selectedIndex,
                                                   boolean cancelable, int listHeight) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("singleChoice", singleChoice);
        args.putInt("selectedIndex", selectedIndex);
        args.putInt("listHeight", listHeight);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addText(root, args.getString("title"));
        addText(root, args.getString("message"));

        ListView list = new ListView(requireContext());
        list.setChoiceMode(args.getBoolean("singleChoice") ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(itemListener);
        int selectedIndex = args.getInt("selectedIndex");
        if (selectedIndex >= 0 && adapter != null && selectedIndex < adapter.getCount()) {
            list.setItemChecked(selectedIndex, true);
        }
        // The list is at least the given height and grows with its rows.
        list.setMinimumHeight(args.getInt("listHeight"));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (showNegative) {
            addButton(buttons, negativeText, negativeListener);
        }
        if (showPositive) {
            addButton(buttons, positiveText, positiveListener);
        }
        root.addView(buttons);
        return root;
    }

    public void addText(LinearLayout root, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(requireContext());
            view.setText(text);
            root.addView(view);
        }
    }

    public void addButton(LinearLayout buttons, String text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
