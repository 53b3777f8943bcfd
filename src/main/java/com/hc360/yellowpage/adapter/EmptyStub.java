/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hc360.yellowpage.adapter;

class EmptyStub { }
