/*
 * Binds the language-selection layout: inflate inflates it and passes the root to bind, which
 * finds the heading text, the RecyclerView, the progress bar and the version text by id and stores
 * them in final fields. If any lookup fails, bind throws a NullPointerException naming that id, so
 * a returned instance always holds all four views.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chooseLanguageTv;

    @NonNull
    public final RecyclerView languagesRv;

    @NonNull
    public final ProgressBar progressChoosing;

    @NonNull
    public final TextView version;

    /**
     * Private; bind calls it only after each of the four lookups returned non-null.
     */
    private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chooseLanguageTv, @NonNull RecyclerView languagesRv,
            @NonNull ProgressBar progressChoosing, @NonNull TextView version) {
        this.rootView = rootView;
        this.chooseLanguageTv = chooseLanguageTv;
        this.languagesRv = languagesRv;
        this.progressChoosing = progressChoosing;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand so the returned root is the inflated layout, not
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        // Lookups run in the order choose_language_tv, languages_rv, progress_choosing, version,
        // and the first one that comes back null is the id reported.
        missingId: {
            id = R.id.choose_language_tv;
            TextView chooseLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseLanguageTv == null) {
                break missingId;
            }

            id = R.id.languages_rv;
            RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
            if (languagesRv == null) {
                break missingId;
            }

            id = R.id.progress_choosing;
            ProgressBar progressChoosing = ViewBindings.findChildViewById(rootView, id);
            if (progressChoosing == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root has
            // another type, and it is reached only after all four children were found.
            return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, chooseLanguageTv,
                    languagesRv, progressChoosing, version);
        }
        // The name has the form package:id/entry, e.g.
        // "com.mellanor.kosheliev.laowaidrive:id/languages_rv".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, when bind is called, rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
