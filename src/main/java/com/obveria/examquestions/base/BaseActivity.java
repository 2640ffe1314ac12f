/*
 * Fixes the start-up order for activities: set the layout from getLayout, bind ButterKnife views,
 * then call initView and then initData. Subclasses therefore find bound views in both hooks and
 * can rely on initView running before initData.
 */
package com.obveria.examquestions.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayout();

    protected void initView() {
    }

    protected void initData() {
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }
}
