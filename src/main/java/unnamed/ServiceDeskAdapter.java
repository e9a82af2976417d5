/*
 * RecyclerView adapter for a service desk list with three row kinds, chosen by each item's type: 1
 * is a log row, 2 is a category header, and anything else is a contact row with call and email
 * icons. Clicks go through handleAction. It needs the listener to be the fragment's
 * ActionListener, and then dials a number, opens a mail app or asks to send logs.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.ServiceDeskInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceDeskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<ServiceDeskInfo> items = new ArrayList<>();
  public OnActionListener listener;

  public interface OnActionListener {
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * The item type comes back as viewType in onCreateViewHolder, which must build the matching
   * holder, since onBindViewHolder dispatches on the holder class.
   */
  @Override public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ServiceDeskInfo info = items.get(position);
    if (holder instanceof LogViewHolder) {
      LogViewHolder viewHolder = (LogViewHolder)holder;
      viewHolder.nameView.setText(AppContext2.context.getResources().getString(info.getTitleId()));
      viewHolder.summaryView.setText(info.getSummary());
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Passes an empty string, not null, so handleAction's null check lets the log dialog
          // through.
          handleAction(ServiceDeskAdapter.this, R.string.st_send_log, "");
        }
      });
    } else if (holder instanceof CategoryViewHolder) {
      final CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
      viewHolder.nameView.setText(AppContext2.context.getResources().getString(info.getTitleId()));
    } else {
      final AskViewHolder viewHolder = (AskViewHolder)holder;
      viewHolder.nameView.setText(AppContext2.context.getResources().getString(info.getTitleId()));
      viewHolder.summaryView.setText(info.getSummary());
      // The call icon is enabled only when there is call text to show. Its click sends getCall(),
      // not the displayed text.
      if (!TextUtils.isEmpty(info.getCallNumText())) {
        viewHolder.callView.setVisibility(View.VISIBLE);
        viewHolder.callView.setText(info.getCallNumText());
        viewHolder.callIcon.setEnabled(true);
      } else {
        viewHolder.callView.setVisibility(View.GONE);
        viewHolder.callIcon.setEnabled(false);
      }
      viewHolder.emailIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The summary text is what gets used as the mailto address.
          handleAction(ServiceDeskAdapter.this, R.id.service_desk_send_email, info.getSummary());
        }
      });
      viewHolder.callIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          handleAction(ServiceDeskAdapter.this, R.id.service_desk_call, info.getCall());
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    final Context context = parent.getContext();
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view;
    // Any type other than 1 or 2 gets the contact layout, matching the else branch in
    // onBindViewHolder.
    if (viewType == 1) {
      view = inflater.inflate(R.layout.item_service_desk_log, parent, false);
      viewHolder = new LogViewHolder(view);
    } else if (viewType == 2) {
      view = inflater.inflate(R.layout.item_service_desk_category, parent, false);
      viewHolder = new CategoryViewHolder(view);
    } else {
      view = inflater.inflate(R.layout.item_service_desk_ask, parent, false);
      viewHolder = new AskViewHolder(view);
    }

    return viewHolder;
  }

  /**
   * Does nothing without a listener and only logs when data is null. The listener is cast to
   * ServiceDeskFragment.ActionListener to reach the fragment through its presenter, so any other
   * implementation makes the cast throw. actionId mixes view ids and a string id, each passed by
   * the click that calls it.
   */
  public static void handleAction(ServiceDeskAdapter adapter, int actionId, String data) {
    OnActionListener actionListener = adapter.listener;
    if (actionListener != null) {
      ServiceDeskFragment fragment = ((ServiceDeskFragment.ActionListener)actionListener).outer.presenter.fragment;
      if (data == null) {
        ViewHelpers.logWithTag(new StringBuilder(), ServiceDeskFragment.TAG, "Selected action data is null!!");
      } else {
        switch (actionId) {
          case R.id.service_desk_call: {
            // keep only the first number and drop any trailing "(...)" note
            if (data.contains("/")) {
              // For "1588-0000(24h) / 02-111", this keeps "1588-0000(24h)", and the next step cuts
              // it to "1588-0000".
              data = data.split("/")[0].trim();
            }
            Uri uri = Uri.parse("tel:" + (data.contains("(") ? data.split("\\(")[0] : data));
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
            break;
          }
          case R.id.service_desk_send_email: {
            Uri uri = Uri.parse("mailto:" + data);
            // SENDTO with a mailto URI is answered by mail apps.
            fragment.startActivity(new Intent("android.intent.action.SENDTO", uri));
            break;
          }
          case R.string.st_send_log: {
            Dialog dialog = fragment.sendLogDialog;
            // A log dialog already on screen is left alone, so repeated taps don't stack dialogs.
            if (dialog != null && dialog.isShowing()) {
              break;
            }
            // The new dialog is stored on fragment.sendLogDialog before it is shown, which the
            // check above relies on for the next tap.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            String message = fragment.getString(R.string.st_send_the_log) + "\n"
                + fragment.getString(R.string.st_it_may_take_several_minutes_depending_on_the_file_size);
            builder.setMessage(message);
            builder.setPositiveButton(fragment.getString(R.string.st_confirm), new SendLogConfirmListener(fragment));
            builder.setNegativeButton(fragment.getString(R.string.st_cancel), new SendLogCancelListener(fragment));
            (fragment.sendLogDialog = builder.create()).show();
            break;
          }
          default:
            break;
        }
      }
    }
  }

  /**
   * Holder for type 1 rows; the whole row is the click target.
   */
  public class LogViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView nameView;
    public TextView summaryView;

    public LogViewHolder(View itemView) {
      super(itemView);
      icon = (ImageView)itemView.findViewById(R.id.menu_icon);
      nameView = (TextView)itemView.findViewById(R.id.menu_name);
      summaryView = (TextView)itemView.findViewById(R.id.menu_summary);
    }
  }

  /**
   * Holder for type 2 header rows, which show only a title and take no clicks.
   */
  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      nameView = (TextView)itemView.findViewById(R.id.menu_name);
    }
  }

  /**
   * Holder for contact rows, with separate call and email icons and an optional call number line.
   */
  public class AskViewHolder extends RecyclerView.ViewHolder {
    public ImageView callIcon;
    public ImageView emailIcon;
    public TextView nameView;
    public TextView summaryView;
    public TextView callView;

    public AskViewHolder(View itemView) {
      super(itemView);
      callIcon = (ImageView)itemView.findViewById(R.id.menu_icon_call);
      emailIcon = (ImageView)itemView.findViewById(R.id.menu_icon_email);
      nameView = (TextView)itemView.findViewById(R.id.menu_name);
      summaryView = (TextView)itemView.findViewById(R.id.menu_summary);
      callView = (TextView)itemView.findViewById(R.id.menu_call);
    }
  }
}
