package com.hc360.yellowpage.adapter;

// 无成员的空类
class Placeholder2 {}
