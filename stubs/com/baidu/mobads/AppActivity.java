// Stand-in for the Baidu ads SDK: the landing page's action bar theme setting (kept, not used).
package com.baidu.mobads;

public class AppActivity {
    public enum ActionBarColorTheme { ACTION_BAR_RED_THEME }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) { }
}
