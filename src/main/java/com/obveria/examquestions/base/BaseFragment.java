/*
 * Fixes a fragment's view set-up: inflate getLayout without attaching it to the container, bind
 * ButterKnife views to it, then call initView and initData. context is kept from onAttach, which
 * comes before onCreateView, so both hooks can use it.
 */
package com.obveria.examquestions.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    public abstract int getLayout();

    public void initView(View view) {
    }

    public void initData() {
    }
}
