/*
 * Adapts a platform ActionProvider to the menu-item action provider base class. createWrapper
 * wraps each provider in a VisibilityListenerWrapper, which forwards visibility queries and
 * action-view creation to the platform provider and passes its visibility changes on to the owning
 * item's menu.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public class ActionProviderWrapper extends MenuItemActionProvider {

    @Override
    public MenuItemActionProvider.ProviderWrapper createWrapper(ActionProvider actionProvider) {
        // Each wrapper is built with the context inherited from the base class.
        return new VisibilityListenerWrapper(context, actionProvider);
    }

    public ActionProviderWrapper(Context context, MenuItemHolder menuItemHolder) {
        super(context, menuItemHolder);
    }

    public class VisibilityListenerWrapper extends MenuItemActionProvider.ProviderWrapper implements ActionProvider.VisibilityListener {
        /**
         * Set by setVisibilityListener; onActionProviderVisibilityChanged casts it to
         * MenuItemWrapper.MenuItemWrapperListener.
         */
        public SupportActionProvider.VisibilityCallback visibilityListener;

        @Override
        public boolean isVisible() {
            return innerProvider.isVisible();
        }

        public VisibilityListenerWrapper(Context context, ActionProvider actionProvider) {
            super(context, actionProvider);
        }

        @Override
        public boolean overridesItemVisibility() {
            return innerProvider.overridesItemVisibility();
        }

        @Override
        public View onCreateActionView(MenuItem menuItem) {
            return innerProvider.onCreateActionView(menuItem);
        }

        @Override
        public void onActionProviderVisibilityChanged(boolean visible) {
            // With no callback registered, the change is dropped. The visible flag itself is never
            // forwarded: only the item is handed to its menu's onItemVisibleChanged.
            if (visibilityListener != null) {
                MenuItemWrapper item = ((MenuItemWrapper.MenuItemWrapperListener) visibilityListener).outer;
                item.menu.onItemVisibleChanged(item);
            }
        }

        @Override
        public void setVisibilityListener(SupportActionProvider.VisibilityCallback visibilityCallback) {
            visibilityListener = visibilityCallback;
            // Registering this wrapper, not the callback, on the platform provider sends its
            // notifications through onActionProviderVisibilityChanged above.
            innerProvider.setVisibilityListener(this);
        }
    }
}
