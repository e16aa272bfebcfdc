/*
 * Binds the views of the fragment_login_social layout to typed fields, so a caller can reach the
 * login form's inputs, button, progress frame and text views without looking each one up again.
 * The inflate methods inflate the layout and pass its root to bind. Callers that already hold an
 * inflated root can call bind directly. bind finds each child by id and passes them all to the
 * private constructor, so an instance exists only when every listed view was found. getRoot
 * returns the ConstraintLayout root, for use as the fragment's view.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

/**
 * Every reference is final and set once in the constructor; the public fields let the fragment
 * reach each view directly.
 */
public final class FragmentLoginSocialBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout authProgressFrame;
    @NonNull
    public final TextInputEditText emailAuthText;
    @NonNull
    public final TextInputLayout emailAuthTextEdit;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final TextInputEditText passAuthText;
    @NonNull
    public final TextInputLayout passAuthTextEdit;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView rememberButton;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tokenButton;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * of a built instance is null.
     */
    private FragmentLoginSocialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout authProgressFrame,
        @NonNull TextInputEditText emailAuthText, @NonNull TextInputLayout emailAuthTextEdit,
        @NonNull Button loginBtn, @NonNull TextInputEditText passAuthText,
        @NonNull TextInputLayout passAuthTextEdit, @NonNull ProgressBar progressBar2,
        @NonNull TextView rememberButton, @NonNull TextView textView14, @NonNull TextView textView2,
        @NonNull TextView tokenButton) {
        this.rootView = rootView;
        this.authProgressFrame = authProgressFrame;
        this.emailAuthText = emailAuthText;
        this.emailAuthTextEdit = emailAuthTextEdit;
        this.loginBtn = loginBtn;
        this.passAuthText = passAuthText;
        this.passAuthTextEdit = passAuthTextEdit;
        this.progressBar2 = progressBar2;
        this.rememberButton = rememberButton;
        this.textView14 = textView14;
        this.textView2 = textView2;
        this.tokenButton = tokenButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginSocialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, so layout_
        // attributes on the layout's root element are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginSocialBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so a parent can still
        // supply layout params without being attached to. If attachToParent is true while parent
        // is null, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_login_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginSocialBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Each break leaves the block with id still holding the id that was not found. For
        // example, if loginBtn is missing, the first three lookups succeed, id ends as
        // R.id.loginBtn, and that id's name goes into the message.
        missingId: {
            id = R.id.authProgressFrame;
            // Returns null when no view under rootView has this id; the generic result takes the
            // type of the variable it is assigned to.
            FrameLayout authProgressFrame = ViewBindings.findChildViewById(rootView, id);
            if (authProgressFrame == null) {
                break missingId;
            }

            id = R.id.emailAuthText;
            TextInputEditText emailAuthText = ViewBindings.findChildViewById(rootView, id);
            if (emailAuthText == null) {
                break missingId;
            }

            id = R.id.emailAuthTextEdit;
            TextInputLayout emailAuthTextEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailAuthTextEdit == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            Button loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.passAuthText;
            TextInputEditText passAuthText = ViewBindings.findChildViewById(rootView, id);
            if (passAuthText == null) {
                break missingId;
            }

            id = R.id.passAuthTextEdit;
            TextInputLayout passAuthTextEdit = ViewBindings.findChildViewById(rootView, id);
            if (passAuthTextEdit == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            // The resource id uses an underscore, while the field is named rememberButton.
            id = R.id.remember_button;
            TextView rememberButton = ViewBindings.findChildViewById(rootView, id);
            if (rememberButton == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tokenButton;
            TextView tokenButton = ViewBindings.findChildViewById(rootView, id);
            if (tokenButton == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so a root of any other view type throws
            // ClassCastException here.
            return new FragmentLoginSocialBinding((ConstraintLayout) rootView, authProgressFrame,
                emailAuthText, emailAuthTextEdit, loginBtn, passAuthText, passAuthTextEdit,
                progressBar2, rememberButton, textView14, textView2, tokenButton);
        }
        // Turns the numeric id into its full resource name, so the exception names the missing
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
