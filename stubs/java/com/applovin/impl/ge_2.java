// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class ge_2 {}
