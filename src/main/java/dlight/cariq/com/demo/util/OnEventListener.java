package dlight.cariq.com.demo.util;

/**
 * Told of a tap on a list row; the name lists pass the tapped Participant.
 */
public interface OnEventListener {
    void onEvent(Object data);
}
