/*
 * RecyclerView adapter that shows the layout variants for the current layoutType as image
 * thumbnails. The item count comes from LayoutTable's parallel arrays. Each thumbnail's drawable
 * is looked up by name at bind time, with an "_s" suffix for the selected layout. A tap sends
 * event 70113 with the item position to UiEventBus. Both public fields are read on each bind, so
 * changes show up on the next rebind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sdsmeeting.R;

public class LayoutSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int layoutType;
    public int selectedLayout;

    public LayoutSelectAdapter() {
    }

    /**
     * Looks up the item count for layoutType in the parallel layoutCounts/variantCounts tables; an unknown type
     * gives zero items, so nothing is bound.
     */
    @Override
    public int getItemCount() {
        int cnt = 0;
        for (int i = 0; i < LayoutTable.layoutCounts.length; i++) {
            if (LayoutTable.layoutCounts[i] == layoutType) {
                cnt = LayoutTable.variantCounts[i];
                break;
            }
        }
        return cnt;
    }

    public class LayoutItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public LayoutItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_layout_view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutItemHolder layoutItemHolder = (LayoutItemHolder) holder;
        // A position counts as selected when LayoutTable's id for this type and position equals
        // selectedLayout; a name "x" then becomes "x_s".
        boolean selected = selectedLayout == LayoutTable.getLayoutId(layoutType, position);
        String name = LayoutTable.getLayoutName(layoutType, position);
        if (selected) {
            name = ViewHelpers.concatTwo(name, "_s");
        }

        // getIdentifier resolves the drawable by name at runtime and returns 0 when no drawable
        // has that name.
        layoutItemHolder.image.setImageResource(AppContext2.context.getResources()
                .getIdentifier(name, "drawable", AppContext2.context.getPackageName()));

        // A new listener is set on every bind, so a recycled holder reports the position it was
        // last bound to.
        layoutItemHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiEventBus.sendIntEvent(70113, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mContactView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_vc_layout_select_item, parent, false);
        return new LayoutItemHolder(mContactView);

    }
}
