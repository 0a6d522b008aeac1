/*
 * Declares public handles to every widget the registration screen exposes: nineteen views made up
 * of two buttons, a checkbox, eight text fields, four RelativeLayouts and four labels. A subclass
 * supplies them from R.layout.fragment_registration through the protected constructor. The static
 * inflate and bind methods are how callers get a binding. Each overload that takes no component
 * fills in DataBindingUtil.getDefaultComponent() and calls the deprecated overload that accepts
 * one. Nothing in the binding reads or writes these views afterwards, so field values and
 * visibility are left entirely to the caller.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for fragment_registration, used both to register and to edit the profile;
 * btnSaveChanges starts hidden and is shown only in edit mode.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
    /**
     * The view fields are final and fixed at construction. Callers read input and change widget
     * state through them directly.
     */
    public final Button btnRegisterNow;
    public final Button btnSaveChanges;
    public final CheckBox cbDatiPersonali;
    public final EditText etCap;
    public final EditText etEmail;
    public final EditText etEmailRepeat;
    public final EditText etName;
    public final EditText etPassword;
    public final EditText etPasswordRepeat;
    public final EditText etSurname;
    public final EditText etTelefono;
    /**
     * Each RelativeLayout here is a separate field from the label it contains, so a click listener
     * and a text change attach to different objects.
     */
    public final RelativeLayout layDataNascita;
    public final RelativeLayout layFemmina;
    public final RelativeLayout layMaschio;
    public final RelativeLayout layPrivacyAndTerms;
    public final TextView tvDataNascita;
    public final TextView tvDatiPersonali;
    public final TextView tvFemmina;
    public final TextView tvMaschio;
    /**
     * Parameters come in alphabetical name order, not screen order, and a subclass must pass each
     * mapped view in the same order. Swapping two EditText arguments still compiles but attaches
     * the wrong widget to a field.
     */
    protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRegisterNow
        , Button btnSaveChanges
        , CheckBox cbDatiPersonali
        , EditText etCap
        , EditText etEmail
        , EditText etEmailRepeat
        , EditText etName
        , EditText etPassword
        , EditText etPasswordRepeat
        , EditText etSurname
        , EditText etTelefono
        , RelativeLayout layDataNascita
        , RelativeLayout layFemmina
        , RelativeLayout layMaschio
        , RelativeLayout layPrivacyAndTerms
        , TextView tvDataNascita
        , TextView tvDatiPersonali
        , TextView tvFemmina
        , TextView tvMaschio
        ) {
        // The component and the local field count go to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegisterNow = btnRegisterNow;
        this.btnSaveChanges = btnSaveChanges;
        this.cbDatiPersonali = cbDatiPersonali;
        this.etCap = etCap;
        this.etEmail = etEmail;
        this.etEmailRepeat = etEmailRepeat;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPasswordRepeat = etPasswordRepeat;
        this.etSurname = etSurname;
        this.etTelefono = etTelefono;
        this.layDataNascita = layDataNascita;
        this.layFemmina = layFemmina;
        this.layMaschio = layMaschio;
        this.layPrivacyAndTerms = layPrivacyAndTerms;
        this.tvDataNascita = tvDataNascita;
        this.tvDatiPersonali = tvDatiPersonali;
        this.tvFemmina = tvFemmina;
        this.tvMaschio = tvMaschio;
    }

    /**
     * The preferred entry point when a fragment inflates into its container. Pass false for
     * attachToRoot when the framework adds the view itself.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding built for its root. The cast
        // is safe because the layout id is fixed here.
        return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
    }
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the tree is returned unattached and layout parameters from a
        // container are not applied.
        return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
    }
    public static FragmentRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationBinding bind(View view, Object component) {
        // The cast only succeeds if view is the root of a fragment_registration tree; any other
        // layout yields a different binding type.
        return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
    }
}
