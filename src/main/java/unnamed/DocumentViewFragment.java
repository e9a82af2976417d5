package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.inmeeting.view.SeparateDocActivity;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.pdf.PDFException;
import com.lansabex.sdsmeeting.R;

/**
 * One meeting document full screen (event 80009 in the meeting screen, or the whole of
 * SeparateDocActivity in desktop mode): its title and its pages one under the other. A PDF page is
 * rendered to the screen's width; an image document is shown as it is.
 */
public class DocumentViewFragment extends Fragment {
    public static final String TAG = DocumentViewFragment.class.getSimpleName();
    public static final String ARG_DOCUMENT_ID = "documentId";

    public String documentId;
    public TextView titleView;
    public ImageButton closeButton;
    public LinearLayout pageList;

    public static DocumentViewFragment newInstance(String documentId) {
        Bundle args = new Bundle();
        args.putString(ARG_DOCUMENT_ID, documentId);
        DocumentViewFragment fragment = new DocumentViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            documentId = getArguments().getString(ARG_DOCUMENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_view, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        closeButton = (ImageButton) view.findViewById(R.id.btn_close);
        pageList = (LinearLayout) view.findViewById(R.id.ll_document_pages);
        closeButton.setOnClickListener(v -> closeDocument());
        ContentInfo info = TextUtils.isEmpty(documentId) ? null : AppContext2.getContentsManager().getContents(documentId);
        if (info == null) {
            Logger3.logError(TAG + " no document : " + documentId);
            return view;
        }
        titleView.setText(info.getTitle());
        int width = getResources().getDisplayMetrics().widthPixels;
        int pages = Math.max(1, info.getTotalPages());
        for (int i = 0; i < pages; i++) {
            Bitmap page = renderPage(info, i, width);
            if (page == null) {
                break;
            }
            ImageView pageView = new ImageView(getContext());
            pageView.setAdjustViewBounds(true);
            pageView.setImageBitmap(page);
            pageList.addView(pageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /** Page pageIndex as a bitmap width pixels wide, or null when there is no such page. */
    public Bitmap renderPage(ContentInfo info, int pageIndex, int width) {
        PdfDocument document = EfssDriveHelper.getPdfDoc(documentId);
        if (document == null) {
            // Not a PDF: an image document has its one page in the file itself.
            return pageIndex == 0 ? EfssDriveHelper.getBitmap2(info.getFilePath(), info.getEncryptKey(), info.getAesIvKey()) : null;
        }
        try {
            PdfPage page = document.openPage2(pageIndex, 0);
            int height = page.getWidth() > 0 ? Math.round(width * page.getHeight() / page.getWidth()) : width;
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
            page.renderBitmap(bitmap, width, height, width, height, 0);
            return bitmap;
        } catch (PDFException e) {
            Logger3.logError(TAG + " page " + pageIndex + " : " + e.getMessage());
            return null;
        }
    }

    /** Leaves the document: its own window closes, or the fragment leaves the meeting screen. */
    public void closeDocument() {
        if (getActivity() instanceof SeparateDocActivity) {
            getActivity().finish();
            return;
        }
        if (!isAdded()) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .remove(this)
                .commitAllowingStateLoss();
    }
}
