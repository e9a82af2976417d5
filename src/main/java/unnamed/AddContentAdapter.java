/*
 * Supplies the rows of a bottom sheet that offers ways to add content to the conference.
 * rebuildItems decides which entries exist from the live conference state, and getView draws each
 * entry and wires its click. The constructor registers the adapter on UiEventBus: event 102
 * recomputes the entries and redraws, while 70004 or 70096 unregisters it. Each click handler
 * closes the sheet through a weak reference; the file and efss handlers do so only when an
 * activity is current. A handler then acts, or shows a security-policy toast when enableDocUpload
 * is false.
 */
package unnamed;

import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddContentAdapter extends BaseAdapter implements UiEventBus.UiEventListener {
  /**
   * Held weakly so the adapter does not keep the sheet reachable; every click handler checks get()
   * for null, because the dialog may already be gone.
   */
  public WeakReference<BottomSheetDialog> dialogRef;
  /**
   * Layout resource ids of the entries in display order; position i in getView, getItem and
   * getItemId maps to index i here, and rebuildItems refills the list in place.
   */
  public final List<Integer> itemIds;
  /**
   * Event codes the adapter subscribes to; each is handled in handleUiEvent.
   */
  public final UiEventBus.ActionList uiEvents = new UiEventBus.ActionList(Arrays.asList(102, 70096, 70004));

  public AddContentAdapter(BottomSheetDialog dialog) {
    this.dialogRef = new WeakReference<>(dialog);
    this.itemIds = new ArrayList<>();
    // The entries are built before registering, so getCount already has a filled list when the
    // first event arrives.
    rebuildItems();
    UiEventBus.register(this, uiEvents);
  }

  public final void rebuildItems() {
    // Clearing first makes repeated calls (one per event 102) replace the entries instead of
    // appending duplicates; the resulting order is file, whiteboard, efss, camera.
    itemIds.clear();
    itemIds.add(R.id.add_content_file);

    // The whiteboard needs conference status 1 and is hidden only when the contents authority is
    // "C" and the user is not the chairman. Example: authority "C" as chairman shows it, authority
    // "C" as a non-chairman hides it, and any other authority shows it.
    boolean canUseWhiteboard = AppContext2.getConferenceManager().getConferenceInfo().getStatus() == 1
            && !("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())
            && !AppContext2.getConferenceManager().getMyInfo().isChairman());
    if(canUseWhiteboard) {
      itemIds.add(R.id.add_content_whiteboard);
    }

    String efssUrl = ConferenceState.getInstance().efssUrl;
    // The null check must come first because replace would throw on null; a URL made only of
    // spaces counts as empty once they are removed.
    if (null != efssUrl && !TextUtils.isEmpty(efssUrl.replace(" ", ""))) {
      itemIds.add(R.id.add_content_efss);
    }

    // The camera uses AppContext2.getConferenceStatus(), a different source from the whiteboard's
    // status check, and is also left out for a DC client.
    if(AppContext2.getConferenceStatus() == 1) {
      if (!AppContext2.getConferenceManager().isDcClient()) {
        itemIds.add(R.id.add_content_camera);
      }
    }
  }

  @Override
  public int getCount() {
    return itemIds.size();
  }

  @Override
  public Object getItem(int i) {
    return itemIds.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The layout resource id, widened to long, serves as the stable item id.
    return itemIds.get(i);
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // Without a current activity there is no inflater, so the recycled view is handed back
    // unchanged; it may be null.
    if(BaseCompatActivity.getCurrentActivity() == null) {
      return view;
    }

    // A new row is inflated on every call and the recycled view is not reused; with a null parent,
    // the row root's layout attributes are not applied.
    View v = BaseCompatActivity.getCurrentActivity().getLayoutInflater().inflate(R.layout.item_bottom_sheet_add_list, null);
    TextView tvTitle = v.findViewById(R.id.tv_title);
    ImageButton ivIcon = v.findViewById(R.id.iv_icon);

    switch (itemIds.get(i)) {
      case R.id.add_content_camera:
        ivIcon.setImageResource(R.drawable.upload_camera_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The sheet is closed before acting. Then event 70055 is sent only when document
            // upload is allowed.
            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }

            if(AppContext2.getContentsManager().enableDocUpload()) {
              UiEventBus.sendEvent(70055);
            } else {
              GraphicUtil.showToastResId(R.string.st_you_cannot_view_the_document_due_to_the_company_security_policy_of_host, Toast.LENGTH_SHORT);
            }
          }
        });
        tvTitle.setText(R.string.st_snapshot);
        break;
      case R.id.add_content_whiteboard:
        ivIcon.setImageResource(R.drawable.upload_whiteboard_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }

            if(AppContext2.getContentsManager().enableDocUpload()) {
              AppContext2.getContentsManager().requestAddContents();
            } else {
              GraphicUtil.showToastResId(R.string.st_you_cannot_view_the_document_due_to_the_company_security_policy_of_host, Toast.LENGTH_SHORT);
            }
          }
        });
        tvTitle.setText(R.string.st_whiteboard);
        break;
      case R.id.add_content_file:
        ivIcon.setImageResource(R.drawable.upload_file_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // This handler returns before closing the sheet when no activity is current, since the
            // permission request and picker both need one.
            if(BaseCompatActivity.getCurrentActivity() == null) {
              return;
            }

            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }

            if(AppContext2.getContentsManager().enableDocUpload()) {
              // Storage read and write permissions are requested with request code 2. The file
              // picker opens only when this call returns true; otherwise nothing more happens in
              // this handler.
              if(PermissionUtil.requestMissingPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                      BaseCompatActivity.getCurrentActivity(), 2)) {
                EfssDriveHelper.openFilePicker(BaseCompatActivity.getCurrentActivity());
              }
            } else {
              GraphicUtil.showToastResId(R.string.st_you_cannot_view_the_document_due_to_the_company_security_policy_of_host, Toast.LENGTH_SHORT);
            }
          }
        });
        tvTitle.setText(R.string.st_files_in_device);
        break;
      case R.id.add_content_efss:
        ivIcon.setImageResource(R.drawable.upload_efss_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // As with the file entry, no current activity means the sheet stays open and nothing
            // happens.
            if(BaseCompatActivity.getCurrentActivity() == null) {
              return;
            }

            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }

            if(AppContext2.getContentsManager().enableDocUpload()) {
              EfssDriveHelper.startEfssDrive(BaseCompatActivity.getCurrentActivity());
            } else {
              GraphicUtil.showToastResId(R.string.st_you_cannot_view_the_document_due_to_the_company_security_policy_of_host, Toast.LENGTH_SHORT);
            }
          }
        });
        tvTitle.setText(R.string.st_files_in_efss);
        break;
      case R.id.add_content_knox_mail:
        ivIcon.setImageResource(R.drawable.upload_mail_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }
          }
        });
        break;
      case R.id.add_content_gallery:
        ivIcon.setImageResource(R.drawable.upload_gallery_c);
        ivIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(AddContentAdapter.this.dialogRef.get() != null) {
              AddContentAdapter.this.dialogRef.get().cancel();
            }
          }
        });
        tvTitle.setText(R.string.st_gallery);
        break;
      case R.id.add_content_capture:
        ivIcon.setImageResource(R.drawable.upload_capture_c);
        break;
      default:
        break;
    }

    return v;
  }

  @Override
  public void handleUiEvent(int what, Message msg) {
    switch (what) {
      case 102:
        // The entries are recomputed from the current conference state, then notifyDataSetChanged
        // makes the list call getCount and getView again.
        rebuildItems();
        notifyDataSetChanged();
        break;
      case 70004:
      case 70096:
        // The unregister is posted to the UI handler, so it runs on a later turn of its message
        // queue rather than during the dispatch of this event.
        UiEventBus.uiHandler.post(new Runnable() {
          @Override
          public void run() {
            UiEventBus.unregister(AddContentAdapter.this);
          }
        });
        break;
    }
  }
}
