/*
 * Runs the server requests of the room-invite screen and turns their answers into changes on the
 * InviteVcFragment held in view. Those changes cover progress spinners, confirmation dialogs, list
 * adapters, the room tree and the path above it, and the room lists in VcCodecCache. Each request
 * is subscribed with an ApiSubscriber, observed on the Android main thread wherever this code sets
 * that up, and its subscription is added to subscriptions. A request's time range is the live
 * conference's when AppContext2.isReady() is true, and otherwise the startTime and endTime given
 * to configure. addCodecs adds rooms to a conference; its errors lead on to loadCodecListByNo with
 * checkReserved set, or to checkAreaCode, and each of those shows a dialog of the rooms at fault.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;


import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.VcAddedInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcPathInfo;
import com.lansabex.meeting.outmeeting.vo.VcTreeInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VcInvitePresenter {
  /**
   * Used as the prefix of most log lines written by the subscribers here.
   */
  public static String getLogTag() {
    return "w80";
  }
  /**
   * Holds the subscription of every request this presenter starts. In checkAreaCode and
   * requestFavoriteTree, the inner network stream is kept in the repository's own subscriptions
   * instead, and only the subject's subscription lands here.
   */
  public final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * The fragment whose widgets, adapters and lists the subscribers here change directly from their
   * callbacks.
   */
  public final InviteVcFragment view;

  /**
   * Fallback time range, read only when AppContext2 is not ready. Both fields stay null until
   * configure is called, and are passed on as null until then.
   */
  public String startTime;
  public String endTime;

  public VcInvitePresenter(InviteVcFragment v) {
    view = v;
  }

  /**
   * Fetches the rooms for codecNos. With checkReserved true it checks them for reservations;
   * addCodecs calls it this way when the server answers that a room is already reserved. With
   * false it fills the recent-used list. Progress is shown before the request and dismissed in
   * onNext, onError and onCompleted alike.
   */
  public void loadCodecListByNo(final List<Integer> codecNos, final boolean checkReserved) {
    String start = startTime;
    String end = endTime;
    int conferenceNo = 0;
    // Inside a live conference, the conference's own start and end strings and room number replace
    // the fields; outside one, conferenceNo is sent as 0.
    if (AppContext2.isReady()) {
      start = AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString();
      end = AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString();
      conferenceNo = AppContext2.getRoomNumber();
    }

    view.showProgress();
    subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecGroup(codecNos, start, end, conferenceNo)
            .subscribe(new ApiSubscriber() {

              @Override
              public void onCompleted() {
                ViewHelpers.logDebugWithString(getLogTag(), ":getCodecListByCodecNo :: onCompleted:");
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logDebug(getLogTag() + ":getCodecListByCodecNo :: onError:");
                Logger3.logError(e.getMessage());
                view.dismissProgress();
              }

              @Override
              public void onNext(Object o) {
                VcCodecGroup data = (VcCodecGroup) o;
                view.dismissProgress();
                // Only a success code is processed; any other result is logged with its code and
                // message, and the screen is left as it is.
                if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                  if (checkReserved) {
                    List<VcCodecInfo> results = new ArrayList<>();
                    List<VcCodecInfo> reserved = new ArrayList<>();
                    for (VcCodecInfo codecInfo : data.getCodecList()) {
                      // Rooms reported as not available are treated as reserved; the rest are kept
                      // in results.
                      if (!codecInfo.isAvailable()) {
                        reserved.add(codecInfo);
                      } else {
                        results.add(codecInfo);
                      }
                    }

                    if (!reserved.isEmpty()) {
                      // The same comparator orders the favourite list in requestFavoriteTree.
                      Collections.sort(reserved, VcCodecInfo.vcComparator);
                      // All rooms count as reserved when there are at least as many reserved rooms
                      // as requested numbers. For example, 3 requested with 3 reserved gives true
                      // and only a confirm button, while 3 requested with 1 reserved gives false
                      // and lets the user remove the reserved one.
                      boolean allReserved = codecNos.size() <= reserved.size();
                      ArrayList<Object> items = new ArrayList<>();
                      for (VcCodecInfo codecInfo : reserved) {
                        items.add(codecInfo);
                      }
                      AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                      CodecInfoListAdapter adapter = new CodecInfoListAdapter(view.getContext(), items);
                      // No click listener is given, so the rows only display the rooms; the choice
                      // is made with the buttons.
                      builder.setAdapter(adapter, null);
                      if (allReserved) {
                        builder.setMessage(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time);
                        builder.setPositiveButton(R.string.st_confirm, new DismissClickListener8(view));
                      } else {
                        String message = view.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time)
                                + "\n"
                                + view.getString(R.string.st_do_you_want_to_remove_video_conference_room_below);
                        builder.setMessage(message);
                        // Confirm hands the reserved rooms to RemoveReservedClickListener; cancel
                        // only dismisses.
                        builder.setPositiveButton(R.string.st_confirm, new RemoveReservedClickListener(view, reserved));
                        builder.setNegativeButton(R.string.st_cancel, new DismissClickListener8(view));
                      }
                      builder.show();
                    } else {
                      // When no room is reserved, the available rooms go out as event 80014 and
                      // the fragment is popped from the back stack.
                      UiEventBus.sendObjectEvent(80014, results);
                      view.popBackStack();
                    }
                  } else {
                    // Without the check, the cached recent list is emptied and refilled from the
                    // answer (it stays empty when the list is null), then shown in recent-used
                    // mode.
                    VcCodecCache.getInstance().codecs.clear();
                    List<VcCodecInfo> codecList = data.getCodecList();
                    if (codecList != null) {
                      for (VcCodecInfo codecInfo : codecList) {
                        VcCodecCache.getInstance().codecs.add(codecInfo);
                      }
                    }
                    view.recentAdapter.setResults(CodecListAdapter.GroupMode.RECENT_USED_MODE, VcCodecCache.getInstance().codecs);
                  }
                } else {
                  Logger3.logError(ViewHelpers.newBuilderOne("InviteVcPresenter.getCodecList : ").append(data.getResultCode()).append(" ").append(data.getMessage()).toString());
                }
              }
            }));
  }

  /**
   * Looks up one room by number over the same time range and, on success, adds it to the selected
   * rooms with false as the second argument. A transport error shows the room error on the view,
   * while a failure code is only logged. This request shows no progress spinner.
   */
  public void getCodecName(int codecNo) {
    String start = startTime;
    String end = endTime;
    int conferenceNo = 0;
    if (AppContext2.isReady()) {
      start = AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString();
      end = AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString();
      conferenceNo = AppContext2.getRoomNumber();
    }

    subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecInfo(codecNo, start, end, conferenceNo)
            .subscribe(new ApiSubscriber() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logError(getLogTag() + "getCodecName() e : " + e.getMessage());
                view.showCodecError();
              }

              @Override
              public void onNext(Object o) {
                VcCodecInfo data = (VcCodecInfo) o;
                if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                  view.addCodecToSelected(data, false);
                } else {
                  Logger3.logError(ViewHelpers.newBuilderTwo(getLogTag(), "getCodecName : ").append(data.getResultCode()).append(" ").append(data.getMessage()).toString());
                }
              }
            }));
  }

  /**
   * Asks the server for the given rooms together with areaCode, then warns about every returned
   * room whose area code differs. The answer passes through the repository's CodecGroupMapper into
   * a ResultSubject, and the presenter subscribes to that subject rather than to the request
   * itself.
   */
  public void checkAreaCode(final List<Integer> codecNos, final String areaCode) {
    view.showProgress();
    ConfRepository repository = (ConfRepository) AppContext2.confRepository;
    ResultSubject subject = ResultSubject.create();
    HashMap<String, Object> params = new HashMap<>();
    // The room numbers are joined into one value by the repository before being sent.
    params.put("codecNos", repository.joinCodecNos(codecNos));
    params.put("areaCode", areaCode);
    // The request runs on the io scheduler, and its result is delivered on the Android main
    // thread, where the dialog is built.
    Observable stream = ApiClient.getApiService().queryCodecGroups(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // the request result, as the room group it carries, is forwarded into the subject that the
    // presenter listens to
    repository.subscriptions.add(stream.lift(new MapFunc<>(new CodecGroupMapper(repository))).subscribe(subject));
    subscriptions.add(subject.asObservable()
            .subscribe(new ApiSubscriber() {
              @Override
              public void onCompleted() {
                ViewHelpers.logDebugWithString(getLogTag(), ":checkAreaCodeByCodecNo :: onCompleted:");
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logDebug(getLogTag() + ":checkAreaCodeByCodecNo :: onError:");
                Logger3.logError(e.getMessage());
                view.dismissProgress();
              }

              @Override
              public void onNext(Object o) {
                VcCodecGroup data = (VcCodecGroup) o;
                view.dismissProgress();
                if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                  List<VcCodecInfo> others = new ArrayList<>();
                  for (VcCodecInfo codecInfo : data.getCodecList()) {
                    // TextUtils.equals treats two nulls as equal, so a room without an area code
                    // differs only when areaCode is set. Example: with areaCode "A" and rooms in
                    // "A" and "B", only the "B" room goes into others.
                    if (!TextUtils.equals(areaCode, codecInfo.getAreaCode())) {
                      others.add(codecInfo);
                    }
                  }
                  // When every room matches, nothing is shown beyond dismissing the progress.
                  if(! others.isEmpty()) {
                    ArrayList<Object> items = new ArrayList<>();
                    for (VcCodecInfo codecInfo : others) {
                      items.add(codecInfo);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    CodecInfoListAdapter adapter = new CodecInfoListAdapter(view.getContext(), items);
                    builder.setAdapter(adapter, null);
                    builder.setMessage(R.string.st_you_cannot_add_it_if_it_is_not_a_ds_video_conference_room);
                    // Only a confirm button is offered, and it dismisses through
                    // DismissClickListener8.
                    builder.setPositiveButton(R.string.st_confirm, new DismissClickListener8(view));
                    builder.show();
                  }
                } else {
                  Logger3.logError(ViewHelpers.newBuilderOne("InviteVcPresenter.checkAreaCodeByCodecNo : ").append(data.getResultCode()).append(" ").append(data.getMessage()).toString());
                }
              }
            }));
  }

  /**
   * Reloads the favourite rooms into VcCodecCache.codecInfos and redraws the tree. isMyFavorite
   * picks how the screen is refreshed afterwards: true enables the fold button and refreshes the
   * views, while false keeps the expanded or collapsed state of the type 0 and type 1 groups
   * across the reload.
   */
  public void requestFavoriteTree(boolean isMyFavorite) {
    String start = startTime;
    String end = endTime;
    int conferenceNo = 0;
    if (AppContext2.isReady()) {
      start = AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString();
      end = AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString();
      conferenceNo = AppContext2.getRoomNumber();
    }

    view.showProgress();
    ConfRepository repository = (ConfRepository) AppContext2.confRepository;
    Logger3.logInfo("getFavoriteCodecList()");
    ResultSubject subject = ResultSubject.create();
    HashMap<String, Object> params = new HashMap<>();
    // The request is sent with favoriteOnly set. inviteConferenceNo is added only in a live
    // conference, so outside one the request carries just the flag and the time range.
    params.put("favoriteOnly", Boolean.TRUE);
    params.put("start", start);
    params.put("end", end);
    if (AppContext2.isReady()) {
      params.put("inviteConferenceNo", conferenceNo);
    }
    Observable stream = ApiClient.getApiService().listCodecGroups(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // the request result, as the room group it carries, is forwarded into the subject that the
    // presenter listens to
    repository.subscriptions.add(stream.lift(new MapFunc<>(new CodecGroupMapper(repository))).subscribe(subject));
    subscriptions.add(subject.asObservable()
            .subscribe(new ApiSubscriber() {

              @Override
              public void onCompleted() {
                ViewHelpers.logDebugWithString(getLogTag(), ":requestGetFavoriteTree :: onCompleted:");
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                ViewHelpers.logDebugWithString(getLogTag(), ":requestGetFavoriteTree :: onError:");
                view.dismissProgress();
              }

              @Override
              public void onNext(Object response) {
                // The result code is logged but not checked: any answer replaces the cached list,
                // and an answer with no list leaves it empty.
                VcCodecGroup group = (VcCodecGroup) response;
                view.dismissProgress();
                Logger3.logDebug(getLogTag() + ":requestGetFavoriteTree :: onNext:" + group.getResultCode() + " " + group.getMessage());

                VcCodecCache.getInstance().codecInfos.clear();
                if (null != group.getCodecList()) {
                  VcCodecCache.getInstance().codecInfos.addAll(group.getCodecList());
                  Collections.sort(VcCodecCache.getInstance().codecInfos, VcCodecInfo.vcComparator);
                }

                // remember the expanded state of groups of type 0 and 1 to restore it after the reload
                boolean firstGroupExpanded = false;
                // If several groups share a type, the state of the last one seen is kept.
                boolean hasFirstGroup = false;
                boolean secondGroupExpanded = false;
                if (!isMyFavorite) {
                  for (int i = 0; i < view.treeAdapter.getGroupCount(); i++) {
                    if (((VcListAdapter.GroupItem) view.treeAdapter.getGroup(i)).type == 0) {
                      firstGroupExpanded = view.treeListView.isGroupExpanded(i);
                      hasFirstGroup = true;
                    }
                    if (1 == ((VcListAdapter.GroupItem) view.treeAdapter.getGroup(i)).type) {
                      secondGroupExpanded = view.treeListView.isGroupExpanded(i);
                    }
                  }
                }
                // All three lists are redrawn after the cache changes, in both modes.
                view.treeAdapter.reload();
                view.selectedAdapter.notifyData();
                view.recentAdapter.notifyDataSetChanged();
                if (isMyFavorite) {
                  // The fold button is enabled only when the tree has at least one group.
                  view.foldButton.setEnabled(view.treeAdapter.getGroupCount() > 0);
                  view.refreshViews();
                } else {
                  for (int i = 0; i < view.treeAdapter.getGroupCount(); i++) {
                    if (((VcListAdapter.GroupItem) view.treeAdapter.getGroup(i)).type == 0) {
                      // A type 0 group is collapsed only if one existed before and was collapsed,
                      // so a type 0 group appearing for the first time is expanded. A type 1 group
                      // keeps its earlier state, and a new one starts collapsed because
                      // secondGroupExpanded stays false.
                      if (!firstGroupExpanded && hasFirstGroup) {
                        view.treeListView.collapseGroup(i);
                      } else {
                        view.treeListView.expandGroup(i);
                      }
                    }
                    if (1 == ((VcListAdapter.GroupItem) view.treeAdapter.getGroup(i)).type) {
                      if (secondGroupExpanded) {
                        view.treeListView.expandGroup(i);
                      } else {
                        view.treeListView.collapseGroup(i);
                      }
                    }
                  }
                }
              }
            }));
  }

  /**
   * Adds the rooms in codecNo to conference conferenceNo. Success stores them as recent rooms. On
   * an error, the result code from the error body picks the follow-up: a reservation check, an
   * area check, a conference-ended dialog or a failure toast.
   */
  public void addCodecs(final List<Integer> codecNo, final int conferenceNo) {
    view.showProgress();
    subscriptions.add(((ConfRepository) AppContext2.confRepository).addVcInfo(conferenceNo, codecNo, null)
            .subscribe(new ApiSubscriber() {

              @Override
              public void onCompleted() {
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logError(e.getMessage());
                view.dismissProgress();

                // Each comparison puts the constant first, so a null result code falls through to
                // the final failure toast.
                WebResponse2 errorWr = ErrorBodyParser.getErrorResponse(e);
                if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(errorWr.getResultCode())) {
                  // The same rooms are fetched again with the reservation check, which shows which
                  // of them are reserved.
                  loadCodecListByNo(codecNo, true);
                } else if (ResultCode.FORBIDDEN_CODEC.code.equals(errorWr.getResultCode())) {
                  try {
                    JSONObject data = new JSONObject(errorWr.getData().toString());
                    String forbiddenType = data.optString("forbiddenType");
                    String areaCode = data.optString("areaCode");

                    // Only forbiddenType "2" leads to the area check, and the method returns
                    // early; any other value, or a JSON error caught below, ends in the
                    // restriction toast.
                    if (TextUtils.equals("2", forbiddenType)) {
                      checkAreaCode(codecNo, areaCode);
                      return;
                    }
                  } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                  }
                  Toast.makeText(view.getActivity(), R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy, Toast.LENGTH_SHORT).show();

                } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(errorWr.getResultCode())) {

                  int conferenceStatus;
                  try {
                    JSONObject data = new JSONObject(errorWr.getData().toString());
                    // A JSON error or a conferenceStatus that is not a number shows the failure
                    // toast and stops here.
                    conferenceStatus = Integer.parseInt(data.optString("conferenceStatus"));
                  } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                    ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
                    return;
                  }
                  ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);

                  // A status above 29 opens the ended dialog: 30 opens it, while 29 gets the
                  // failure toast.
                  if(conferenceStatus > 29) {
                    String message = AppContext2.context.getString(R.string.st_this_conference_has_ended);
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivity());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.st_confirm, new EndedConferenceClickListener(view));
                    Dialog dialog = builder.create();
                    // Taps outside do not close the dialog, and event 70072 is sent before show()
                    // is called.
                    dialog.setCanceledOnTouchOutside(false);
                    UiEventBus.sendEvent(70072);
                    dialog.show();
                  } else {
                    ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
                  }

                } else {
                  ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
                }
              }

              @Override
              public void onNext(Object response) {
                VcAddedInfo data = (VcAddedInfo) response;
                view.dismissProgress();
                if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                  //save recent codec list
                  VcCodecCache.getInstance().addRecentDevices(codecNo);

                  //notify fail list
                  if (null != data.getDigitalWorldCodecNos() && !data.getDigitalWorldCodecNos().isEmpty()) {
                    // Rooms listed in getDigitalWorldCodecNos get a notice that cannot be
                    // cancelled, and DigitalWorldNoticeClickListener handles its confirm; without
                    // such rooms, event 80013 is sent and the screen is popped.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setMessage(R.string.st_all_video_conference_rooms_have_been_successfully_added_it_is_not_reflected_in_the_digital_world);
                    builder.setPositiveButton(R.string.st_confirm, new DigitalWorldNoticeClickListener(view));
                    builder.setCancelable(false);
                    builder.show();
                  } else {
                    UiEventBus.sendEvent(80013);
                    view.popBackStack();
                  }
                } else {
                  // A failure code in a normal answer shows the same failure toast, and the rooms
                  // have already been stored as recent rooms above this check.
                  ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
                }
              }
            }));
  }

  /** The meeting's time range the rooms are checked against (outside a live conference). */
  public void configure(String startTime, String endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * The query every room request sends: the time range (the live conference's once there is one)
   * and, in a live conference, its room number.
   */
  public final HashMap<String, Object> timeRangeParams() {
    HashMap<String, Object> params = new HashMap<>();
    // Outside a live conference no inviteConferenceNo is put, and the fields go in even when they
    // are null.
    if (AppContext2.isReady()) {
      params.put("start", AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString());
      params.put("end", AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString());
      params.put("inviteConferenceNo", AppContext2.getRoomNumber());
    } else {
      params.put("start", startTime);
      params.put("end", endTime);
    }
    return params;
  }

  /** The favourite rooms, shown as the first group of the room tree. */
  public void loadCallingList() {
    // false selects the tree mode that keeps group expansion across the reload.
    requestFavoriteTree(false);
  }

  /**
   * The address book's room groups: the contact groups are read, then the rooms of each group
   * (CodecContactsSubscriber), and the address book page is redrawn.
   */
  public void loadAddressBook(boolean showProgress) {
    // Progress is shown only when asked for; this method never dismisses it itself.
    if (showProgress) {
      view.showProgress();
    }
    // startTime and endTime are passed straight to the subscriber, even in a live conference.
    subscriptions.add(ApiClient.getApiService().getContacts("M")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new rx.functions.Func1<WebResponse2<List<KnoxMeetingGroupResponse>>, List<KnoxMeetingGroupResponse>>() {
              @Override
              public List<KnoxMeetingGroupResponse> call(WebResponse2<List<KnoxMeetingGroupResponse>> response) {
                // A failed answer or no data counts as an empty address book.
                if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) || response.getData() == null) {
                  return new ArrayList<>();
                }
                return response.getData();
              }
            })
            .subscribe(new CodecContactsSubscriber(this, startTime, endTime)));
  }

  /**
   * Opens the room tree at pathInfo (null: the top). The tree page lists the node's departments
   * and rooms, and the path above the list follows: a node already on it cuts it back there, a
   * new node is added at its end.
   */
  public void getTree(final VcPathInfo pathInfo) {
    view.showProgress();
    // The top of the tree is requested with node id "0".
    String nodeId = pathInfo == null ? "0" : pathInfo.getNodeId();
    subscriptions.add(ApiClient.getApiService().getCodecTree(nodeId, timeRangeParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<WebResponse2<VcTreeInfo>>() {
              @Override
              public void onCompleted() {
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logError(getLogTag() + "getTree() e : " + e.getMessage());
                view.dismissProgress();
                // A transport error is reported to the view with the internal-server-error code
                // and the exception message.
                view.onResponseError(ResultCode.INTERNAL_SERVER_ERROR.code, e.getMessage());
              }

              @Override
              public void onNext(WebResponse2<VcTreeInfo> response) {
                view.dismissProgress();
                VcTreeInfo tree = response.getData();
                // A failure code or missing data is reported and returns before the path or list
                // changes, so the screen keeps showing the previous node.
                if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) || tree == null) {
                  view.onResponseError(response.getResultCode(), response.getMessage());
                  return;
                }
                if (pathInfo == null) {
                  view.pathInfos.clear();
                } else {
                  // Nodes match by node id, and the first match wins. Example: with path A, B, C,
                  // opening B gives index 1 and the path becomes A, B; opening D finds nothing
                  // (index -1), and the path becomes A, B, C, D.
                  int index = -1;
                  for (int i = 0; i < view.pathInfos.size(); i++) {
                    if (TextUtils.equals(view.pathInfos.get(i).getNodeId(), pathInfo.getNodeId())) {
                      index = i;
                      break;
                    }
                  }
                  if (index >= 0) {
                    view.pathInfos.subList(index + 1, view.pathInfos.size()).clear();
                  } else {
                    view.pathInfos.add(pathInfo);
                  }
                }
                // The list is rebuilt with departments first, then rooms; either part may be
                // missing from the answer.
                view.extraItems.clear();
                if (tree.getNodeList() != null) {
                  view.extraItems.addAll(tree.getNodeList());
                }
                if (tree.getCodecList() != null) {
                  view.extraItems.addAll(tree.getCodecList());
                }
                view.treeAdapter.reload();
                // Called after reload, so it works on the new groups.
                view.expandAllTreeGroups();
              }
            }));
  }

  /** Rooms whose name matches the text, shown in the search list. */
  public void searchVc(String text) {
    view.showProgress();
    HashMap<String, Object> params = timeRangeParams();
    // The search text goes into the time-range query under codecNameLike.
    params.put("codecNameLike", text);
    subscriptions.add(ApiClient.getApiService().loadCodecGroups(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<WebResponse2<VcCodecGroup>>() {
              @Override
              public void onCompleted() {
                view.dismissProgress();
              }

              @Override
              public void onError(Throwable e) {
                Logger3.logError(getLogTag() + "searchVc() e : " + e.getMessage());
                view.dismissProgress();
              }

              @Override
              public void onNext(WebResponse2<VcCodecGroup> response) {
                view.dismissProgress();
                List<VcCodecInfo> results = new ArrayList<>();
                // A failure code or a missing list yields an empty result, which the screen shows
                // as no result.
                if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) && response.getData() != null
                        && response.getData().getCodecList() != null) {
                  results.addAll(response.getData().getCodecList());
                }
                // Search mode is entered only when an answer arrives; a transport error only
                // dismisses the progress.
                view.setSearchMode(true);
                view.recentAdapter.setResults(CodecListAdapter.GroupMode.SEARCH_RESULT_MODE, results);
                view.noResultLayout.setVisibility(results.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
              }
            }));
  }

  /** Makes the room a favourite, then reloads the favourites. */
  public void addVc(int codecNo) {
    HashMap<String, Object> params = new HashMap<>();
    // The room number goes into a request map, while removeVc passes it directly.
    params.put("codecNo", codecNo);
    subscriptions.add(ApiClient.getApiService().addFavoriteCodec(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FavoriteChangeSubscriber("addFavoriteCodec")));
  }

  /** Takes the room out of the favourites, then reloads them. */
  public void removeVc(int codecNo) {
    subscriptions.add(ApiClient.getApiService().deleteFavoriteCodec(codecNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FavoriteChangeSubscriber("deleteFavoriteCodec")));
  }

  /** A favourite was added or removed: the favourites are read again; a failure is logged. */
  public class FavoriteChangeSubscriber extends ApiSubscriber<WebResponse2> {
    /**
     * The request name, used only to tell the two favourite requests apart in the log lines.
     */
    public final String request;

    public FavoriteChangeSubscriber(String request) {
      this.request = request;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      Logger3.logError(getLogTag() + request + " e : " + e.getMessage());
    }

    @Override
    public void onNext(WebResponse2 response) {
      // A failure code is logged, and the favourites are not reloaded.
      if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
        Logger3.logError(getLogTag() + request + " : " + response.getResultCode() + " " + response.getMessage());
        return;
      }
      // Reloads in tree mode (false), so the type 0 and type 1 groups keep their expanded state.
      requestFavoriteTree(false);
    }
  }
}
