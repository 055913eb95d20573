/*
 * Keeps lists of values grouped by key in a circular doubly linked list headed by a sentinel
 * entry, with a HashMap for direct lookup. get moves a key's group to the front and put appends
 * new groups at the back. removeLast takes values from the back first, so groups not fetched
 * recently lose values before recent ones. A key passed in that duplicates a stored key goes back
 * to its pool through offer, and so does the key of each group dropped as empty.
 */
package app.bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public V get(K object) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(object);
        // A missing key still gets an empty entry, so a miss registers the key and a later
        // removeLast prunes it.
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<K, V>(object);
            this.keyToEntry.put(object, linkedEntry);
        } else {
            // The stored entry keeps its own key, so the caller's equal key is no longer needed.
            object.offer();
        }
        // unlink the entry and move it to the front of the list
        LinkedEntry<K, V> prev = linkedEntry.prev;
        prev.next = linkedEntry.next;
        linkedEntry.next.prev = prev;
        linkedEntry.prev = this.head;
        linkedEntry.next = this.head.next;
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        // Takes the value added last to the group, or null when the group is empty.
        return linkedEntry.removeLast();
    }

    public void put(K object, V v) {
        LinkedEntry<K, V> linkedEntry;
        LinkedEntry<K, V> linkedEntry2 = linkedEntry = this.keyToEntry.get(object);
        if (linkedEntry == null) {
            // A fresh entry points to itself, so the two unlink steps below leave it unchanged
            // before it is spliced in just ahead of head.
            linkedEntry2 = new LinkedEntry<K, V>(object);
            // unlink the new entry and append it at the back of the list
            LinkedEntry<K, V> prev = linkedEntry2.prev;
            prev.next = linkedEntry2.next;
            linkedEntry2.next.prev = prev;
            linkedEntry2.prev = this.head.prev;
            linkedEntry2.next = this.head;
            this.head.prev = linkedEntry2;
            linkedEntry2.prev.next = linkedEntry2;
            this.keyToEntry.put(object, linkedEntry2);
        } else {
            object.offer();
        }
        if (linkedEntry2.values == null) {
            linkedEntry2.values = new ArrayList<>();
        }
        linkedEntry2.values.add(v);
    }

    public V removeLast() {
        LinkedEntry<K, V> linkedEntry = this.head;
        LinkedEntry<K, V> linkedEntry2;
        // Walks from the back. Unlinking doesn't touch an entry's own prev, so the next pass
        // continues with the entry in front of it. An empty list returns null at once.
        while (!(linkedEntry2 = linkedEntry.prev).equals(this.head)) {
            V v = linkedEntry2.removeLast();
            if (v == null) {
                // the entry is empty: unlink it, forget it and give its key back to the pool
                LinkedEntry<K, V> prev = linkedEntry2.prev;
                prev.next = linkedEntry2.next;
                linkedEntry2.next.prev = prev;
                this.keyToEntry.remove(linkedEntry2.key);
                linkedEntry2.key.offer();
                linkedEntry = linkedEntry2;
                continue;
            }
            return v;
        }
        return null;
    }

    public String toString() {
        LinkedEntry<K, V> linkedEntry = this.head;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GroupedLinkedMap( ");
        linkedEntry = linkedEntry.next;
        boolean hasGroups = false;
        while (!linkedEntry.equals(this.head)) {
            hasGroups = true;
            List<V> list = linkedEntry.values;
            // One group renders as {[100x200], ARGB_8888:2}, and the trailing ", " is cut below.
            stringBuilder.append('{').append(linkedEntry.key).append(':').append(list != null ? list.size() : 0).append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (hasGroups) {
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        }
        stringBuilder.append(" )");
        return stringBuilder.toString();
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            // Self-links make a lone entry a valid one-element ring, which is how head marks an
            // empty list.
            this.next = this.prev = this;
            this.key = k;
        }

        public V removeLast() {
            List<V> list = this.values;
            // Values are allocated lazily, so a null list counts as empty.
            int n = list != null ? list.size() : 0;
            V v = n > 0 ? this.values.remove(n - 1) : null;
            return v;
        }
    }

}
