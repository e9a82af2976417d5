/*
 * Feeds an ExpandableListView with one header group over a list of codecs. setResults replaces the
 * group and the codecs and triggers a redraw; the list then calls getGroupView and getChildView,
 * which reuse recycled rows through holder objects kept in view tags. Each child row is restyled
 * from the codec's own state, the shared selection list and the favorites held in VcCodecCache.
 * Taps on a row or its favorite button read the codec from a view tag and post events to
 * UiEventBus rather than changing state in the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 코덱목록 어댑터
 */
public class CodecListAdapter extends BaseExpandableAdapter {

    /** 결과목록 */
    public final List<VcCodecInfo> codecs = new ArrayList<>();
    
    /** group 목록 */
    public final List<GroupItem> groups = new ArrayList<>();
    
    /** 선택한 항목 목록 */
    public final ArrayList<VcSelectedItem> selectedItems;
    
    /** context */
    public Context context;
    
    /** Layout inflater */
    public LayoutInflater inflater;
    
    /** 한국어인지 나타낸다. */
    public boolean isKorean;
    
    /**
     * 생성자
     * @param c context
     * @param items 선택한 항목 목록
     */
    public CodecListAdapter(Context c, ArrayList<VcSelectedItem> items) {
        // The locale is read only once here, so setLanguageChange must be called to pick up a
        // later language change.
        this.context = c;
        // The caller's list is kept by reference, so changes the caller makes to it show up the
        // next time rows are bound.
        this.selectedItems = items;
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        // The inflater comes from the given context, so that context must not be null.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 결과목록 설정/변경
     * @param mode group mode
     * @param results 결과목록
     */
    public void setResults(GroupMode mode, List<VcCodecInfo> results) {
        // After this call exactly one group exists, even when results is empty, so the header
        // still draws with no children under it.
        this.groups.clear();
        this.groups.add(new GroupItem(mode));
        this.codecs.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // results list are not seen until setResults is called again.
        this.codecs.addAll(results);
        notifyDataSetChanged();
    }
    
    /**
     * 코덱이 선택되었는지 확인
     * @param adapter 어댑터
     * @param codecId 코덱 아이디
     * @return 선택되었으면 true, 아니면 false
     */
    public static boolean isCodecSelected(CodecListAdapter adapter, int codecId) {
        // Linear scan of the shared selection list comparing each item's codec id with the given
        // number; it returns on the first match, and an empty list gives false.
        for (VcSelectedItem item : adapter.selectedItems) {
            if (item.getCodecId() == codecId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Forces the group open on every bind, so it cannot stay collapsed; parent must be an
     * ExpandableListView or the cast throws.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ((ExpandableListView) parent).expandGroup(groupPosition);

        GroupHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as its tag; otherwise the holder made at that earlier inflate is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vc_list_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GroupHolder)convertView.getTag();
        }

        GroupItem groupItem = groups.get(groupPosition);
        holder.item = groupItem;

        String title;
        // The recent-used header hides the count, while the search-results header shows it, filled
        // from the codec list.
        if(GroupMode.RECENT_USED_MODE == groupItem.mode){
            title = AppContext2.context.getString(R.string.st_recently_used);
            holder.countView.setVisibility(View.GONE);
        }else {
            title = AppContext2.context.getString(R.string.st_results);
            holder.countView.setVisibility(View.VISIBLE);
            ViewHelpers.setTextWithSize(codecs, new StringBuilder(), "", holder.countView);
        }
        holder.titleView.setText(title);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition is ignored because every codec belongs to the single group, so the count
        // is the whole list size.
        return codecs.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is looked up by childPosition alone, for the same single-group reason.
        return codecs.get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vc_list_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChildHolder) convertView.getTag();
        }

        // A recycled row may still carry the dimmed colour of a disabled codec, so the colour is
        // reset first; 0xCC000000 is black with alpha 0xCC, about 80% opacity.
        holder.title.setTextColor(0xCC000000);

