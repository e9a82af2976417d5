/*
 * Lists screen lock types in a recycler view and moves on to the code setting screen for a chosen
 * type. onCreateView builds the toolbar, adapter and presenter, and onResume, onLanguageChanged3
 * and updateTitle rely on it having run. The presenter is refreshed on every resume and on every
 * language change. navigateToType replaces the content of the container passed to onCreateView
 * with a ScreenLockCodeSettingFragment that carries the chosen type.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

public class ScreenLockTypeFragment extends BaseFragment {
    public static final String TAG = ScreenLockTypeFragment.class.getSimpleName();
    public ScreenLockTypePresenter presenter;
    public ScreenLockTypeAdapter adapter;
    public Toolbar toolbar;
    public ViewGroup container;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On devices the biometric helper matches, orientation is set from screen size here and
        // unlocked again in onDestroyView.
        if(BiometricHelper.isSamsungBiometricDevice(false))
            DeviceUtil.setOrientationByScreenSize(getActivity());

        // Inflated with a null parent, so the container's layout params are not applied; the
        // container is kept only for its id in navigateToType.
        View view = inflater.inflate(R.layout.fragment_screen_lock_type_select, null);
        this.container = container;
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // updateTitle uses toolbar, so it must run after the toolbar has been looked up.
        updateTitle();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The adapter is built first because the presenter takes it as an argument.
        adapter = new ScreenLockTypeAdapter(this);
        presenter = new ScreenLockTypePresenter(this, adapter);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_screen_lock_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ScreenLockTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        };

        return view;
    }

    @Override
    public void onDestroyView() {
        if(getActivity() != null && !getActivity().isFinishing())
            DeviceUtil.unlockOrientation(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onOrientationChanged3(final int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        // A NullPointerException, such as when this runs before onCreateView has set the toolbar,
        // presenter or adapter, is caught and logged instead of crashing.
        try {
            updateTitle();
            presenter.refresh();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Logger3.logInfo(TAG + "onLanguageChanged() view is null");
        }
    }

    public void navigateToType(int type) {
        ScreenLockCodeSettingFragment fragment = new ScreenLockCodeSettingFragment();
        fragment.setupType = type;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left);
        // The container's id is read here, so this must not be called before onCreateView has
        // stored the container.
        transaction.replace(container.getId(), fragment, ScreenLockCodeSettingFragment.class.getSimpleName());
        transaction.commit();
    }

    public final void updateTitle() {
        // The account activity gets the set-lock-type title, and any other host gets the
        // change-lock-method title.
        if(getActivity() instanceof AccountActivity) {
            toolbar.setTitle(getString(R.string.st_set_screen_lock_type));
        } else {
            toolbar.setTitle(getString(R.string.st_change_screen_lock_method));
        }
    }
}
