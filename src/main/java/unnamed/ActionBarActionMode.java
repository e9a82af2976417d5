/*
 * Drives an ActionBarContextView as an action mode. Title, subtitle, custom view and the
 * title-optional flag go straight to the view. Menu events from a MenuBuilder go back to the
 * supplied callback. The constructor builds that menu and registers this object as its callback,
 * so item selections reach onMenuItemSelected and mode changes reach onMenuModeChange. finish
 * notifies the callback at most once, guarded by the finished flag.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public class ActionBarActionMode extends ActionModeSupport implements MenuBuilder.Callback {
   public Context context;
   public ActionBarContextView contextView;
   public ActionModeSupport.Callback callback;
   public MenuBuilder menu;
   public WeakReference<View> customViewRef;
   /**
    * Set by the first finish call and never reset, so later finish calls do nothing.
    */
   public boolean finished;

   public ActionBarActionMode(Context context, ActionBarContextView contextView, ActionModeSupport.Callback callback, boolean focusable) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      // The menu is built on the context view's context, not on the context passed in. Registering
      // this object as its callback is what routes item clicks and mode changes back here.
      this.menu = new MenuBuilder(contextView.getContext()).setDefaultShowAsAction(1);
      this.menu.setCallback(this);
   }

   @Override
   public void finish() {
      // The guard makes finish idempotent, so onDestroyActionMode runs once even if finish is
      // called repeatedly.
      if (!this.finished) {
         this.finished = true;
         this.contextView.sendAccessibilityEvent(32);
         this.callback.onDestroyActionMode(this);
      }

   }

   @Override
   public View getCustomView() {
      // Returns null both when no custom view was set and when the weakly held view has been
      // collected.
      return this.customViewRef != null ? (View)this.customViewRef.get() : null;
   }

   @Override
   public Menu getMenu() {
      return this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      // Builds a new inflater on each call, tied to the context view's context.
      return new SupportMenuInflater(this.contextView.getContext());
   }

   @Override
   public CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public void invalidate() {
      // Invalidation calls onPrepareActionMode to refresh the existing menu.
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public boolean isTitleOptional() {
      return this.contextView.s;
   }

   @Override
   public void setCustomView(View view) {
      this.contextView.setCustomView(view);
      // Only a weak reference is kept, so this mode does not keep the view alive. Passing null
      // clears it.
      this.customViewRef = view != null ? new WeakReference<>(view) : null;
   }

   @Override
   public void setSubtitleRes(int resId) {
      // Resource strings are resolved with the context given to the constructor.
      this.contextView.setSubtitle(this.context.getString(resId));
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public void setTitleRes(int resId) {
      this.contextView.setTitle(this.context.getString(resId));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public void setTitleOptional(boolean titleOptional) {
      // The inherited hint is kept in step with what the view is told.
      this.titleOptionalHint = titleOptional;
      this.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      // The callback's return value tells the menu whether the click was handled.
      return this.callback.onActionItemClicked(this, item);
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      // Refreshes the menu and then calls the presenter's e method, if a presenter is present.
      this.invalidate();
      ActionMenuPresenter presenter = this.contextView.e;
      if (presenter != null) {
         presenter.e();
      }

   }
}
