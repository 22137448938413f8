/*
 * Provides six sample participants through a lazily created singleton; the static block builds
 * them once, at class load. The entries share the same first constructor argument, have ids "1"
 * through "6" and an empty last field. getParticipants returns the live list itself, not a copy.
 */
package dlight.cariq.com.demo.data;

import dlight.cariq.com.demo.data.json.team.Participant;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsRegistry {
    private static ParticipantsRegistry registry;

    private static List<Participant> participants = new ArrayList<>();

    static {
        participants.add(new Participant("2323", "1", "Alex", ""));
        participants.add(new Participant("2323", "2", "Blake", ""));
        participants.add(new Participant("2323", "3", "Casey", ""));
        participants.add(new Participant("2323", "4", "Dana", ""));
        participants.add(new Participant("2323", "5", "Emery", ""));
        participants.add(new Participant("2323", "6", "Finley", ""));
    }

    private ParticipantsRegistry() {
    }

    public static ParticipantsRegistry getRegistry() {
        if (registry == null) {
            registry = new ParticipantsRegistry();
        }
        return registry;
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
