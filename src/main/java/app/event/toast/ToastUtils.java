/*
 * Shows short-duration toasts: either the platform's default toast, or one that uses a
 * layout-inflated TextView and is centered on screen.
 */
package app.event.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.veldedex.weather.R;

public class ToastUtils {

    public static void showToast(final Context context, final String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
    
    public static Toast showCenteredToast(final Activity activity,final String info){
        Toast centeredToast = new Toast(activity);
        centeredToast.setDuration(Toast.LENGTH_SHORT);
        
        LayoutInflater inflater = activity.getLayoutInflater();
        // The inflated layout's root must be a TextView, or the cast throws ClassCastException. A
        // null parent means no layout params are applied from a container.
        TextView messageTextView = (TextView) inflater.inflate(R.layout.vuz, null);
        messageTextView.setText(info);

        centeredToast.setView(messageTextView);
        centeredToast.setGravity(Gravity.CENTER, 0, 0);
        centeredToast.show();
        // The toast is returned so the caller can cancel it before it times out.
        return centeredToast;
    }
}
