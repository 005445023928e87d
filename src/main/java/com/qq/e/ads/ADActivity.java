/*
 * Hosts a full-screen screen whose behaviour comes from a delegate supplied by the plugin's
 * factory. onCreate reads a class name and a data string from the launching intent, using the
 * factory's class loader, and asks the factory for a matching delegate only when both values are
 * non-empty and the SDK is initialized. Lifecycle, back, result and configuration events are then
 * forwarded to that delegate. If no delegate exists, the activity finishes itself. Every
 * setContentView variant places the caller's content inside a container below a tagged header
 * frame.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qds.h.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.managers.plugin.PluginErrorReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

public class ADActivity extends Activity {

	public static final String NOTCH_CONTAINER_TAG=StringDecoder.decodeString( new byte[]{}, 111);
	public ACTD delegate;
	public FrameLayout container;

	/**
	 * 初始化容器布局：在垂直的根布局中依次添加头部容器和内容容器
	 */
	public final void initContentLayout() {
		LinearLayout root=new LinearLayout(this);
		root.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.setOrientation(LinearLayout.VERTICAL);
		// Calls the superclass directly, because this class's own setContentView overrides call
		// initContentLayout and would recurse without end.
		super.setContentView(root);

		FrameLayout header=new FrameLayout(this);
		header.setTag(StringDecoder.decode( new byte[]{}, 182));
		header.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(header);

		// A new container is created on every call, so each setContentView builds a fresh view
		// tree that replaces the previous one.
		container=new FrameLayout(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(params);
		root.addView(container);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (delegate != null) {
			delegate.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass is never called, so back only closes the screen if the delegate does so
		// itself; with no delegate, back is ignored.
		if (delegate != null) {
			delegate.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		if (delegate != null) {
			delegate.onConfigurationChanged(configuration);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Declared outside the try so the failure log in the catch block can include the class
		// name, which may still be null.
		String classname=null;
		try {
			POFactory poFactory=SdkManager.getInstance().getPluginManager().getPOFactory();
			if (poFactory != null) {
				Intent intent=getIntent();
				// Lets the Bundle unmarshal any Parcelable classes that belong to the plugin's
				// class loader rather than the app's.
				intent.setExtrasClassLoader(poFactory.getClass().getClassLoader());
				Bundle bundle=intent.getExtras();
				if (bundle != null) {
					classname=bundle.getString(StringDecoder.decodeString( new byte[]{}, 209));
					String data=bundle.getString(StringDecoder.decode( new byte[]{}, 105));
					// A delegate is only requested when both extras are non-empty and the SDK is
					// initialized; in every other case delegate stays null and the activity
					// finishes below.
					if (!TextUtils.isEmpty(classname) && !TextUtils.isEmpty(data)) {
						if (SdkManager.getInstance().isInitialized()) {
							delegate=poFactory.getActivityDelegate(classname, this);
							if (delegate == null) {
								GDTLogger.e(StringDecoder.decodeString( new byte[]{}, 19)+classname+
										StringDecoder.decodeString( new byte[]{}, 18));
							}
						}
					}
				}
			}
		} catch (Throwable th) {
			StringBuilder builder=new StringBuilder();
			StringBuilderHelper.append( new byte[]{}, 199, builder, classname);
			GDTLogger.e(builder.append(StringDecoder.decodeString( new byte[]{}, 181)).toString(), th);
		}
		// The delegate's pre-create hook runs before super.onCreate and its post-create hook after
		// it, so the delegate sees both sides of the platform setup.
		if (delegate != null) {
			delegate.onBeforeCreate(savedInstanceState);
		} else {
			try {
				finish();
			} catch (Throwable e) {
				GDTLogger.e(StringDecoder.decode( new byte[]{}, 97), e);
			}
		}
		try {
			// Runs even after finish(), because Android requires super.onCreate to be called;
			// failures are reported and logged instead of crashing the app.
			super.onCreate(savedInstanceState);
		} catch (Throwable e) {
			PluginErrorReporter.report(e, StringDecoder.decode( new byte[]{}, 254));
			GDTLogger.e(StringDecoder.decodeString( new byte[]{}, 200), e);
		}
		if (delegate != null) {
			delegate.onAfterCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (delegate != null) {
			delegate.onDestroy();
		}
	}

	@Override
	public void onPause() {
		// Pause and stop are forwarded before the superclass call, while resume and destroy are
		// forwarded after it, keeping the delegate inside the platform's active window.
		if (delegate != null) {
			delegate.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (delegate != null) {
			delegate.onResume();
		}
	}

	@Override
	public void onStop() {
		if (delegate != null) {
			delegate.onStop();
		}
		super.onStop();
	}

	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated straight into the container, so it always sits below the header
		// frame.
		initContentLayout();
		LayoutInflater.from(this).inflate(layoutResID, container, true);

	}

	@Override
	public void setContentView(View view) {
		initContentLayout();
		container.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		initContentLayout();
		container.addView(view, params);
	}
}
