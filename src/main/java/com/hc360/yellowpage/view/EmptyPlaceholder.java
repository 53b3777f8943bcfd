/*
 * Declares an empty package-private class with no state.
 */
package com.hc360.yellowpage.view;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
