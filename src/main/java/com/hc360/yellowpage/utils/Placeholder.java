/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.hc360.yellowpage.utils;

class Placeholder {
}
