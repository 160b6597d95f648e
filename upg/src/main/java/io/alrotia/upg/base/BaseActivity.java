/*
 * Lets an activity use BaseScreen's default progress and error methods by returning itself as
 * their context.
 */
package io.alrotia.upg.base;

import android.app.Activity;
import android.content.Context;

/**
 * An activity screen: its own context, and BaseScreen's progress and errors.
 */
public abstract class BaseActivity extends Activity implements BaseScreen {

    @Override
    public Context getContext() {
        return this;
    }
}
