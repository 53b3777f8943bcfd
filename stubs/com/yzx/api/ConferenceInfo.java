// Stand-in for the Yzx UCPaaS VoIP SDK: a conference member's number and state (no conference is ever held).
package com.yzx.api;

public class ConferenceInfo {
    private final String number;
    private final ConferenceState state;

    public ConferenceInfo(String number, ConferenceState state) { this.number = number; this.state = state; }

    public String getJoinConferenceNumber() { return number; }

    public ConferenceState getConferenceState() { return state; }
}
