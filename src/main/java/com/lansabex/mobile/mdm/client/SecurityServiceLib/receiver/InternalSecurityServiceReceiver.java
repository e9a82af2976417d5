/*
 * Handles one broadcast action from the security service and sorts it by a result-type string
 * extra. It reads that string, compares it in turn against a long chain of constants from
 * GeneratedMessage$BuilderContentProviderDatabaseDriver and SecurityKeys$TableGeoResultParser, and
 * reads a branch-specific set of extras once a value matches. The receiver keeps no fields, so
 * each broadcast is handled on its own and shares no state with earlier ones. Only one result
 * branch does real parsing: it turns a JSON array string into SecurityPolicyItem objects. Several
 * extra keys are reused across branches with different types and meanings, so the result type
 * decides how every extra is read.
 */
package com.lansabex.mobile.mdm.client.SecurityServiceLib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.installations.interop.R$colormz0$a;
import com.google.firebase.installations.interop.R$layoutkz;
import com.google.protobuf.GeneratedMessage$BuilderContentProviderDatabaseDriver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityResultDispatcher;
import unnamed.SecurityKeys$TableGeoResultParser;
import unnamed.SecurityPolicyItem;
import unnamed.ErrorLogger;

/**
 * <p>
 * 브로트캐스트 수신 컴포넌트
 * </p>
 */
