package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

/**
 * Process-wide holder of the bottom sheet and common dialog, so each is shown at most once at a
 * time.
 */
public class DialogManager {

	/** 싱글톤 인스턴스 */
	public static DialogManager instance;

	/** 컨텐츠 추가 bottom sheet 다이얼로그 */
	public BottomSheetDialog bottomSheet;

	/** 일반 다이얼로그 */
	public Dialog commonDialog;

	/**
	 * 싱글톤 인스턴스를 반환하는 메서드
	 * 
	 * @return DialogManager - 싱글톤 DialogManager 인스턴스
	 */
	public static DialogManager getInstance() {
		// Lazy creation is not synchronized, so this must be called from a single thread.
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * Bottom Sheet 다이얼로그를 종료하는 메서드
	 */
	public void dismissBottomSheet() {
		try {
			if (bottomSheet != null) {
				if (bottomSheet.isShowing()) {
					bottomSheet.dismiss();
				}

				// The reference is cleared even when the sheet was not showing, so a later show
				// builds a fresh one.
				bottomSheet = null;
			}
		} catch (Exception e) {
			ViewHelpers.logExceptionMessage(e,
					ViewHelpers.newBuilderTwo("c11", "dismissBottomSheetDialog e : "));
		}
	}

	/**
	 * 일반 다이얼로그를 종료하는 메서드
	 */
	public void dismissCommonDialog() {
		try {
			if (commonDialog != null) {
				if (commonDialog.isShowing()) {
					commonDialog.dismiss();
				}

				commonDialog = null;
			}
		} catch (Exception e) {
			ViewHelpers.logExceptionMessage(e,
					ViewHelpers.newBuilderTwo("c11", "dismissCommonDialog e : "));
		}
	}

	/**
	 * 컨텐츠 추가 Bottom Sheet 다이얼로그를 표시하는 메서드
	 */
	public void showAddContentDialog() {
		// Returns quietly when the app is not ready or no live activity exists to host the sheet.
		if (!AppContext2.isReady()) {
			return;
		}

		if(BaseCompatActivity.getCurrentActivity() == null ||
				BaseCompatActivity.getCurrentActivity().isFinishing()) {
			return;
		}

		// Any previous sheet is closed first so two add-content sheets never stack.
		if (bottomSheet != null) {

			if (bottomSheet.isShowing()) {
				bottomSheet.dismiss();
			}

			bottomSheet = null;
		}
		// 텍스트 세팅
		final Activity activityContext = BaseCompatActivity.getCurrentActivity();
		final String title = activityContext.getString(R.string.st_add_content);

		// GridView를 포함한 BottomSheet 생성
		final BottomSheetDialog dialog = new BottomSheetDialog(activityContext);

		final View bottomSheetView = activityContext.getLayoutInflater().inflate(R.layout.bottom_sheet_grid_dialog, null);

		((TextView) bottomSheetView.findViewById(R.id.tv_title)).setText(title);

		final GridView gridView = (GridView) bottomSheetView.findViewById(R.id.gv_add_content);

		AddContentAdapter addContentAdapter = new AddContentAdapter(dialog);
		gridView.setAdapter(addContentAdapter);
		gridView.setOnKeyListener(new GridKeyListener(this, gridView));

		// 데스크톱 모드일 경우 item 크기 늘리기
		if (AppContext2.isDesktopMode) {
			gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
		}

		dialog.setContentView(bottomSheetView);
		dialog.setOnShowListener(new BottomSheetShowListener(this));
		dialog.setOnCancelListener(new CancelListener(this, addContentAdapter));
		// This dismiss listener is replaced below, so only the later one, which nulls the field,
		// stays in effect.
		dialog.setOnDismissListener(new DismissListener(this, addContentAdapter));

		bottomSheet = dialog;
		// show
		UiEventBus.sendEvent(70072);
		// Always true here; the new dismiss listener clears the field once the user closes the
		// sheet.
		if (bottomSheet != null) {
			bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener()
			{

				@Override
				public void onDismiss(DialogInterface dialog)
				{
					bottomSheet = null;
				}
			});
			bottomSheet.show();
		}
	}

	/**
	 * 컨텐츠 변경 확인 다이얼로그를 표시하는 메서드
	 * 
	 * @param activity - 액티비티 컨텍스트
	 * @param message - 메시지
	 * @param presentContent - 표시할 컨텐츠
	 */
	public void showPresentContentConfirm(final Activity activity, final String message, final String presentContent) {
		// This dialog is not kept in a field, so dismissCommonDialog cannot close it.
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				AppContext2.getContentsManager().presentNewContent(presentContent);
			}
		});
		bld.setNegativeButton(R.string.st_cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// 취소 시 아무 동작 없음
				dialog.cancel();
			}
		});
		bld.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				// 취소 시 아무 동작 없음
				dialog.cancel();
			}
		});
		bld.show();
	}

	/**
	 * 어노테이션 삭제 확인 다이얼로그를 표시하는 메서드
	 * 
	 * @param onClickListener - 삭제 확인 클릭 리스너
	 */
	public void showDeleteAnnotationDialog(DialogInterface.OnClickListener onClickListener) {
		// Closes the previous common dialog before the activity check, so it is gone even if
		// nothing new is shown.
		if (commonDialog != null) {
			if (commonDialog.isShowing()) {
				commonDialog.dismiss();
			}
			commonDialog = null;
		}

		if (BaseCompatActivity.getCurrentActivity() == null || BaseCompatActivity.getCurrentActivity().isFinishing()) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(BaseCompatActivity.getCurrentActivity());
		builder.setMessage(R.string.st_would_you_like_to_delete_all_annotation);
		builder.setPositiveButton(R.string.st_confirm, onClickListener);
		builder.setNegativeButton(R.string.st_cancel, null);
		commonDialog = builder.create();
		// Outside touches do not close it, so deletion needs an explicit confirm or cancel.
		commonDialog.setCanceledOnTouchOutside(false);
		UiEventBus.sendEvent(70072);
		commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				commonDialog = null;
			}
		});
		commonDialog.show();
	}

	/**
	 * 어노테이션 길이 초과 알림 다이얼로그를 표시하는 메서드
	 */
	public void showExcessiveLengthDialog() {
		BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();

		if (activity == null) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setMessage(R.string.st_excessive_annotation_length);
		builder.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});

		// Shows through the builder; the dialog from create is not kept.
		builder.create();
		UiEventBus.sendEvent(70072);
		builder.show();
	}
}
