/*
 * Image load listener for a search result row holder; its completion callback takes no action,
 * whatever the success flag.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.SearchResultListAdapter;
import com.lansabex.meeting.util.CachedImageView;

public class ImageLoadCallback implements CachedImageView.ImageLoadCompleteListener {
    public ImageLoadCallback(SearchResultListAdapter.ViewListHolder holder) {
           
       }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean success) {
        
    }
}