public class InternalSecurityServiceReceiver extends BroadcastReceiver
{
	/**
	 * Android calls this on the app's main thread for each matching broadcast. The method first
	 * checks the action and then dispatches on the result string; the first constant that matches
	 * wins, so the order of the else-if chain matters whenever two constants could be equal.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// getAction() can return null. Calling equals on the constant rather than on strAction
		// means a null action gives false and the broadcast is skipped without an exception.
		String strAction = intent.getAction();
		if (R$colormz0$a.isConnectedHandledType().equals(strAction))
		{
			// This extra names the result type. If it is absent the value is null, and every
			// equals test below returns false, so a missing result falls through to the final else
			// branch.
			String strLocalResult = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setHorizontalPaddingInternalGetFieldAccessorTable());

			// Every result, known or not, reads its extras and then ends in a NullPointerException.
			if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPerformAccessibilityAction().equals(strLocalResult))
			{
				// The key read here into activeIdentifierId is the same key that later branches
				// read into strSdkId, serviceErrorMessage or linputData. The meaning of an extra
				// therefore depends on which result branch reads it, not on the key alone.
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setNeedsEmptyIconC().equals(strLocalResult))
			{
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				// This third key is the one the getInstanceCreateButton branch reads as a boolean
				// and the resultWithFlag and fCall branches read as a string. A sender must pick
				// the value type that suits the result it sends.
				String strSdkId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setShortcutGetUserId());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setTextAppearanceGetLoaderManager().equals(strLocalResult))
			{
				// Unlike the two branches above, this one reads linputData from
				// setTextColorParseFrom and moves the other two keys to strSdkId and
				// activeIdentifierId. The order of extras is not shared between branches.
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setTextColorParseFrom());
				String strSdkId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				// getLongExtra returns 0 when the key is absent or holds a value of another type.
				// A 0 issuance time cannot be told apart from a missing one.
				long nLastIssuanceTime = intent.getLongExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setTitleSetConditionalUserProperty(), 0);
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.showsIconToProto().equals(strLocalResult))
			{
				// Reads the same four extras as the previous branch and adds two booleans. Both
				// booleans default to false, so an absent flag reads the same as an explicit
				// false.
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setTextColorParseFrom());
				String strSdkId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				long nLastIssuanceTime = intent.getLongExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setTitleSetConditionalUserProperty(), 0);
				boolean isInMobilityUser = intent.getBooleanExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.onClickAEqualsByteBuffer(), false);
				// This key comes from R$layoutkz rather than the main constant class. Both classes
				// feed keys and result values into this method.
				boolean isSafeKeypadUser = intent.getBooleanExtra(R$layoutkz.getGroupViewGetConferenceParticipantMemberInfo(), false);
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.onClick_readAndBindStringMap().equals(strLocalResult))
			{
				// Some result types carry no extras, so only the result string itself is checked.
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.cIsValidSequence().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getInstanceCreateButton().equals(strLocalResult))
			{
				// Here the identifier comes from an R$layoutkz key instead of the key used for
				// activeIdentifierId in the branches above.
				String activeIdentifierId = intent.getStringExtra(R$layoutkz.getGroupIdD());
				// The key setShortcutGetUserId is read as a string elsewhere. A Bundle holds one
				// typed value per key, so if a String is stored there, getBooleanExtra gets a type
				// mismatch and returns the default false.
				boolean isSecurityIssue = intent.getBooleanExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setShortcutGetUserId(), false);
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.shouldSendGlobalHeartBeatSetDeprecated().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.shouldSendSdkHeartBeatOnClick().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.wCall().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.clickSSOLoginC().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.nV().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.onCreateS().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.onCreateViewSetTextEndPaddingResource().equals(strLocalResult)
					|| GeneratedMessage$BuilderContentProviderDatabaseDriver.onDestroyViewFromDiskCache().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.onResumeGetUri().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.uGetX().equals(strLocalResult))
			{
				// The four branches uGetX, vWrite, xP and yGetIsUnMuteAll read the same pair of
				// keys into an error message and a state string, with null for any missing extra.
				String serviceErrorMessage = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String serviceState = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.vWrite().equals(strLocalResult))
			{
				String serviceErrorMessage = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String serviceState = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.xP().equals(strLocalResult))
			{
				String serviceErrorMessage = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String serviceState = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.yGetIsUnMuteAll().equals(strLocalResult))
			{
				String serviceErrorMessage = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String serviceState = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getAddInfoOnClick().equals(strLocalResult))
			{
				// The key getDialNumberEnablePublishingAndFlushPending is also used inside the
				// policy-list parsing below as the key for each item's id.
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.getDialNumberEnablePublishingAndFlushPending());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getErrorCodeA().equals(strLocalResult))
			{
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.getDialNumberEnablePublishingAndFlushPending());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getErrorMessageToString().equals(strLocalResult))
			{
				// Four branches (getErrorMessageToString through getPayTypeR) read the same two
				// keys in the same order as the first branch's activeIdentifierId and linputData
				// keys, but assigned the other way round.
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getNameM().equals(strLocalResult))
			{
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getNumberWriteToParcel().equals(strLocalResult))
			{
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.getPayTypeR().equals(strLocalResult))
			{
				String linputData = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconTintListGetMinimumHeightForVisibleOverlappingContent());
				String activeIdentifierId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setIconPaddingGetDescriptorForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setAddInfoPartialIsValidUtf8().equals(strLocalResult))
			{
				// All three int extras default to 0 when absent, so 0 also covers the missing
				// case.
				int nErrorCode = intent.getIntExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setErrorCodeD(), 0);
				int childIdSetOnClickListener = intent.getIntExtra(R$layoutkz.getChildIdSetOnClickListener(), 0);
				int childViewGetRetainInstance = intent.getIntExtra(R$layoutkz.getChildViewGetRetainInstance(), 0);

				String strSuccessOrFail = intent.getStringExtra(R$layoutkz.getChildrenCountRenderResult());
				// isSuccess and isFail come from one string. If the extra is null or matches
				// neither constant, both are false. A caller must not treat !isSuccess as meaning
				// failure.
				boolean isSuccess = R$layoutkz.getGroupGetObjectIdReader().equals(strSuccessOrFail);
				boolean isFail = R$layoutkz.getGroupCountSetDrawingMode().equals(strSuccessOrFail);

				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setErrorMessageACall().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setNameContainsDefaultInstance().equals(strLocalResult))
			{
				// The default of -1 lets a missing warning code be told apart from a sent code of
				// 0.
				int warningCode = intent.getIntExtra(R$layoutkz.getChildCheckNotNull(), -1);
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setNumberClearUninterpretedOption().equals(strLocalResult))
			{
				String actionCode = intent.getStringExtra(R$layoutkz.thenHasField());
				int warningCode = intent.getIntExtra(R$layoutkz.runRun(), -1);
				// The flag arrives as a string extra and is turned into a boolean by
				// ActivityResultDispatcher.isFlagSet, not read with getBooleanExtra.
				boolean userFlag = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(R$layoutkz.aGet()));
				// A -1L default marks an absent value, the same convention used for warningCode
				// just above.
				long platformMessage = intent.getLongExtra(R$layoutkz.bHashCode(), -1L);
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.setPayTypeDispatchDraw().equals(strLocalResult))
			{
				// Root status is a single string extra for this result; a missing extra gives
				// null.
				String rootStatus = intent.getStringExtra(R$layoutkz.sendNewBuilderForType());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver.onClickHandleUiEvent().equals(strLocalResult))
			{
				// Only the certificate add result string is read for this result type.
				String certAddRequestResult = intent.getStringExtra(R$layoutkz.scheduleOnStop());
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver._withResolvedFindAsteriskPattern().equals(strLocalResult))
			{
				throw null;
			}
			else if (GeneratedMessage$BuilderContentProviderDatabaseDriver._withValueTypeSerializerOnCreateView().equals(strLocalResult))
			{
				// The remove result defaults to -1, so a missing extra does not look like a result
				// of 0.
				int removeResult = intent.getIntExtra(R$layoutkz._lambda$send$0B(), -1);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.isEmptySetColorPressedResId().equals(strLocalResult))
			{
				String filePath = intent.getStringExtra(R$layoutkz.valuesA());
				// dirFlag defaults to 1, not 0, so an absent extra is treated as the value 1.
				int dirFlag = intent.getIntExtra(R$layoutkz.getIdGetChildItemId(), 1);
				String tActivity = intent.getStringExtra(R$layoutkz.getTokenA());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.serializeGetDeptName().equals(strLocalResult))
			{
				// The same constant serves both as the result value matched above and as the key
				// of the extra read here.
				String serverFilePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeGetDeptName());
				int requestId = intent.getIntExtra(R$layoutkz.valueOfSetSupportBackgroundTintList(), 0);
				boolean userFlag = ActivityResultDispatcher.isFlagSet(serverFilePath);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.serializeContentsJ().equals(strLocalResult))
			{
				// Both paths come from SecurityKeys$TableGeoResultParser keys that later branches
				// also use for filePath, userId and reason.
				String normalFilePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				String serverFilePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.aResetTouch().equals(strLocalResult))
			{
				String filePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				// The same key is read once as a String and once as an int. Because a Bundle
				// stores one value under a key, at most one of the two reads returns the stored
				// value. For example, if the sender put a String, requestId is 0; if it put an
				// int, filePath is null.
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.resultWithFlag().equals(strLocalResult))
			{
				String filePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				// Matches the branch above but adds a flag read from the setShortcutGetUserId key
				// as a string.
				boolean userFlag = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setShortcutGetUserId()));
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.resultWithoutFlag().equals(strLocalResult))
			{
				// Reads the same three extras as aResetTouch, without the flag.
				String filePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.fCall().equals(strLocalResult))
			{
				String filePath = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				// Reads the same extras as resultWithFlag: path, request id and reason from shared
				// keys plus the string-based flag.
				boolean userFlag = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setShortcutGetUserId()));
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.gContentType().equals(strLocalResult))
			{
				// In this branch the markDirtyUrl key is read as a String named requestId, while
				// other branches read it as an int.
				String requestId = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				String feedback = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				String restoreTimer = intent.getStringExtra(SecurityKeys$TableGeoResultParser.onDrawSetOffReason());
				boolean userFlag = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setShortcutGetUserId()));
				// setId defaults to 0 when the bGetTask extra is absent.
				int setId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.bGetTask(), 0);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.onLayoutValueOf().equals(strLocalResult))
			{
				// Reuses the markDirtyUrl key, here as userId, and also reads it as an int, so the
				// String-or-int rule from the branches above applies.
				String userId = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.setFrameGetDrawingSeq().equals(strLocalResult))
			{
				String userId = intent.getStringExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl());
				int requestId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.markDirtyUrl(), 0);
				String reason = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeContentsGetUnknownTypeSerializer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.setOnImageLoadCompleteListenerGetTitle().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.statusResult().equals(strLocalResult))
			{
				// The keys setErrorCodeD and onClickAEqualsByteBuffer are read as an int and a
				// boolean in other branches but as Strings here. A value stored with another type
				// comes back as null.
				String certType = intent.getStringExtra(SecurityKeys$TableGeoResultParser.onDrawSetOffReason());
				String userId = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setErrorCodeD());
				String dplActivity = intent.getStringExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.onClickAEqualsByteBuffer());
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.aAddTabFromItemView().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.bGet().equals(strLocalResult))
			{
				// The code and several counters default to -1 or 0. The policy item list is read
				// separately below, inside its own error handling.
				int code = intent.getIntExtra(SecurityKeys$TableGeoResultParser.cGetSupportImageTintList(), -1);
				String sosInstMessage = intent.getStringExtra(SecurityKeys$TableGeoResultParser.dGetNameBytes());
				String sosRetMessage = intent.getStringExtra(SecurityKeys$TableGeoResultParser.fLambda$getComponents$1$Registrar());
				String additionalPhoneNum = intent.getStringExtra(SecurityKeys$TableGeoResultParser.aGetEnumTypeList());
				int extraCount = intent.getIntExtra(SecurityKeys$TableGeoResultParser.countExtraKey(), 0);
				int menuValue = intent.getIntExtra(SecurityKeys$TableGeoResultParser.eInitForMenu(), 0);
				long nLastIssuanceTime = intent.getLongExtra(GeneratedMessage$BuilderContentProviderDatabaseDriver.setTitleSetConditionalUserProperty(), 0L);
				int completedValue = intent.getIntExtra(SecurityKeys$TableGeoResultParser.onCompletedHelperTextShouldBeShown(), 0);
				long nPostValue = intent.getLongExtra(SecurityKeys$TableGeoResultParser.postDrawA(), 0L);
				long nPreValue = intent.getLongExtra(SecurityKeys$TableGeoResultParser.preDrawCreateString(), 0L);

				try
				{
					// TextUtils.isEmpty is true for both null and "", so a missing or empty list
					// skips parsing.
					String strItemList = intent.getStringExtra(SecurityKeys$TableGeoResultParser.saveCanvasLayerAdjustBoundingBox());
					if (!TextUtils.isEmpty(strItemList))
					{
						// The JSONArray constructor throws JSONException on malformed text. The
						// outer catch then logs it and no items are built at all, rather than some
						// of them.
						JSONArray array = new JSONArray(strItemList);
						// An empty array "[]" has length 0 and produces no list.
						if (array.length() > 0)
						{
							ArrayList<SecurityPolicyItem> list = new ArrayList<>();
							// Elements are read in array order, so the list keeps the order the
							// sender used.
							for (int i = 0; i < array.length(); i++)
							{
								JSONObject object;
								try
								{
									// getJSONObject throws if the element is not an object, for
									// example the string "abc". The catch logs it and sets object
									// to null, so the loop continues with the next fields.
									object = array.getJSONObject(i);
								}
								catch (Throwable e)
								{
									ErrorLogger.log(null, e);
									object = null;
								}
								// Item name and id are read by key through
								// ActivityResultDispatcher.optString. The id key is the same
								// constant used for the identifier extra in the getAddInfoOnClick
								// branch.
								String itemName = ActivityResultDispatcher.optString(object, SecurityKeys$TableGeoResultParser.setPaintStylesPrintTo());
								String itemId = ActivityResultDispatcher.optString(object, GeneratedMessage$BuilderContentProviderDatabaseDriver.getDialNumberEnablePublishingAndFlushPending());
								String valueKey = SecurityKeys$TableGeoResultParser.useHardwareLayerAddLocation();
								int itemValue;
								try
								{
									// getInt throws if the key is missing or not numeric. It also
									// throws NullPointerException when object was set to null
									// above. Both cases are caught and give itemValue 0, so an
									// element "abc" yields an item with value 0.
									itemValue = object.getInt(valueKey);
								}
								catch (Throwable e)
								{
									ErrorLogger.log(null, e);
									itemValue = 0;
								}
								// The two flags are stored as strings in each JSON object and
								// turned into booleans the same way as the string flags in the
								// intent extras.
								boolean firstFlag = ActivityResultDispatcher.isFlagSet(ActivityResultDispatcher.optString(object, SecurityKeys$TableGeoResultParser.drawClone()));
								boolean secondFlag = ActivityResultDispatcher.isFlagSet(ActivityResultDispatcher.optString(object, SecurityKeys$TableGeoResultParser.hasCutoutSetMajorVersion()));
								// When each element's reads succeed or recover, the list holds one
								// item per array element. Any exception not caught inside the loop
								// jumps to the outer catch and ends the whole parse.
								list.add(new SecurityPolicyItem(itemName, itemId, itemValue, firstFlag, secondFlag));
							}
						}
					}
				}
				catch (Throwable e)
				{
					// This catch covers the JSONArray parse and any failure the per-element
					// catches do not cover, and only logs the error.
					ErrorLogger.log(null, e);
				}
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.removeCutoutSetIsWyzUser().equals(strLocalResult))
			{
				// Only the code is read here, with -1 marking an absent value.
				int code = intent.getIntExtra(SecurityKeys$TableGeoResultParser.cGetSupportImageTintList(), -1);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.setCutoutGetMaxStorageSizeInBytes().equals(strLocalResult))
			{
				// The message and code come from keys of their own, unlike the code key used in
				// the two branches above.
				String message = intent.getStringExtra(SecurityKeys$TableGeoResultParser.serializeAsElementI());
				int code = intent.getIntExtra(SecurityKeys$TableGeoResultParser.serializeAsFieldA(), -1);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.setCutoutI().equals(strLocalResult))
			{
				// Three error values, each defaulting to 0 when absent.
				int internalError = intent.getIntExtra(SecurityKeys$TableGeoResultParser.onClickHasPendingEventsFor(), 0);
				int sessionError = intent.getIntExtra(SecurityKeys$TableGeoResultParser.createFromParcelGetInstance(), 0);
				int sosCallError = intent.getIntExtra(SecurityKeys$TableGeoResultParser.newArrayOnClick(), 0);
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.lambdaFactory$BeginObjectUpdatePadding().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.applyB().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.getViewForHighlightingValueOf().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.onGetChildrenL0().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.onGetChildrenOnPreviewFrameTCC().equals(strLocalResult))
			{
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.encodeRun().equals(strLocalResult))
			{
				// The phone number flag is read as a string extra and turned into a boolean.
				boolean hasPhoneNumber = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(SecurityKeys$TableGeoResultParser.encodeSetCustomSize()));
				throw null;
			}
			else if (SecurityKeys$TableGeoResultParser.getVersionCodeWriteRawByte().equals(strLocalResult))
			{
				boolean hasPhoneNumber = ActivityResultDispatcher.isFlagSet(intent.getStringExtra(SecurityKeys$TableGeoResultParser.encodeSetCustomSize()));
				// Reads the same phone number flag as encodeRun plus three int extras, each
				// defaulting to 0. isForeign is an int, not a boolean.
				int profileId = intent.getIntExtra(SecurityKeys$TableGeoResultParser.getVersionNameWithIgnorableProperties(), 0);
				int profileType = intent.getIntExtra(SecurityKeys$TableGeoResultParser.initializeGetTitle(), 0);
				int isForeign = intent.getIntExtra(SecurityKeys$TableGeoResultParser.isFeatureEnabledToString(), 0);
				throw null;
			}
			else
			{
				// Reached for any result value not listed above, including a null result string.
				throw null;
			}
		}
	}
}
