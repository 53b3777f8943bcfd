package com.hc360.yellowpage.entity;

public class CallEndEvent {
}
