package com.obveria.examquestions.entity;

/**
 * EventBus message; name carries a value such as a file path.
 */
public class MessageEvent {

    private final String message;
    private final String name;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, String name) {
        this.message = message;
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }
}
