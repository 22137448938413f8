/*
 * Stores user records in the Firebase Realtime Database under users/{id} and links users to teams.
 * A user's id is derived from the username with Utils.getHash and is also written into the record.
 * connectWithTeam works through TeamHandler: it first adds the user as a participant of the team.
 * Only after that succeeds does it append the team to the user's teams list, so both sides of the
 * link exist when the callback fires.
 */
package dlight.cariq.com.demo.data.handler;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.data.json.user.UserTeam;
import dlight.cariq.com.demo.util.Utils;

public class UserHandler
        extends DataHandler {
    private static final String TAG = "UserHandler";
    public static final String ROOT_USERS = "users";
    private static final String CONNECTED_TEAMS = "teams";

    public void createUser(final User user, final DataCallback callback) {
        Log.d(TAG, "createUser: user: " + user.toString());
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // The same username always gives the same key, so creating that user again overwrites the
        // earlier record.
        final String userHash = Utils.getHash(user.getUsername());
        DatabaseReference userRef = ref.child(ROOT_USERS).child(userHash);
        // The id is set before setValue, so the stored record contains its own key.
        user.setUserId(userHash);
        userRef.setValue(user)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The callback receives the generated id rather than the User object.
                        callback.onSuccess(userHash);
                    }
                })
                .addOnFailureListener(getFailureListener(callback));
    }

    public void getUser(String userId, DataCallback dataCallback) {
        Log.d(TAG, "getUser: userId:" + userId);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_USERS).child(userId);
        // Reads the user once and passes a User, or null if nothing is stored under that id.
        ref.addListenerForSingleValueEvent(getValueListener(User.class, dataCallback));
    }

    public void updateUser(String username, User user,
                           DataCallback dataCallback) {

    }

    public void connectWithTeam(final String teamRef, final User user, final DataCallback
            dataCallback) {
        Log.d(TAG, "connectWithTeam: teamRef:" + teamRef + ", user:" + user.toString());
        TeamHandler teamHandler = new TeamHandler();
        // The intermediate callback overrides only onSuccess. If adding the participant fails, the
        // default onError logs it, addTeam never runs and dataCallback is not called.
        teamHandler.addParticipant(teamRef, Participant.getParticipant(teamRef, user),
                new DataCallback() {
                    @Override
                    public void onSuccess(@Nullable Object object) {
                        addTeam(user.getUserId(), teamRef, dataCallback);
                    }
                });
    }

    /**
     * push() creates a new unique child key on every call, so linking the same team twice stores
     * two UserTeam entries.
     */
    public void addTeam(String userRef, String teamRef, DataCallback dataCallback) {
        Log.d(TAG, "addTeam: userRef: " + userRef + ", teamRef:" + teamRef);
        FirebaseDatabase.getInstance().getReference()
                .child(ROOT_USERS).child(userRef).child(CONNECTED_TEAMS)
                .push().setValue(new UserTeam(teamRef))
                .addOnSuccessListener(getSuccessListener(dataCallback))
                .addOnFailureListener(getFailureListener(dataCallback));
    }
}
