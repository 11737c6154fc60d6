/*
 * Holds typed references to the views of the book-purchase layout, so callers use fields instead
 * of repeated findViewById calls. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a view tree that is already inflated. bind
 * looks up each required view by id in a fixed order. It either builds the instance with all of
 * them or throws, naming the first id it could not find. Every field is final and is set once in
 * the private constructor, so a binding never changes after bind returns.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivityBuyBookBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its ConstraintLayout type; it is the view bind
     * was called with, cast, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each EditText and each TextInputLayout field is found by its own id, and nothing here links
     * one to the other, so a layout change must keep both ids or bind throws.
     */
    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final TextInputLayout addressInput;

    @NonNull
    public final RadioGroup bookPart;

    @NonNull
    public final Toolbar bookToolbar;

    @NonNull
    public final RadioGroup bookType;

    @NonNull
    public final AppCompatButton buyBookButton;

    @NonNull
    public final ImageView buyBookIv;

    @NonNull
    public final TextView buyBookTitle;

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final TextInputLayout cityInput;

    @NonNull
    public final EditText commentEdit;

    @NonNull
    public final TextInputLayout commentInput;

    @NonNull
    public final TextView infoButton;

    @NonNull
    public final AppCompatSpinner languagesSpinner;

    @NonNull
    public final EditText mailEdit;

    @NonNull
    public final TextInputLayout mailInput;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final TextInputLayout nameInput;

    /**
     * originalBook and pdfBook, like part1 and part4, are bound as individual buttons; the
     * RadioGroup fields bookType and bookPart are looked up separately and this class does not tie
     * any button to a group.
     */
    @NonNull
    public final RadioButton originalBook;

    @NonNull
    public final RadioButton part1;

    @NonNull
    public final RadioButton part4;

    @NonNull
    public final RadioButton pdfBook;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextInputLayout phoneInput;

    @NonNull
    public final TextView priceLbl;

    @NonNull
    public final AppCompatSpinner provincesSpinner;

    /**
     * Found by id like the other children, so it must sit below the root rather than be the root,
     * which bind casts to ConstraintLayout instead.
     */
    @NonNull
    public final ScrollView scrollView;

    private ActivityBuyBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText addressEdit, @NonNull TextInputLayout addressInput,
            @NonNull RadioGroup bookPart, @NonNull Toolbar bookToolbar,
            @NonNull RadioGroup bookType, @NonNull AppCompatButton buyBookButton,
            @NonNull ImageView buyBookIv, @NonNull TextView buyBookTitle,
            @NonNull EditText cityEdit, @NonNull TextInputLayout cityInput,
            @NonNull EditText commentEdit, @NonNull TextInputLayout commentInput,
            @NonNull TextView infoButton, @NonNull AppCompatSpinner languagesSpinner,
            @NonNull EditText mailEdit, @NonNull TextInputLayout mailInput,
            @NonNull EditText nameEdit, @NonNull TextInputLayout nameInput,
            @NonNull RadioButton originalBook, @NonNull RadioButton part1, @NonNull RadioButton part4,
            @NonNull RadioButton pdfBook, @NonNull EditText phoneEdit,
            @NonNull TextInputLayout phoneInput, @NonNull TextView priceLbl,
            @NonNull AppCompatSpinner provincesSpinner, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.addressInput = addressInput;
        this.bookPart = bookPart;
        this.bookToolbar = bookToolbar;
        this.bookType = bookType;
        this.buyBookButton = buyBookButton;
        this.buyBookIv = buyBookIv;
        this.buyBookTitle = buyBookTitle;
        this.cityEdit = cityEdit;
        this.cityInput = cityInput;
        this.commentEdit = commentEdit;
        this.commentInput = commentInput;
        this.infoButton = infoButton;
        this.languagesSpinner = languagesSpinner;
        this.mailEdit = mailEdit;
        this.mailInput = mailInput;
        this.nameEdit = nameEdit;
        this.nameInput = nameInput;
        this.originalBook = originalBook;
        this.part1 = part1;
        this.part4 = part4;
        this.pdfBook = pdfBook;
        this.phoneEdit = phoneEdit;
        this.phoneInput = phoneInput;
        this.priceLbl = priceLbl;
        this.provincesSpinner = provincesSpinner;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view bind received, so callers of inflate get the inflated layout
        // root, not the parent.
        return rootView;
    }

    @NonNull
    public static ActivityBuyBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; with
     * false, parent may be null and is only passed to the inflater.
     */
    @NonNull
    public static ActivityBuyBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the inflated root itself rather than parent,
        // and attaching is done by hand afterwards; passing parent still lets the inflater build
        // layout parameters from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_buy_book, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if bind throws, the view stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        // Labelled block: a null check breaks past the return straight to the shared error path
        // after the block.
        missingId: {
            id = R.id.addressEdit;
            // findChildViewById searches the root's descendants, so an id set only on rootView
            // itself is not found here.
            EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks addressEdit, this first check breaks with id still
            // R.id.addressEdit, and none of the later lookups run.
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.addressInput;
            TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.bookPart;
            RadioGroup bookPart = ViewBindings.findChildViewById(rootView, id);
            if (bookPart == null) {
                break missingId;
            }

            id = R.id.bookToolbar;
            Toolbar bookToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bookToolbar == null) {
                break missingId;
            }

            id = R.id.bookType;
            RadioGroup bookType = ViewBindings.findChildViewById(rootView, id);
            if (bookType == null) {
                break missingId;
            }

            id = R.id.buyBookButton;
            AppCompatButton buyBookButton = ViewBindings.findChildViewById(rootView, id);
            if (buyBookButton == null) {
                break missingId;
            }

            id = R.id.buyBookIv;
            ImageView buyBookIv = ViewBindings.findChildViewById(rootView, id);
            if (buyBookIv == null) {
                break missingId;
            }

            id = R.id.buyBookTitle;
            TextView buyBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyBookTitle == null) {
                break missingId;
            }

            id = R.id.cityEdit;
            EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }

            id = R.id.cityInput;
            TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.commentEdit;
            EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
            if (commentEdit == null) {
                break missingId;
            }

            id = R.id.commentInput;
            TextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.infoButton;
            TextView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.languagesSpinner;
            AppCompatSpinner languagesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (languagesSpinner == null) {
                break missingId;
            }

            id = R.id.mailEdit;
            EditText mailEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailEdit == null) {
                break missingId;
            }

            id = R.id.mailInput;
            TextInputLayout mailInput = ViewBindings.findChildViewById(rootView, id);
            if (mailInput == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.nameInput;
            TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.originalBook;
            RadioButton originalBook = ViewBindings.findChildViewById(rootView, id);
            if (originalBook == null) {
                break missingId;
            }

            id = R.id.part1;
            // The lookup order decides which id is reported when several are absent; a layout
            // lacking both part1 and part4 reports part1.
            RadioButton part1 = ViewBindings.findChildViewById(rootView, id);
            if (part1 == null) {
                break missingId;
            }

            id = R.id.part4;
            RadioButton part4 = ViewBindings.findChildViewById(rootView, id);
            if (part4 == null) {
                break missingId;
            }

            id = R.id.pdfBook;
            RadioButton pdfBook = ViewBindings.findChildViewById(rootView, id);
            if (pdfBook == null) {
                break missingId;
            }

            id = R.id.phoneEdit;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.priceLbl;
            TextView priceLbl = ViewBindings.findChildViewById(rootView, id);
            if (priceLbl == null) {
                break missingId;
            }

            id = R.id.provincesSpinner;
            AppCompatSpinner provincesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (provincesSpinner == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a missing child is reported before
            // a wrong root type would be.
            return new ActivityBuyBookBinding((ConstraintLayout) rootView, addressEdit, addressInput,
                    bookPart, bookToolbar, bookType, buyBookButton, buyBookIv, buyBookTitle,
                    cityEdit, cityInput, commentEdit, commentInput, infoButton, languagesSpinner,
                    mailEdit, mailInput, nameEdit, nameInput, originalBook, part1, part4, pdfBook,
                    phoneEdit, phoneInput, priceLbl, provincesSpinner, scrollView);
        }
        // Only reached after a break, with id holding the failed lookup. The name has the form
        // package:type/entry, e.g. "com.mellanor.kosheliev.laowaidrive:id/addressEdit".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail when bind is called, rather than as a null field
        // that is dereferenced later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
