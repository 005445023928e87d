package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.qds.h.StringDecoder;

import app.log2.Log2;
import app.logging.Logger;
import app.strings.codec.base64.Base64Decryptor;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResultRequest {

    /**
     * Counter for the ids of pending requests.
     */
    public static final AtomicInteger nextRequestCode = new AtomicInteger(0);

    /**
     * The pending callbacks with their starting activities, keyed by request id.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, Log2.debugWithObject>> pendingRequests = new SparseArray<>();

    /**
     * The fragment which hosts this request.
     */
    @NonNull
    public final Host host;
    /**
     * The id under which the callback of this request is pending.
     */
    public int requestCode;

    static {
        Base64Decryptor.decrypt(new byte[]{}, 210);
        Base64Decryptor.decrypt(new byte[]{}, 198);
    }

    /**
     * Creates the request of the given host.
     *
     * @param host the host on which to launch the request
     */
    private ResultRequest(@NonNull Host host) {
        this.host = host;
    }

    /**
     * Delivers a result to the pending callback of the request, then drops the request and removes its host.
     * A warning is logged if the result arrives for another activity than the one that started it.
     *
     * @param request     the activityresult request
     * @param activity    the activity hosting the fragment
     * @param resultCode  the result code delivered from the activity
     * @param data        the data Intent delivered from the activity
     */
    public static void deliverResult(@NonNull final ResultRequest request, final Activity activity,
                              final int resultCode, final Intent data) {
        // Deliver to the pending callback, if any
        Pair<WeakReference<Activity>, Log2.debugWithObject> pendingResult = pendingRequests.get(request.requestCode);
        if (pendingResult != null && pendingResult.second != null) {
            Log2.debugWithObject callback = pendingResult.second;
            Logger.debug(StringDecoder.decode(new byte[]{}, 197));
            callback.onResult(resultCode, data);
        }
        boolean isPending = pendingResult != null && pendingResult.first != null;
        Activity requestActivity = !isPending ? null : pendingResult.first.get();
        if (!isPending || requestActivity != activity) {
            // The starting activity is gone or differs from the current one
            Logger.warn(Base64Decryptor.decrypt(new byte[]{}, 103));
        }
        Logger.debug(Base64Decryptor.decrypt(new byte[]{}, 58), request.requestCode);
        pendingRequests.remove(request.requestCode);
        request.host.remove();
    }

    /**
     * Saves the id of the request into the instance state.
     *
     * @param bundle current state bundle
     */
    public static void saveState(@NonNull ResultRequest request, @NonNull Bundle bundle) {
        bundle.putInt(StringDecoder.decode(new byte[]{}, 54), request.requestCode);
    }

    /**
     * Starts an activity for a result through a headless fragment. The callback is kept under a fresh id.
     *
     * @param activity    the hosting activity
     * @param intent      the intent to launch
     * @param requestCode the request code passed on to the fragment
     * @param callback    the callback receiving the result
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode, @Nullable Log2.debugWithObject callback) {
        ResultRequest request;
        int requestId = ResultRequest.nextRequestCode.incrementAndGet();
        pendingRequests.put(requestId, new Pair<>(new WeakReference<>(activity), callback));
        boolean useSupport = activity instanceof FragmentActivity;
        Logger.debug(StringDecoder.decode(new byte[]{}, 68), requestId, useSupport);
        request = useSupport
            ? new SupportResultFragment().getRequest()
            : new ResultFragment().getRequest();
        request.requestCode = requestId;
        request.host.launch(activity, intent, requestCode);
    }

    /**
     * Restores the id of this request from the instance state, then lets the host start its stored intent.
     *
     * @param state  the bundle to restore from, or null
     */
    public void restoreState(@Nullable Bundle state) {
        if (state != null) {
            requestCode = state.getInt(StringDecoder.decode(new byte[]{}, 143));
        }
        host.startActivity();
    }

    /**
     * The host class hosting this activityresult request. This may be a {@link Fragment} or an {@link
     * androidx.fragment.app.Fragment}.
     */
    public interface Host {

        /**
         * Launch the activityresult request.
         *
         * @param activity    the activity
         * @param intent      the intent
         * @param requestCode the request code
         */
        void launch(@NonNull Activity activity, @NonNull Intent intent, int requestCode);

        /**
         * Get the request instance from the host.
         *
         * @return the request instance
         */
        ResultRequest getRequest();

        /**
         * Starts the stored intent for a result, if there is one.
         */
        void startActivity();

        /**
         * Removes the host once the result has been delivered.
         */
        void remove();
    }

    /**
     * Host backed by a support library fragment.
     */
    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements Host {

        /**
         * The intent which is stored until it is actually launched.
         */
        public Intent intent;
        /**
         * The request code which is stored until the intent is actually launched.
         */
        public int requestCode;
        /**
         * The request instance of this fragment.
         */
        public final ResultRequest request = new ResultRequest(this);

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            deliverResult(request, getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            saveState(request, outState);
        }

        @Override
        public void launch(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
            // Store the intent and request code; the intent is started once the fragment is created
            this.intent = intent;
            this.requestCode = requestCode;
            androidx.fragment.app.FragmentTransaction transaction = ((FragmentActivity) activity)
                .getSupportFragmentManager()
                .beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 32));// Add this headless fragment
            transaction.commit();
        }

        @Override
        public ResultRequest getRequest() {
            return request;
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);// Remove this fragment
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {

            if (intent == null) {
                return;
            }
            startActivityForResult(intent, requestCode, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 49)));
        }
    }

    /**
     * Host backed by a platform fragment.
     */
    public static class ResultFragment extends Fragment implements Host {

        /**
         * The request code which is stored until the intent is actually launched.
         */
        public int requestCodeValue;
        /**
         * The intent which is stored until it is actually launched.
         */
        public Intent intent;
        /**
         * The request instance of this fragment.
         */
        public final ResultRequest request = new ResultRequest(this);

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            deliverResult(request, getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            saveState(request, outState);
        }

        @Override
        public void launch(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
            // Store the intent and request code; the intent is started once the fragment is created
            this.intent = intent;
            this.requestCodeValue = requestCode;
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 193));// Add this headless fragment
            transaction.commit();
        }

        @Override
        public ResultRequest getRequest() {
            return request;
        }

        @Override
        public void remove() {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);// Remove this fragment
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (intent != null) {
                startActivityForResult(intent, requestCodeValue, intent.getBundleExtra(Base64Decryptor.decrypt(new byte[]{}, 115)));
            }
        }
    }
}
