/*
 * Exposes the email field of the reset password dialog layout as a final field. It also offers
 * static ways to get a binding for R.layout.alert_reset_pwd_view by inflating or by wrapping an
 * existing tree. ViewDataBinding picks the concrete class from the layout id, and that class sets
 * etEmail once in its constructor.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selberel.R;

/**
 * Base binding for alert_reset_pwd_view: the email field of the reset password dialog.
 */
public abstract class AlertResetPwdViewBinding extends ViewDataBinding {
    /**
     * Set from the view with id etEmail and never reassigned.
     */
    public final EditText etEmail;
    protected AlertResetPwdViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etEmail
        ) {
        // The subclass passes 0 local fields because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
    }

    public static AlertResetPwdViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertResetPwdViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflating with attachToRoot false leaves adding the view to the caller.
        return ViewDataBinding.<AlertResetPwdViewBinding>inflateInternal(inflater, R.layout.alert_reset_pwd_view, root, attachToRoot, component);
    }
    public static AlertResetPwdViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertResetPwdViewBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so no layout params are applied at inflation.
        return ViewDataBinding.<AlertResetPwdViewBinding>inflateInternal(inflater, R.layout.alert_reset_pwd_view, null, false, component);
    }
    public static AlertResetPwdViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertResetPwdViewBinding bind(View view, Object component) {
        // view must be the root of an alert_reset_pwd_view tree for the cast to succeed.
        return (AlertResetPwdViewBinding)bind(component, view, R.layout.alert_reset_pwd_view);
    }
}
