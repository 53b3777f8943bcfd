/*
 * Holds the protocol name constant "TCP" for shared use.
 */
package com.hc360.yellowpage.utils;

public class ProtocolConstants {
    public static final String PROTOCOL_TCP = "TCP";
    
}
