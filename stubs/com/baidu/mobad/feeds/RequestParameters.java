// Stand-in for the Baidu ads SDK: native request parameters (kept, not used).
package com.baidu.mobad.feeds;

public class RequestParameters {
    private RequestParameters() { }

    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
