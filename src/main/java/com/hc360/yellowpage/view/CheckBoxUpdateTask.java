/*
 * Sets a CheckBox to a given checked state and clears its pressed state. It also sets its
 * background colour from the framework colour resource with that numeric id.
 */
package com.hc360.yellowpage.view;

class CheckBoxUpdateTask implements Runnable {
    final CheckBox checkBox;
    final boolean checked;

    CheckBoxUpdateTask(CheckBox checkBox, boolean checked) {
        this.checkBox = checkBox;
        this.checked = checked;
    }

    @Override
    public void run() {
        this.checkBox.setChecked(this.checked);
        this.checkBox.setPressed(false);
        this.checkBox.changeBackgroundColor(this.checkBox.getResources().getColor(17170445));
    }
}