        VcCodecInfo codecInfo = codecs.get(childPosition);
        holder.codecInfo = codecInfo;
        // The codec is stored on both the row and the favorite button under the on_click key, so
        // the listeners set in ChildHolder find the codec bound now, not the one present when the
        // row was first inflated.
        holder.itemView.setTag(R.id.on_click, codecInfo);
        holder.favorite.setTag(R.id.on_click, codecInfo);

        holder.title.setTextColor(0xCC000000);
        String title;
        // A Korean locale shows the codec name; any other locale shows the English name.
        if(this.isKorean) {
            title = holder.codecInfo.getCodecName();
        }else {
            title = holder.codecInfo.getCodecNameEng();
        }
        holder.title.setText(title);
        // Every property that the branches below may change is reset here, since a recycled row
        // keeps whatever its previous codec set.
        holder.icon.setVisibility(View.VISIBLE);
        holder.favorite.setVisibility(View.VISIBLE);
        holder.itemView.setEnabled(true);
        holder.disableLabel.setVisibility(View.GONE);
        holder.icon.setImageDrawable(null);
        // 즐겨찾기 설정
        int codecNo = holder.codecInfo.getCodecNo();
        boolean isFavorite = false;
        // A codec counts as favorite when any cached codec has the same codec number; the scan
        // stops at the first match.
        Iterator<VcCodecInfo> iterator = VcCodecCache.getInstance().codecInfos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCodecNo() == codecNo) {
                isFavorite = true;
                break;
            }
        }
        if(isFavorite){
            holder.favorite.setImageResource(R.drawable.favorite_selected);
        }else{
            holder.favorite.setImageResource(R.drawable.favorite);
        }

        // vc 미등록 단말
        if(!holder.codecInfo.canInvite()){
            // A codec that cannot be invited is disabled, labelled as not addable and dimmed to
            // alpha 0x66, about 40%, and no status icon is drawn.
            holder.itemView.setEnabled(false);
            holder.disableLabel.setVisibility(View.VISIBLE);
            holder.disableLabel.setText(R.string.st_cannot_add);
            holder.title.setTextColor(0x66000000);
        } else {
            // 정상코덱
            if(holder.codecInfo.isAvailable()){
                // 아이콘 표시
                if(isCodecSelected(this, holder.codecInfo.getCodecNo())){
                    holder.icon.setImageResource(R.drawable.attendance_select);
                }

            } else {
                // An unavailable codec is always disabled with the in-use label; a selected one
                // also keeps the check icon and normal text colour, while an unselected one gets
                // no icon and dimmed text.
                if(isCodecSelected(this, holder.codecInfo.getCodecNo())){
                    holder.icon.setImageResource(R.drawable.attendance_select);

                    // 현재회의 단말일 경우
                    holder.itemView.setEnabled(false);
                    holder.disableLabel.setVisibility(View.VISIBLE);
                    holder.disableLabel.setText(R.string.st_in_use);

                } else {
                    // 다른회의에 참여한 단말일 경우
                    holder.itemView.setEnabled(false);
                    holder.disableLabel.setVisibility(View.VISIBLE);
                    holder.disableLabel.setText(R.string.st_in_use);
                    holder.title.setTextColor(0x66000000);

                }
            }
        }

        return convertView;
    }

    /**
     * ViewHolder for group layout
     * <code>R.layout.item_vc_list_group</code>
     */
    public class GroupHolder {
        /** 열림 표시 */
        public ImageView folderIcon;

        /** Root View */
        public RelativeLayout rootView;

        /** 제목텍스트 */
        public TextView titleView;

        /** 개수 텍스트 */
        public TextView countView;

        /** 경로 */
        public LinearLayout pathView;

        /** Group item */
        public GroupItem item;

        public GroupHolder(View view) {
            this.rootView = (RelativeLayout)view.findViewById(R.id.rl_group_view);
            this.folderIcon = (ImageView)view.findViewById(R.id.iv_folder_icon);
            // The folder icon and path view are hidden for every group row, leaving only the title
            // and count visible.
            this.folderIcon.setVisibility(View.GONE);
            this.titleView = (TextView)view.findViewById(R.id.tv_vc_group_title);
            this.countView = (TextView)view.findViewById(R.id.tv_vc_group_count);
            this.pathView = (LinearLayout)view.findViewById(R.id.ll_vc_group_path);
            this.pathView.setVisibility(View.GONE);
        }
    }

    /**
     * ViewHolder for child layout
     * <code>R.layout.item_vc_list_child</code>
     */
    public class ChildHolder {
        /** 단말상태아이콘 */
        public ImageView icon;

        /** 즐겨찾기버튼 */
        public ImageView favorite;

        /** 단말명 */
        public TextView title;

        /** 불능들을 위한 텍스트뷰 */
        public TextView disableLabel;

        /** 코덱정보 */
        public VcCodecInfo codecInfo;

        /** 코덱항목단위 아이템 */
        public View itemView;

        /**
         * Constructor
         * @param view 항목 뷰
         */
        public ChildHolder(View view) {
            // The listeners below are attached once per inflated view and stay with it through
            // recycling, which is why they read the codec from the tag at tap time.
            this.icon = (ImageView)view.findViewById(R.id.iv_vc_icon);
            this.favorite = (ImageView)view.findViewById(R.id.iv_favorite);
            this.title = (TextView)view.findViewById(R.id.tv_vc_title);
            this.disableLabel = (TextView)view.findViewById(R.id.tv_vc_disable);
            this.itemView = view;

            // 코덱항목단위 아이템 클릭 리스너등록
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object obj = view.getTag(R.id.on_click);
                    // A row whose tag has not been set yet ignores the tap.
                    if(obj == null){
                        return;
                    }

                    if(obj instanceof VcCodecInfo){
                        // 코덱선택 아이템 UI이벤트큐에 추가
                        VcCodecInfo codecInfo = (VcCodecInfo)obj;
                        // Selecting a codec only posts event 70102 with that codec; the adapter
                        // does not change the selection list here.
                        UiEventBus.sendObjectEvent(70102, codecInfo);
                    }
                }
            });

            // 즐겨찾기 클릭 리스너 등록
            this.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object obj = view.getTag(R.id.on_click);
                    if(obj == null){
                        return;
                    }

                    if(obj instanceof VcCodecInfo){
                        // 즐겨찾기에 이미 존재하는지 검사 & UI 이벤트 큐에 추가
                        VcCodecInfo codecInfo = (VcCodecInfo)obj;
                        Iterator<VcCodecInfo> iterator = VcCodecCache.getInstance().codecInfos.iterator();
                        while (iterator.hasNext()) {
                            // Favorite state is checked against the cache at tap time: a codec
                            // already present posts 70106, otherwise 70105 is posted, each
                            // carrying the tapped codec.
                            if (iterator.next().getCodecNo() == codecInfo.getCodecNo()) {
                                UiEventBus.sendObjectEvent(70106, codecInfo);
                                return;
                            }
                        }
                        UiEventBus.sendObjectEvent(70105, codecInfo);
                    }
                }
            });
        }
    }

    /**
     * group 목록
     */
    public static class GroupItem {
        /** group 모드 */
        public final GroupMode mode;

        /**
         * Constructor
         * @param mode group 모드
         */
        public GroupItem(GroupMode mode) {
            // The mode decides the header title and whether the count is shown in getGroupView.
            this.mode = mode;
        }
    }

    /**
     * Group모드
     */
    public enum GroupMode {
        /** 검색모드 */
        SEARCH_RESULT_MODE,

        /** 최근 사용 목록 */
        RECENT_USED_MODE,
    }

    /** Room names follow the language now in use. */
    public void setLanguageChange() {
        // Recomputes the Korean flag from the current default locale and redraws, so row titles
        // switch between the codec name and the English name.
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        notifyDataSetChanged();
    }
}
