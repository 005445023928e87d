/*
 * Intercepts issues from the Matrix trace plugin by replacing the plugin's listener with a dynamic
 * proxy. registerIssueListener reads the plugin's existing listener by reflection, builds a proxy
 * for the interface named by callback, and writes the proxy into the plugin. Issue-reporting calls
 * are picked out by a substring of the method name. For these, five values are taken from the
 * issue's JSON content and given to the IssueCallback, and then the issue goes on to the original
 * listener. Lifecycle calls and all other methods are forwarded, and failures go to onError
 * instead of being thrown.
 */
package com.kwad.sdk.monitor;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ReflectUtils;
import com.qds.h.StringDecoder;
import com.tencent.matrix.Matrix;
import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.plugin.PluginListener;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.trace.TracePlugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import com.qds.h.StringDecoder;
import app.log2.Log2;

import org.json.JSONObject;

public final class TraceIssueBridge {
    /**
     * Puts a proxy on the trace plugin that hands matching issues to the callback
     * and passes every call on to the plugin's existing listener.
     *
     * @param callback       name of the interface the proxy implements
     * @param classname      text contained in the names of the issue-reporting methods
     * @param resultCallback receives the issue's values or an error
     */
    public static void registerIssueListener(final String callback, final String classname, final IssueCallback resultCallback) {
        try {
            Matrix matrix = Matrix.with();
            final TracePlugin tracePlugin = (TracePlugin) matrix.getPluginByClass(TracePlugin.class);
            if (tracePlugin == null) {
                // Without the trace plugin nothing is changed, and only the error callback hears
                // about it.
                resultCallback.onError(StringDecoder.o00o0Oo(new byte[]{}, 202));
                return;
            }

            // If the listener field can't be read or holds null, the method returns silently
            // without calling onError, unlike the missing-plugin case.
            Object field = ReflectUtils.getField(tracePlugin, StringDecoder.o00o0Oo(new byte[]{}, 5));
            if (field == null) {
                return;
            }

            final PluginListener pluginListener = (PluginListener) field;
            try {
                // The proxy uses the plugin's class loader; if the callback interface name can't
                // be loaded, Class.forName throws and the catch below sends the trace to onError.
                Object obj = Proxy.newProxyInstance(tracePlugin.getClass().getClassLoader(), new Class[]{Class.forName(callback)}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object obj, Method method, Object[] objArr) {
                        try {
                            if (method != null) {
                                Logger2.i(StringDecoder.o00o0Oo(new byte[]{}, 65), new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 91)).append(method.getName()).toString());
                            }
                            // Every method whose name contains the given text is treated as issue
                            // reporting, and its first argument is cast to Issue; a different
                            // argument type throws, goes to onError, and the call is not
                            // forwarded.
                            if (method.getName().contains(classname)) {
                                Issue issue = (Issue) objArr[0];
                                Logger2.i(StringDecoder.o00o0Oo(new byte[]{}, 73), new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 147)).append(issue.toString()).toString());
                                // Failures while extracting content, including exceptions from the
                                // callback itself, are swallowed so the issue still reaches the
                                // original listener.
                                try {
                                    JSONObject content = issue.getContent();
                                    String primaryString = TraceIssueBridge.getPrimaryString(content);
                                    long firstLong = TraceIssueBridge.getFirstLong(content);
                                    long secondLong = TraceIssueBridge.getSecondLong(content);
                                    String secondString = TraceIssueBridge.getSecondString(content);
                                    String thirdString = TraceIssueBridge.getThirdString(content);
                                    IssueCallback issueCallback = resultCallback;
                                    if (issueCallback != null) {
                                        // The callback's first long parameter gets the value of
                                        // the second long key and its second long parameter gets
                                        // the first, in the order passed here.
                                        issueCallback.onIssue(primaryString, secondLong, firstLong, secondString, thirdString);
                                    }
                                } catch (Throwable ignored) {
                                }

                                // Forwarding keeps the plugin's own issue handling working after
                                // the swap.
                                pluginListener.onReportIssue(issue);
                            } else if (TextUtils.equals(method.getName(), StringDecoder.o00o0Oo(new byte[]{}, 145))) {
                                // Lifecycle methods matched by exact name go to the typed listener
                                // calls, with the first argument cast to Plugin.
                                pluginListener.onInit((Plugin) objArr[0]);
                            } else if (TextUtils.equals(method.getName(), StringDecoder.o00o0Oo(new byte[]{}, 68))) {
                                pluginListener.onStart((Plugin) objArr[0]);
                            } else if (TextUtils.equals(method.getName(), StringDecoder.o00o0Oo(new byte[]{}, 111))) {
                                pluginListener.onStop((Plugin) objArr[0]);
                            } else if (TextUtils.equals(method.getName(), StringDecoder.o00o0Oo(new byte[]{}, 69))) {
                                pluginListener.onDestroy((Plugin) objArr[0]);
                            } else {
                                try {
                                    // Any other method is invoked reflectively on the original
                                    // listener; its return value is discarded and the proxy
                                    // returns null.
                                    method.invoke(pluginListener, objArr);
                                } catch (Throwable th) {
                                    Logger2.e(StringDecoder.o00o0Oo(new byte[]{}, 208), Log2.stackTraceToString(th));
                                }
                            }
                        } catch (Throwable th2) {
                            if (resultCallback != null) {
                                // Any failure in the handler is reported as stack trace text, and
                                // the call returns null.
                                resultCallback.onError(Log2.stackTraceToString(th2));
                            }
                            return null;
                        }
                        return null;
                    }
                });
                // From this point on, the plugin calls the proxy in place of the listener it held
                // before.
                ReflectUtils.setField(tracePlugin, StringDecoder.o00o0Oo(new byte[]{}, 29), obj);
            } catch (Exception e) {
                resultCallback.onError(Log2.stackTraceToString(e));

            }
        } catch (Exception e) {
            resultCallback.onError(Log2.stackTraceToString(e));
        }
    }

    public interface IssueCallback {
        /**
         * Receives the values read from an issue's content; onError receives a message or stack
         * trace text.
         */
        void onIssue(String str, long l, long j, String str2, String str3);

        void onError(String str);
    }

    private static String readPrimaryString(JSONObject jSONObject) {
        try {
            // optString gives "" for a missing key, and a null object throws NullPointerException,
            // which is caught here to give the same "".
            return jSONObject.optString(StringDecoder.o00o0Oo(new byte[]{}, 149));
        } catch (Exception ignored) {
            return "";
        }
    }

    private static long readFirstLong(JSONObject jSONObject) {
        try {
            // optLong gives 0 for a missing or unparsable key, and a null object falls back to 0
            // through the catch.
            return jSONObject.optLong(StringDecoder.o00o0Oo(new byte[]{}, 114));
        } catch (Exception ignored) {
            return 0;
        }
    }

    private static long readSecondLong(JSONObject jSONObject) {
        try {
            return jSONObject.optLong(StringDecoder.o00o0Oo(new byte[]{}, 84));
        } catch (Exception ignored) {
            return 0;
        }
    }

    private static String readSecondString(JSONObject jSONObject) {

        try {
            return jSONObject.optString(StringDecoder.o00o0Oo(new byte[]{}, 124));
        } catch (Exception ignored) {
            return "";
        }
    }

    private static String readThirdString(JSONObject jSONObject) {
        try {
            return jSONObject.optString(StringDecoder.o00o0Oo(new byte[]{}, 150));
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * The public getters only delegate to the private readers, so they share the same defaults of
     * "" and 0.
     */
    public static String getPrimaryString(JSONObject jSONObject) {
        return readPrimaryString(jSONObject);
    }

    public static long getFirstLong(JSONObject jSONObject) {
        return readFirstLong(jSONObject);
    }

    public static long getSecondLong(JSONObject jSONObject) {
        return readSecondLong(jSONObject);
    }

    public static String getSecondString(JSONObject jSONObject) {
        return readSecondString(jSONObject);
    }

    public static String getThirdString(JSONObject jSONObject) {
        return readThirdString(jSONObject);
    }
}
