/*
 * Gives typed inflate and bind entry points for R.layout.media_player_notification_content_view.
 * The inflate overloads create a new tree, and the bind overloads wrap a view already inflated
 * from this layout. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the forms that take it, and those pass the layout id to
 * ViewDataBinding. The base type stores no views, and the subclass handles the dirty-flag
 * lifecycle.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for media_player_notification_content_view. The notification code uses the
 * layout as RemoteViews by its ids, so the binding has no view fields.
 */
public abstract class MediaPlayerNotificationContentViewBinding extends ViewDataBinding {
    /**
     * Stores nothing of its own and passes the component, root and local field count straight to
     * ViewDataBinding.
     */
    protected MediaPlayerNotificationContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static MediaPlayerNotificationContentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayerNotificationContentViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and is not given the new view.
        return ViewDataBinding.<MediaPlayerNotificationContentViewBinding>inflateInternal(inflater, R.layout.media_player_notification_content_view, root, attachToRoot, component);
    }
    public static MediaPlayerNotificationContentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayerNotificationContentViewBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and false, so the new root is unattached and has no parent-derived
        // layout params.
        return ViewDataBinding.<MediaPlayerNotificationContentViewBinding>inflateInternal(inflater, R.layout.media_player_notification_content_view, null, false, component);
    }
    public static MediaPlayerNotificationContentViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayerNotificationContentViewBinding bind(View view, Object component) {
        // The cast holds only for a tree inflated from media_player_notification_content_view.
        return (MediaPlayerNotificationContentViewBinding)bind(component, view, R.layout.media_player_notification_content_view);
    }
}
