/*
 * Keeps one shared list of executed challenges behind a lazily created singleton. The list starts
 * empty, and getChallenges returns that same list object, so every caller sees changes made
 * through it.
 */
package dlight.cariq.com.demo.data;

import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;

import java.util.ArrayList;
import java.util.List;

public class ExecutedChallegeTestRegistry {
    private static ExecutedChallegeTestRegistry registry;

    private static List<ExecutedChallenge> challenges = new ArrayList<>();

    private ExecutedChallegeTestRegistry() {
    }

    public static ExecutedChallegeTestRegistry getRegistry() {
        if (registry == null) {
            registry = new ExecutedChallegeTestRegistry();
        }
        return registry;
    }

    public List<ExecutedChallenge> getChallenges() {
        return challenges;
    }
}
