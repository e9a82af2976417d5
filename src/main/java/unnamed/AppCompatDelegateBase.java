/*
 * Declares, without any state or behaviour, the window and content hooks a delegate must supply:
 * creation, feature requests, theme, content views, title, visibility, invalidation and
 * destruction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppCompatDelegateBase {

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract boolean requestFeature(int featureId);

    public abstract void setTheme(int themeResId);

    public abstract void setContentView(View v);

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void onDestroy();

    public abstract void setTitle(CharSequence title);

    public abstract boolean isShowing();

    public abstract void invalidate();
}
