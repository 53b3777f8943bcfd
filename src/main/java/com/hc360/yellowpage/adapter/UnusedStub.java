/*
 * Declares a package-private class that is empty, with no fields or methods.
 */
package com.hc360.yellowpage.adapter;

class UnusedStub { }
