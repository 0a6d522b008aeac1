/*
 * Holds the seven views of the login screen as final fields and offers inflate and bind factories
 * for the fragment_login layout. All factories delegate to ViewDataBinding with
 * R.layout.fragment_login, which constructs the binding registered for that layout; that binding
 * fills these fields through the protected constructor. The forms without a component argument
 * pass DataBindingUtil's default component to the deprecated forms.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for fragment_login: title, email and password fields, the forgotten password link
 * and the login, Facebook and registration buttons.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final Button btnAccedi;
    public final Button btnFacebookLogin;
    public final Button btnRegistrati;
    public final EditText etEmail;
    public final EditText etPassword;
    public final TextView tvPasswordDimenticata;
    public final TextView tvTitle;
    /**
     * Assigns views in the given order, so the login, Facebook and register buttons, the two
     * fields and the two text views must arrive in that sequence.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAccedi
        , Button btnFacebookLogin
        , Button btnRegistrati
        , EditText etEmail
        , EditText etPassword
        , TextView tvPasswordDimenticata
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccedi = btnAccedi;
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnRegistrati = btnRegistrati;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tvPasswordDimenticata = tvPasswordDimenticata;
        this.tvTitle = tvTitle;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates the login layout; when attachToRoot is false, root is used only to resolve
        // layout parameters.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent leaves the result detached and without parent-derived layout parameters.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(View view, Object component) {
        // Wraps a view already inflated from fragment_login instead of creating a new one.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
