package com.hc360.yellowpage.chat.bean;

public class ChatMessage {
    private boolean incoming;
    private String message;
    private String name;
    private String time;
    public boolean isIncoming() { return incoming; }
    public String getMessage() { return message; }
    public String getName() { return name; }
    public String getTime() { return time; }
    public void setIncoming(boolean incoming) { this.incoming = incoming; }
    public void setMessage(String message) { this.message = message; }
    public void setName(String name) { this.name = name; }
    public void setTime(String time) { this.time = time; }
}
