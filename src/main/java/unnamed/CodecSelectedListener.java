/*
 * Reacts to an NFC tag that carries a codec number by requesting that codec's information for the
 * attend and finish dates stored in the fragment's date bundle. It shows the presenter's progress
 * indicator first. It then adds the resulting subscription to the presenter's helper, and a
 * ModelHolder2 built on the presenter receives the result.
 */
package unnamed;

import android.os.Bundle;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;

public class CodecSelectedListener implements TabMainActivity.NfcTagListener {
  public final ConferenceModificationFragment fragment;

  public CodecSelectedListener(ConferenceModificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNfcTagId(final int codecNo) {
    Logger3.logInfo(ConferenceModificationFragment.TAG + "onCodecSelectedFromNFC() isResumed : " + fragment.isResumed());

    Bundle arg = fragment.getDateBundle();
    final String startStr = arg.getString("attendDate");
    final String endStr = arg.getString("finishDate");

    final ConferenceModificationPresenter3 presenter = fragment.presenter;
    presenter.fragment.showProgress(true);
    presenter.helper.add(((ConfRepository) AppContext2.confRepository)
        .getCodecInfo(codecNo, startStr, endStr, 0)
        .subscribe(new ModelHolder2(presenter)));
  }
}
