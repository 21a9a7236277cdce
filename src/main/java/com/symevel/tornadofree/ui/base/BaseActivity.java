package com.symevel.tornadofree.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.metova.slim.annotation.Layout;

/**
 * Sets the content view named by the subclass's @Layout and binds its views before the
 * subclass's onCreate goes on.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getClass().getAnnotation(Layout.class).value());
        ButterKnife.bind(this);
    }
}
