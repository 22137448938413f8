// Stand-in for Firebase's DatabaseError, written from this app's callers. The in-memory
// database never cancels a listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message, null);
    }
}
