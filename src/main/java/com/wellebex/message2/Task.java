/*
 * Immutable pair of a name and a string payload, queued in the dispatcher's priority queue.
 */
package com.wellebex.message2;

public class Task implements Comparable<Task> {
    private String name;
    private String payload;

    public Task(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public int compareTo(Task another) {
        // Every task compares equal, so PriorityBlockingQueue applies no priority order among
        // them.
        return 0;
    }

    public String getPayload() {
        return payload;
    }

    public String getName() {
        return name;
    }
}
