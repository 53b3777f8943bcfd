/*
 * Carries four strings from the web bridge and, when run, passes them in the same order to the
 * activity's shareToPlatforms. It has no other logic, so keeping the argument order is the only
 * rule.
 */
package com.hc360.yellowpage.ui;

class WebBridgeCallRunnable implements Runnable {
    final PersonalCenterWebActivity.App owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String  fourthArg;
    WebBridgeCallRunnable(PersonalCenterWebActivity.App jsbridge, String s, String s1, String s2,
                          String s3) {
        owner = jsbridge;

        firstArg = s;
        secondArg = s1;
        thirdArg = s2;
        fourthArg = s3;
    }

    @Override
    public void run() {

        owner.activity.shareToPlatforms(firstArg, secondArg, thirdArg, fourthArg);

    }
}
