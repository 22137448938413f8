// Stand-in for the Firebase Realtime Database entry point, written from this app's callers.
// The whole database is one in-memory tree per process: nested sorted maps of String to
// values as Jackson turns objects into them (bean properties: public getters on write; setters
// or fields on read; nulls and empty maps left out, unknown properties ignored on read).
// Lasting listeners stay registered for the life of the process. A test clears the data with
// getReference().setValue(null).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private final Map<String, Object> root = new TreeMap<>();
    private final List<List<String>> listenerPaths = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCounter;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /** Replaces the node at path; lasting listeners whose value changed hear of it. */
    synchronized void write(List<String> path, Object value) {
        Object tree;
        try {
            tree = copy(MAPPER.convertValue(value, Object.class));
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Cannot store " + value, e);
        }
        List<Object> before = new ArrayList<>();
        for (List<String> p : listenerPaths) {
            before.add(read(p));
        }
        put(path, tree);
        for (int i = 0; i < listeners.size(); i++) {
            Object after = read(listenerPaths.get(i));
            if (!Objects.equals(before.get(i), after)) {
                deliver(listeners.get(i), after);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener, boolean lasting) {
        if (lasting) {
            listenerPaths.add(path);
            listeners.add(listener);
        }
        deliver(listener, read(path));
    }

    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format(Locale.US, "-%013d%05d", lastPushTime, pushCounter);
    }

    private void put(List<String> path, Object tree) {
        if (path.isEmpty()) {
            root.clear();
            if (tree instanceof Map) {
                root.putAll(asMap(tree));
            }
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (tree == null) {
                    return;
                }
                next = new TreeMap<String, Object>();
                node.put(key, next);
            }
            node = asMap(next);
        }
        String last = path.get(path.size() - 1);
        if (tree == null) {
            node.remove(last);
        } else {
            node.put(last, tree);
        }
        // Firebase keeps no empty nodes: drop parents the removal left empty.
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asMap(node).get(key);
        }
        return copy(node);
    }

    private void deliver(final ValueEventListener listener, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    /** Deep copy that leaves out nulls and empty maps or lists (null if nothing is left). */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(copy(o));
            }
            return list.isEmpty() ? null : list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
