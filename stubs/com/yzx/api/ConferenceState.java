// Stand-in for the Yzx UCPaaS VoIP SDK: states of a conference member.
package com.yzx.api;

public enum ConferenceState { UNKNOWN, CALLING, RINGING, JOINCONFERENCE, EXITCONFERENCE, OFFLINE }
