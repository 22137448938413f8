/*
 * Adapts Firebase task listeners and value-event listeners to DataCallback, so subclasses can
 * attach them to writes and reads. Each factory captures the callback and forwards results or
 * exceptions to it. When the callback is null, the listener only logs, or does nothing.
 */
package dlight.cariq.com.demo.data.handler;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public abstract class DataHandler {
    private static final String TAG = "DataHandler";

    /**
     * Attached to setValue tasks; it logs the exception first, then hands the same exception to
     * onError.
     */
    protected final OnFailureListener getFailureListener(final DataCallback dataCallback) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(TAG, "onFailure: ", e);
                if (dataCallback != null) {
                    dataCallback.onError(e);
                }
            }
        };
    }

    /**
     * The write tasks this listener is attached to complete with a Void result, so onSuccess
     * normally receives null and nothing is logged.
     */
    protected final OnSuccessListener getSuccessListener(final DataCallback dataCallback) {
        return new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    Log.d(TAG, "onSuccess: object: " + object.toString());
                }
                if (dataCallback != null) {
                    dataCallback.onSuccess(object);
                }
            }
        };
    }

    /**
     * Because clazz is a raw Class, the callback receives a plain Object and must cast it to the
     * expected type.
     */
    protected final ValueEventListener getValueListener(final Class clazz,
                                                        final DataCallback dataCallback) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataCallback != null) {
                    // getValue returns null when the node holds no data, so onSuccess can receive
                    // null, for example for a week with no stored challenge.
                    dataCallback.onSuccess(dataSnapshot.getValue(clazz));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                if (dataCallback != null) {
                    // A cancelled read, such as one refused by database rules, is converted to an
                    // exception for onError.
                    dataCallback.onError(databaseError.toException());
                }
            }
        };
    }
}
