/*
 * Base for handler result callbacks: subclasses must implement onSuccess, while onError only logs
 * by default and can be overridden only inside this package.
 */
package dlight.cariq.com.demo.data.handler;

import android.support.annotation.Nullable;
import android.util.Log;

public abstract class DataCallback {
    private static final String TAG = "DataCallback";
    public abstract void onSuccess(@Nullable Object object);
    void onError(@Nullable Exception ex){
        Log.e(TAG, "onError: ", ex);
    }
}
