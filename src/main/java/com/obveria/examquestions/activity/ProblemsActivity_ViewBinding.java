/*
 * Looks up ProblemsActivity's two text views by id, stores them in its fields and routes clicks on
 * both to its single onViewClicked handler. The views are also kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.obveria.examquestions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class ProblemsActivity_ViewBinding implements Unbinder {
    private ProblemsActivity target;

    private View problemsTvView;
    private View problemsPhoneTvView;

    public ProblemsActivity_ViewBinding(ProblemsActivity target) {
        // The one-argument form looks views up under the decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProblemsActivity_ViewBinding(final ProblemsActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife throws here if the id is absent, naming the field and method in the message;
        // castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.problems_tv, "field 'problemsTv' and method 'onViewClicked'");
        target.problemsTv = Utils.castView(view, R.id.problems_tv, "field 'problemsTv'", TextView.class);
        problemsTvView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onViewClicked, which runs its own AntiShake check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.problems_phone_tv, "field 'problemsPhoneTv' and method 'onViewClicked'");
        target.problemsPhoneTv = Utils.castView(view, R.id.problems_phone_tv, "field 'problemsPhoneTv'", TextView.class);
        problemsPhoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProblemsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.problemsTv = null;
        target.problemsPhoneTv = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        problemsTvView.setOnClickListener(null);
        problemsTvView = null;
        problemsPhoneTvView.setOnClickListener(null);
        problemsPhoneTvView = null;
    }
}
