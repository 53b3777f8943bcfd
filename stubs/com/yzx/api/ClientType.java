// Stand-in for the Yzx UCPaaS VoIP SDK: kinds of user for a state query.
package com.yzx.api;

public enum ClientType { CLIENT }
