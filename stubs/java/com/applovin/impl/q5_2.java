// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class q5_2 {}
