/*
 * An empty package-private class with no fields or methods.
 */
package com.hc360.yellowpage.adapter;

class Placeholder {
}
