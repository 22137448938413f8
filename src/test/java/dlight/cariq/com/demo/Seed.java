package dlight.cariq.com.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.ParticipantStats;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.TeamSettings;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallengeStats;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;
import dlight.cariq.com.demo.util.Week;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.robolectric.RuntimeEnvironment;

/**
 * Seeds the database stand-in through its API, runs the main looper and finds texts on screen, for
 * the tests. Every user and team it makes has its own key.
 */
public class Seed {
	private static int count;

	public static String unique(String prefix) {
		return prefix + (++count);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static DatabaseReference ref(String... keys) {
		DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
		for (String key : keys) {
			ref = ref.child(key);
		}
		return ref;
	}

	/** Reads a node once into the app's class, as the handlers do. */
	public static <T> T read(final Class<T> type, String... keys) {
		final List<T> value = new ArrayList<>();
		ref(keys).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				value.add(snapshot.getValue(type));
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		idle();
		return value.get(0);
	}

	/** The key of the week offset weeks from this one (-1 last week, 1 next week). */
	public static String week(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 7 * offset);
		return Week.getCurrentWeek(calendar.getTime(), null).getStartDay().toString();
	}

	/** Today's place in the week: Monday 0, Sunday 6. */
	public static int today() {
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	/**
	 * The handler counts this week as finished on its Sunday: sets a default zone where today is
	 * not Sunday and returns the zone it replaced.
	 */
	public static TimeZone notSunday() {
		TimeZone zone = TimeZone.getDefault();
		for (String id : new String[] {"UTC", "Etc/GMT+12", "Etc/GMT-12"}) {
			TimeZone.setDefault(TimeZone.getTimeZone(id));
			if (today() != 6) break;
		}
		return zone;
	}

	public static String email() {
		return unique("user") + "@example.com";
	}

	/** Stores a user under users/<hash of email> and returns its id. */
	public static String user(String email, String name) {
		User user = new User();
		user.setName(name);
		user.setEmail(email);
		user.setUsername(email);
		user.setUserId(Utils.getHash(email));
		ref("users", user.getUserId()).setValue(user);
		return user.getUserId();
	}

	public static Participant participant(String id, String name, int wins, int fails) {
		Participant participant = new Participant(null, id, name, null);
		participant.setWins(new HashMap<String, ParticipantStats>());
		participant.setFails(new HashMap<String, ParticipantStats>());
		for (int i = 0; i < wins + fails; i++) {
			(i < wins ? participant.getWins() : participant.getFails())
					.put(week(-20 - i), new ParticipantStats(1, 1));
		}
		return participant;
	}

	public static WeekChallenge challenge(int weekOffset, int challengeId, String target, int winners, int loosers) {
		WeekChallenge challenge = new WeekChallenge();
		challenge.setStartDay(week(weekOffset));
		challenge.setChallengeId(challengeId);
		challenge.setTarget(target);
		WeekChallengeStats stats = new WeekChallengeStats();
		stats.setWinners(winners);
		stats.setLoosers(loosers);
		challenge.setChallengeStats(stats);
		return challenge;
	}

	/** Stores teams/<new token> with these challenges and participants; returns the token. */
	public static String team(String name, List<WeekChallenge> challenges, Participant... participants) {
		String token = unique("TK");
		Team team = new Team(name, null, new TeamSettings());
		team.getTeamSettings().setToken(token);
		team.setParticipants(new HashMap<String, Participant>());
		for (Participant participant : participants) {
			participant.setTeamId(token);
			team.getParticipants().put(participant.getParticipantId(), participant);
		}
		team.setChallenges(new HashMap<String, WeekChallenge>());
		for (WeekChallenge challenge : challenges) {
			team.getChallenges().put(challenge.getStartDay(), challenge);
		}
		ref("teams", token).setValue(team);
		return token;
	}

	/** Stores a user's count for a day (Monday 0) of the week weekOffset weeks from this one. */
	public static void score(String teamId, String userId, int weekOffset, int day, int count) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 7 * weekOffset + day - today());
		DayData dayData = new DayData();
		dayData.setCount(count);
		dayData.setCreatedOn(new Day(calendar.getTime(), null).toString());
		ref("challengedata", teamId, week(weekOffset), "teamWeekData", userId, "userWeekData",
				dayData.getCreatedOn()).setValue(dayData);
	}

	/** Stores the "userId" and "teamId" preferences that sign-in and onboarding leave. */
	public static void prefs(String userId, String teamId) {
		Preferences.init(RuntimeEnvironment.getApplication());
		if (userId != null) Preferences.saveString("userId", userId);
		if (teamId != null) Preferences.saveString("teamId", teamId);
	}

	/** The texts of the TextViews under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The first view under root whose text is text, or null. */
	public static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Taps the list row under root that shows text. */
	public static void tap(View root, String text) {
		View row = find(root, text);
		while (!(row.getParent() instanceof RecyclerView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		idle();
	}
}
