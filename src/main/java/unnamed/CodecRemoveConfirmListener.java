/*
 * On confirmation, removes each selected codec from the host's expandable adapter by codec number.
 * It then calls DialogHost.createConference for the host and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.Iterator;
import java.util.List;

public class CodecRemoveConfirmListener implements DialogInterface.OnClickListener
{
	public final DialogHost fragment;
	public final List selectedCodecs;
	
    public CodecRemoveConfirmListener(DialogHost dialoghost, List list) {
    	fragment = dialoghost;
        selectedCodecs = list;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        DialogHost dialoghost = fragment;
        List list = selectedCodecs;
        // Without an adapter the removal is skipped, but the conference is still created.
        if(dialoghost.adapter != null)
        {
            for(Iterator iterator = list.iterator(); iterator.hasNext(); )
            {
                VcCodecInfo vccodecinfo = (VcCodecInfo)iterator.next();
                VcCodecExpandableAdapter vccodecexpandableadapter = dialoghost.adapter;
                int codecNo = vccodecinfo.getCodecNo();
                if(vccodecexpandableadapter.codecs != null && !vccodecexpandableadapter.codecs.isEmpty())
                {
                    // Walks codecs from the last index down and stops at the first match. If two
                    // entries share a codec number, only the later one is removed for each
                    // selected codec. Each removal refreshes the adapter at once.
                    int index = vccodecexpandableadapter.codecs.size();
                    while(--index >= 0)
                        if(codecNo == vccodecexpandableadapter.codecs.get(index).getCodecNo())
                        {
                            vccodecexpandableadapter.codecs.remove(index);
                            vccodecexpandableadapter.notifyDataSetChanged();
                            break;
                        }
                }
            }

        }
        DialogHost.createConference(fragment);
        dialoginterface.dismiss();
    }
}
