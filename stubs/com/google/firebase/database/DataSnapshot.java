// Stand-in for Firebase's DataSnapshot, written from this app's callers: a private copy of one
// node of the in-memory tree.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node as an instance of valueType, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            return FirebaseDatabase.MAPPER.convertValue(FirebaseDatabase.copy(value), valueType);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Cannot convert to " + valueType.getName(), e);
        }
    }
}
