/*
 * Binds the name, info and status text views of a survey row into a SurveyHolder through
 * ViewFinder. unbind later nulls those fields and the target, so a second unbind fails on the null
 * check.
 */
package com.lansabex.meeting.ui.inmeeting.sub.addon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaDef$SingletonHolderPrimitiveArrayDeserializers$ByteDeser;
import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;

import unnamed.ViewFinder;
import unnamed.l2$dObjectMapper;

public class AddonListAdapter$SurveyHolder_ViewBinding implements Unbinder {
    public AddonListAdapter.SurveyHolder target;

    public AddonListAdapter$SurveyHolder_ViewBinding(AddonListAdapter.SurveyHolder target, View source) {
        this.target = target;

        // Each lookup takes the source view, the layout id, a value from one of the two imported
        // classes and the TextView class; the status lookup takes its value from a different class
        // than the other two.
        target.mSurveyName = ViewFinder.findViewAsType(source, R.id.tvSurveyName, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.listIteratorMutate(), TextView.class);
        target.mSurveyInfo = ViewFinder.findViewAsType(source, R.id.tvSurveyInfo, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.listIteratorFillWindow(), TextView.class);
        target.mSurveyStatus = ViewFinder.findViewAsType(source, R.id.tvSurveyStatus, ProtoBufMetaDef$SingletonHolderPrimitiveArrayDeserializers$ByteDeser.mMark(), TextView.class);
    }

    @Override
    public void unbind() {
        AddonListAdapter.SurveyHolder target = this.target;
        // The target is null only after an earlier unbind, and in that case this throws rather
        // than clearing twice.
        if (target == null) throw new IllegalStateException(l2$dObjectMapper.disposeWriteNumber());
        this.target = null;

        target.mSurveyName = null;
        target.mSurveyInfo = null;
        target.mSurveyStatus = null;
    }
}
