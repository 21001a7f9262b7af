package com.moengage.sdk.debugger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.debugger.DebuggerViewModel;
import app.debugger.DebuggerViewModelFactory;
import app.debugger.EnableDebuggerTask;
import app.debugger.InitDebuggerTask;

import sdk.SdkInstance;
import sdk.SdkInstanceManager;

/**
 * The SDK debugger screen. Extras: "appId" (the workspace, else the first initialised instance)
 * and "logLevel" (default 5, verbose). Opening it loads the debugger config and turns debugger
 * logging on when it is off; it shows the state, config, account and identifiers, and offers to
 * extend the session or turn debugger logging off.
 */
public class MoEDebuggerActivity extends Activity {
    public DebuggerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra("appId");
        SdkInstance sdkInstance = appId != null ? SdkInstanceManager.getInstance(appId) : SdkInstanceManager.defaultInstance;
        if (sdkInstance == null) {
            finish();
            return;
        }
        int logLevel = getIntent().getIntExtra("logLevel", 5);
        viewModel = (DebuggerViewModel) new DebuggerViewModelFactory(logLevel, sdkInstance, this).a(DebuggerViewModel.class);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView state = new TextView(this);
        TextView config = new TextView(this);
        TextView account = new TextView(this);
        TextView identifiers = new TextView(this);
        Button extend = new Button(this);
        extend.setText("Extend session");
        extend.setOnClickListener(v -> sdkInstance.taskHandler.executeRunnable(new EnableDebuggerTask(viewModel, logLevel, 1)));
        Button disable = new Button(this);
        disable.setText("Turn off");
        disable.setOnClickListener(v -> sdkInstance.taskHandler.executeRunnable(new InitDebuggerTask(viewModel, 1)));
        layout.addView(state);
        layout.addView(config);
        layout.addView(account);
        layout.addView(identifiers);
        layout.addView(extend);
        layout.addView(disable);
        setContentView(layout);

        viewModel.debuggerState.observeForever(value -> state.setText(String.valueOf(value)));
        viewModel.debuggerConfig.observeForever(value -> config.setText(String.valueOf(value)));
        viewModel.accountLiveData.observeForever(value -> account.setText(String.valueOf(value)));
        viewModel.debugLiveData.observeForever(value -> identifiers.setText(String.valueOf(value)));
    }
}
