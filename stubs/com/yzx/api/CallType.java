// Stand-in for the Yzx UCPaaS VoIP SDK: kinds of call.
package com.yzx.api;

public enum CallType { DIRECT, VOIP }
